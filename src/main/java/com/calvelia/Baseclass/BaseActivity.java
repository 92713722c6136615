/*
 * Base activity whose onCreate runs the overridable prepareControls hook right after the framework
 * setup. It also offers a helper that finishes the current activity and starts another.
 */
package com.calvelia.Baseclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressLint("Recycle")
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		prepareControls();
	}

	protected void prepareControls() {

	}

	protected void openActivity(Context cxt, Class<?> cls, Bundle b) {
		((Activity) cxt).finish();
		Intent i = new Intent(cxt, cls);
		if (b != null) {

			// The bundle is nested under the single key "info" rather than merged into the extras.
			i.putExtra("info", b);
		}
		cxt.startActivity(i);

	}

}
