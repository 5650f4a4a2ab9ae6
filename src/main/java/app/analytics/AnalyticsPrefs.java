/*
 * Holds the two handles the app keeps for analytics and stored settings: a FirebaseAnalytics
 * instance and the private "user_prefs" SharedPreferences file, both obtained once in the
 * constructor from the given Context.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsPrefs {
    public FirebaseAnalytics analytics;
    public final SharedPreferences sharedPref;

    public AnalyticsPrefs(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(context);
    }
}
