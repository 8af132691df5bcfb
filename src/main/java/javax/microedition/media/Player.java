/*
 * Mirrors J2ME player states over one MediaPlayer. prefetch prepares it once, start prefetches if
 * needed and plays, stop pauses, deallocate stops it so that the next start prepares again, and
 * close releases it. Finite loop counts are counted down in the completion listener; -1 uses
 * MediaPlayer's own looping.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

import java.io.IOException;

import javax.microedition.media.control.VolumeControl;

/**
 * Plays one sound through an Android MediaPlayer, with J2ME's states.
 */
public class Player {

	public static final int CLOSED = 0;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;

	private final MediaPlayer mediaPlayer;
	private final VolumeControl volumeControl;
	private int state = REALIZED;
	private int loopCount = 1;
	private int loopsLeft;

	Player(MediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
		volumeControl = new VolumeControl(mediaPlayer);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// With loop count 3, start sets loopsLeft to 3. The first two completions leave 2
				// and 1 and replay; the third leaves 0 and drops the state to PREFETCHED.
				if (--loopsLeft > 0) {
					mp.start();
				} else {
					state = PREFETCHED;
				}
			}
		});
	}

	/**
	 * How many times start plays the sound; -1 plays it until it is stopped.
	 */
	public void setLoopCount(int count) {
		loopCount = count;
		mediaPlayer.setLooping(count == -1);
	}

	public void prefetch() throws MediaException {
		if (state == REALIZED) {
			try {
				mediaPlayer.prepare();
			} catch (IOException e) {
				throw new MediaException(e.getMessage());
			}
			state = PREFETCHED;
		}
	}

	public int getState() {
		return state;
	}

	public void start() throws MediaException {
		// A CLOSED player is never prepared or started, since prefetch acts only on REALIZED and
		// start only on PREFETCHED.
		prefetch();
		if (state == PREFETCHED) {
			loopsLeft = loopCount;
			mediaPlayer.start();
			state = STARTED;
		}
	}

	public void stop() throws MediaException {
		if (state == STARTED) {
			mediaPlayer.pause();
			state = PREFETCHED;
		}
	}

	/**
	 * Gives the control of the given class name, or null.
	 */
	public Control getControl(String controlType) {
		return VolumeControl.class.getName().equals(controlType) ? volumeControl : null;
	}

	/**
	 * Gives up what prefetch took; a later start prefetches again.
	 */
	public void deallocate() {
		if (state == PREFETCHED || state == STARTED) {
			// A stopped MediaPlayer must be prepared again before it can play, hence REALIZED.
			mediaPlayer.stop();
			state = REALIZED;
		}
	}

	public void close() {
		mediaPlayer.release();
		state = CLOSED;
	}
}
