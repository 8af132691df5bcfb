/*
 * Stand-in for the ad SDK, which cannot be had here: its end notification, a plain dialog.
 */
package com.ixtevel.core.excute;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class Notif {

	public static void showEndNotif(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Leave?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}
}
