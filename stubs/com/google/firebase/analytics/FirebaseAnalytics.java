// Stand-in for Firebase Analytics, which no registry here serves: user properties are dropped, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /**
     * This drops the property, whereas the real one records it.
     */
    public void setUserProperty(String name, String value) {
    }
}
