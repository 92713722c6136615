/*
 * Downloads the catalogue of promoted apps for this package and language and turns each JSON entry
 * into a PromoApp. doInBackground fetches the JSON only when a WIFI or MOBILE network is
 * connected, then walks the "apps" array in order. Icon names are prefixed with the image base
 * URL, while banner values are stored as received. The list is returned as the task result;
 * onPostExecute does nothing, so whoever runs the task consumes that value.
 */
package com.calvelia.Asyn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.calvelia.Component.JSONParser;
import com.calvelia.Javabean.PromoApp;
import com.calvelia.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promo_more_app extends
    AsyncTask<String, String, LinkedList<PromoApp>> {


  private static final String Image_path = "http://promo-catalog.example/packagesApi/icon/";

  private static final String TAG_APPS = "apps";
  private static final String TAG_PACK = "pack";
  private static final String TAG_ICON = "icon";
  private static final String TAG_ICON_Big = "icon_big";
  private static final String TAG_NAME = "name";
  private static final String TAG_DESC = "desc";
  private static final String TAG_DOWN = "dld";
  private static final String TAG_BANNER = "banner_phone";
  private static final String TAG_BANNER_BIG = "banner_tablet";
  private static final String MARKET_URL = "market://details?id=";
  private static final String url = "http://promo-catalog.example/packagesApi/packagesApi.php?version=1&pack=";
  /**
   * Static, so every new instance overwrites it with its own context's package manager.
   */
  static PackageManager pm;
  private static JSONArray apps = null;
  /**
   * Static and replaced only when a fetch reaches the array, so with no network or an early
   * failure, doInBackground returns the list left by an earlier instance, or null if none ran.
   */
  private static LinkedList<PromoApp> list = null;
  private Context context;
  private String requestUrl = "";


  boolean network = false;
  int count = 0;



  public Promo_more_app(Context context) {
    this.context = context;
    pm = context.getPackageManager();
    // For package com.example.app and app_lan "en", this yields the packagesApi.php URL ending in
    // "pack=com.example.app&ln=en".
    requestUrl = url
        + context.getApplicationContext()
        .getPackageName() + "&ln=" + context.getResources().getString(R.string.app_lan);
  }

  @Override
  protected LinkedList<PromoApp> doInBackground(
      String... mystring) {

    try {
      network = haveNetworkConnection();
      if (network) {


        // Creating JSON Parser instance
        JSONParser jParser = new JSONParser();

        // getting JSON string from URL

        try {
          JSONObject json = jParser
              .getJSONFromUrl(requestUrl);

          // A null JSON result throws NullPointerException here, which the empty catch below
          // swallows.
          apps = json.getJSONArray(TAG_APPS);
          Log.e("Json", "Values" + apps);
          count = apps.length();
          // A new list is created before the loop, so an exception partway through leaves the
          // entries parsed before the failure as the result.
          list = new LinkedList<PromoApp>();
          // looping through all promoted apps
          for (int i = 0; i < count; i++) {
            JSONObject c = apps.getJSONObject(i);

            String pack = c.getString(TAG_PACK);
            // Both icon fields get the Image_path prefix, so PromoApp receives full URLs for them.
            String icon = Image_path + c.getString(TAG_ICON);
            String name = c.getString(TAG_NAME);
            String desc = c.getString(TAG_DESC);
            String down = c.getString(TAG_DOWN);
            String icon_big = Image_path + c.getString(TAG_ICON_Big);
            // Banner values are passed on unprefixed, unlike the two icons.
            String banner_small = c.getString(TAG_BANNER);
            String banner_big = c.getString(TAG_BANNER_BIG);

            list.add(new PromoApp(
                pack,
                icon,
                icon_big,
                name,
                desc,
                down,
                banner_small,
                banner_big));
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
    // Returns the shared static list, not a copy.
    return list;
  }



  @Override
  protected synchronized void onProgressUpdate(String... progress) {


  }

  @Override
  protected synchronized void onPostExecute(LinkedList<PromoApp> result) {

  }

  /**
   * True when any WIFI- or MOBILE-type network reports isConnected.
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
