/*
 * Stand-in for the ad SDK, which cannot be had here: what the SDK asks of the launch screen.
 * It asks for nothing; only a test sets the fields.
 */
package com.ixtevel.core.utils;

import android.content.Context;

public class j {

	/** Whether the SDK asks the launch screen to close (b and c), and the activity it names (d). */
	public static boolean b;
	public static boolean c;
	public static String d = "";

	public static boolean b(Context context) {
		return b;
	}

	public static boolean c(Context context) {
		return c;
	}

	public static String d(Context context) {
		return d;
	}
}
