/*
 * Reports whether the device has a connected Wi-Fi or mobile network, by scanning every
 * NetworkInfo that the ConnectivityManager lists.
 */
package com.calvelia.Functions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks.
 */
public class Check {

	private final Context context;

	public Check(Context context) {
		this.context = context;
	}

	/** True when a WIFI or MOBILE network is connected. */
	public boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// Type names are matched ignoring case. Other types, such as Ethernet or Bluetooth, never
		// count, even when connected.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
}
