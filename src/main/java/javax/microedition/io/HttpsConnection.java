package javax.microedition.io;

import java.io.IOException;

/**
 * HttpsConnection represents an HTTP connection over SSL.
 */
public interface HttpsConnection extends HttpConnection{
	public SecurityInfo getSecurityInfo() throws IOException;

	/**
	 * getPort is redeclared from HttpConnection with the same signature.
	 */
	@Override
	public int getPort();
}
