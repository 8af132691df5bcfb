/*
 * Keeps per-channel sound settings and drives MIDP players with them. mediaData row 0 holds each
 * channel's current level, which is saved to and loaded from a record store. mediaSwitch and
 * setVolumn change a level and copy it into the shared soundIndex. soundPlay then looks up that
 * index in volumeLevel to set the player volume. Every player call first checks by reflection that
 * the Player class exists, and most failures are swallowed silently.
 */
package com.obberex.fk;

import com.android.Util.AndroidUtil;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class MediaControl {
	
	/**
	 * Column indexes into mediaData, one per channel.
	 */
	public static final byte MEDIA_SFX = 0;
	public static final byte MEDIA_BGM = 1;
	public static final byte MEDIA_VIB = 2;
	public static final byte MEDIA_LEVEL = 3;
	

	/**
	 * Indexes into mFormat; for example FM_WAVE (2) selects "audio/x-wav".
	 */
	public static final byte FM_TONE = 0;
	public static final byte FM_MIDI = 1;
	public static final byte FM_WAVE = 2;
	public static final byte FM_AMR = 3;
	/**
	 * Maps a level 0..4 to a VolumeControl percentage, so level 2 plays at 50. Its last index, 4,
	 * is the upper limit for the first two channels.
	 */
	public static byte volumeLevel[] = new byte[5];
	
	static {
		volumeLevel[0] = 0;
		volumeLevel[1] = 30;
		volumeLevel[2] = 50;
		volumeLevel[3] = 70;
		volumeLevel[4] = 100;
	}

	// row 0: current state (persisted), row 1: upper limits used by mediaSwitch
	public static byte mediaData[][] = {{0, 3, 0, 0},
			{(byte) (volumeLevel.length - 1), (byte) (volumeLevel.length - 1), 1, 2},
			{0, 0, 0, 0},
			{(byte) (volumeLevel.length - 1), (byte) (volumeLevel.length - 1), 1, 2}
			};
	/**
	 * One level shared by all channels; mediaSwitch, setVolumn and setDefaultVolume overwrite it
	 * whichever channel they change.
	 */
	public static int soundIndex = 0;

	private static final String[] mFormat = { "audio/x-tone-seq", "audio/midi",
			"audio/x-wav", "audio/amr" };
	private static String rmsName = "media_state";
	/**
	 * Overwritten by each setVolume call with the control of the last player played.
	 */
	private static Object volumeControl = null;

	/**
	 * Constructing an instance reloads row 0 from storage, overwriting any in-memory levels.
	 */
	public MediaControl() {
		readMediaState();
	}

	public static final void setLoop(Object player, int loopCount) {
		if (isSupportClass("javax.microedition.media.Player")) {
			((javax.microedition.media.Player) player).setLoopCount(loopCount);
		}
	}

	/**
	 * Returns null when the Player class is missing or creation throws, including for a format
	 * outside 0..3; soundPlay ignores a null player.
	 */
	public final Object soundInitial(String sound_name, int format) {
		try {
			if (isSupportClass("javax.microedition.media.Player")) {
				return Manager.createPlayer(sound_name, mFormat[format]);
			}
		} catch (Exception e) {
			;
		}
		return null;
	}


	/**
	 * Plays nothing when the channel's level is 0; only MIDI and WAVE are played. The player is
	 * prefetched, and only if it reaches PREFETCHED does it get the loop count, the volume from
	 * volumeLevel[soundIndex], and start.
	 */
	public void soundPlay(Object player, int format, int wichSound, int times,
			int reset) {
		try {
			if (player == null || mediaData[0][wichSound] == 0) {
				return;
			}
			switch (format) {
			case FM_MIDI:
			case FM_WAVE:
				if (isSupportClass("javax.microedition.media.Player")) {
					((javax.microedition.media.Player) player).prefetch();
					if (((javax.microedition.media.Player) player).getState() == Player.PREFETCHED) {
						((javax.microedition.media.Player) player).setLoopCount(times);
						setVolume(player, volumeLevel[soundIndex]);
						((javax.microedition.media.Player) player).start();
					}
				}
				break;
			}
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Turns off only this channel; soundIndex, which the other channels play at, stays.
	 */
	public static void setMute(int wichSound) {
		mediaData[0][wichSound] = 0;
	}

	/**
	 * Restores the channel from row 2; with the initial values that row is all zeros, so the
	 * channel ends up off and soundIndex becomes 0.
	 */
	public void setDefaultVolume(int wichSound) {
		mediaData[0][wichSound] = mediaData[2][wichSound];
        soundIndex = mediaData[0][wichSound];
	}

	/**
	 * Only MIDI and WAVE players are stopped; any exception from stop is ignored.
	 */
	public void soundStop(Object player, int format) {
		if (player == null) {
			return;
		}
		switch (format) {
		case FM_MIDI:
		case FM_WAVE:
			try {
				if (isSupportClass("javax.microedition.media.Player")) {
					((javax.microedition.media.Player) player).stop();
				}
			} catch (Exception e) {
			}
			break;
		case FM_TONE:
		case FM_AMR:
			break;
		}
	}

	/**
	 * The control is fetched anew for each player. An exception here propagates to soundPlay's
	 * catch, so that player is not started.
	 */
	private final static void setVolume(Object player, int volume) {
		if (isSupportClass("javax.microedition.media.control.VolumeControl")) {

			volumeControl = ((javax.microedition.media.Player) player)
					.getControl("javax.microedition.media.control.VolumeControl");

			((VolumeControl) volumeControl).setLevel(volume);
		}
	}

	/**
	 * Releases resources before closing, for MIDI and WAVE only.
	 */
	public static void soundClose(Object player, int format) {
		if (player == null) {
			return;
		}
		switch (format) {
		case FM_MIDI:
		case FM_WAVE:
			if (isSupportClass("javax.microedition.media.Player")) {
				((javax.microedition.media.Player) player).deallocate();
				((javax.microedition.media.Player) player).close();
			}
			break;
		case FM_TONE:
		case FM_AMR:
			break;
		}
	}

	/**
	 * Saves the current media state to the record store.
	 */
	public static void writeMediaState() {
		// An empty store first gets a one-byte placeholder, so there is always a first record for
		// setRecord to overwrite with the full row.
		try {
			RecordStore rs = RecordStore.openRecordStore(rmsName, true);
			RecordEnumeration recordEnu = null;
			int recordNum = rs.getNumRecords();
			if (recordNum == 0) {
				rs.addRecord(mediaData[0], 0, 1);
			}
			recordEnu = rs.enumerateRecords(null, null, false);
			recordEnu.reset();
			int id = recordEnu.nextRecordId();
			rs.setRecord(id, mediaData[0], 0, mediaData[0].length);

			rs.closeRecordStore();
			recordEnu.destroy();
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Loads the media state from the record store, creating it if absent.
	 */
	public static void readMediaState() {
		// On first run this seeds the store with the in-memory defaults; otherwise it copies the
		// first record's bytes over row 0.
		try {
			RecordStore rs = RecordStore.openRecordStore(rmsName, true);
			RecordEnumeration recordEnu = rs.enumerateRecords(null, null, false);
			int recordNum = rs.getNumRecords();
			if (recordNum == 0) {
				rs.addRecord(mediaData[0], 0, mediaData[0].length);
			} else {
				recordEnu.destroy();
				recordEnu = rs.enumerateRecords(null, null, false);
				recordEnu.reset();
				int id = recordEnu.nextRecordId();
				rs.getRecord(id, mediaData[0], 0);
			}
			rs.closeRecordStore();
			recordEnu.destroy();
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Class.forName throws for an absent class, so a missing class gives false.
	 */
	public static boolean isSupportClass(String fullNameofClass) {
		try {
			Class<?> c = Class.forName(fullNameofClass);
			if (c != null)
				return true;
		} catch (Exception e) {
			;
		}
		return false;
	}

	public static byte mediaState(byte whichMedia) {
		return mediaData[0][whichMedia];
	}

	public static boolean isMediaOff(byte whichMedia) {
		return (mediaData[0][whichMedia] == 0);
	}

	/**
	 * Prefetching leaves a started player in STARTED, so this is true only for a player that is
	 * not running; a null player gives false through the catch.
	 */
	public static boolean isStoped(Object mPlayer) {
		try {
			if (isSupportClass("javax.microedition.media.Player")) {
				((javax.microedition.media.Player) mPlayer).prefetch();
				if (((javax.microedition.media.Player) mPlayer).getState() == Player.PREFETCHED) {
					return true;
				}
			}
		} catch (Exception e) {
			;
		}
		return false;
	}

	/**
	 * Steps the level by one, clamped to 0 and to row 1's limit. For example, BGM at 4 stays at 4
	 * when enlarged. The new level then becomes soundIndex and is passed to setMusic times three,
	 * so level 2 gives setMusic(6).
	 */
	public static void mediaSwitch(byte whichMedia, boolean isEnlarge) {
		if (isEnlarge) {
			mediaData[0][whichMedia]++;
			if (mediaData[0][whichMedia] > mediaData[1][whichMedia]) {
				mediaData[0][whichMedia] = mediaData[1][whichMedia];
			}
		} else {
			mediaData[0][whichMedia]--;
			if (mediaData[0][whichMedia] < 0) {
				mediaData[0][whichMedia] = 0;
			}
		}
		switch (mediaData[0][whichMedia]) {
		case 0:
			AndroidUtil.setMusic(0);
			soundIndex = 0;
			break;
		case 1:
			AndroidUtil.setMusic(3);
			soundIndex = 1;
			break;
		case 2:
			AndroidUtil.setMusic(6);
			soundIndex = 2;
			break;
		case 3:
			AndroidUtil.setMusic(9);
			soundIndex = 3;
			break;
		case 4:
			AndroidUtil.setMusic(12);
			soundIndex = 4;
			break;
		}
	}
	
	/**
	 * Buckets a 0..15 value into levels: 1–4→1, 5–8→2, 9–11→3, 12–15→4. Zero, negatives and values
	 * over 15 all give 0. For example, vNum 10 gives level 3.
	 */
	public static void setVolumn(byte whichMedia, int vNum) {
		byte level = 0;
		if (vNum == 0) {
			level = 0;
		} else if (vNum > 0 && vNum <= 4) {
			level = 1;
		} else if (vNum > 4 && vNum <= 8) {
			level = 2;
		} else if (vNum > 8 && vNum <= 11) {
			level = 3;
		} else if (vNum > 11 && vNum <= 15) {
			level = 4;
		}
		mediaData[0][whichMedia] = level;
		soundIndex = mediaData[0][whichMedia];
	}
}
