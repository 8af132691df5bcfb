/*
 * Opens the named asset through AndroidUtil.am, hands its offset and length within the package to
 * a new MediaPlayer, and wraps that player in a Player that is not yet prepared.
 */
package javax.microedition.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.android.Util.AndroidUtil;

import java.io.IOException;

/**
 * Makes players for the app's assets.
 */
public class Manager {

	/**
	 * A player for the named asset; a leading '/' is dropped. The type is not needed: Android
	 * reads it from the file.
	 */
	public static Player createPlayer(String name, String type) throws IOException, MediaException {
		// am is null until CwaActivity.onCreate has run.
		AssetFileDescriptor afd = AndroidUtil.am.openFd(name.indexOf('/') == 0 ? name.substring(1) : name);
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		} catch (RuntimeException e) {
			// Released on failure, so that no native player is left behind.
			mediaPlayer.release();
			throw new MediaException(String.valueOf(e.getMessage()));
		} finally {
			afd.close();
		}
		return new Player(mediaPlayer);
	}
}
