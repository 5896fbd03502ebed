/*
 * Holds one process-wide Google Analytics instance and its default tracker in static fields; both
 * stay null until init runs.
 */
package com.b.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {
    public static GoogleAnalytics analytics;
    public static Tracker defaultTracker;

    /**
     * Queues hits locally and dispatches them every 1800 seconds (30 minutes). It also turns on
     * exception reporting, advertising ID collection and automatic activity tracking. Calling it
     * again replaces defaultTracker.
     */
    public static void init(Context context, String trackingId) {
        analytics = GoogleAnalytics.getInstance(context);
        analytics.setLocalDispatchPeriod(1800);

        defaultTracker = analytics.newTracker(trackingId);
        defaultTracker.enableExceptionReporting(true);
        defaultTracker.enableAdvertisingIdCollection(true);
        defaultTracker.enableAutoActivityTracking(true);
    }
}
