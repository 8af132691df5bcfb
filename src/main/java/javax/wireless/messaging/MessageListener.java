package javax.wireless.messaging;

/**
 * This interface defines the method to be called when a new message is received on a
 * MessageConnection.
 */
public interface MessageListener {
    /**
     * This function is called when a new message is received.
     *
     * @param conn A reference to the MessageConnection from which the message was received.
     */
    public void notifyIncomingMessage(MessageConnection conn);
}
