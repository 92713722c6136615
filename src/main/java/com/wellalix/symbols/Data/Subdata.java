/*
 * Wraps the app's default SharedPreferences as a process-wide singleton of typed getters and
 * setters, and adds helpers that build share intents and a limited share prompt. Every setter
 * writes through the one shared editor and commits at once, so the matching getter sees the value
 * as soon as the call returns. Many numeric settings are stored as strings and parsed back on
 * read, so a stored value that isn't a decimal integer makes its getter throw
 * NumberFormatException. The share prompt reads and bumps its own counter key, and its button
 * leads to the text-only share path.
 */
package com.wellalix.symbols.Data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Telephony.Sms;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.General.compress;
import com.wellalix.symbols.R;
import com.calvelia.Component.Dialog.Effectstype;
import com.calvelia.Component.Dialog.NiftyDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Subdata {

    /**
     * Built lazily by getInstance and then reused for the life of the process.
     */
    private static Subdata instance;

    SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by every setter, each of which commits right
     * after its put.
     */
    SharedPreferences.Editor editor;
    private Context context;
    /**
     * ALL application pkgnames
     */
    public  static final String Free = "com.wellalix.symbols";
    public  static final String Pro = "com.wellalix_symbols.pre";
    public  static final String Free_plugin = "com.wellalix.pluginfree";
    public  static final String Pro_plugin = "com.wellalix.pluginpro";
    public final static String profile_icon_default = "__";
    public final String market_link = "http://market.android.com/search?q=";


    /**
     * The constructor is public, so callers can also make separate instances; they all read and
     * write the same default preferences file.
     */
    public Subdata(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
        this.context = context;
    }

    //return singleton class instance
    public static synchronized Subdata getInstance(Context context) {
        // synchronized so that two threads can't both see null and each build an instance.
        if (instance == null) {
            // Stores the application context rather than the caller's, so the long-lived singleton
            // does not hold on to an activity.
            instance = new Subdata(context.getApplicationContext());
        }
        return instance;
    }


    public boolean get_Intro_app() {
        return sharedPreferences.getBoolean("Intro_app", false);
    }

    public void set_IntroIntro_app(boolean set) {
        editor.putBoolean("Intro_app", set);
        editor.commit();
    }


    public boolean get_Instruction_Isshowended() {
        return sharedPreferences.getBoolean("Instruction_Isshowended", false);
    }

    public void set_Instruction_Isshowended(boolean set) {
        editor.putBoolean("Instruction_Isshowended", set);
        editor.commit();
    }

    public void set_category_onclick(String set_var) {
        editor.putString("category_onclick", String.valueOf(set_var));
        editor.commit();
    }

    /**
     * The value is stored as a string and parsed here. For example, set_category_onclick("2")
     * makes this return 2, and an unset key returns 0.
     */
    public int get_category_onclick() {
        return Integer.parseInt(sharedPreferences.getString("category_onclick", "0"));

    }

    public void set_recent_clean(String set_var) {
        editor.putString("recent_clean", String.valueOf(set_var));
        editor.commit();
    }

    public int get_recent_clean() {
        return Integer.parseInt(sharedPreferences.getString("recent_clean", "0"));
    }

    public void set_share_app(String set_var) {
        editor.putString("share_app", String.valueOf(set_var));
        editor.commit();
    }

    public int get_share_app() {
        return Integer.parseInt(sharedPreferences.getString("share_app", "0"));
    }

    public void set_upgrade_app(String set_var) {
        editor.putString("upgrade_app", String.valueOf(set_var));
        editor.commit();
    }

    public int get_upgrade_app() {
        return Integer.parseInt(sharedPreferences.getString("upgrade_app", "0"));
    }

    public void set_clipboard_history(String set_var) {
        editor.putString("clipboard_history", String.valueOf(set_var));
        editor.commit();
    }

    public String get_clipboard_history() {
        return sharedPreferences.getString("clipboard_history", "");
    }

    public int get_features_floating() {
        // Integer.valueOf returns a boxed value that is unboxed to int; an unset key yields 0.
        return Integer.valueOf((sharedPreferences.getString("set_features_floating", "0")));
    }

    public void set_features_floating(int set_var) {
        editor.putString("set_features_floating", String.valueOf(set_var));
        editor.commit();
    }

    public boolean get_Toggle_Image() {
        return sharedPreferences.getBoolean("Toggle_image", false);
    }

    public void set_Toggle_Image(boolean set) {
        editor.putBoolean("Toggle_image", set);
        editor.commit();
    }

    public boolean get_Keyboard() {
        // Defaults to true when the key has never been written, unlike most flags here, which
        // default to false.
        return sharedPreferences.getBoolean("Keyboard_system", true);
    }

    public void set_Keyboard(boolean set) {
        editor.putBoolean("Keyboard_system", set);
        editor.commit();
    }

    public int get_small_emoji() {
        // Defaults to 1 when unset; big_emoji below follows the same rule.
        return Integer.valueOf((sharedPreferences.getString("small_emoji", "1")));
    }

    public void set_small_emoji(int set_var) {
        editor.putString("small_emoji", String.valueOf(set_var));
        editor.commit();
    }

    public int get_big_emoji() {
        return Integer.valueOf((sharedPreferences.getString("big_emoji", "1")));
    }

    public void set_big_emoji(int set_var) {
        editor.putString("big_emoji", String.valueOf(set_var));
        editor.commit();
    }


    public void set_editing_emoji(String set_var) {
        editor.putString("editing_emoji", String.valueOf(set_var));
        editor.commit();
    }

    public String get_editing_emoji() {
        return sharedPreferences.getString("editing_emoji", "*_*");
    }


    public boolean get_IsFloating_Layer() {
        return sharedPreferences.getBoolean("IsFloating_Layer", false);
    }

    public void set_IsFloating_Layer(boolean set) {
        editor.putBoolean("IsFloating_Layer", set);
        editor.commit();
    }

    public boolean get_loading() {
        return sharedPreferences.getBoolean("list_loading", false);
    }

    public void set_loading(boolean set) {
        editor.putBoolean("list_loading", set);
        editor.commit();
    }

    public String get_url(String Name, String path) {
        // Builds an HTML anchor whose href is market_link followed by path. For example, Name
        // "Foo" and path "bar" give an anchor ending in "q=bar" with the visible text " Foo".
        return "<a href=\"" + market_link +
                path + "\"> " + Name + "</a>";
    }


    public String get_file_name() {
        // The key "fine_name" is shared with set_file_name, and the default is "sample.txt".
        return sharedPreferences.getString("fine_name", "sample.txt");
    }

    public void set_file_name(String set_var) {
        editor.putString("fine_name", String.valueOf(set_var));
        editor.commit();
    }

    public int getting_count() {
        return Integer.valueOf((sharedPreferences.getString("getting_count", "0")));
    }

    public void setting_count(int set_var) {
        editor.putString("getting_count", String.valueOf(set_var));
        editor.commit();
    }


    public int get_sort_sms() {
        return Integer.valueOf((sharedPreferences.getString("sort_sms", "0")));
    }

    public void set_sort_sms(int set_var) {
        editor.putString("sort_sms", String.valueOf(set_var));
        editor.commit();
    }

    /**
     * Maps the stored sort choice to an SMS ORDER BY clause: 0 gives date descending, 1 gives date
     * ascending, and any other value gives an empty string.
     */
    public String get_sms_sort(int type) {
        String order = "";
        switch (type) {
            case 0:
                order = Sms.DATE + " desc";
                break;
            case 1:
                order = Sms.DATE + " asc";
                break;

            default:
                break;
        }
        return order;
    }

    public int get_sort_sms_conv() {
        return Integer.valueOf((sharedPreferences.getString("sort_sms_conv", "0")));
    }

    public void set_sort_sms_conv(int set_var) {
        editor.putString("sort_sms_conv", String.valueOf(set_var));
        editor.commit();
    }


    /**
     * Shares a text message with a store search link and, when the package lookup works, the
     * installed APK as a file attachment, all through a chooser.
     */
    public void share_app(Context mContext) {


        Intent shareIntent = new Intent(
                android.content.Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        String shareText = mContext.getResources().getString(R.string.share_des);
        StringBuilder shareTextBuilder = new StringBuilder();
        shareTextBuilder.append("\"" + mContext.getResources().getString(R.string.app_name) + "\" ");
        shareTextBuilder.append(" " + mContext.getResources().getString(R.string.share_des1));
        shareTextBuilder.append(" " + mContext.getResources().getString(R.string.App_link) + " : ");
        shareTextBuilder.append(market_link + mContext.getPackageName());
        shareText = shareTextBuilder.toString();

        //share app without internet..
        PackageManager pm = mContext.getApplicationContext().getPackageManager();
        ApplicationInfo appInfo;
        try {
            // Looks up this app's own package to get the APK's source path and its versionName.
            appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
            PackageInfo packinfo = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);

            String apkSource = packinfo.applicationInfo.sourceDir;
            // The copy is named after app_name and the version; for example, "Sym" at version
            // "1.2" becomes Sym_1.2.apk in the directory returned by cmn_data.get_sd.
            String apkPath = new cmn_data(mContext).get_sd(mContext) + "/" + mContext.getResources().getString(R.string.app_name) + "_" + packinfo.versionName + ".apk";

            // compress is used here only for copyFile, so it is built with empty arrays and an
            // empty string.
            compress com = new compress(mContext, new String[]{}, "", new String[]{});
            com.copyFile(apkSource, apkPath);
            ArrayList<Uri> files = new ArrayList<Uri>();
            Uri u = Uri.fromFile(new File(apkPath));
            files.add(u);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.tit_shr) + " " + mContext.getResources().getString(R.string.tit_shr1));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        mContext.startActivity(Intent.createChooser(shareIntent,
                mContext.getResources().getString(R.string.share_via)));
    }

    public void share_app() {
        int count_viwe;
        count_viwe = get_share_app();
        // The prompt is shown only while the stored count is below 3. Counts 0, 1 and 2 each show
        // it once, so it appears at most three times in all.
        if (count_viwe < 3) {
            NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
            Effectstype effect = Effectstype.Fall;
            String Messagetext = context.getResources().getString(R.string.ic_share_app_message);
            String Thankyou = context.getResources().getString(R.string.ic_rate_us_thankyou);
            // The length is taken before the thank-you text is appended, so it marks where the two
            // colour spans meet.
            int messange_count = Messagetext.length();
            Messagetext = Messagetext + "\n \n " + Thankyou;
            SpannableString text = new SpannableString(Messagetext);
            // For a 40-character message, the first span covers characters 0 to 40 and the second
            // covers the rest, which is the separator and the thank-you line.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")), 0, messange_count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#2C245F")), messange_count, Messagetext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            dialogBuilder
                    .withTitle(context.getResources().getString(R.string.tit_share))
                    .withTitleColor("#000000")
                    .withDividerColor("#11000000")
                    .withMessage(text)
                    .withIcon(context.getResources().getDrawable(R.drawable.ic_share))
                    .isCancelableOnTouchOutside(false)
                    .withDuration(700)
                    .withEffect(effect)
                    .withButton1Text(context.getResources().getString(R.string.tit_share))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's button shares text only, with no APK attachment.
                            share_app_text(context);
                        }
                    }).show();
            // The count goes up as soon as the dialog is shown, whether or not the user taps
            // Share.
            count_viwe++;
            set_share_app(String.valueOf(count_viwe));

        }
    }

    /**
     * Sends the app name, the description and the store search link as plain text through a
     * chooser, with no attachment.
     */
    public void share_app_text(Context context_) {


        String shareText = "\"" + context_.getResources().getString(R.string.app_name) + "\" ";
        StringBuilder shareTextBuilder = new StringBuilder(shareText);
        shareTextBuilder.append(" " + context_.getResources().getString(R.string.share_des1));
        shareTextBuilder.append(" " + context_.getResources().getString(R.string.App_link) + " : ");
        shareTextBuilder.append(market_link+context_.getPackageName());
              Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                 sendIntent.putExtra(Intent.EXTRA_TEXT,  shareTextBuilder.toString());
                 sendIntent.setType("text/plain");
               context_.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }



    public int get_listview_count() {
        return Integer.valueOf((sharedPreferences.getString("SMS_count", "0")));
    }

    public void set_listview_count(int set_var) {
        editor.putString("SMS_count", String.valueOf(set_var));
        editor.commit();
    }

    public int get_sms_type() {
        return Integer.valueOf((sharedPreferences.getString("sms_type", "0")));
    }

    public void set_sms_type(int set_var) {
        editor.putString("sms_type", String.valueOf(set_var));
        editor.commit();
    }


    public int get_features() {
        return Integer.valueOf((sharedPreferences.getString("sms_conve_features", "0")));
    }

    public void set_features(int set_var) {
        editor.putString("sms_conve_features", String.valueOf(set_var));
        editor.commit();
    }

    public boolean get_sms_checkedall() {
        return sharedPreferences.getBoolean("Sms_allchecked", false);
    }

    public void set_sms_checkedall(boolean set) {
        editor.putBoolean("Sms_allchecked", set);
        editor.commit();
    }

    public String[] get_sms_ids() {
        // Splits the stored ids on "-". For example, "3-7-" gives ["3","7"], because split drops
        // trailing empty strings, while an unset key gives a one-element array holding an empty
        // string.
        return sharedPreferences.getString("SMS_ids", "").split("-");
    }

    public void set_sms_ids(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        // Each id is followed by "-", so the stored string always ends with a dash unless the list
        // is empty.
        for (Integer current : ids) {
            builder.append(current).append("-");

        }
        editor.putString("SMS_ids", builder.toString());
        editor.commit();
    }




    public String get_displayname() {
        return sharedPreferences.getString("displayname", "name");
    }

    public int get_converter_type() {
        return Integer.valueOf((sharedPreferences.getString("convert", "0")));
    }

    /**
     * Takes a string but get_converter_type parses it back as an int, so only numeric text reads
     * back without an exception.
     */
    public void set_converter_type(String set_var) {
        editor.putString("convert", String.valueOf(set_var));
        editor.commit();
    }

    public int get_current_postion() {
        return Integer.valueOf((sharedPreferences.getString("current_postion", "0")));
    }

    public void set_current_postion(int set_var) {
        editor.putString("current_postion", String.valueOf(set_var));
        editor.commit();
    }



    public void set_notification(boolean set) {
        editor.putBoolean("set_notification", set);
        editor.commit();
    }

    public Boolean get_notification() {
        // Defaults to true when unset and is returned as a boxed Boolean.
        return sharedPreferences.getBoolean("set_notification", true);
    }


}
