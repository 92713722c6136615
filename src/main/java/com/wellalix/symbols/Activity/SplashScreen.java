package com.wellalix.symbols.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.R;

/**
 * The launcher: after a short splash it opens the intro (ExtraActivity) until the intro has been
 * seen, and the main screen after that.
 */
public class SplashScreen extends Activity {

	private static int SPLASH_TIME_OUT = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				if (!new Subdata(SplashScreen.this).get_Intro_app()) {
					intent.setClass(SplashScreen.this, ExtraActivity.class);
				} else {
					intent.setClass(SplashScreen.this, MainActivity.class);
				}
				startActivity(intent);
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
