package com.wellalix.symbols.General;

import android.content.Context;
import android.os.Environment;

import com.wellalix.symbols.R;

import java.io.File;

/**
 * The app's folders on external storage, each made when it is missing.
 */
public class cmn_data {

	Context context;

	public cmn_data(Context context) {
		this.context = context;
	}

	/** The app's folder, named by the Default_Folder_Name string. */
	public String get_sd(Context context) {
		File folder = new File(Environment.getExternalStorageDirectory(),
				context.getResources().getString(R.string.Default_Folder_Name));
		folder.mkdirs();
		return folder.getAbsolutePath();
	}

	/** The folder inside the app's folder that shared files are written to. */
	public String get_sd_share(Context context) {
		File folder = new File(get_sd(context), "Share");
		folder.mkdirs();
		return folder.getAbsolutePath();
	}
}
