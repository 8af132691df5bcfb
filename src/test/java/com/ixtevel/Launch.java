/*
 * Walks the app's first path by hand: the launch screen with its banner, a tap on Play, then the
 * game screen started from the intent that tap produced. A picture of each screen is saved.
 */
package com.ixtevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixtevel.core.ad.SmartBanner;
import com.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as its host: `mvn -B test -Dtest=Launch`.
 * Writes a picture of each screen to target/launch/.
 */
@RunWith(J2meTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/**
	 * Relative to the working directory, which under Maven is the project root.
	 */
	private static final File DIR = new File("target/launch");

	@Test
	public void launch() throws Exception {
		DIR.mkdirs();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity launchScreen = main.get();
		// A banner view with a parent has been attached to a window.
		System.out.println("Launch screen up, ad banner on its window: "
				+ (SmartBanner.a(launchScreen).getBannerView().getParent() != null));
		save(launchScreen, SmartBanner.a(launchScreen).getBannerView(), "1-launch.png");

		launchScreen.findViewById(R.id.relativeLayout).performClick();
		// Robolectric records started activities instead of opening them; if the tap starts
		// nothing, play is null and the next line fails.
		Intent play = shadowOf(launchScreen).getNextStartedActivity();
		System.out.println("Tapped Play: it asks for " + play.getComponent().getClassName());
		// Paused and stopped, as Android does when the game screen covers it.
		main.pause().stop();

		ActivityController<DetailActivity> game = Robolectric.buildActivity(DetailActivity.class, play).setup();
		// Ten 50 ms waits, each followed by idling the main looper, let the game thread post its
		// repaints and let them run.
		for (int frame = 0; frame < 10; frame++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Game screen up, ran 10 frames");
		save(game.get(), null, "2-game.png");
		game.pause().stop().destroy();
	}

	/** Draws the activity's window, and the banner's window over it, into a PNG. */
	private static void save(Activity activity, View overlay, String name) throws IOException {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		// The banner draws in a window of its own, which decor.draw leaves out, so it is added
		// only once attached.
		if (overlay != null && overlay.getParent() != null) {
			// at the foot of the screen, where its window's gravity puts it
			canvas.translate(0, decor.getHeight() - overlay.getHeight());
			overlay.draw(canvas);
		}
		File file = new File(DIR, name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		System.out.println("Wrote " + file);
	}
}
