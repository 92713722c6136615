/*
 * Logs the incoming broadcast and starts QSNotificationBarService with an explicit intent; the
 * intent's action is never checked, so any broadcast delivered here starts it.
 */
package com.wellalix.symbols.Floating_windows;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCompletedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("QSNotificationBar", "Boot completed event received");
		Intent mQSNotificationBarIntent = new Intent(context,
				QSNotificationBarService.class);
		context.startService(mQSNotificationBarIntent);
	}
}
