// Stand-in for the crash-report service (com.bugsense.trace.BugSenseHandler): reports nothing.
package com.bugsense.trace;

import android.content.Context;

public class BugSenseHandler {

	public static void initAndStartSession(Context context, String apiKey) {
	}
}
