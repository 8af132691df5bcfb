/*
 * Checks AndroidMessageConnection sending and receiving SMS on Robolectric's SmsManager shadow:
 * text and binary sends that wait for their result, segment counts and incoming messages. A send
 * blocks until a result arrives through the PendingIntent it hands to SmsManager. The send helper
 * therefore runs it on another thread and feeds the results back on the main looper. Incoming
 * messages are built as raw PDUs and broadcast, and the main looper is then idled so the
 * connection's receiver runs before the test checks.
 */
package javax.wireless.messaging.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.ixtevel.DetailActivity;
import com.ixtevel.J2meTestRunner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.CwaActivity;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(J2meTestRunner.class)
public class AndroidMessageConnectionTest {

	/**
	 * The phone's SMS service: it splits text as a phone does and records what is sent. It is given in
	 * robolectric.properties, as SmsManager's default instance is made once for all tests.
	 */
	@Implements(SmsManager.class)
	public static class PhoneSmsManager extends ShadowSmsManager {
		@Implementation
		protected ArrayList<String> divideMessage(String text) {
			ArrayList<String> parts = new ArrayList<String>();
			// Texts of up to 160 characters stay whole; longer ones are cut every 153, so 161
			// gives parts of 153 and 8.
			int size = text.length() <= 160 ? 160 : 153;
			for (int i = 0; i < text.length(); i += size) {
				parts.add(text.substring(i, Math.min(text.length(), i + size)));
			}
			return parts;
		}
	}

	private AndroidMessageConnection connection;
	private ShadowSmsManager sms;

	@Before
	public void startGameScreen() {
		Robolectric.buildActivity(DetailActivity.class).setup();
		// A new connection for each test, on the address the asserts below expect.
		connection = new AndroidMessageConnection("sms://+15550001");
		// The shadow of the shared default instance, on which the sent messages are recorded.
		sms = Shadow.extract(SmsManager.getDefault());
	}

