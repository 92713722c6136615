/*
 * Robolectric tests of the launch logic in intro. Each construction counts one launch in
 * Datacenter, and ads start from the fourth launch, but only in the free build. Given a
 * FragmentManager, it shows the rate-us dialog every fifth launch, at most three times and never
 * once rated. Counts build up across the constructions within a test.
 */
package com.calvelia.Functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.calvelia.Data.Datacenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class introTest {

    @After
    public void freeBuild() {
        // IsProVersion is a static flag, so it is reset after each test to keep the pro build from
        // leaking into the next.
        CalveLiaProperties.IsProVersion = false;
    }

    @Test
    public void countsLaunchesAndShowsAdsFromTheFourthInTheFreeBuild() {
        Context context = RuntimeEnvironment.getApplication();
        for (int launch = 1; launch <= 3; launch++) {
            intro intro = new intro(context, null);
            assertEquals(launch, intro.get_count());
            assertFalse(intro.IS_show_ads());
        }
        assertTrue(new intro(context, null).IS_show_ads());
        assertEquals(4, new Datacenter(context).get_App_Login_Count());

        CalveLiaProperties.IsProVersion = true;
        assertFalse(new intro(context, null).IS_show_ads());
    }

    @Test
    public void offersRateUsEveryFifthLaunchAtMostThreeTimes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Datacenter datacenter = new Datacenter(activity);
        for (int launch = 1; launch <= 4; launch++) {
            new intro(activity, fm);
        }
        // Idling lets the fragment transaction commit, so findFragmentByTag sees a dialog added
        // during a launch.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("Rate_us"));

        new intro(activity, fm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag("Rate_us"));
        assertEquals(1, datacenter.get_Rate_Us_View_Count());

        // Launches 10 and 15 add the second and third showings; launch 20 adds none because the
        // cap of 3 is reached.
        for (int launch = 6; launch <= 20; launch++) {
            new intro(activity, fm);
        }
        assertEquals(3, datacenter.get_Rate_Us_View_Count());
    }

    @Test
    public void neverOffersRateUsOnceRated() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new Datacenter(activity).Set_IsAppRated(true);
        for (int launch = 1; launch <= 5; launch++) {
            new intro(activity, activity.getSupportFragmentManager());
        }
        assertEquals(0, new Datacenter(activity).get_Rate_Us_View_Count());
    }
}
