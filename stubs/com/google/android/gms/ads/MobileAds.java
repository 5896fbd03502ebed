// Stand-in for the AdMob SDK's MobileAds (com.google.android.gms.ads), which no registry here
// serves. No ad service is reached: it only keeps the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
