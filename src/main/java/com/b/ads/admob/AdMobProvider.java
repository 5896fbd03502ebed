/*
 * Builds AdMob banner views and interstitials for AdProvider.forName.
 */
package com.b.ads.admob;

import android.content.Context;
import android.view.View;

import com.b.ads.AdInterstitial;
import com.b.ads.AdProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobProvider extends AdProvider {
    /**
     * Starts loading the smart banner before returning it, so the caller only has to add the view
     * to a layout.
     */
    @Override
    public View createBanner(Context context, String adUnit) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnit);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Returns an interstitial that is not yet loaded; the caller must call load and wait for
     * onAdLoaded.
     */
    @Override
    public AdInterstitial createInterstitial(Context context, String adUnit) {
        return new AdMobInterstitial(context, adUnit);
    }
}
