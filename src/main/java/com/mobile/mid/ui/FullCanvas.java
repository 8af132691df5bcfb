/*
 * Abstract full-screen Canvas base that only publishes key code values for subclasses to compare
 * with the codes passed to their key handlers.
 */
package com.mobile.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	/**
	 * These are negative, so they stay apart from the positive character key codes. They are not
	 * final, so they can be reassigned.
	 */
	public static int KEY_UP_ARROW = -1;
	public static int KEY_DOWN_ARROW = -2;
	public static int KEY_LEFT_ARROW = -3;
	public static int KEY_RIGHT_ARROW = -4;
	public static int KEY_END = -11;
	public static int KEY_SEND = -10;
	public static int KEY_SOFTKEY1 = -6;
	public static int KEY_SOFTKEY2 = -7;
	public static int KEY_SOFTKEY3 = -5;

	protected FullCanvas() {
	}
}
