/*
 * Adapts java.net.HttpURLConnection to the MIDP HttpConnection interface. The constructor first
 * checks for an active network, then parses the URL and creates the connection object, which sends
 * nothing until it connects. Almost every method forwards to either the parsed URL or the
 * HttpURLConnection. The request method and request properties must be set before getResponseCode
 * or a stream method connects, and output is possible only when the mode was not 1.
 */
package javax.wireless.messaging.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.CwaActivity;

/**
 * HttpConnection implementation backed by java.net.HttpURLConnection.
 */
public final class AndroidHttpConnection implements HttpConnection {

    private URL url;
    private HttpURLConnection httpURLConnection;

    /**
     * Throws IOException without touching the URL when isConnect reports no network; a bad URL
     * surfaces as MalformedURLException, which is itself an IOException.
     */
    public AndroidHttpConnection(String name, int mode, boolean timeout) throws IOException {
        try {
            if (isConnect()) {
                url = new URL(name);
                httpURLConnection = (HttpURLConnection) url.openConnection();
            } else {
                throw new IOException("no available connection");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Both catch blocks log and rethrow the same exception, so callers still see the
            // original type.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        // set DoInput value to true;
        httpURLConnection.setDoInput(true);

        // set DoOutput value to true unless the mode is read-only;
        if (mode != 1) {
            httpURLConnection.setDoOutput(true);
        }

        // set connectTimeout is 10000 millisecond.
        if (timeout) {
            // This limits only the connect phase; reads keep the HttpURLConnection default. When
            // timeout is false, no connect limit is set here either.
            httpURLConnection.setConnectTimeout(10000);
        }
    }

    /**
     * Returns true only when the ConnectivityManager exists and its active NetworkInfo is
     * non-null, connected and in state CONNECTED. Any exception on the way, for example from
     * CwaActivity, yields false.
     */
    private final boolean isConnect() {
        boolean result = false;
        try {
            ConnectivityManager connectivity = CwaActivity.getInstance().getConnectivityManager();
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        // has connectivity, return true;
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public long getDate() throws IOException {
        return httpURLConnection.getDate();
    }

    public long getExpiration() throws IOException {
        return httpURLConnection.getExpiration();
    }

    public String getFile() {
        // URL.getFile includes the query string; getURL returns the whole URL.
        return url.getFile();
    }

    public String getHeaderField(String name) throws IOException {
        return httpURLConnection.getHeaderField(name);
    }

    public String getHeaderField(int n) throws IOException {
        return httpURLConnection.getHeaderField(n);
    }

    public long getHeaderFieldDate(String name, long Default)
            throws IOException {
        return httpURLConnection.getHeaderFieldDate(name, Default);
    }

    public int getHeaderFieldInt(String name, int Default) throws IOException {
        return httpURLConnection.getHeaderFieldInt(name, Default);
    }

    public String getHeaderFieldKey(int n) throws IOException {
        return httpURLConnection.getHeaderFieldKey(n);
    }

    public String getHost() {
        return url.getHost();
    }

    public long getLastModified() throws IOException {
        return httpURLConnection.getLastModified();
    }

    public int getPort() {
        // Returns -1 when the URL names no explicit port, not the protocol's default port.
        return url.getPort();
    }

    public String getProtocol() {
        return url.getProtocol();
    }

    public String getQuery() {
        return url.getQuery();
    }

    public String getRef() {
        return url.getRef();
    }

    public String getRequestMethod() {
        return httpURLConnection.getRequestMethod();
    }

    public String getRequestProperty(String field) {
        return httpURLConnection.getRequestProperty(field);
    }

    /**
     * The X-Online-Host header is read before connect(), so the log shows what the caller set.
     * connect() does nothing if a stream call has already connected.
     */
    public int getResponseCode() throws IOException {
        Log.d("HTTPConnection", "Connection " + url.toString()
                + " established.");

        String xonlinehost = httpURLConnection.getRequestProperty("X-Online-Host");
        if (xonlinehost != null) {
            Log.d("HTTPConnection", "Connection X-Online-Host is" + xonlinehost
                    + ".");
        }
        httpURLConnection.connect();
        int responsecode = httpURLConnection.getResponseCode();
        Log.d("HTTPConnection", "Connection " + url.toString() + " response "
                + responsecode);
        return responsecode;
    }

    public String getResponseMessage() throws IOException {
        return httpURLConnection.getResponseMessage();
    }

    public String getURL() {
        return url.toString();
    }

    /**
     * Must come before connecting; HttpURLConnection rejects a method change once connected.
     */
    public void setRequestMethod(String method) throws IOException {
        httpURLConnection.setRequestMethod(method);
    }

    public void setRequestProperty(String field, String newValue)
            throws IOException {
        httpURLConnection.setRequestProperty(field, newValue);
    }

    public String getEncoding() {
        return httpURLConnection.getContentEncoding();
    }

    /**
     * HttpURLConnection reports -1 when the length is unknown; the int is widened to long.
     */
    public long getLength() {
        return httpURLConnection.getContentLength();
    }

    public String getType() {
        return httpURLConnection.getContentType();
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    /**
     * Connects if needed. HttpURLConnection throws an IOException here for error statuses of 400
     * and above.
     */
    public InputStream openInputStream() throws IOException {
        return httpURLConnection.getInputStream();
    }

    public void close() throws IOException {
        httpURLConnection.disconnect();
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(this.openOutputStream());
    }

    /**
     * HttpURLConnection throws ProtocolException here when doOutput was left false, i.e. when the
     * constructor got mode 1.
     */
    public OutputStream openOutputStream() throws IOException {
        return httpURLConnection.getOutputStream();
    }

}
