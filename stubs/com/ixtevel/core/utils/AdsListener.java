/*
 * Stand-in for the ad SDK, which cannot be had here: the listener that hears what an ad does.
 */
package com.ixtevel.core.utils;

public interface AdsListener {

	void onDismissListener(String adType, String param);

	void onFailedListener(String adType, String param, String error);

	void onOpendListener(String adType, String param);
}
