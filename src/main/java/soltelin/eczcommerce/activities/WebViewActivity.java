/*
 * Shows a local HTML page from the app's assets in a WebView, with a banner ad below it; an intent
 * extra chooses the page. Each onCreate adds one to the stored "reader_count". onBackPressed first
 * steps back through the WebView's history. Only when no history is left does it read that count
 * to decide whether to open MoreAppsActivity before finishing. View lookups go through a map that
 * findCachedView builds on first use.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; onBackPressed reads the reader count through it.
     */
    public AnalyticsPrefs userPrefs;
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // Back goes through in-page history first, so leaving the screen takes as many presses as
        // there are pages visited.
        if (((WebView)this.findCachedView(R.id.webView)).canGoBack()) {
            ((WebView)this.findCachedView(R.id.webView)).goBack();
        } else {
            // every fifth reading shows the more-apps screen on leaving
            if (this.userPrefs.sharedPref.getInt("reader_count", 0) % 5 == 0) {
                // The count was already raised in onCreate, so the first visit reads 1; the screen
                // opens at counts 5, 10, 15, and so on.
                this.startActivity(new Intent(this, MoreAppsActivity.class));
            }

            this.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);
        // sets up the ads SDK with the app id
        MobileAds.initialize(this.getApplicationContext(), this.getString(R.string.admob_id));
        View findViewById = this.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        ((AdView)findViewById).loadAd(builder.build());
        AnalyticsPrefs prefs = new AnalyticsPrefs(this);
        this.userPrefs = prefs;
        SharedPreferences.Editor editor = prefs.sharedPref.edit();
        editor.putInt("reader_count", prefs.sharedPref.getInt("reader_count", 0) + 1);
        // commit() writes synchronously, so the new count is stored before the page loads.
        editor.commit();
        String url = "file:///android_asset/html/" + this.getIntent().getStringExtra(this.getString(R.string.unit)) + ".html";
        WebView webView = (WebView)this.findCachedView(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Zoom is turned off both as a feature and through the built-in controls.
        webView.getSettings().setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        webView.loadUrl(url);
    }

    /**
     * Same lookup cache as in StatsActivity: it searches again only while no non-null view is
     * stored for the id.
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
