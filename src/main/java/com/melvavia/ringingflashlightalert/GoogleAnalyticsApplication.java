/*
 * Lazily builds the app's single analytics tracker from the ga_trackingId string; the synchronized
 * getter stops concurrent first calls from creating two trackers.
 */
package com.melvavia.ringingflashlightalert;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsApplication extends Application {
	private Tracker mTracker;

	/** Makes the app's one tracker on first use. */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
		}
		return mTracker;
	}
}
