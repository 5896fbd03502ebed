/*
 * Returns null from both factory methods, so callers that receive this provider must handle null
 * banners and interstitials.
 */
package com.b.ads.facebook;

import android.content.Context;
import android.view.View;

import com.b.ads.AdInterstitial;
import com.b.ads.AdProvider;

public class FacebookProvider extends AdProvider {
    @Override
    public View createBanner(Context context, String adUnit) {
        return null;
    }

    @Override
    public AdInterstitial createInterstitial(Context context, String adUnit) {
        return null;
    }
}
