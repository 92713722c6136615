/*
 * Fetches the promoted-apps list with a random-order flag and shows one randomly chosen entry as a
 * full-screen promotional dialog. doInBackground fills parallel arrays, one per JSON field, and
 * sets count. onPostExecute reads count and those arrays on the main thread. The dialog loads
 * tablet or phone images according to a boolean resource and wires the close and download
 * controls. It is shown only when the chosen package is not already installed.
 */
package com.calvelia.Asyn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.calvelia.Component.JSONParser;
import com.calvelia.R;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Random_Ads extends AsyncTask<String, String, String> {
  private static final String TAG_APPS = "apps";
  private static final String TAG_PACK = "pack";
  private static final String TAG_ICON = "icon";
  private static final String TAG_ICON_Big = "icon_big";
  private static final String TAG_NAME = "name";
  private static final String TAG_DESC = "desc";
  private static final String TAG_DOWN = "dld";
  private static final String TAG_BANNER = "banner_phone";
  private static final String TAG_BANNER_BIG = "banner_tablet";
  private static final String Image_path = "http://promo-catalog.example/packagesApi/icon/";
  private static final String MARKET_URL = "market://details?id=";
  private static final String url = "http://promo-catalog.example/packagesApi/packagesApi.php?version=1&pack=";
  /**
   * Static and set by each constructor; isPackageExists depends on it having been set.
   */
  static PackageManager pm;
  /**
   * Parallel arrays: index i in every array describes the same JSON entry i, and each holds count
   * slots.
   */
  String[] pack;
  String[] icon;
  String[] name;
  String[] desc;
  String[] down;
  String[] banner;
  String[] icon_big;
  String[] banner_big;
  ImageView imageView_setting;
  TextView textView_app_title;
  JSONArray apps = null;
  boolean network = false;
  /**
   * Gates onPostExecute; it stays 0 when there is no network or the fetch fails before the array
   * length is read.
   */
  int count = 0;
  private Context context;
  private String requestUrl = "";

  public Random_Ads(Context context) {
    this.context = context;
    pm = context.getPackageManager();
    // The same endpoint as Promo_more_app, with "&rand=true" appended to the query.
    requestUrl = url
        + context.getApplicationContext()
        .getPackageName() + "&ln=" + context.getResources().getString(R.string.app_lan) + "&rand=true";
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();


  }

  @Override
  protected synchronized String doInBackground(String... mystring) {

    try {
      network = haveNetworkConnection();
      if (network) {

        // Creating JSON Parser instance
        JSONParser jParser = new JSONParser();

        // getting JSON string from URL

        try {
          JSONObject json = jParser
              .getJSONFromUrl(requestUrl);

          apps = json.getJSONArray(TAG_APPS);
          Log.e("Json", "Values" + apps);
          // count is set before the arrays are allocated and filled, so it reflects the JSON array
          // length even if parsing stops early.
          count = apps.length();
          pack = new String[count];
          icon = new String[count];
          name = new String[count];
          desc = new String[count];
          down = new String[count];
          icon_big = new String[count];
          banner = new String[count];
          banner_big = new String[count];
          // looping through all promoted apps
          for (int i = 0; i < count; i++) {
            JSONObject c = apps.getJSONObject(i);

            pack[i] = c.getString(TAG_PACK);
            // Only the bare names are stored here; onPostExecute prepends Image_path when loading
            // them.
            icon[i] = c.getString(TAG_ICON);

            name[i] = c.getString(TAG_NAME);
            desc[i] = c.getString(TAG_DESC);
            down[i] = c.getString(TAG_DOWN);
            icon_big[i] = c.getString(TAG_ICON_Big);
            banner[i] = c.getString(TAG_BANNER);
            banner_big[i] = c.getString(TAG_BANNER_BIG);
          }

        } catch (JSONException e) {
          e.printStackTrace();
        } catch (NullPointerException e) {

        } catch (Exception e) {


        }
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    // Always null; the parsed data is handed over through the fields.
    return null;
  }

  @Override
  protected synchronized void onProgressUpdate(String... progress) {


  }

  @Override
  protected synchronized void onPostExecute(String result) {


    try {
      Dialog dialog = new Dialog(context);
      if (count > 0) {
        // nextInt(count) gives a value in 0 to count-1; with count 5, any entry 0 through 4 may be
        // chosen.
        int randomno = new Random().nextInt(count);
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        // Window features must be requested before setContentView below, otherwise Android throws
        // at runtime.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.promo_main);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView close_doalog = (ImageView) dialog.findViewById(R.id.imageView_close);
        ImageView app_icon = (ImageView) dialog.findViewById(R.id.app_icon);
        ImageView imageView_banner = (ImageView) dialog.findViewById(R.id.imageView_banner);
        TextView app_name = (TextView) dialog.findViewById(R.id.app_name);
        TextView app_description = (TextView) dialog.findViewById(R.id.app_description);
        Button app_download = (Button) dialog.findViewById(R.id.app_download);
        ScrollView ScrollView_text = (ScrollView) dialog.findViewById(R.id.ScrollView_text);


        Log.e("Random_Ads", "Path " + banner[randomno]);
        // The isTablet resource chooses between the large icon and banner and the phone-sized
        // ones; every image name is joined to Image_path here.
        if (isTablet) {
          UrlImageViewHelper.setUrlDrawable(app_icon, Image_path + icon_big[randomno]);
          UrlImageViewHelper.setUrlDrawable(imageView_banner, Image_path + banner_big[randomno]);
        } else {
          UrlImageViewHelper.setUrlDrawable(app_icon, Image_path + icon[randomno]);
          UrlImageViewHelper.setUrlDrawable(imageView_banner, Image_path + banner[randomno]);
        }

        app_name.setText(name[randomno]);
        app_description.setText(desc[randomno]);

        close_doalog.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {

            dialog.dismiss();
          }
        });

        app_download.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Opens the market page of the chosen entry, not of the running app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + pack[randomno])));
          }
        });
        // The dialog is built either way but shown only when the chosen package is missing; an
        // installed pick shows nothing and no other entry is tried.
        if (!isPackageExists(pack[randomno])) {
          try {

            dialog.show();
            // Scrolls the description from 0 to 100 pixels over 5000 ms after the dialog appears.
            ObjectAnimator mAnimator = ObjectAnimator.ofInt(ScrollView_text, "scrollY", 0, 100).setDuration(5000);
            mAnimator.start();
          } catch (Exception e) {

            e.printStackTrace();
          }
        }
      }

    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
  }


  /**
   * Starts from true and turns false only when the package manager throws NameNotFoundException;
   * it needs pm set by a constructor first.
   */
  public static boolean isPackageExists(String targetPackage) {
    boolean found = true;
    try {
      pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      found = false;
    }
    return found;

  }

  /**
   * Counts only networks whose type name is WIFI or MOBILE, in any letter case.
   */
  private boolean haveNetworkConnection() {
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
}
