/*
 * Drives DetailActivity under Robolectric through its real view tree. It checks three things: the
 * canvas repaints only while resumed, keys and touches reach a canvas in J2ME terms, and the back
 * dialog resumes the game on No and ends it on Yes. Static state such as relativeLayout and
 * BeeAds.quit carries over between tests.
 */
package com.ixtevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.Util.AndroidUtil;
import com.ixtevel.core.excute.StartClass;
import com.ixtevel.core.utils.AdsListener;
import com.milelia.dialogmanage.BeeAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CwaActivity;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.MainView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics, so that drawing into a Bitmap gives real pixels for the colour check.
 */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {

	private ActivityController<DetailActivity> controller;

	@Before
	public void startGameScreen() {
		controller = Robolectric.buildActivity(DetailActivity.class).setup();
	}

	@After
	public void leaveGameScreen() {
		controller.pause().stop().destroy();
	}

	private static View gameView() {
		return CwaActivity.relativeLayout.getChildAt(0);
	}

	/** Whether the game's thread asks for a repaint within a few frames. */
	private static boolean repaints(View view) throws InterruptedException {
		// The first wait and idle flush invalidations already queued, so the cleared flag opens a
		// fresh window.
		Thread.sleep(120);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(view).clearWasInvalidated();
		// 250 ms spans about five 50 ms frames; idling the main looper runs the invalidations that
		// postInvalidate posted there.
		Thread.sleep(250);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(view).wasInvalidated();
	}

	@Test
	public void gameShowsPaintsAndRepaintsWhileShown() throws Exception {
		View view = gameView();
		assertTrue(view instanceof MainView);
		assertSame(CwaActivity.relativeLayout,
				((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));

		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		// Graphics adds the alpha byte, so the fill reads back as 0xFF1E5AA0; the bottom-right
		// pixel shows that the scaled fill reaches the far corner.
		assertEquals(0xFF1E5AA0, bitmap.getPixel(view.getWidth() - 1, view.getHeight() - 1));

		assertTrue(repaints(view));
		// Pausing reaches pauseApp and must stop the repaints; resuming reaches startApp and must
		// bring them back.
		controller.pause();
		assertFalse(repaints(view));
		controller.resume();
		assertTrue(repaints(view));
	}

	@Test
	public void keysAndTouchesReachTheCanvasInItsTerms() {
		final List<String> heard = new ArrayList<String>();
		Canvas canvas = new Canvas() {
			@Override
			protected void paint(Graphics g) {
			}

			@Override
			protected void keyPressed(int keyCode) {
				heard.add("pressed " + keyCode);
			}

			@Override
			protected void keyReleased(int keyCode) {
				heard.add("released " + keyCode);
			}

			@Override
			protected void pointerPressed(int x, int y) {
				heard.add("pressed " + x + "," + y);
			}

			@Override
			protected void pointerDragged(int x, int y) {
				heard.add("dragged " + x + "," + y);
			}

			@Override
			protected void pointerReleased(int x, int y) {
				heard.add("released " + x + "," + y);
			}

			@Override
			public void setMusic() {
				heard.add("music");
			}
		};
		// getDisplay ignores its argument, so null is enough; setCurrent gives the new canvas's
		// view the focus.
		Display.getDisplay(null).setCurrent(canvas);
		shadowOf(Looper.getMainLooper()).idle();
		DetailActivity activity = controller.get();
		// The up arrow is heard by its J2ME code, -1, on both press and release.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		// A digit arrives as its character code: 5 is heard as 53.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
		View view = gameView();
		// The volume key reaches setMusic, yet the view returns false, so the key is left
		// unhandled.
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		float sx = AndroidUtil.DM_X / 240;
		float sy = AndroidUtil.DM_Y / 320;
		// Half-pixel points check that coordinates are divided back and truncated: 120.5 gives
		// 120, and 239.5 gives 239, the last column of 240.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120.5f * sx, 160.5f * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10.5f * sx, 300.5f * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 239.5f * sx, 0.5f * sy, 0));

		assertEquals(Arrays.asList("pressed -1", "released -1", "pressed 53", "music",
				"pressed 120,160", "dragged 10,300", "released 239,0"), heard);
	}

	@Test
	public void backPausesAndAsksNoResumesYesEndsTheGame() throws Exception {
		final List<String> ads = new ArrayList<String>();
		StartClass.adsListener = new AdsListener() {
			@Override
			public void onDismissListener(String adType, String param) {
			}

			@Override
			public void onFailedListener(String adType, String param, String error) {
			}

			@Override
			public void onOpendListener(String adType, String param) {
				ads.add(adType);
			}
		};
		// quit is static and an earlier test may have left it true, so it is cleared first.
		BeeAds.quit = false;
		BeeAds.loadAds("game_exit");
		DetailActivity activity = controller.get();
		View view = gameView();

		// Back shows the exit dialog, and the game stays paused, with no repaints, until the
		// dialog is answered.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(repaints(view));
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(repaints(view));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Yes calls destroyApp(true); the test expects quit to be set, the exit ad to be opened
		// once and the activity to be finishing.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(BeeAds.quit);
		assertEquals(Arrays.asList("game_exit"), ads);
		assertTrue(activity.isFinishing());
		// The game thread must stay stopped even after a resume.
		controller.resume();
		assertFalse(repaints(view));
	}

	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
