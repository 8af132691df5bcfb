/*
 * Checks AndroidHttpConnection against a real HTTP server on the loopback address. It covers the
 * URL parts, a GET with its response code, header and body, a POST with a body, and the errors for
 * a bad address or no network. The game screen is set up first in each test.
 */
package javax.wireless.messaging.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixtevel.DetailActivity;
import com.ixtevel.J2meTestRunner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(J2meTestRunner.class)
public class AndroidHttpConnectionTest {

	/**
	 * Copies the stream until read gives -1 at its end; the buffer has 256 bytes, so a read does
	 * not return 0.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[256];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	@Test
	public void getsAndPostsAndDescribesTheUrl() throws Exception {
		Robolectric.buildActivity(DetailActivity.class).setup();
		final StringBuilder received = new StringBuilder();
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Logs each request as method, space, body; a GET with no body adds "GET ".
				received.append(exchange.getRequestMethod()).append(' ')
						.append(new String(readAll(exchange.getRequestBody()), "UTF-8"));
				byte[] body = "hello".getBytes("UTF-8");
				exchange.getResponseHeaders().add("X-Game", "on");
				// A fixed length of 5 lets the client read to the end of the body.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/score?level=2";
			AndroidHttpConnection get = new AndroidHttpConnection(url, 1, true);
			assertEquals(url, get.getURL());
			assertEquals("127.0.0.1", get.getHost());
			// getFile keeps the query with the path.
			assertEquals("/score?level=2", get.getFile());
			assertEquals("level=2", get.getQuery());
			assertEquals(200, get.getResponseCode());
			assertEquals("on", get.getHeaderField("X-Game"));
			DataInputStream in = get.openDataInputStream();
			assertEquals("hello", new String(readAll(in), "UTF-8"));
			get.close();

			AndroidHttpConnection post = new AndroidHttpConnection(url, 3, true);
			post.setRequestMethod("POST");
			OutputStream out = post.openOutputStream();
			out.write("score=9".getBytes("UTF-8"));
			out.close();
			assertEquals(200, post.getResponseCode());
			post.close();
			// "GET " comes from the first request and "POST score=9" from the second, in order.
			assertEquals("GET POST score=9", received.toString());
		} finally {
			// Stops at once, even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void failsWithItsCauseOnABadAddressOrOffline() throws Exception {
		Robolectric.buildActivity(DetailActivity.class).setup();
		try {
			// A string with no scheme fails in the constructor.
			new AndroidHttpConnection("no address", 1, true);
			fail();
		} catch (MalformedURLException e) {
		}
		// There is no active network from here on. No server listens on localhost, and the test
		// expects the constructor to fail on the missing network with this message.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		try {
			new AndroidHttpConnection("http://localhost/", 1, true);
			fail();
		} catch (IOException e) {
			assertEquals("no available connection", e.getMessage());
		}
	}
}
