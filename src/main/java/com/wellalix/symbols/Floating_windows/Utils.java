/*
 * Posts and cancels one ongoing notification whose tap starts LockScreenActivity in a new task,
 * and posting is skipped unless Subdata's notification setting is on. A single process-wide
 * instance holds the Context, so setContext must be called before either method. Both methods use
 * the same id, so posting again replaces the shown notification and cancel removes it.
 */
package com.wellalix.symbols.Floating_windows;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.R;

/**
 * The persistent notification of the notification-bar shortcut: tapping it opens the floating
 * window (LockScreenActivity). It is posted only while the shortcut is on in Subdata.
 */
public class Utils {

	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "shortcut";
	private static Utils instance;
	private Context context;

	public static synchronized Utils getInstance() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * The callers pass 0, or the Wi-Fi state (1 off, 2 on); the notification is the same for
	 * each.
	 */
	public void showPersistentNotification(int state) {
		// A new Subdata is read on each call, so the setting is checked at post time.
		if (!new Subdata(context).get_notification()) {
			return;
		}
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist from Android O on; creating a channel that already exists is allowed, so
		// repeating it on every post does no harm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.ic_notification_bar),
					NotificationManager.IMPORTANCE_LOW));
		}
		Intent intent = new Intent(context, LockScreenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		// FLAG_IMMUTABLE was added in M; with FLAG_UPDATE_CURRENT and request code 0, every post
		// reuses one PendingIntent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
		Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.label_notification_text))
				.setContentIntent(pendingIntent)
				.setOngoing(true)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}

	public void cancelPersistentNotification() {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(NOTIFICATION_ID);
	}
}
