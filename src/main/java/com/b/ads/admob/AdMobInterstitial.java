/*
 * Adapts a Google Mobile Ads InterstitialAd to AdInterstitial. The constructor binds the ad unit
 * and an SDK listener that relays close, load-failure and loaded events to the current
 * AdEventListener. load sends a fresh default request on each call.
 */
package com.b.ads.admob;

import android.content.Context;

import com.b.ads.AdEventListener;
import com.b.ads.AdInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial extends AdInterstitial {
	private InterstitialAd interstitialAd;
	private AdEventListener listener;

	/**
	 * The SDK listener is registered only once. It reads the listener field each time an event
	 * fires, so setListener works whether it is called before or after load.
	 */
	public AdMobInterstitial(Context context, String interstitialAdId) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(interstitialAdId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (listener != null) {
					listener.onAdClosed();
				}
			}

			// The SDK error code is dropped, because AdEventListener.onAdFailed takes no argument.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				if (listener != null) {
					listener.onAdFailed();
				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	@Override
	public void load() {
		if (interstitialAd != null) {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public void setListener(AdEventListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isLoaded() {
		if (interstitialAd != null) {
			return interstitialAd.isLoaded();
		}

		return false;
	}

	@Override
	public void show() {
		if (interstitialAd != null) {
			interstitialAd.show();
		}
	}
}
