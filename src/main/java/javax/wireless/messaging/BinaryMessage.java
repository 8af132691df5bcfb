package javax.wireless.messaging;

/**
 * This interface defines data type for binary messages.
 */
public interface BinaryMessage extends Message {

    /**
     * Gets the binary contents of the binary message. 
     * 
     * @return the byte array containing the binary message data.
     */
    public byte[] getPayloadData();

    /**
     * Sets the binary contents of the binary message. 
     *
     * @param data byte array containing the binary payload to be sent.
     */
    public void setPayloadData(byte[] data);
}
