package com.calvelia.Fragement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ViewFlipper;

import com.calvelia.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rate_us_FragmentTest {

    @Test
    public void flipsItsMessagesAndOpensTheStorePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Rate_us_Fragment fragment = new Rate_us_Fragment();
        fragment.show(activity.getSupportFragmentManager(), "Rate_us");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = fragment.getDialog();
        ViewFlipper flipper = (ViewFlipper) dialog.findViewById(R.id.ViewFlipper_message);
        assertEquals(0, flipper.getDisplayedChild());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, flipper.getDisplayedChild());

        dialog.findViewById(R.id.Textview_rateus).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellalix.symbols", store.getDataString());
    }
}
