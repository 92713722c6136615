/*
 * Opens an image chosen by index. The index comes from the intent, Utils.get_paths turns it into a
 * file name, and the file is decoded from the assets of the com.wellalix.pluginpro package. If
 * that package isn't installed or the file can't be opened, the stack trace is printed and the
 * image view stays empty.
 */
package com.wellalix.symbols.Activity.Wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.wellalix.symbols.Activity.Wallpaper.helper.Utils;
import com.wellalix.symbols.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the wallpaper at the "position" extra full screen. Like the grid, it reads the file from
 * the plugin package's assets under "wallpaper/".
 */
public class FullScreenViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);
		ImageView imgDisplay = (ImageView) findViewById(R.id.imgDisplay);

		// 0 when the extra is missing; an index outside the array from get_paths throws
		// ArrayIndexOutOfBoundsException.
		int position = getIntent().getIntExtra("position", 0);
		String path = new Utils(this).get_paths(this)[position];
		try {
			// A context of the other package gives access to its assets; creating it throws
			// NameNotFoundException when that package isn't installed.
			Context friendContext = createPackageContext("com.wellalix.pluginpro",
					Context.CONTEXT_IGNORE_SECURITY);
			InputStream in = friendContext.getAssets().open("wallpaper/" + path);
			// decodeStream returns null for data it can't decode, which leaves the view empty.
			imgDisplay.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
