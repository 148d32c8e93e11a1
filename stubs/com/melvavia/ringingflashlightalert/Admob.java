// Stand-in for the ad SDK, which is not served: no ads are shown; each request is logged.
package com.melvavia.ringingflashlightalert;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class Admob {
	public static void createLoadBanner(Context context, View view) {
		Log.i("Admob", "banner requested");
	}

	public static void createLoadInterstitial(Context context, View view) {
		Log.i("Admob", "interstitial requested");
	}
}
