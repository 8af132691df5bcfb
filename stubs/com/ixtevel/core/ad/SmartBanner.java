/*
 * Stand-in for the ad SDK, which cannot be had here: the banner, a plain coloured bar with the word "Ad".
 */
package com.ixtevel.core.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SmartBanner {

	private static SmartBanner banner;

	private final Context context;
	private final TextView view;

	private SmartBanner(Context context) {
		this.context = context;
		view = new TextView(context);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF2E7D32);
	}

	/** The one banner of the given screen. */
	public static SmartBanner a(Context context) {
		if (banner == null || banner.context != context) {
			banner = new SmartBanner(context);
		}
		return banner;
	}

	public View getBannerView() {
		return view;
	}
}
