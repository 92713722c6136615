/*
 * Gives wallpaper screens helpers bound to the Context passed to the constructor. It measures the
 * screen width, checks file extensions against AppConstant.FILE_EXTN, and merges four string-array
 * resources into one list of paths. getScreenWidth uses the stored context, while get_paths reads
 * from the context passed to it.
 */
package com.wellalix.symbols.Activity.Wallpaper.helper;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.wellalix.symbols.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Utils {
	private Context _context;

	// constructor
	public Utils(Context context) {
		this._context = context;
	}

	/*
	 * Check supported file extensions
	 *
	 * @returns boolean
	 */
	private boolean IsSupportedFile(String filePath) {
		// The extension is everything after the last dot. With no dot, lastIndexOf gives -1, so
		// the whole path becomes the extension. For example, "a/photo.JPG" gives "JPG", which
		// lowercases to "jpg" and matches.
		String ext = filePath.substring((filePath.lastIndexOf(".") + 1),
				filePath.length());

		if (AppConstant.FILE_EXTN.contains(ext.toLowerCase(Locale.getDefault())))
			return true;
		else
			return false;

	}

	/*
	 * getting screen width
	 */
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) _context
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();

		final Point point = new Point();
		// On devices whose Display lacks getSize, the call throws NoSuchMethodError, and the older
		// getWidth and getHeight fill the point instead.
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point.x;
	}


	/**
	 * Paths come out in a fixed order: all of Wallpapar_love, then wise, then Birthday, then
	 * other. An index into the result therefore depends on the length of each array before it.
	 */
	public String[] get_paths(Context context) {
		String path[] = (context.getResources().getStringArray(R.array.Wallpapar_love));
		String path2[] = (context.getResources().getStringArray(R.array.Wallpapar_wise));
		String path3[] = (context.getResources().getStringArray(R.array.Wallpapar_Birthday));
		String path4[] = (context.getResources().getStringArray(R.array.Wallpapar_other));

		List<String> list = new ArrayList<String>(Arrays.asList(path));
		list.addAll(Arrays.asList(path2));
		list.addAll(Arrays.asList(path3));
		list.addAll(Arrays.asList(path4));
		return list.toArray(new String[list.size()]);
	}

}
