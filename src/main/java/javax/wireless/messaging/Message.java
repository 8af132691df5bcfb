package javax.wireless.messaging;

import java.util.Date;

/**
 * Defines a basic message and provides access to the address field.
 * Acts as a super type for TextMessage and BinaryMessage.
 */
public interface Message {

    /**
     * Retrieve the address string. 
     * <P>
     * For a received message this is the sender; for a message being sent
     * it is the recipient.
     *
     * @return the address associated with this Message object.
     */
    public String getAddress();

    /**
     * Return the timestamp for the message.
     * 
     * @return a Date object containing the timestamp of the message.
     */    
    public Date getTimestamp();

    /**
     * Set the address string. <P>
     * If this Message object is being used in a send() then this string
     * is the recipient of this message.
     *
     * @param addr the address of this Message.
     */
    public void setAddress(String addr);
}
