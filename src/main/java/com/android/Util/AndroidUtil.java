/*
 * Static device facts that CwaActivity.onCreate fills, plus a music volume setter that goes
 * through the Android audio service.
 */
package com.android.Util;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;

import javax.microedition.lcdui.CwaActivity;

/**
 * Device facts that the J2ME layer shares; CwaActivity fills DM_X, DM_Y and am before the MIDlet
 * is built.
 */
public class AndroidUtil {

	/** The device's screen in pixels. */
	public static float DM_X;
	public static float DM_Y;

	/** The game's screen, which MainView scales up to the device's. */
	public static float J2ME_SCREEN_X = 240;
	/**
	 * On a 720 by 1280 device MainView scales by 720 / 240 = 3 across and 1280 / 320 = 4 down.
	 */
	public static float J2ME_SCREEN_Y = 320;

	public static float Scale_x = 1;
	public static float Scale_y = 1;

	public static AssetManager am;

	/**
	 * Sets the volume of the music stream, from 0 to the device's maximum.
	 */
	public static void setMusic(int volume) {
		AudioManager audioManager = (AudioManager) CwaActivity.getContextInstance()
				.getSystemService(Context.AUDIO_SERVICE);
		// Flag 0 changes the volume without showing the system volume panel.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}
}
