package com.calvelia.Asyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.calvelia.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoAsynTest {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    private Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void install(String pack) {
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void randomAdsShowsACatalogAppThatIsNotInstalled() throws Exception {
        new Random_Ads(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String name = ((TextView) dialog.findViewById(R.id.app_name)).getText().toString();
        assertTrue(name, Arrays.asList("Quick Notes", "Weather Now").contains(name));
    }

    @Test
    public void randomAdsShowsNothingWhenThePickedAppIsInstalled() throws Exception {
        install("com.example.notes");
        install("com.example.weather");
        new Random_Ads(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void checkUpdateOffersTheNewerVersionOfTheStore() throws Exception {
        new Check_Update(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2 of Symbols is out, with new emoticons.",
                shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.wellalix.symbols", market.getDataString());
    }

    @Test
    public void checkUpdateStaysQuietWhenUpToDateOrOffline() throws Exception {
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        new Check_Update(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 1;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        new Check_Update(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
