package com.wellalix.symbols.Floating_windows;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by BootCompletedReceiver: posts the shortcut notification (when it is on) and stops.
 */
public class QSNotificationBarService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Utils utils = Utils.getInstance();
		utils.setContext(getApplicationContext());
		utils.showPersistentNotification(0);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
