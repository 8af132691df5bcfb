package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

/**
 * An interface representing a message connection, used to create, send
 * and receive messages.
 */
public interface MessageConnection extends Connection {

    /**
     * Constants used to indicate the type of the Message.
     */
    public static final String TEXT_MESSAGE   = "text";
    /**
     * Only these two strings are accepted as message types by newMessage; any other value throws
     * IllegalArgumentException. send and receive may throw InterruptedIOException, which is a
     * subclass of IOException, so callers can tell an interrupted transfer from other I/O errors.
     */
    public static final String BINARY_MESSAGE = "binary";

    /**
     * Creates text or binary type of Message. 
     *
     * @param type one of MessageConnection.TEXT_MESSAGE or MessageConnection.BINARY_MESSAGE.
     * @return a new TextMessage or BinaryMessage object.
     * @throws IllegalArgumentException if the type argurment is not supported.
     */
    public Message newMessage(String type);

     /**
     * Creates a text or binary message object with a destination address.
     *
     * @param type one of MessageConnection.TEXT_MESSAGE or MessageConnection.BINARY_MESSAGE.
     * @param address the destination address of the message.
     * @return a new TextMessage or BinaryMessage object.
     * @throws IllegalArgumentException if the type argument is not supported.
     */
    public Message newMessage(String type, String address);

    /**
     * Calculates for how many segments a message would have to be split in order to send it.
     * 
     * @param msg Message to be checked against
     * @return number of segments into which this message is split.
     */
    public int numberOfSegments(Message msg);

    /**
     * Sends a message.
     * 
     * @param msg TextMessage or BinaryMessage to be sent.
     * @throws IOException if any kind of problem occurs
     */
    public void send(Message msg) throws IOException, InterruptedIOException;

    /**
     * Receives a message.
     * 
     * @return The received TextMessage or BinaryMessage.
     * @throws IOException if any kind of problem occurs
     */
    public Message receive() throws IOException, InterruptedIOException;

    /**
     * Registers a MessageListener which shall be called when new message(s) has/have been received.
     * 
     * @param listener An implementation of MessageListener which shall be called when a new message is available.
     * @throws IOException if any kind of I/O error occurs
     */
    public void setMessageListener(MessageListener listener) throws IOException;
}
