package javax.microedition.io;

import java.io.IOException;

/**
 * A datagram connection over the UDP protocol.
 *
 */
public interface UDPDatagramConnection extends  DatagramConnection{
	/**
	 * Local address and port of this endpoint; both may throw IOException.
	 */
	public String getLocalAddress() throws IOException;
	
	public int getLocalPort() throws IOException;

}
