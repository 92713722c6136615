/*
 * Keeps app settings and counters in the default shared preferences: the feedback draft, the
 * storage folder path, the login and rate-prompt counters, and a rated flag. Each setter writes
 * through the one editor made in the constructor and commits synchronously. Counters are stored as
 * strings and parsed back to int on read. Callers use either getInstance or their own instance,
 * and all of them read the same preference file.
 */
package com.calvelia.Data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.calvelia.R;

public class Datacenter {
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private Context context;
	public final String market_link = "http://market.android.com/search?q=";
	public final String APP_login_count = "APP_login_count";
	public final String Default_Folder_Name = "Default_Folder_Name";
	public final String Default_Feedback_History_Value = "Default_Feedback_History_Value";
	public final String Rate_Us_View_Count = "Rate_Us_View_Count";
	public final String IsAppRated = "IsAppRated";
	private static Datacenter instance;
	private static final String Image_path = "http://apps.example/packagesApi/icon/";
	int count = 0;

	public Datacenter(Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = sharedPreferences.edit();
		this.context = context;
	}
	/**
	 * The first call builds the instance from the application context so it holds no activity.
	 * Later calls ignore their argument.
	 */
	public static synchronized Datacenter getInstance(Context context) {
		if (instance == null)
			instance = new Datacenter(context.getApplicationContext());
		return instance;
	}

	public void set_feedback_history_values(String Values) {
		editor.putString(Default_Feedback_History_Value, String.valueOf(Values));
		editor.commit();
	}
	public String get_feedback_history_values() {
		return sharedPreferences.getString(
				Default_Feedback_History_Value, "");
	}

	/**
	 * When no path was saved, falls back to the Default_Folder_Name string resource under the
	 * external storage root. The context is used only for that resource.
	 */
	public String get_Default_Folder_Path(Context context) {
		String Default_Path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ context.getResources().getString(
						R.string.Default_Folder_Name);
		return sharedPreferences.getString(Default_Folder_Name, Default_Path);
	}
	public void set_Default_Folder_Path(String Values) {
		editor.putString(Default_Folder_Name, Values);
		editor.commit();
	}

	public void set_App_Login_Count(int Values) {
		editor.putString(APP_login_count, String.valueOf(Values));
		editor.commit();
	}
	public int get_App_Login_Count() {
		// Throws NumberFormatException if the stored string is not a number. When nothing is
		// stored, the default "0" gives 0.
		return Integer.valueOf(sharedPreferences.getString(APP_login_count, "0"));
	}
	public void set_App_Login_Count_Increment() {
		// This read, add and write has no locking; a stored "4" becomes "5".
		int loginCount = Integer.valueOf(sharedPreferences
				.getString(APP_login_count, "0"));
		loginCount = loginCount + 1;
		Log.e("Intro", "Count  : " + loginCount);
		editor.putString(APP_login_count,String.valueOf(loginCount));
		editor.commit();
	}

	public void set_Rate_Us_View_Count(int Values) {
		editor.putString(Rate_Us_View_Count, String.valueOf(Values));
		editor.commit();
	}
	public int get_Rate_Us_View_Count() {
		return Integer.valueOf(sharedPreferences.getString(Rate_Us_View_Count, "0"));
	}

	public boolean get_IsAppRated(){  
		return sharedPreferences.getBoolean(IsAppRated, false);
	}
	public void Set_IsAppRated(boolean value) {
		editor.putBoolean(IsAppRated, value);
		editor.commit();
	}
}
