package javax.microedition.io;

/**
 * The SecurityInfo interface gives information about the negotiated security
 * session established when an HttpsConnection, or SSL socket connection is
 * established.
 * 
 */
public interface SecurityInfo {
	/**
	 * Read-only accessors; none of them declares a checked exception.
	 */
	String getCipherSuite();

	String getProtocolName();

	String getProtocolVersion();

}
