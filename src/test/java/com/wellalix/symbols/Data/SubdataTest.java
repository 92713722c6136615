/*
 * Checks two kinds of stored settings. The Subdata share prompt appears on each of its first three
 * calls and not on the fourth. Its button starts a chooser whose send text begins with the quoted
 * app name and ends with the market link plus the package name. Shared instances of Subdata,
 * Datacenter and DataCenter write settings that fresh instances read back.
 */
package com.wellalix.symbols.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.calvelia.Data.Datacenter;
import com.wellalix.symbols.General.DataCenter;
import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubdataTest {

    @Test
    public void sharePromptShowsThreeTimesAndItsButtonSendsTheAppText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Subdata subData = new Subdata(activity);
        for (int i = 0; i < 3; i++) {
            subData.share_app();
            // Idling the main looper lets the dialog's show run before it is checked.
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            if (i < 2) {
                dialog.dismiss();
                // Clearing the shadow's dialog record means the next getLatestDialog only sees a
                // dialog shown by the next call.
                ShadowDialog.reset();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.calvelia.R.id.button1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("\"" + activity.getString(R.string.app_name) + "\""));
        assertTrue(text.endsWith(subData.market_link + activity.getPackageName()));

        dialog.dismiss();
        ShadowDialog.reset();
        subData.share_app();
        // The fourth call shows no dialog, and the counter reads back as three.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4 - 1, subData.get_share_app());
    }

    @Test
    public void sharedInstancesUseTheAppsSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Subdata.getInstance(activity).set_IntroIntro_app(true);
        assertTrue(new Subdata(activity).get_Intro_app());
        Datacenter.getInstance(activity).Set_IsAppRated(true);
        assertTrue(new Datacenter(activity).get_IsAppRated());
        DataCenter.getInstance(activity).set_current_password("4321");
        assertEquals("4321", new DataCenter(activity).get_current_password());
    }
}
