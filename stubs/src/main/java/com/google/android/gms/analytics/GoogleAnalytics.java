// Stand-in for the analytics service's entry point (com.google.android.gms.analytics.GoogleAnalytics):
// hands out do-nothing trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
