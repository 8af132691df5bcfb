package javax.microedition.io;

import java.io.IOException;

/**
 * SecureConnection is an interface for socket connections over SSL.
 * 
 */
public interface SecureConnection extends SocketConnection{
	/**
	 * Adds only the security session details to a socket connection.
	 */
	SecurityInfo getSecurityInfo() throws IOException;

}
