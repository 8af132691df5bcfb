/*
 * Checks MediaControl, which plays sounds on channels (MEDIA_BGM, MEDIA_SFX) that each hold a
 * volume level, and SoundP, a sound pool wrapper. Playback runs on Robolectric's MediaPlayer and
 * SoundPool shadows. The volume steps also move the device's music stream, which is read back from
 * AudioManager. Channel levels are static in MediaControl, so each test sets the levels it checks.
 */
package com.obberex.fk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ixtevel.DetailActivity;
import com.ixtevel.J2meTestRunner;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.CwaActivity;
import javax.microedition.media.Player;
import javax.microedition.media.SoundP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(J2meTestRunner.class)
public class MediaControlTest {

	/**
	 * Every MediaPlayer made during a test, in the order made, so index 0 is the first sound
	 * initialised.
	 */
	private final List<MediaPlayer> created = new ArrayList<MediaPlayer>();

	@Before
	public void startGameScreen() {
		// Gives any data source a 1000 ms length and no preparation delay, so the shadow player
		// can prepare every asset.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				created.add(player);
			}
		});
		Robolectric.buildActivity(DetailActivity.class).setup();
	}

	@Test
	public void playsAnAssetAtItsChannelsLevel() throws Exception {
		MediaControl media = new MediaControl();
		// BGM is at level 10 and SFX is muted; the first sound plays on BGM, the second on the
		// muted SFX.
		MediaControl.setVolumn(MediaControl.MEDIA_BGM, 10);
		MediaControl.setMute(MediaControl.MEDIA_SFX);

		Player player = (Player) media.soundInitial("/beep.wav", MediaControl.FM_WAVE);
		// A loop count of -1 makes the player loop.
		media.soundPlay(player, MediaControl.FM_WAVE, MediaControl.MEDIA_BGM, -1, 0);
		MediaPlayer mp = created.get(0);
		assertTrue(mp.isPlaying());
		assertTrue(mp.isLooping());
		// MediaPlayer has no volume getter, so the shadow's field is read; level 10 comes out as
		// 0.7.
		assertEquals(0.7f, (Float) ReflectionHelpers.getField(shadowOf(mp), "leftVolume"), 0.001f);

		// The name without its leading slash still makes a second player.
		Player off = (Player) media.soundInitial("beep.wav", MediaControl.FM_WAVE);
		media.soundPlay(off, MediaControl.FM_WAVE, MediaControl.MEDIA_SFX, 1, 0);
		// Playing on a muted channel leaves the player stopped.
		assertFalse(created.get(1).isPlaying());

		media.soundStop(player, MediaControl.FM_WAVE);
		assertFalse(mp.isPlaying());
		MediaControl.soundClose(player, MediaControl.FM_WAVE);
		assertEquals(Player.CLOSED, player.getState());
	}

	@Test
	public void volumeStepsBetweenZeroAndTheLimit() {
		AudioManager audio = (AudioManager) CwaActivity.getContextInstance().getSystemService(Context.AUDIO_SERVICE);
		// From level 3, one step up gives state 2 and music volume 6. Three more stop at state 4
		// with volume 12, so 4 is the top, and five steps down end at off with volume 0.
		MediaControl.setVolumn(MediaControl.MEDIA_SFX, 3);
		MediaControl.mediaSwitch(MediaControl.MEDIA_SFX, true);
		assertEquals(2, MediaControl.mediaState(MediaControl.MEDIA_SFX));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < 3; i++) {
			MediaControl.mediaSwitch(MediaControl.MEDIA_SFX, true);
		}
		assertEquals(4, MediaControl.mediaState(MediaControl.MEDIA_SFX));
		assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < 5; i++) {
			MediaControl.mediaSwitch(MediaControl.MEDIA_SFX, false);
		}
		assertTrue(MediaControl.isMediaOff(MediaControl.MEDIA_SFX));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// A level of 12 gives index 4, while 16 gives 0.
		MediaControl.setVolumn(MediaControl.MEDIA_SFX, 12);
		assertEquals(4, MediaControl.soundIndex);
		MediaControl.setVolumn(MediaControl.MEDIA_SFX, 16);
		assertEquals(0, MediaControl.soundIndex);
	}

	@Test
	public void settingsLastToTheNextStart() {
		MediaControl.setVolumn(MediaControl.MEDIA_SFX, 1);
		MediaControl.setVolumn(MediaControl.MEDIA_BGM, 7);
		MediaControl.writeMediaState();
		// Copied so the expected bytes cannot change with later calls on mediaData.
		byte[] saved = MediaControl.mediaData[0].clone();
		MediaControl.setVolumn(MediaControl.MEDIA_BGM, 15);

		// The constructor reads back what writeMediaState stored, so the unsaved BGM level of 15
		// is gone.
		new MediaControl();
		assertArrayEquals(saved, MediaControl.mediaData[0]);
	}

	/** The device's sound pool, which tells the volumes it was asked to play at. */
	@Implements(SoundPool.class)
	public static class VolumeSoundPool extends ShadowSoundPool {
		/**
		 * Left then right volume of each play, in order; static so the test can read what the
		 * shadow instance saw.
		 */
		static final List<Float> volumes = new ArrayList<Float>();

		@Implementation
		@Override
		protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop,
				float rate, int playerIId) {
			volumes.add(leftVolume);
			volumes.add(rightVolume);
			// Passed on so the pool still plays the sound.
			return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
		}
	}

	@Test
	@Config(shadows = VolumeSoundPool.class)
	public void soundPoolPlaysAnAssetAtTheGivenVolume() {
		SoundP soundP = new SoundP(2);
		soundP.initSoundPools("/beep.wav", 7);
		// A volume of 50 is played at 0.5 on both sides.
		soundP.playSoundPools(7, 50);
		assertEquals(2, VolumeSoundPool.volumes.size());
		assertEquals(0.5f, VolumeSoundPool.volumes.get(0), 0.001f);
		assertEquals(0.5f, VolumeSoundPool.volumes.get(1), 0.001f);
	}
}
