/*
 * Keeps the app's settings, counters and lock details in the default SharedPreferences, and offers
 * helpers that turn theme attributes into colours and drawables, map SMS choices to content URIs
 * and sort orders, and launch share, feedback and store intents. Most numbers are stored as text
 * with String.valueOf and parsed back with Integer.valueOf or parseInt when read, so each key's
 * writer and reader must agree on that form. Every setter writes through the one shared editor and
 * commits right away, so a value is persisted before the setter returns. Callers normally reach
 * the class through getInstance, which keeps one instance built on the application context. The
 * public constructor can still make other instances, which read the same preferences file.
 */
package com.wellalix.symbols.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;

import com.wellalix.symbols.R;
import com.wellalix.symbols.Data.Subdata;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataCenter implements Serializable {

	final static String save_default = "0";
	final static String save_NO_DATA = "no";
	/**
	 * intro stores the raw "count" text in temp before parsing it. The object therefore carries
	 * the last text it read between calls.
	 */
	String temp = "", name = "";
	int count = 0;

	/**
	 * Set once by getInstance and then returned to every later caller, whatever Context they pass.
	 */
	private static DataCenter instance;
	/**
	 * Every getter reads from this default preferences file, so values persist across launches and
	 * are shared by any instance made on the same package.
	 */
	SharedPreferences sharedPreferences;
	/**
	 * Used as the default for the email address and the question, so callers can tell a value that
	 * was never stored apart from a stored empty string.
	 */
	public final static String no_value = "__no_value";
	private static final String app_sort = "App_sort";
	private static final String save_COUNT = "count";
	private static final String Total_files = "Total_files";
	private static final String Total_folders = "Total_folders";
	private static final String File_details_Music = "File_details_Music";
	private static final String File_details_Video = "File_details_Video";
	private static final String File_details_Pictures = "File_details_Pictures";
	private static final String File_details_Document = "File_details_Document";
	private static final String File_details_Apk = "File_details_Apk";
	private static final String File_details_Zip = "File_details_Zip";
	private static final String app_lock_fragment = "app_lock_fragment";
	private static final String personal_fragment = "personal_fragment";
	private static final String new_update = "new_update";
	private static final String sms_type_selection = "sms_type_selection";
	private static final String file_last_scanning = "file_last_scanning";
	private static final String is_apps_locked = "is_apps_locked";
	private static final String App_mode = "App_mode";
	private static final String archived = "archived";
	private static final String file_mode = "file_mode";
	private static final String ref_need_aft_comp = "ref_need_aft_comp";
	private static final String list_loading_need = "list_loading_need";
	private static final String list_loading = "list_loading";
	/**
	 * get_url and share_app append a package name straight after this prefix to build a store
	 * search link.
	 */
	public final String market_link = "http://market.android.com/search?q=";

	final public static int TYPE_PASSWORD = 1;
	final public static int TYPE_PATTERN = 2;
	Context context;

	/**
	 * get_sms_url uses these five content URIs, choosing one by its index from 0 to 4.
	 */
	private static final String SMS_all_url = "content://sms";
	private static final String SMS_inbox_url = "content://sms/inbox";
	private static final String SMS_sent_url = "content://sms/sent";
	private static final String SMS_draft_url = "content://sms/draft";
	private static final String SMS_conv_url = "content://sms/conversations";
	/**
	 * One editor is opened in the constructor and reused by every setter. Each setter commits its
	 * single change at once, so no write waits for a later batch.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Any Context is accepted. Whatever is passed is kept and later used for string lookups, theme
	 * resolution, package queries and startActivity calls.
	 */
	public DataCenter(Context c) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
		editor = sharedPreferences.edit();
		this.context = c;
	}

	/**
	 * The shared instance is built on the application context of the first caller.
	 */
	public static synchronized DataCenter getInstance(Context context) {
		// Only the first caller's context counts, and only its application context is kept. Later
		// calls return the same object without looking at their argument.
		if (instance == null) {
			instance = new DataCenter(context.getApplicationContext());
		}

		return instance;
	}

	public String get_current_password() {
		// Until set_current_password has run, this returns "1234".
		return sharedPreferences.getString("get_current_password", "1234");
	}

	public void set_current_password(String value) {
		// String.valueOf turns a null argument into the four-character text "null" rather than
		// removing the key.
		editor.putString("get_current_password", String.valueOf(value));
		editor.commit();
	}

	public int get_count_app() {
		// The setter writes String.valueOf(int), so the stored text parses back cleanly. Text
		// under "_count_app" that is not a number makes parseInt throw NumberFormatException.
		return Integer.parseInt(sharedPreferences.getString("_count_app", "0"));
	}

	public void set_count_app(int value) {
		editor.putString("_count_app", String.valueOf(value));
		editor.commit();
	}

	/**
	 * Reads the count, adds one and writes it back under the same key. For example, a stored "5"
	 * becomes "6". Nothing is returned.
	 */
	public void get_count_app_increase() {
		int count = get_count_app();
		count++;
		editor.putString("_count_app", String.valueOf(count));
		editor.commit();
	}

	/**
	 * The count from get_count_app is compared with 5 when service is false and with 10 when it is
	 * true. A count of 7 gives true for a non-service caller but false for a service caller. At
	 * exactly 5 or 10 the result is false, because the test is strictly greater-than.
	 */
	public Boolean show_ads(boolean service) {
		int app_count = get_count_app();
		boolean ads = false;
		if (service == false) {
			if (app_count > 5) {
				ads = true;
			} else {
				ads = false;
			}
		} else {
			if (app_count > 10) {
				ads = true;
			} else {
				ads = false;
			}
		}
		if (ads) {
			Log.e("DataCeneter.java", "Showing ads");
		} else {
			Log.e("DataCeneter.java", "no ads");
		}
		return ads;
	}

	public Boolean get_is_recovery_email() {
		return sharedPreferences.getBoolean("get_is_recovery_email", false);
	}

	public void set_is_recovery_email(Boolean value) {
		editor.putBoolean("get_is_recovery_email", value);
		editor.commit();
	}

	public String get_password_recovery_email() {
		return sharedPreferences.getString("password_recovery_email", "no");
	}

	public void set_password_recovery_email(String value) {
		editor.putString("password_recovery_email", value);
		editor.commit();
	}

	public int get_count_recovery_email() {
		return Integer.parseInt(sharedPreferences.getString(
				"count_recovery_email", "0"));
	}

	public void set_count_recovery_email(int value) {
		editor.putString("count_recovery_email", String.valueOf(value));
		editor.commit();
	}

	public String get_email_address() {
		// The key ends with an opening parenthesis, and the getter and setter must keep that exact
		// same literal.
		return sharedPreferences.getString("email_address(", no_value);
	}

	public void set_email_address(String value) {
		editor.putString("email_address(", value);
		editor.commit();
	}

	public String get_question() {
		return sharedPreferences.getString("question", no_value);
	}

	public void set_question(String value) {
		editor.putString("question", value);
		editor.commit();
	}

	public String get_answer() {
		// Unlike the question, the answer defaults to an empty string, so an unset answer and a
		// stored empty answer look the same.
		return sharedPreferences.getString("answer", "");
	}

	public void set_answer(String value) {
		editor.putString("answer", value);
		editor.commit();
	}

	public Boolean get_is_applock_first() {
		return sharedPreferences.getBoolean("is_applock_first", false);
	}

	public void set_is_applock_first(Boolean value) {
		editor.putBoolean("is_applock_first", value);
		editor.commit();
	}

	public Boolean isCurrentPasswordEmpty() {
		return sharedPreferences.getBoolean("isCurrentPasswordEmpty", false);
	}

	public void isCurrentPasswordEmpty(Boolean value) {
		editor.putBoolean("isCurrentPasswordEmpty", value);
		editor.commit();
	}

	public String get_lock_packagename() {
		return sharedPreferences.getString("lock_packagename", "");
	}

	public void set_lock_packagename(String value) {
		editor.putString("lock_packagename", value);
		editor.commit();
	}

	public String get_lock_activity() {
		return sharedPreferences.getString("lock_activity", "");
	}

	public void set_lock_activity(String value) {
		editor.putString("lock_activity", value);
		editor.commit();
	}

	/**
	 * Returns the raw stored text ("0" when unset), while the setter takes an int, so callers that
	 * need a number must parse it themselves.
	 */
	public String get_count_app_locked() {
		return sharedPreferences.getString("count_app_locked", "0");

	}

	public void set_count_app_locked(int value) {
		editor.putString("count_app_locked", String.valueOf(value));
		editor.commit();
	}

	public Boolean get_is_applocked() {
		return sharedPreferences.getBoolean("is_applocked", false);
	}

	public void set_is_applocked(Boolean value) {
		editor.putBoolean("is_applocked", value);
		editor.commit();
	}

	public Boolean get_applock_actitivate() {
		// The key is spelled "applock_actitivat" in both this getter and the setter, so the two
		// stay linked.
		return sharedPreferences.getBoolean("applock_actitivat", false);
	}

	public void set_applock_actitivat(Boolean value) {
		editor.putBoolean("applock_actitivat", value);
		editor.commit();
	}

	/**
	 * Scans every installed application for an exact match on packageName and stops at the first
	 * match. It returns false when the list holds no match.
	 */
	public boolean isPackageExisted(String targetPackage) {
		boolean app_availabe = false;
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				app_availabe = true;
				break;
			}
		}
		return app_availabe;
	}

	public String get_update() {
		// The literal "new_update" has the same text as the new_update constant, so both refer to
		// one preferences entry.
		return sharedPreferences.getString("new_update", "no");
	}

	public void set_update(String value) {
		editor.putString("new_update", value);
		editor.commit();
	}

	/**
	 * Serves as a launch counter: it increments and saves the stored "count" and returns the new
	 * value. If "4" is stored, it returns 5 and saves "5". On the very first call the key is
	 * absent, so it saves and returns 1.
	 */
	public int intro() {
		int result = 0;
		if (sharedPreferences.contains("count")) {
			temp = sharedPreferences.getString("count", "0");
			// Integer.valueOf throws NumberFormatException when the stored count is not numeric.
			// set_count always writes digits, so that only happens if some other code wrote this
			// key.
			result = Integer.valueOf(temp);
			result++;
			set_count(result);
		} else {
			result = 1;
			set_count(result);
		}
		return result;
	}

	public Boolean get_is_applock_got_password() {
		return sharedPreferences.getBoolean("is_applock_got", false);
	}

	public void set_is_applock_got_password(Boolean value) {
		editor.putBoolean("is_applock_got", value);
		editor.commit();
	}

	public Boolean get_is_intro_load() {
		return sharedPreferences.getBoolean("is_intro_load", false);
	}

	public void set_is_intro_load(Boolean value) {
		editor.putBoolean("is_intro_load", value);
		editor.commit();
	}

	public Boolean get_is_what_snew_load() {
		return sharedPreferences.getBoolean("is_what_snew_load", false);
	}

	public void set_is_what_snew_load(Boolean value) {
		editor.putBoolean("is_what_snew_load", value);
		editor.commit();
	}

	public void set_is_selectall_lock(Boolean value) {
		editor.putBoolean("is_selectall_lock", value);
		editor.commit();
	}

	public Boolean get_is_selectall_lock() {
		return sharedPreferences.getBoolean("is_selectall_lock", false);

	}

	public void set_app_count(int value) {
		editor.putString("get_app_count", String.valueOf(value));
		editor.commit();
	}

	public int get_app_count() {
		return Integer.valueOf(sharedPreferences.getString("get_app_count", "0"));
	}

	public void set_count(int value) {
		editor.putString("count", String.valueOf(value));
		editor.commit();
	}

	/**
	 * Reads the count without changing it. If the key is absent it also stores 1, so a later intro
	 * call returns 2 rather than 1.
	 */
	public int count() {
		int result = 0;
		if (sharedPreferences.contains("count")) {
			// The contains check above means the empty default is only parsed if an empty string
			// was actually stored.
			result = Integer.valueOf(sharedPreferences.getString("count", ""));
		} else {
			result = 1;
			set_count(result);
		}
		return result;
	}

	public void set_app_features(int value) {
		editor.putString("app_features", String.valueOf(value));
		editor.commit();
	}

	public int get_app_features() {

		return Integer.valueOf(sharedPreferences.getString("app_features", "0"));

	}

	public void set_application_count(int value) {
		editor.putString("application_count", String.valueOf(value));
		editor.commit();
	}

	public int get_application_count() {

		return Integer.valueOf(sharedPreferences.getString(
				"application_count", "0"));
	}

	public void set_app_features_fragment_old_history(int value) {
		editor.putString("app_features_fragment_old_history",
				String.valueOf(value));
		editor.commit();
	}

	public int get_extra_tool_id() {
		return Integer.valueOf(sharedPreferences.getString("extra_tool_id", "0"));
	}

	public void set_extra_tool_id(int value) {
		editor.putString("extra_tool_id", String.valueOf(value));
		editor.commit();
	}

	public String get_contact_details_id() {
		return sharedPreferences.getString("contact_details_id", "0");
	}

	public void set_contact_details_id(String value) {
		editor.putString("contact_details_id", String.valueOf(value));
		editor.commit();
	}

	/**
	 * Theme_colour is a theme attribute, resolved by theme_to_colour, while colour2 is a colour
	 * resource id read through Resources.getColor. Swapping the two kinds of id gives the wrong
	 * colour.
	 */
	public LayerDrawable get_oval(int Theme_colour, int colour2) {
		return Custom_graphics.Drawable1.get_oval(
				theme_to_colour(Theme_colour),
				context.getResources().getColor(colour2));

	}

	/**
	 * Both arguments are theme attributes here, and each goes through theme_to_colour before
	 * reaching Custom_graphics.
	 */
	public LayerDrawable get_oval_2_theme_color(int Theme_colour,
			int Theme_colour_2) {
		return Custom_graphics.Drawable1.get_oval(
				theme_to_colour(Theme_colour),
				theme_to_colour(Theme_colour_2));

	}

	public ShapeDrawable get_app_lock_options(int Theme_colour) {
		return Custom_graphics.Drawable1.get_app_lock_options(theme_to_colour(Theme_colour));

	}

	public String get_file_last_scanning() {
		return sharedPreferences.getString(file_last_scanning, "0");

	}

	public void set_file_last_scanning(String value) {
		editor.putString(file_last_scanning, String.valueOf(value));
		editor.commit();
	}

	public Boolean is_apps_locked() {
		return sharedPreferences.getBoolean(is_apps_locked, false);
	}

	public void set_is_apps_locked(Boolean value) {
		editor.putBoolean(is_apps_locked, value);
		editor.commit();
	}

	public int get_File_details_Music() {
		return Integer.valueOf(sharedPreferences.getString(
				File_details_Music, "0"));
	}

	public void set_File_details_Music(int value) {
		editor.putString(File_details_Music, String.valueOf(value));
		editor.commit();
	}

	public int get_File_details_Video() {
		return Integer.valueOf(sharedPreferences.getString(
				File_details_Video, "0"));
	}

	public void set_File_details_Video(int value) {
		editor.putString(File_details_Video, String.valueOf(value));
		editor.commit();
	}

	public int get_File_details_Pictures() {
		return Integer.valueOf(sharedPreferences.getString(
				File_details_Pictures, "0"));
	}

	public void set_File_details_Pictures(int value) {
		editor.putString(File_details_Pictures, String.valueOf(value));
		editor.commit();
	}

	public int get_File_details_Document() {
		return Integer.valueOf(sharedPreferences.getString(
				File_details_Document, "0"));
	}

	public void set_File_details_Document(int value) {
		editor.putString(File_details_Document, String.valueOf(value));
		editor.commit();
	}

	public int get_File_details_Apk() {
		return Integer.valueOf(sharedPreferences.getString(File_details_Apk,
				"0"));
	}

	public void set_File_details_Apk(int value) {
		editor.putString(File_details_Apk, String.valueOf(value));
		editor.commit();
	}

	public int get_File_details_Zip() {
		return Integer.valueOf(sharedPreferences.getString(File_details_Zip,
				"0"));
	}

	public void set_File_details_Zip(int value) {
		editor.putString(File_details_Zip, String.valueOf(value));
		editor.commit();
	}

	public int get_Total_files() {
		return Integer
				.valueOf(sharedPreferences.getString(Total_files, "0"));
	}

	public void set_Total_files(int value) {
		editor.putString(Total_files, String.valueOf(value));
		editor.commit();
	}

	public int get_Total_folders() {
		return Integer.valueOf(sharedPreferences.getString(Total_folders, "0"));
	}

	public void set_Total_folders(int value) {
		editor.putString(Total_folders, String.valueOf(value));
		editor.commit();
	}

	public String get_string(int String_ID) {
		return context.getResources().getString(String_ID);
	}


	/**
	 * Resolves a theme attribute such as a colour attribute against the stored context's theme,
	 * following references because resolveRefs is true. A theme-specific colour therefore needs a
	 * context that carries that theme.
	 */
	public int theme_to_colour(int attr) {
		Resources.Theme themes = context.getTheme();
		TypedValue storedValueInTheme = new TypedValue();
		themes.resolveAttribute(attr, storedValueInTheme, true);
		// If the attribute cannot be resolved, the fresh TypedValue is left untouched and its data
		// field stays 0.
		return storedValueInTheme.data;

	}

	public int get_app_lock_fragment() {
		return Integer.valueOf(sharedPreferences.getString(app_lock_fragment,
				"0"));
	}

	public void set_app_lock_fragment(int value) {
		editor.putString(app_lock_fragment, String.valueOf(value));
		editor.commit();
	}

	public int get_personal_fragment() {
		return Integer.valueOf(sharedPreferences.getString(personal_fragment,
				"0"));
	}

	public void set_personal_fragment(int value) {
		editor.putString(personal_fragment, String.valueOf(value));
		editor.commit();
	}

	public int get_personal_contacts_count() {
		return Integer.valueOf(sharedPreferences.getString(
				"personal_contacts_count", "0"));
	}

	public void set_personal_contacts_count(int value) {
		editor.putString("personal_contacts_count", String.valueOf(value));
		editor.commit();
	}

	public int get_personal_call_log() {
		return Integer.valueOf(sharedPreferences.getString("personal_call_log",
				"0"));
	}

	public void set_personal_call_log(int value) {
		editor.putString("personal_call_log", String.valueOf(value));
		editor.commit();
	}

	public int get_sms_type_selection() {
		return Integer.valueOf(sharedPreferences.getString(sms_type_selection,
				"0"));
	}

	public void set_sms_type_selection(int value) {
		editor.putString(sms_type_selection, String.valueOf(value));
		editor.commit();
	}

	public int get_sms_conversation_count() {
		return Integer.valueOf(sharedPreferences.getString(
				"sms_conversation_count", "0"));
	}

	public void set_sms_conversation_count(int value) {
		editor.putString("sms_conversation_count", String.valueOf(value));
		editor.commit();
	}

	public int get_sms_inbox_count() {
		return Integer.valueOf(sharedPreferences.getString("sms_inbox_count",
				"0"));
	}

	public void set_sms_inbox_count(int value) {
		editor.putString("sms_inbox_count", String.valueOf(value));
		editor.commit();
	}

	public int get_sms_sent_count() {
		return Integer.valueOf(sharedPreferences.getString("sms_sent_count",
				"0"));
	}

	public void set_sms_sent_count(int value) {
		editor.putString("sms_sent_count", String.valueOf(value));
		editor.commit();
	}

	public int get_sms_draft_count() {
		return Integer.valueOf(sharedPreferences.getString("sms_draft_count",
				"0"));
	}

	public void set_sms_draft_count(int value) {
		editor.putString("sms_draft_count", String.valueOf(value));
		editor.commit();
	}

	public int get_sms_all_count() {
		return Integer.valueOf(sharedPreferences.getString("sms_all_count",
				"0"));
	}

	public void set_sms_all_count(int value) {
		editor.putString("sms_all_count", String.valueOf(value));
		editor.commit();
	}

	// /// extra tools ////////////

	public int get_extra_tool_find_me_load_time() {
		// Unlike most counters here, this one defaults to 1 when unset.
		return Integer.valueOf(sharedPreferences.getString(
				"extra_tool_find_me_load_time", "1"));
	}

	public void set_extra_tool_find_me_load_time(int value) {
		editor.putString("extra_tool_find_me_load_time",
				String.valueOf(value));
		editor.commit();
	}

	public String get_extra_tools_read_text_data() {
		return sharedPreferences.getString("extra_tools_read_text_data", "");
	}

	public void set_extra_tools_read_text_data(String value) {
		editor.putString("extra_tools_read_text_data",
				String.valueOf(value));
		editor.commit();
	}

	/**
	 * Index 0 is all messages, 1 inbox, 2 sent, 3 drafts and 4 conversations. Any other index
	 * returns null, so callers passing a stored selection must keep it within 0 to 4.
	 */
	public Uri get_sms_url(int type) {
		Uri uri = null;
		switch (type) {
		case 0:
			uri = Uri.parse(SMS_all_url);
			break;
		case 1:
			uri = Uri.parse(SMS_inbox_url);
			break;
		case 2:
			uri = Uri.parse(SMS_sent_url);
			break;
		case 3:
			uri = Uri.parse(SMS_draft_url);
			break;
		case 4:
			uri = Uri.parse(SMS_conv_url);
			break;

		default:
			break;
		}
		return uri;
	}

	public boolean get_sms_checkedall() {
		return sharedPreferences.getBoolean("Sms_allchecked", false);
	}

	public void set_sms_checkedall(boolean value) {
		editor.putBoolean("Sms_allchecked", value);
		editor.commit();
	}

	public int get_sort_sms() {
		return Integer.valueOf(sharedPreferences.getString("sort_sms", "0"));
	}

	public void set_sort_sms(int value) {
		editor.putString("sort_sms", String.valueOf(value));
		editor.commit();
	}

	/**
	 * Turns a stored sort choice into ordering text: 0 gives newest first, and 1 gives oldest
	 * first. Any other value gives an empty string rather than null.
	 */
	public String get_sms_sort(int sortType) {

		String sort = "";
		switch (sortType) {
		case 0:
			sort = "date desc";
			break;
		case 1:
			sort = "date asc";
			break;
		default:
			break;
		}
		return sort;
	}

	public int get_sort_sms_conv() {
		return Integer.valueOf(sharedPreferences.getString("sort_sms_conv", "0"));
	}

	public void set_sort_sms_conv(int value) {
		editor.putString("sort_sms_conv", String.valueOf(value));
		editor.commit();
	}

	/**
	 * For conversations, 0 and 3 sort by date descending and ascending, and 1 and 2 sort by
	 * msg_count descending and ascending. Other values give an empty string.
	 */
	public String get_sms_sort_conv(int sortType) {
		String sort = "";
		switch (sortType) {
		case 0:
			sort = "date desc";
			break;
		case 1:
			sort = "msg_count desc";
			break;
		case 2:
			sort = "msg_count asc";
			break;
		case 3:
			sort = "date asc";
			break;
		default:
			break;
		}
		return sort;
	}

	public boolean get_lock_system() {
		// The getter and setter share the stored key "service_enabled1", whatever the method names
		// suggest.
		return sharedPreferences.getBoolean("service_enabled1", false);
	}

	public void set_lock_system(boolean value) {
		editor.putBoolean("service_enabled1", value);
		editor.commit();
	}

	public boolean get_app_close() {
		return sharedPreferences.getBoolean("app_close", false);
	}

	public void set_app_close(boolean value) {
		editor.putBoolean("app_close", value);
		editor.commit();
	}

	public int get_progresswheel_count() {
		// Defaults to 1 when unset, like the find-me load time.
		return Integer.valueOf(sharedPreferences.getString("progresswheel_count", "1"));
	}

	public void set_progresswheel_count(int value) {
		editor.putString("progresswheel_count", String.valueOf(value));
		editor.commit();
	}

	public int get_app_lock_delay_time() {
		return Integer.valueOf(sharedPreferences.getString("app_lock_delay_time", "0"));
	}

	public void set_app_lock_delay_time(int value) {
		editor.putString("app_lock_delay_time", String.valueOf(value));
		editor.commit();
	}


	// /// View type
	public int get_view_type_app() {
		return Integer.valueOf(sharedPreferences.getString("view_type_app", "0"));
	}

	public void set_view_type_app(int value) {
		editor.putString("view_type_app", String.valueOf(value));
		editor.commit();
	}

	public int get_backup_file_count() {
		return Integer
				.valueOf(sharedPreferences.getString(
						"_backup_file_count", "0"));
	}

	public void set_backup_file_count(int value) {
		editor.putString("_backup_file_count",
				String.valueOf(value));
		editor.commit();
	}

	public int get_running_app_count() {
		return Integer
				.valueOf(sharedPreferences.getString(
						"running_app_count", "0"));
	}

	public void set_running_app_count(int value) {
		editor.putString("running_app_count",
				String.valueOf(value));
		editor.commit();
	}

	public int get_app_count_db() {
		return Integer.valueOf(sharedPreferences.getString("_app_count_db", "0"));
	}

	public void set_app_count_db(int value) {
		editor.putString("_app_count_db", String.valueOf(value));
		editor.commit();
	}

	String get_app_date() {
		// Kept as text under "_app_date" and never parsed by this class. Both methods are
		// package-private.
		return sharedPreferences.getString("_app_date", "1381982364356");
	}

	void set_app_date(String value) {
		editor.putString("_app_date", value);
		editor.commit();
	}

	/**
	 * package_name must have at least as many entries as title, because the loop indexes both by
	 * the same i. A shorter package_name array throws ArrayIndexOutOfBoundsException, which the
	 * catch below does not handle.
	 */
	public String get_share(Context con, String[] title, String[] package_name) {

		int count_title = title.length;
		StringBuilder builder = new StringBuilder();
		try {

			// The headline wraps the number of titles between two string resources. With 3 titles
			// it reads as the first resource, then 3, then the second, with a space around each
			// part.
			String share_text_first = String.format(" %s %d %s ",
					con.getResources().getString(R.string.tit_shr),
					count_title,
					con.getResources().getString(R.string.tit_shr1));

			builder.append("<br/>");
			// The headline is made bold and linked to a store search for this app's own package
			// through get_url.
			builder.append("<b>" + get_url(share_text_first, con.getApplicationContext().getPackageName()) + "</b>");
			builder.append("<br/>");
			builder.append("<br/>");

			String App_link = con.getResources().getString(R.string.App_link);

			for (int i = 0; i < count_title; i++) {
				builder.append("<br/>");
				// Items are numbered from 1. For titles {"Maps", "Mail"}, the first line is "1.",
				// two spaces, "Maps", then the store link in square brackets. The double space
				// comes from the ". " text followed by the format's own space.
				String see = String.format("%s %s [ %s ]",
						String.valueOf(Integer.valueOf(i + 1) + ". "),
						title[i],
						get_url(App_link, package_name[i]));

				builder.append(see);
			}

		} catch (final NumberFormatException e) {
		}
		return builder.toString();
	}

	public int get_rate_us_count() {
		return Integer.valueOf(sharedPreferences.getString("rate_us_count", "0"));
	}

	public void set_rate_us_count(int value) {
		editor.putString("rate_us_count", String.valueOf(value));
		editor.commit();

	}

	/**
	 * Builds an HTML anchor whose href is market_link followed by package_name. The title goes in
	 * as is after a leading space, so any HTML in the title is not escaped.
	 */
	public String get_url(String title, String package_name) {
		String details = "<a href=\"" + market_link
				+ package_name + "\"" + "> " + title + "</a>";

		return details;
	}

	public boolean get_ref_need_aft_comp() {
		return sharedPreferences.getBoolean(ref_need_aft_comp, false);
	}

	public void set_ref_need_aft_comp(boolean value) {
		editor.putBoolean(ref_need_aft_comp, value);
		editor.commit();
	}

	public boolean get_loading() {
		return sharedPreferences.getBoolean(list_loading, false);
	}

	public void set_loading(boolean value) {
		editor.putBoolean(list_loading, value);
		editor.commit();
	}

	public boolean get_loading_need() {
		return sharedPreferences.getBoolean(list_loading_need, false);
	}

	public void set_loading_need(boolean value) {
		editor.putBoolean(list_loading_need, value);
		editor.commit();
	}

	public String get_file_mode() {
		return sharedPreferences.getString(file_mode, "0");
	}

	public void set_file_mode(String value) {
		editor.putString(file_mode, value);
		editor.commit();
	}

	public void show_dialog_smart_ram(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Confirm");
		builder.setMessage("Are you sure?");

		builder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public String get_mode() {
		return sharedPreferences.getString(App_mode, "0");
	}

	public void set_mode(String value) {
		editor.putString(App_mode, value);
		editor.commit();
	}

	public String get_sort() {
		return sharedPreferences.getString("application_sort", "0");
	}

	public void set_sort(String value) {
		editor.putString("application_sort", value);
		editor.commit();
	}

	public String get_archived() {
		return sharedPreferences.getString(archived, "0");
	}

	public void set_archived(String value) {
		editor.putString(archived, value);
		editor.commit();
	}

	public void share_app(Context c) {
		// ACTION_SEND_MULTIPLE is used because EXTRA_STREAM is set below as a list of URIs rather
		// than a single URI.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		sharingIntent.setType("text/plain");
		c.getResources().getString(R.string.share_des);
		StringBuilder builder = new StringBuilder();
		builder.append(c.getResources().getString(R.string.share_des) + " ");
		builder.append("\""
				+ c.getResources().getString(R.string.app_name) + "\" ");
		builder.append(" " + c.getResources().getString(R.string.share_des1));
		builder.append(" " + c.getResources().getString(R.string.App_link)
				+ " : ");
		builder.append(market_link
				+ c.getApplicationContext().getPackageName());

		// ApplicationInfo gives the package name, and PackageInfo then gives both the installed
		// APK path in sourceDir and the versionName used in the copy's file name.
		PackageManager manager = c.getApplicationContext()
				.getPackageManager();
		try {
			ApplicationInfo ai = c.getPackageManager().getApplicationInfo(
					c.getApplicationContext().getPackageName(), 0);

			PackageInfo packageInfo = manager.getPackageInfo(
					ai.packageName, PackageManager.GET_PERMISSIONS);

			// copy the installed apk to the sd card so it can be attached
			String sourcepath = packageInfo.applicationInfo.sourceDir;
			// The copy is named from the app_name string resource and the version, for example
			// "<app name>_2.1.apk". The folder comes from the path that cmn_data.get_sd returns.
			String destinationpath = new cmn_data(c).get_sd(c) + "/"
					+ c.getResources().getString(R.string.app_name) + "_"
					+ packageInfo.versionName + ".apk";
			new compress(c, new String[] {}, "", new String[] {}).copyFile(
					sourcepath, destinationpath);

			ArrayList<Uri> uris = new ArrayList<Uri>();
			File file = new File(destinationpath);

			// The copied file is attached as a file URI in a one-element list.
			Uri u = Uri.fromFile(file);
			uris.add(u);

			sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
					uris);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		sharingIntent.putExtra(
				Intent.EXTRA_SUBJECT,
				c.getResources().getString(R.string.tit_shr) + " "
						+ c.getResources().getString(R.string.tit_shr1));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
		// A chooser lets the user pick the target app each time, titled with the share_via string.
		c.startActivity(Intent.createChooser(sharingIntent, c.getResources()
				.getString(R.string.share_via)));
	}

	/**
	 * Goes through every network the ConnectivityManager reports and returns true as soon as any
	 * network typed WIFI or MOBILE is connected. The type names are compared without regard to
	 * case. Other network types, such as ethernet, never count.
	 */
	public boolean check_internet_connection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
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

	//// email ///////////
	private String[] aEmailList = { "contact@developer.example" };

	public boolean get_save_promo_app_database() {
		return sharedPreferences.getBoolean("save_promo_app_database", false);

	}

	public void sent_feedback() {

		String Subject = "";
		// The subject is label_1_feedback, a space, the app name, then label_2_feedback with no
		// separator, so any spacing must live in the string resources.
		Subject += context.getResources().getString(R.string.label_1_feedback) + " ";
		Subject += context.getResources().getString(R.string.app_name);
		Subject += context.getResources().getString(R.string.label_2_feedback);

		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		// This local array is what goes into EXTRA_EMAIL. It hides the field of the same name, so
		// the field's address is not used here.
		String[] aEmailList = { "feedback@developer.example" };

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);

		emailIntent.setType("text/plain");

		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

		// The email intent is started directly, without a chooser, on the stored context.
		context.startActivity(emailIntent);

	}

	public void rate_us() {

		// The rate count goes up before the store is opened, so it counts requests even when no
		// activity can handle either intent.
		int count = get_rate_us_count();
		count++;
		set_rate_us_count(count);

		String appPackageName = context.getPackageName(); // package name of the app

		try {

			// The market scheme is tried first. ActivityNotFoundException, raised when no store
			// app handles it, falls through to the web address below.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));

		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}

	}

	/**
	 * Opens the paid app's store page the same way as rate_us but without raising the rate count.
	 */
	public void upgrade() {
		// Subdata.Pro is used as the store package id instead of this context's own package name.
		String appPackageName = Subdata.Pro; // package name of the paid app

		try {

			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));

		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}

}
