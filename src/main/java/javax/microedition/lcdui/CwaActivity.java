/*
 * Runs one MIDlet per activity. onCreate publishes the activity, the screen size and the assets,
 * builds the layout and registers for incoming SMS, and only then builds the MIDlet, so the
 * MIDlet's constructor can already use all of them. onDestroy unregisters the receiver. The static
 * fields always point at the most recently created activity and its layout.
 */
package javax.microedition.lcdui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.android.Util.AndroidUtil;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletManager;

/**
 * The activity that runs a MIDlet: each Canvas puts its view into relativeLayout, the activity's
 * content. Resuming and pausing the activity start and pause the MIDlet.
 */
public abstract class CwaActivity extends Activity {

	public static RelativeLayout relativeLayout;

	/**
	 * Set in onCreate and never cleared, so it still points at a destroyed activity until another
	 * one is created.
	 */
	private static CwaActivity instance;

	private MIDlet midlet;

	/**
	 * Hands each message of an incoming SMS broadcast to MIDletManager.
	 */
	private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A long SMS can arrive as several parts in one broadcast; each part is passed on
			// separately.
			for (SmsMessage msg : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
				MIDletManager.getInstance().smsReceived(msg);
			}
		}
	};

	public static CwaActivity getInstance() {
		return instance;
	}

	public static Context getContextInstance() {
		return instance;
	}

	/**
	 * Builds the MIDlet that this activity runs.
	 */
	protected abstract MIDlet createMIDlet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		AndroidUtil.DM_X = dm.widthPixels;
		AndroidUtil.DM_Y = dm.heightPixels;
		AndroidUtil.am = getAssets();
		relativeLayout = new RelativeLayout(this);
		setContentView(relativeLayout);
		registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		midlet = createMIDlet();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on first launch, after onCreate, so startApp always follows the MIDlet's
		// constructor.
		midlet.startApp();
	}

	@Override
	protected void onPause() {
		midlet.pauseApp();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; a receiver left registered would keep the
		// destroyed activity referenced.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	public ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Asks whether to leave the game: No resumes the MIDlet, Yes ends it.
	 */
	public void showExitDialog() {
		new AlertDialog.Builder(this)
				.setMessage("Leave the game?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						midlet.destroyApp(true);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						midlet.startApp();
					}
				})
				.show();
	}
}
