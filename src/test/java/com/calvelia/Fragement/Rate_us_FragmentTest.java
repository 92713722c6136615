/*
 * Robolectric tests for the rate-us dialog: its message flipper cycles on a timer, Rate opens the
 * store and records the rating in Datacenter, and Back stops the cycle. A second test starts
 * MainActivity at chosen launch counts to check when the dialog comes back after Later and No
 * thanks.
 */
package com.calvelia.Fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ViewFlipper;

import com.calvelia.Asyn.CatalogRule;
import com.calvelia.Data.Datacenter;
import com.calvelia.R;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Data.Subdata;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Rate_us_FragmentTest {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    @Test
    public void flipsItsMessagesAndOpensTheStorePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Rate_us_Fragment fragment = new Rate_us_Fragment();
        fragment.show(activity.getSupportFragmentManager(), "Rate_us");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        ViewFlipper flipper = (ViewFlipper) dialog.findViewById(R.id.ViewFlipper_message);
        // Timing from the show: 300 ms later the second message is up, and after another 10 s the
        // flipper shows the first message again.
        assertEquals(0, flipper.getDisplayedChild());
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= 280 * dp);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, flipper.getDisplayedChild());

        dialog.findViewById(R.id.Textview_rateus).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellalix.symbols", store.getDataString());
        // The stored rating is what the launch logic reads to stop offering the dialog.
        assertTrue(new Datacenter(activity).get_IsAppRated());

        // Back closes the dialog and its messages stop flipping.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(dialog.isShowing());
        assertEquals(0, flipper.getDisplayedChild());
    }

    /** Starts the main screen as launch number launch and gives the rate-us dialog it shows, or null. */
    private static Dialog rateUsAtLaunch(int launch) {
        // The stored count holds the previous launches and MainActivity's start adds one, so
        // launch 5 stores 4.
        new Datacenter(RuntimeEnvironment.getApplication()).set_App_Login_Count(launch - 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag; null means this launch offered none.
        Rate_us_Fragment rateUs = (Rate_us_Fragment) main.getSupportFragmentManager().findFragmentByTag("Rate_us");
        return rateUs == null ? null : rateUs.getDialog();
    }

    @Test
    public void laterComesBackAtTheNextSetLaunchNoThanksNeverAgain() {
        Subdata subData = new Subdata(RuntimeEnvironment.getApplication());
        // With the intro and help marked done, MainActivity stays on its own screen and reaches
        // the launch-count checks.
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        Dialog dialog = rateUsAtLaunch(5);
        // Later at launch 5 lets the dialog return at launch 10, the next multiple of five; No
        // thanks there keeps it away at launch 15.
        dialog.findViewById(R.id.Textview_later).performClick();
        assertFalse(dialog.isShowing());

        dialog = rateUsAtLaunch(10);
        dialog.findViewById(R.id.Textview_hide).performClick();
        assertFalse(dialog.isShowing());
        assertNull(rateUsAtLaunch(15));
    }
}
