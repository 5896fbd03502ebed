/*
 * Contract for a full-screen ad that loads, reports whether it is ready, shows, and sends events
 * to a listener.
 */
package com.b.ads;

abstract public class AdInterstitial {
	public abstract void load();
	public abstract boolean isLoaded();
	public abstract void show();
	public abstract void setListener(AdEventListener listener);
}
