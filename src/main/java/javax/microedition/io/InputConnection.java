package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This interface is meant as a base for Connection interfaces
 * implementing input functionality.
 */
public interface InputConnection extends Connection {
	/**
	 * Both openers may throw IOException; the data variant adds typed primitive reads.
	 */
	public DataInputStream openDataInputStream() throws IOException;

	public InputStream openInputStream() throws IOException;

}
