package javax.microedition.io;

import java.io.IOException;

/**
 * This interface represents a server 'listening' for a connection on a local
 * port, allocated and opened on behalf of a particular connection protocol.
 * 
 */
public interface ServerSocketConnection extends StreamConnectionNotifier{
	/**
	 * Both accessors report the local listening end and may throw IOException.
	 */
	String getLocalAddress() throws IOException;  
	
	int getLocalPort() throws IOException;
}
