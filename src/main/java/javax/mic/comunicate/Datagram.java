package javax.mic.comunicate;

/**
 * A packet that a DatagramConnection sends or receives.
 */
public interface Datagram {
}
