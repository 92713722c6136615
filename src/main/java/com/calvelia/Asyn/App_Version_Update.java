/*
 * Asks a version-check endpoint whether this installed build needs an update and, if so, shows a
 * dialog that leads to the store. The constructor fixes the request URL from the package name, a
 * language string resource and the version code. doInBackground fetches the JSON only when Check
 * reports a connection and stores the outcome in the shared message field. onPostExecute checks
 * the connection again and shows a non-cancelable dialog whenever message no longer equals "No
 * Update".
 */
package com.calvelia.Asyn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.calvelia.Component.JSONParser;
import com.calvelia.Functions.Check;
import com.calvelia.R;

import org.json.JSONException;
import org.json.JSONObject;

public class App_Version_Update extends AsyncTask<String, String, String> {
  private static final String TAG_UPDATES = "update";
  private static final String Image_path = "http://promo-catalog.example/packagesApi/icon/";
  private static final String MARKET_URL = "market://details?id=";
  private static final String url = "http://promo-catalog.example/packagesApi/checkversionupdate.php?";
  private Context context;
  private String requestUrl = "";
  boolean network = false;
  int count = 0;

  String message = "No Update";

  public App_Version_Update(Context context) {
    this.context = context;
    // The query string is built once here, so the context must already be usable, and the URL
    // keeps the version read at construction time.
    requestUrl = url + get_deatils();
  }

  /**
   * Joins the package, language and version parameters; for example, package com.example.app,
   * app_lan "en" and versionCode 7 give "pack=com.example.app&ln=en&ver=7".
   */
  private String get_deatils() {
    int versionCode;

    String pack = "", ver = "0";
    String ln = "&ln=" + context.getResources().getString(R.string.app_lan);
    String result;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionCode = pInfo.versionCode;
      ver = "&ver=" + versionCode;
      pack = "pack=" + pInfo.packageName;

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // If the package lookup throws, pack stays empty and ver keeps the bare "0", so the result is
    // only the ln parameter followed by 0.
    result = pack + ln + ver;
    return result;
  }


  @Override
  protected void onPreExecute() {
    super.onPreExecute();

  }

  @Override
  protected synchronized String doInBackground(String... mystring) {
    try {
      Check check = new Check(context);
      network = check.haveNetworkConnection();
      if (network) {


        // Creating JSON Parser instance
        JSONParser jParser = new JSONParser();

        // getting JSON string from URL

        try {
          JSONObject json = jParser
              .getJSONFromUrl(requestUrl);

          if (json != null) {

            // A missing "update" key throws JSONException, which is caught below, so message keeps
            // its default.
            message = json.getString(TAG_UPDATES);

          }
          // Any value other than the literal "No Update" is parsed as a nested JSON object, and
          // its "message" field becomes the dialog text.
          if (!message.equals("No Update")) {
            JSONObject json_message = new JSONObject(message);
            message = json_message.getString("message");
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
    // The outcome is carried in the message field, not in the return value.
    return null;
  }

  @Override
  protected synchronized void onProgressUpdate(String... progress) {


  }


  @Override
  protected synchronized void onPostExecute(String result) {

    Check check = new Check(context);
    network = check.haveNetworkConnection();
    // A connection lost after the fetch suppresses the dialog, even when an update message was
    // received.
    if (network) {

      // "No Update" is both the field's default and the server's sentinel, so a skipped or failed
      // fetch shows nothing.
      if (!message.equals("No Update")) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.tit_update));
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.getResources().getString(R.string.tit_update_menu), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + context.getPackageName())));

              }
            })
            .setNegativeButton(context.getResources().getString(R.string.lab_later), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            });
        AlertDialog alert = builder.create();
        alert.show();
      }
    }

  }


}
