/*
 * Called on the main thread, once for each SmsMessage part in a broadcast.
 */
package javax.wireless.messaging.util;

import android.telephony.SmsMessage;

/**
 * Hears each incoming SMS that MIDletManager hands on.
 */
public interface SMSReceiverListener {

	public void recv(SmsMessage msg);
}
