/*
 * Paces the game: the thread that the constructor starts loops every 50 ms until running is
 * cleared, and it repaints only while shown is set. showNotify and hideNotify toggle shown, and
 * gameStop clears running.
 */
package com.obberex;

import com.milelia.dialogmanage.BeeAds;
import com.mobile.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas. Its thread repaints each frame while the game is shown. The game's art is
 * missing: paint draws one solid colour in its place.
 */
public class MainCanvas extends FullCanvas implements Runnable {

	private static final int FRAME_MILLIS = 50;
	private static final int PLACEHOLDER_COLOR = 0x1E5AA0;

	/**
	 * Volatile so that the game thread sees writes from other threads without locking.
	 */
	private volatile boolean running = true;
	private volatile boolean shown = false;

	public MainCanvas(GameMIDlet midlet) {
		// The thread may run before the constructor returns; it reads only the two flags, which
		// are already initialised by then.
		new Thread(this, "game").start();
	}

	@Override
	public void run() {
		while (running) {
			if (shown) {
				repaint();
			}
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void showNotify() {
		shown = true;
	}

	@Override
	public void hideNotify() {
		shown = false;
	}

	/**
	 * Ends the game's thread and shows the exit ad; closing an ad then ends the process.
	 */
	public void gameStop() {
		running = false;
		BeeAds.quit = true;
		BeeAds.showAds("game_exit");
	}

	@Override
	protected void paint(Graphics g) {
		g.setColor(PLACEHOLDER_COLOR);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
