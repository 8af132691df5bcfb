package javax.mic.comunicate;

/**
 * A stream connection over a socket.
 */
public interface SocketConnection extends StreamConnection {
}
