/*
 * Stand-in for the ad SDK, which cannot be had here: a loaded interstitial ad.
 */
package com.ixtevel.core.ad;

public class IntersAdsCl {

	/** The key the ad was loaded for. */
	final String key;

	IntersAdsCl(String key) {
		this.key = key;
	}
}
