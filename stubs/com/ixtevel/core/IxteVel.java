/*
 * Stand-in for the ad SDK, which cannot be had here: starts it on the launch screen.
 */
package com.ixtevel.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixtevel.core.ad.SmartBanner;
import com.ixtevel.core.ad.b;
import com.ixtevel.core.excute.StartClass;

public class IxteVel {

	/** Shows the banner at the foot of the activity's window, then reports that loading finished. */
	public static void start(Context context) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				(int) (50 * context.getResources().getDisplayMetrics().density),
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 0);
		params.gravity = Gravity.BOTTOM;
		((Activity) context).getWindowManager().addView(SmartBanner.a(context).getBannerView(), params);
		b.shown = true;
		if (StartClass.cleanLoadListener != null) {
			StartClass.cleanLoadListener.onFinishedListener();
		}
	}
}
