/*
 * Drives the launch flow: a splash screen is built, its one-second hand-off is run, and the
 * activity it starts is read back. On the first launch it leads to the intro screen, which
 * finishes after three taps on next and restarts the splash. The second splash() call then leads
 * to the main screen, so the test depends on the intro state stored during the first pass.
 */
package com.wellalix.symbols.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Builds and shows a splash screen and advances the main looper by one second so its delayed
     * start runs. It checks that the splash closes itself and returns the intent it started.
     */
    private static Intent splash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void introIsShownOnceAndLaterStartsGoToTheMainScreen() {
        Intent intent = splash();
        assertEquals(ExtraActivity.class.getName(), intent.getComponent().getClassName());

        ExtraActivity extra = Robolectric.buildActivity(ExtraActivity.class, intent).setup().get();
        View next = extra.findViewById(R.id.Textview_intro_next);
        // Three taps on next are what it takes here for the intro to finish and hand back to the
        // splash.
        for (int i = 0; i < 3; i++) {
            next.performClick();
        }
        assertTrue(extra.isFinishing());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(extra).getNextStartedActivity().getComponent().getClassName());

        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }
}
