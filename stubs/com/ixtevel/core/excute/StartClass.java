/*
 * Stand-in for the ad SDK, which cannot be had here: where the app installs its listeners.
 */
package com.ixtevel.core.excute;

import com.ixtevel.core.utils.AdsListener;
import com.ixtevel.core.utils.CleanLoadListener;

public class StartClass {

	public static CleanLoadListener cleanLoadListener;
	public static AdsListener adsListener;
}
