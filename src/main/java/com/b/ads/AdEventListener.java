/*
 * The callbacks take no arguments, so a failure carries no reason.
 */
package com.b.ads;

/**
 * Receives an interstitial's load result and its closing, as AdInterstitial.setListener hands it on.
 */
public interface AdEventListener {
	void onAdLoaded();
	void onAdFailed();
	void onAdClosed();
}
