package javax.wireless.messaging;

/**
 * This interface defines data type for text messages.
 */
public interface TextMessage extends Message {

    /**
     * Gets the textual contents of the text message.
     * 
     * @return the string containing the text message contents.
     */
    public String getPayloadText();

    /**
     * Sets the textual contents of the text message.
     *
     * @param data string containing the textual payload to be sent
     */
    public void setPayloadText(String data);
}
