/*
 * Robolectric tests for the promo, update and launch-time popups, run against the server that
 * CatalogRule starts. Each test runs a task, waits for its background work with get(), then idles
 * the main looper so the result can show a dialog. Which catalog app appears is random, so the
 * assertions accept either name.
 */
package com.calvelia.Asyn;

import static com.wellalix.symbols.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.calvelia.Data.Datacenter;
import com.calvelia.R;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Data.Subdata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Registers pack with the shadow package manager, so the code under test sees that package as
     * installed.
     */
    private void install(String pack) {
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void randomAdsShowsACatalogAppThatIsNotInstalled() throws Exception {
        // get() blocks until the background work has finished; the idle after it runs
        // onPostExecute, which shows any dialog on the main thread.
        new Random_Ads(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String name = ((TextView) dialog.findViewById(R.id.app_name)).getText().toString();
        assertTrue(name, Arrays.asList("Quick Notes", "Weather Now").contains(name));
    }

    @Test
    public void randomAdsShowsNothingWhenThePickedAppIsInstalled() throws Exception {
        // With both catalog packages installed, whichever app is picked is already present, so no
        // dialog should appear.
        install("com.example.notes");
        install("com.example.weather");
        new Random_Ads(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Starts the main screen and idles until its tasks have run on their own threads (the update
     * offer, queued after the promo, is up); gives the promo popups shown.
     */
    private static List<Dialog> promosAtLaunch() {
        // Dialogs shown by earlier launches are skipped by starting from this count.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Dialog> promos = new ArrayList<>();
        // until polls until the supplier gives non-null; the AlertDialog is the update offer,
        // queued after the promo, so once it is the newest dialog any promo from this launch has
        // already been shown.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getShownDialogs().size() > shown ? Boolean.TRUE : null);
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            // Only promo popups carry an app_name view, which sets them apart from the update
            // alert.
            if (dialog.findViewById(R.id.app_name) != null) {
                promos.add(dialog);
            }
        }
        return promos;
    }

    @Test
    public void mainScreenShowsOneCatalogAppFromTheFourthLaunch() throws Exception {
        Subdata subData = new Subdata(activity);
        // With the intro and the help walkthrough marked done, MainActivity does not hand off to
        // them on start.
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        // A stored count of 2 makes the first call launch 3, which shows no promo, and the second
        // call launch 4, the first one that shows a promo.
        new Datacenter(activity).set_App_Login_Count(2);
        assertTrue(promosAtLaunch().isEmpty());

        List<Dialog> promos = promosAtLaunch();
        assertEquals(1, promos.size());
        Dialog promo = promos.get(0);
        String name = ((TextView) promo.findViewById(R.id.app_name)).getText().toString();
        assertTrue(name, Arrays.asList("Quick Notes", "Weather Now").contains(name));
        // The popup must be at least 280 dp wide; density converts dp to pixels, e.g. 280 dp is
        // 840 px at density 3.
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(promo.getWindow().getDecorView().getWidth() >= 280 * dp);

        promo.findViewById(R.id.app_download).performClick();
        // The expected package follows from the name shown: Quick Notes maps to notes and Weather
        // Now to weather.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example." + (name.equals("Quick Notes") ? "notes" : "weather"),
                market.getDataString());
        promo.findViewById(R.id.imageView_close).performClick();
        assertFalse(promo.isShowing());
    }

    @Test
    public void checkUpdateOffersTheNewerVersionOfTheStore() throws Exception {
        // Both update checks offer this app's own store page.
        for (AsyncTask<String, String, String> check : Arrays.asList(new Check_Update(activity),
                new App_Version_Update(activity))) {
            // The two tasks run in turn against the same activity, and each round reads the latest
            // alert, so the second round checks the second task's dialog.
            check.execute().get();
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Version 2 of Symbols is out, with new emoticons.",
                    shadowOf(alert).getMessage().toString());
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=com.wellalix.symbols", market.getDataString());
        }
    }

    @Test
    public void checkUpdateStaysQuietWhenUpToDateOrOffline() throws Exception {
        // The catalog offers version 2, so version code 2 counts as up to date and no alert should
        // follow.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        new Check_Update(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 1;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected, so the task's connectivity check finds no network.
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        new Check_Update(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
