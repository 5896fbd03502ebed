/*
 * Carries one install referrer with its click and install times in seconds.
 */
package com.b.referrer;

public class ReferrerData {
	public String referrer;
	public long clickTime;
	public long installTime;
}
