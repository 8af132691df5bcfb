package javax.mic.comunicate;

import java.io.IOException;

public interface Connection {
	/**
	 * Base of every connection type here; close may throw IOException.
	 */
	public void close() throws IOException;

}
