/*
 * Holds one in-memory data-connection flag on the Application object, readable app-wide; nothing
 * persists it.
 */
package com.wellalix.symbols.Floating_windows;

import android.app.Application;

public class MyApplication extends Application {
	private boolean mDataConnEnabled;

	public boolean isDataConnEnabled() {
		return mDataConnEnabled;
	}

	public void setDataConnStatus(boolean status) {
		this.mDataConnEnabled = status;
	}
}
