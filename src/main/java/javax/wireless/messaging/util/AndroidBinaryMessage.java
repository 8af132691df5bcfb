/*
 * Plain holder of a binary message: the setters store the address and the payload array as given,
 * and the getters return those same references, null until set.
 */
package javax.wireless.messaging.util;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;

/**
 * A binary message: an address and its bytes. No timestamp is kept.
 */
public class AndroidBinaryMessage implements BinaryMessage {

	private String address;
	private byte[] data;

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
	public byte[] getPayloadData() {
		return data;
	}

	@Override
	public void setPayloadData(byte[] data) {
		this.data = data;
	}
}
