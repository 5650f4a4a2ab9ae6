// Stand-in for Google's Mobile Ads SDK, which no registry here serves: nothing is set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * This is empty here, whereas the real initialize sets up the SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
