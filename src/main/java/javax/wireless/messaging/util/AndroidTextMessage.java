/*
 * Plain holder of a text message, the counterpart of AndroidBinaryMessage: the setters store the
 * address and the text, and the getters give them back, null until set.
 */
package javax.wireless.messaging.util;

import java.util.Date;

import javax.wireless.messaging.TextMessage;

/**
 * A text message: an address and its text. No timestamp is kept.
 */
public class AndroidTextMessage implements TextMessage {

	private String address;
	private String text;

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String addr) {
		address = addr;
	}

	@Override
	public Date getTimestamp() {
		return null;
	}

	@Override
	public String getPayloadText() {
		return text;
	}

	@Override
	public void setPayloadText(String data) {
		text = data;
	}
}
