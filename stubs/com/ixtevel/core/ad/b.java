/*
 * Stand-in for the ad SDK, which cannot be had here: the banner's state.
 */
package com.ixtevel.core.ad;

import android.content.Context;

public class b {

	public static boolean shown;

	/** Whether the banner has been shown. */
	public static boolean h(Context context) {
		return shown;
	}
}
