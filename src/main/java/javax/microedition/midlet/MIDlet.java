/*
 * Gives each application the life-cycle methods that CwaActivity calls, and finishes that activity
 * on request.
 */
package javax.microedition.midlet;

import javax.microedition.lcdui.CwaActivity;

/**
 * A J2ME application; CwaActivity drives its life cycle. The one being built becomes the running
 * MIDlet that MIDletManager pauses.
 */
public abstract class MIDlet {

	protected MIDlet() {
		// Runs before the body of the subclass constructor, so the MIDlet is registered even if
		// that body throws.
		MIDletManager.getInstance().midlet = this;
	}

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);

	/**
	 * Ends the activity that runs this MIDlet.
	 */
	public final void notifyDestroyed() {
		CwaActivity.getInstance().finish();
	}
}
