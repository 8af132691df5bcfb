/*
 * Stand-in for the ad SDK, which cannot be had here: loads and shows interstitial ads.
 * It never closes an ad by itself.
 */
package com.ixtevel.core.ad;

import com.ixtevel.core.excute.StartClass;

public class SmartAdsControl {

	public static IntersAdsCl loadIntersAds(String key) {
		return new IntersAdsCl(key);
	}

	/** Tells StartClass.adsListener that the ad opened, its param being the key it was loaded for. */
	public static void showIntersAds(String key, IntersAdsCl ad) {
		if (StartClass.adsListener == null) {
			return;
		}
		if (ad == null) {
			StartClass.adsListener.onFailedListener(key, "", "no ad loaded");
		} else {
			StartClass.adsListener.onOpendListener(key, ad.key);
		}
	}
}
