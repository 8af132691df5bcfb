package javax.microedition.io;

/**
 * A stream connection over a socket.
 */
public interface SocketConnection extends StreamConnection {
}