	/** Sends off the main thread, as send() waits; gives a result for each part once it has gone. */
	private void send(final Message message, int... results) throws Exception {
		Future<?> sending = Executors.newSingleThreadExecutor().submit(new java.util.concurrent.Callable<Void>() {
			@Override
			public Void call() throws IOException {
				connection.send(message);
				return null;
			}
		});
		PendingIntent sent = null;
		// Polls up to 500 times at 10 ms, about five seconds, until a text or data send shows its
		// sent intent.
		for (int i = 0; sent == null && i < 500; i++) {
			Thread.sleep(10);
			sent = sms.getLastSentTextMessageParams() != null ? sms.getLastSentTextMessageParams().getSentIntent()
					: sms.getLastSentDataMessageParams() != null ? sms.getLastSentDataMessageParams().getSentIntent() : null;
		}
		for (int result : results) {
			// Fires the intent with this result code and idles the main looper so the receiver it
			// reaches runs; every result goes through the intent last found.
			sent.send(CwaActivity.getContextInstance(), result, null);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Rethrows what send threw, wrapped in an ExecutionException.
		sending.get(5, TimeUnit.SECONDS);
	}

	@Test
	public void sendsTextAndWaitsForTheResult() throws Exception {
		TextMessage text = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
		text.setPayloadText("hello");
		send(text, Activity.RESULT_OK);
		assertEquals("+15550001", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("hello", sms.getLastSentTextMessageParams().getText());

		// Cleared so the poll waits for this send instead of finding the previous intent.
		sms.clearLastSentTextMessageParams();
		text = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
		text.setPayloadText("again");
		try {
			// A failure result ends the wait with an InterruptedIOException from send.
			send(text, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof InterruptedIOException);
		}

		// a long text goes in two parts, and the failure of the second fails the send
		sms.clearLastSentTextMessageParams();
		text = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
		// 161 characters, one past a single part.
		text.setPayloadText(new String(new char[161]).replace('\0', 'a'));
		try {
			send(text, Activity.RESULT_OK, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
			fail();
		} catch (ExecutionException e) {
			assertTrue(e.getCause() instanceof InterruptedIOException);
		}
	}

	@Test
	public void sendsBinaryToThePortOfTheGivenAddress() throws Exception {
		// The address given here, with its port, is used for this message instead of the
		// connection's.
		BinaryMessage binary = (BinaryMessage) connection.newMessage(MessageConnection.BINARY_MESSAGE,
				"sms://+15550001:5000");
		binary.setPayloadData(new byte[] { 1, 2 });
		send(binary, Activity.RESULT_OK);
		assertEquals("+15550001", sms.getLastSentDataMessageParams().getDestinationAddress());
		assertEquals(5000, sms.getLastSentDataMessageParams().getDestinationPort());
		assertArrayEquals(new byte[] { 1, 2 }, sms.getLastSentDataMessageParams().getData());
	}

	@Test
	public void countsTheSegmentsOfAMessage() {
		TextMessage text = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
		text.setPayloadText(new String(new char[160]).replace('\0', 'a'));
		// The counts follow PhoneSmsManager's split: 160 characters make one part, 161 make two,
		// and a binary message counts as 1.
		assertEquals(1, connection.numberOfSegments(text));
		text.setPayloadText(text.getPayloadText() + "a");
		assertEquals(2, connection.numberOfSegments(text));
		assertEquals(1, connection.numberOfSegments(connection.newMessage(MessageConnection.BINARY_MESSAGE)));
	}

	@Test
	public void incomingSmsReachesTheListenerAndIsReceivedOnceInOrder() throws Exception {
		final List<Message> heard = new ArrayList<Message>();
		connection.setMessageListener(new MessageListener() {
			@Override
			public void notifyIncomingMessage(MessageConnection conn) {
				try {
					// receive is called from inside the callback, so the message is taken as it is
					// announced.
					heard.add(conn.receive());
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		});
		deliver((byte) 0xE8, (byte) 0x34);
		assertEquals(1, heard.size());
		assertEquals("+15550001", heard.get(0).getAddress());
		assertEquals("hi", ((TextMessage) heard.get(0)).getPayloadText());

		// without a listener, messages wait in order; receive gives each once, then waits for the next
		connection.setMessageListener(null);
		deliver((byte) 0xE8, (byte) 0x34);
		deliver((byte) 0xEF, (byte) 0x35);
		assertEquals("hi", ((TextMessage) connection.receive()).getPayloadText());
		assertEquals("ok", ((TextMessage) connection.receive()).getPayloadText());
		Future<Message> next = Executors.newSingleThreadExecutor().submit(new java.util.concurrent.Callable<Message>() {
			@Override
			public Message call() throws IOException {
				return connection.receive();
			}
		});
		// 300 ms without a message shows that receive is still waiting; the next delivery releases
		// it.
		Thread.sleep(300);
		assertFalse(next.isDone());
		deliver((byte) 0xE8, (byte) 0x34);
		assertEquals("hi", ((TextMessage) next.get(5, TimeUnit.SECONDS)).getPayloadText());
	}

	/** Delivers an SMS-DELIVER from +15550001 whose 7-bit text is two letters, packed in two bytes. */
	private void deliver(byte first, byte second) {
		// Only the two text bytes change between calls; the asserted texts are what those bytes
		// read as.
		byte[] pdu = new byte[] { 0x00, 0x04, 0x08, (byte) 0x91, 0x51, 0x55, 0x00, 0x10, 0x00, 0x00,
				0x62, 0x21, 0x41, 0x02, 0x00, 0x00, 0x00, 0x02, first, second };
		Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		// pdus and format are the extras that Android's SMS_RECEIVED broadcast carries.
		intent.putExtra("pdus", new Object[] { pdu });
		intent.putExtra("format", "3gpp");
		CwaActivity.getContextInstance().sendBroadcast(intent);
		// Idled so the broadcast reaches the connection's receiver before deliver returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
