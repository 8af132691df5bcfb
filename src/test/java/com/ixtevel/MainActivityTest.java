/*
 * Runs MainActivity through Robolectric and checks how it reacts to the static switches in j, and
 * what it leaves behind: the banner on its window, the ads loaded in BeeAds and the activity it
 * starts. Every test builds a fresh activity with setup(), which carries it to the resumed state.
 * The static fields are reset first because they outlive a test.
 */
package com.ixtevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixtevel.core.ad.SmartBanner;
import com.ixtevel.core.ad.b;
import com.ixtevel.core.excute.StartClass;
import com.ixtevel.core.utils.AdsListener;
import com.ixtevel.core.utils.j;
import com.main.R;
import com.milelia.dialogmanage.BeeAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * With b and c false and d empty, the screen is asked to do nothing; the ads are cleared so
	 * the launch test sees only those this launch loads.
	 */
	@Before
	public void sdkAsksNothing() {
		j.b = false;
		j.c = false;
		j.d = "";
		BeeAds.adsCl = BeeAds.adsCl1 = BeeAds.adsCl2 = null;
	}

	/**
	 * Takes the oldest start the activity made that no earlier call has taken.
	 */
	private static String nextStarted(MainActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launchShowsBannerPreloadsAdsAndPlayOpensGame() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(b.h(activity));
		assertNotNull(SmartBanner.a(activity).getBannerView().getParent());
		assertNotNull(BeeAds.adsCl);
		assertNotNull(BeeAds.adsCl1);
		assertNotNull(BeeAds.adsCl2);

		// The play area starts the game screen and, unlike the SDK's request in the next test,
		// leaves the launch screen open.
		activity.findViewById(R.id.relativeLayout).performClick();
		assertEquals(DetailActivity.class.getName(), nextStarted(activity));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void sdkOpensTheActivityItNamesAndClosesTheScreen() {
		j.d = DetailActivity.class.getName();
		j.b = true;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(DetailActivity.class.getName(), nextStarted(activity));
		assertTrue(activity.isFinishing());

		// The first case's values are undone, as they would still hold: c alone closes the screen
		// without starting anything.
		j.d = "";
		j.b = false;
		j.c = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backShowsEndNotificationAndStays() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back brings up a dialog and leaves the screen open.
		activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void leavingTakesTheBannerOffTheWindow() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Taken while the screen is up, so the same view is checked after it leaves.
		View banner = SmartBanner.a(controller.get()).getBannerView();
		controller.pause().stop();
		assertNull(banner.getParent());
	}

	@Test
	public void showAdsShowsTheAdLoadedForEachKey() {
		Robolectric.buildActivity(MainActivity.class).setup();
		final List<String> shown = new ArrayList<String>();
		// Set after setup, so this is the listener in place when showAds runs; each open adds "key
		// param", each failure "failed key".
		StartClass.adsListener = new AdsListener() {
			@Override
			public void onDismissListener(String adType, String param) {
			}

			@Override
			public void onFailedListener(String adType, String param, String error) {
				shown.add("failed " + adType);
			}

			@Override
			public void onOpendListener(String adType, String param) {
				shown.add(adType + " " + param);
			}
		};
		for (String key : new String[] { "event_game", "game_exit", "game_lost", "other" }) {
			BeeAds.showAds(key);
		}
		// Each known key opens with its own name as param; "other" adds neither an open nor a
		// failure.
		assertEquals(Arrays.asList("event_game event_game", "game_exit game_exit", "game_lost game_lost"), shown);
	}
}
