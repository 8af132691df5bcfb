/*
 * Every MIDlet, even a null one, gets the same Display; setCurrent moves key focus only and adds
 * or removes no views.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * The screen of a MIDlet: the current canvas's view gets the keys.
 */
public class Display {

	private static final Display display = new Display();

	public static Display getDisplay(MIDlet midlet) {
		return display;
	}

	/**
	 * Gives the focus to the view that the canvas put into the shared layout.
	 */
	public void setCurrent(Canvas canvas) {
		canvas.getView().requestFocus();
	}
}
