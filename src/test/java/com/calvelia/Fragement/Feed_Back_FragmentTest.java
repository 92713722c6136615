/*
 * Robolectric tests for the feedback dialog. It is prefilled from the feedback text saved in
 * Datacenter, sends through an email chooser, keeps the sent text for next time, and refuses to
 * send an empty message. show() displays a new fragment and idles the main looper so the dialog
 * exists before it is read.
 */
package com.calvelia.Fragement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.calvelia.Data.Datacenter;
import com.calvelia.R;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Feed_Back_FragmentTest {

    private FragmentActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Dialog show() {
        Feed_Back_Fragment fragment = Feed_Back_Fragment.newInstance();
        fragment.show(activity.getSupportFragmentManager(), "Feed_Back");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getDialog();
    }

    @Test
    public void sendMailsTheChosenTypeAndTextAndKeepsTheText() {
        new Datacenter(activity).set_feedback_history_values("Last time");
        Dialog dialog = show();
        EditText message = (EditText) dialog.findViewById(R.id.EditText_message);
        assertEquals("Last time", message.getText().toString());

        // The Idea button sets the feedback type that the mail body reports as "Feedback type:
        // Idea".
        dialog.findViewById(R.id.button_idea).performClick();
        message.setText("More symbols, please");
        dialog.findViewById(R.id.TextView_sent_email).performClick();

        // Send goes through a chooser, so the mail intent is read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"feedback@apps.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on Symbols : ", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("App: Symbols\nFeedback type: Idea\nMore symbols, please",
                email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());

        // A second dialog reads back the last sent text, not the earlier saved text.
        Dialog next = show();
        assertEquals("More symbols, please",
                ((EditText) next.findViewById(R.id.EditText_message)).getText().toString());
    }

    @Test
    public void emptyTextShakesInsteadOfSending() {
        Dialog dialog = show();
        EditText message = (EditText) dialog.findViewById(R.id.EditText_message);
        // Animations another test left running would hold back nineoldandroids' frames.
        ValueAnimator.clearAllAnimations();
        dialog.findViewById(R.id.TextView_sent_email).performClick();
        long clicked = SystemClock.uptimeMillis();
        // Steps the main looper one task at a time over 100 ms of clock, so the shake is caught
        // while it is under way and translationX is off zero.
        while (SystemClock.uptimeMillis() < clicked + 100) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        // Empty text must move the field, start no activity and leave the dialog open.
        assertNotEquals(0f, message.getTranslationX(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }
}
