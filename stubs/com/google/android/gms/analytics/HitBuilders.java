// Stand-in for the analytics library's hit builders: builds the hit as a map of its fields.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {
	public static class ScreenViewBuilder {
		/**
		 * The library keys the hit type as "&t", and this stub uses "hitType".
		 */
		public Map<String, String> build() { return Collections.singletonMap("hitType", "screenview"); }
	}
}
