/*
 * Shows six quiz counters from AnalyticsPrefs in text views, after setting up the toolbar and
 * loading a banner ad. All of the work happens in one pass of onCreate, so the numbers are read
 * once and do not refresh while the screen stays open. The two toolbar lookups go through
 * findCachedView, which keeps found views in a map that is built on first use.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Screen that shows the quiz counters stored through AnalyticsPrefs; every counter reads as 0 until
 * something has written it.
 */
public final class StatsActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it is null before that method runs.
     */
    public AnalyticsPrefs quizPrefs;
    /**
     * Raw map from view id (boxed to Integer) to the View found for it; findCachedView creates it
     * on first use.
     */
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // Runs the default back handling before the screen closes.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_stats);
        // The toolbar is looked up through the cache, so the second lookup on the next line reuses
        // the stored entry.
        this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
        ((Toolbar)this.findCachedView(R.id.toolbar)).setTitleTextColor(this.getResources().getColor(R.color.white));
        // sets up the ads SDK with the app id
        MobileAds.initialize(this.getApplicationContext(), this.getString(R.string.admob_id));
        // The ad view is looked up directly rather than through the cache; the cast assumes the
        // layout's adView is an AdView.
        View findViewById = this.findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        ((AdView)findViewById).loadAd(adRequestBuilder.build());
        this.getSharedPreferences("user_prefs", MODE_PRIVATE);
        FirebaseAnalytics.getInstance(this);
        this.quizPrefs = new AnalyticsPrefs(this);
        TextView textView = (TextView)this.findViewById(R.id.tv_attempts);
        // Each counter is read with a default of 0 and shown as plain decimal text, so a stored 7
        // displays as "7".
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("quiz_attempts", 0)));
        textView = (TextView)this.findViewById(R.id.tv_attempts_complete);
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("complete_attempts", 0)));
        textView = (TextView)this.findViewById(R.id.tv_passes);
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("quiz_passes", 0)));
        textView = (TextView)this.findViewById(R.id.tv_fails);
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("quiz_fails", 0)));
        // The best score shows the "quiz_score" key and the worst score shows "quiz_score_low".
        textView = (TextView)this.findViewById(R.id.tv_best);
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("quiz_score", 0)));
        textView = (TextView)this.findViewById(R.id.tv_worst);
        textView.setText(String.valueOf(this.quizPrefs.sharedPref.getInt("quiz_score_low", 0)));
    }

    /**
     * Calls findViewById only when the map has no non-null entry for the id. A null result is
     * still stored, but because get then returns null it is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
