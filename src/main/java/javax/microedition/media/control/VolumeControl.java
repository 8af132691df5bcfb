/*
 * Maps J2ME's 0 to 100 onto MediaPlayer's 0.0 to 1.0, with both channels set alike.
 */
package javax.microedition.media.control;

import android.media.MediaPlayer;

import javax.microedition.media.Control;

/**
 * Sets a player's volume, from 0 to 100.
 */
public class VolumeControl implements Control {

	private final MediaPlayer mediaPlayer;

	public VolumeControl(MediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	/**
	 * Gives the level that was set, the given one kept within 0 and 100.
	 */
	public int setLevel(int level) {
		// 150 gives 100, -5 gives 0, and 40 gives 0.4.
		level = Math.max(0, Math.min(100, level));
		mediaPlayer.setVolume(level / 100f, level / 100f);
		return level;
	}
}
