/*
 * Maps a provider name to a shared ad factory for banner views and interstitials, and starts the
 * Google Mobile Ads SDK. Each provider is created once in a static field, so forName returns the
 * same object for the same name every time.
 */
package com.b.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.b.ads.admob.AdMobProvider;
import com.b.ads.facebook.FacebookProvider;

public abstract class AdProvider {
    /**
     * These keys are not final, so reassigning either one changes which names forName matches.
     */
    public static String admobKey = "admob";
    public static String facebookKey = "facebook";

    private static AdMobProvider admobProvider = new AdMobProvider();
    private static FacebookProvider facebookProvider = new FacebookProvider();

    /**
     * Names are compared with equals, so a null name throws NullPointerException. Any unknown
     * name, such as "unity", falls back to the AdMob provider.
     */
    public static AdProvider forName(String providerName) {
        if (providerName.equals(admobKey))
            return admobProvider;
        else if (providerName.equals(facebookKey))
            return facebookProvider;
        else
            return admobProvider;
    }

    public abstract View createBanner(Context context, String adUnit);
    public abstract AdInterstitial createInterstitial(Context context, String adUnit);

    public static void initAds(Context context) {
        MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
    }
}
