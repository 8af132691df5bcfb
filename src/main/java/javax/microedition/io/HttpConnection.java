/*
 * Declares the J2ME HTTP connection contract: the parts of the URL, the request method and
 * properties, and the response code and headers, looked up by name or by index.
 */
package javax.microedition.io;

import java.io.IOException;

/**
 * HttpConnection is a content connection over HTTP: it describes the URL it was opened for, sets
 * the request and reads the response.
 */
public interface HttpConnection extends ContentConnection {

	public long getDate() throws IOException;

	public long getExpiration() throws IOException;

	public String getFile();

	public String getHeaderField(String name) throws IOException;

	/**
	 * Headers can be walked by index: getHeaderFieldKey(n) names the field whose value
	 * getHeaderField(n) gives.
	 */
	public String getHeaderField(int n) throws IOException;

	public long getHeaderFieldDate(String name, long def) throws IOException;

	/**
	 * def is the answer when the field is absent or is not a number.
	 */
	public int getHeaderFieldInt(String name, int def) throws IOException;

	public String getHeaderFieldKey(int n) throws IOException;

	public String getHost();

	public long getLastModified() throws IOException;

	public int getPort();

	public String getProtocol();

	public String getQuery();

	public String getRef();

	public String getRequestMethod();

	public String getRequestProperty(String key);

	/**
	 * The HTTP status, such as 200 or 404.
	 */
	public int getResponseCode() throws IOException;

	public String getResponseMessage() throws IOException;

	public String getURL();

	public void setRequestMethod(String method) throws IOException;

	public void setRequestProperty(String key, String value) throws IOException;
}
