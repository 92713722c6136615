/*
 * Checks the shortcut notification under Robolectric. The help screen's on and off controls post
 * or cancel a notification whose tap opens LockScreenActivity. At boot, BootCompletedReceiver
 * starts QSNotificationBarService, which posts the notification only when Subdata's notification
 * flag is set. Results are read as the count of notifications held by the shadow notification
 * manager.
 */
package com.wellalix.symbols.Floating_windows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.wellalix.symbols.Activity.ExtraActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationShortcutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void helpToggleOnPostsTheShortcutToTheFloatingWindowAndOffRemovesIt() {
        new Subdata(app).set_IntroIntro_app(true);
        ExtraActivity help = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        // Turning the shortcut off first gives a known start, no posted notifications, whatever
        // state the help screen opened in.
        help.findViewById(R.id.Textview_Right_off).performClick();
        assertEquals(0, notifications.size());

        help.findViewById(R.id.Textview_Right_on).performClick();
        // The content intent must be a PendingIntent whose saved intent names LockScreenActivity
        // as its component, so a tap on the notification opens the floating window.
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(LockScreenActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());

        help.findViewById(R.id.Textview_Right_off).performClick();
        assertEquals(0, notifications.size());
    }

    /**
     * Robolectric only records the intent a receiver passes to startService and does not run the
     * service. So the recorded intent is taken from the shadow application, and the service is
     * built and started with flags 0 and start id 1.
     */
    private void boot() {
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(QSNotificationBarService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void atBootTheServicePostsItOnlyWhenTheShortcutIsOn() {
        // The service runs on both boots. With the flag off it posts nothing, and with it on a
        // single notification is posted.
        new Subdata(app).set_notification(false);
        boot();
        assertEquals(0, notifications.size());
        new Subdata(app).set_notification(true);
        boot();
        assertEquals(1, notifications.size());
    }
}
