package javax.microedition.io;

/**
 * ContentConnection represents a stream connection that also reports
 * the encoding, length and type of its content.
 */
public interface ContentConnection extends StreamConnection{
	/**
	 * Adds content metadata to the inherited stream read and write methods.
	 */
	public String getEncoding();
	public long getLength();
	public String getType();
}
