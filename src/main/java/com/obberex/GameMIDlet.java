/*
 * MIDlet entry point that hands every lifecycle event to a single MainCanvas.
 */
package com.obberex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {

	public Display display = null;
	/**
	 * Field initializers run before the constructor body, so the canvas exists before the display
	 * is fetched.
	 */
	MainCanvas canvas = new MainCanvas(this);
    public GameMIDlet() {
        display = Display.getDisplay(this);
        display.setCurrent(canvas);

    }

	@Override
    public void startApp() {
	    // Runs on every start or resume.
	    canvas.showNotify();
    }
	@Override
    public void pauseApp() {
	    canvas.hideNotify();
    }
	@Override
    public void destroyApp(boolean unconditional) {
		// The game is stopped before notifyDestroyed tells the platform the MIDlet is done.
		canvas.gameStop();
		notifyDestroyed();

    }

}
