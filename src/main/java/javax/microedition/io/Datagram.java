package javax.microedition.io;

/**
 * A packet that a DatagramConnection sends or receives.
 */
public interface Datagram {
}
