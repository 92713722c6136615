/*
 * Handles Wi-Fi state broadcasts: it reads the new state from the intent extra, falling back to
 * WIFI_STATE_UNKNOWN. When Wi-Fi has finished turning off or on, it asks the Utils singleton for a
 * persistent notification, passing 1 for disabled and 2 for enabled. Transitional and unknown
 * states are only logged.
 */
package com.wellalix.symbols.Floating_windows;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiStateChangedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Broadcasts with any other action are ignored.
		if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			Log.d("QSNotificationBar",
					"onReceive called with WifiManager.WIFI_STATE_CHANGED_ACTION");
			int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
					WifiManager.WIFI_STATE_UNKNOWN);
			// The application context is given to the Utils singleton before any notification call
			// below, even for states that only log.
			Utils.getInstance().setContext(context.getApplicationContext());

			switch (wifiState) {
			case WifiManager.WIFI_STATE_DISABLING:
				Log.d("QSNotificationBar", "WIFI_STATE_DISABLING");
				break;
			case WifiManager.WIFI_STATE_DISABLED:
				Log.d("QSNotificationBar", "WIFI_STATE_DISABLED");
				Utils.getInstance().showPersistentNotification(1);
				break;
			case WifiManager.WIFI_STATE_ENABLING:
				Log.d("QSNotificationBar", "WIFI_STATE_ENABLING");
				break;
			case WifiManager.WIFI_STATE_ENABLED:
				Log.d("QSNotificationBar", "WIFI_STATE_ENABLED");
				Utils.getInstance().showPersistentNotification(2);
				break;
			default:
				Log.d("QSNotificationBar", "WIFI_STATE_UNKNOWN");
				break;
			}
		}
	}
}
