/*
 * One process-wide instance: MIDlet's constructor sets midlet, and CwaActivity's SMS receiver
 * calls smsReceived for every message part.
 */
package javax.microedition.midlet;

import android.telephony.SmsMessage;

import javax.wireless.messaging.util.SMSReceiverListener;

/**
 * Knows the running MIDlet, and hands each incoming SMS to the listener that was set.
 */
public class MIDletManager {

	private static final MIDletManager instance = new MIDletManager();

	/**
	 * Written by MIDlet's constructor, so the MIDlet built last wins.
	 */
	MIDlet midlet;

	private SMSReceiverListener smsReceiveListener;

	public static MIDletManager getInstance() {
		return instance;
	}

	public void notifyPaused() {
		if (midlet != null) {
			midlet.pauseApp();
		}
	}

	public void setSmsReceiveListener(SMSReceiverListener listener) {
		smsReceiveListener = listener;
	}

	public void smsReceived(SmsMessage msg) {
		// Messages that arrive with no listener set are dropped; setting another listener replaces
		// the previous one.
		if (smsReceiveListener != null) {
			smsReceiveListener.recv(msg);
		}
	}
}
