/*
 * Preloads and shows three interstitial ads, keyed "event_game", "game_exit" and "game_lost",
 * through SmartAdsControl. start() puts listeners on StartClass, and once loading finishes, each
 * key is loaded into its own field. showAds passes the matching field to the control; a key that
 * was never loaded passes null. Dismissing any ad ends the process when quit is true.
 */
package com.milelia.dialogmanage;

import android.util.Log;

import com.ixtevel.core.ad.IntersAdsCl;
import com.ixtevel.core.ad.SmartAdsControl;
import com.ixtevel.core.excute.StartClass;
import com.ixtevel.core.utils.AdsListener;
import com.ixtevel.core.utils.CleanLoadListener;

public class BeeAds {

  /**
   * Each field holds the loaded ad for one key: adsCl for "event_game", adsCl1 for "game_exit" and
   * adsCl2 for "game_lost".
   */
  public static IntersAdsCl adsCl=null;
  public static IntersAdsCl adsCl1=null;
  public static IntersAdsCl adsCl2=null;

	/**
	 * When true, the next ad dismissal calls System.exit(0).
	 */
	public static boolean quit = false;

	public static void start() {
		StartClass.cleanLoadListener = new CleanLoadListener() {
			@Override
			public void onErrorListener() {
			}

			@Override
			public void onFinishedExcuteListener() {
			}

			@Override
			public void onFinishedListener() {
				// All three keys are preloaded at this point, so showAds can find a loaded ad for
				// each.
				loadAds("event_game");
				loadAds("game_exit");
				loadAds("game_lost");
			}
		};
		StartClass.adsListener = new AdsListener() {
			@Override
			public void onDismissListener(String adType, String param) {
				if (quit){
					Log.d("hghghghghghghg!", "ghghghghghghgh");

					System.exit(0);
				}
			}
			@Override
			public void onFailedListener(String adType, String param, String error) {
			}

			@Override
			public void onOpendListener(String adType, String param) {
			}
		};
	}

	public static void loadAds(String key) {

		// Keys are matched ignoring case. Any other key loads nothing.
		if (key.equalsIgnoreCase("event_game"))
			adsCl = SmartAdsControl.loadIntersAds(key);
		if (key.equalsIgnoreCase("game_exit"))
			adsCl1 = SmartAdsControl.loadIntersAds(key);
		if (key.equalsIgnoreCase("game_lost"))
			adsCl2 = SmartAdsControl.loadIntersAds(key);
	}

	public static void showAds(String key) {
		if (key.equalsIgnoreCase("event_game"))
			SmartAdsControl.showIntersAds(key, adsCl);
		if (key.equalsIgnoreCase("game_exit")) {
			SmartAdsControl.showIntersAds(key, adsCl1);
            // key is overwritten after showing, so the later "game_lost" check cannot match on
            // this call.
            key = "thoatttttttttttttttttttttttttttt";
			Log.d("hereeeeeeeeeeeeeeeeeeeeeeee!",key);
		}
		if (key.equalsIgnoreCase("game_lost"))
			SmartAdsControl.showIntersAds(key, adsCl2);

	}
}
