/*
 * Checks MainActivity's right-hand menu. Its six demo GIF views must hold drawables. The more-apps
 * button must show the flipper's loading child at once; offline it stays there with no grid
 * adapter, and online a grid fills from the catalog served through CatalogRule. The load runs on
 * AsyncTask's serial executor, so the test waits for it by queuing a marker task behind it.
 */
package com.wellalix.symbols.Fragement;

import static com.wellalix.symbols.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvelia.Asyn.CatalogRule;
import com.calvelia.Asyn.Promo_more_app;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.R;

import net.frakbot.imageviewex.ImageViewNext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class RightMenuFragmentProTest {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    @Test
    public void showsSixDemoGifsAndMoreAppsLoadsOffTheUiThreadOfflineAndOnline() {
        // Both flags are stored before MainActivity is built.
        Subdata subData = new Subdata(RuntimeEnvironment.getApplication());
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] gifs = {R.id.ic_demo_gif_1, R.id.ic_demo_gif_2, R.id.ic_demo_gif_3,
                R.id.ic_demo_gif_4, R.id.ic_demo_gif_5, R.id.ic_demo_gif_6};
        for (int id : gifs) {
            assertNotNull(((ImageViewNext) main.findViewById(id)).getDrawable());
        }

        // As on a fresh start: no catalog list loaded yet.
        ReflectionHelpers.setStaticField(Promo_more_app.class, "list", null);
        ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.ViewFlipper_moreapps);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected so the app's connectivity check fails.
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        main.findViewById(R.id.button_view_more_apps).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        // Once the load is over (tasks run one after another), no apps came: the waiting child stays.
        AtomicBoolean over = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs only after the
        // load the click queued. Idling the main looper then runs anything that load posted back.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> over.set(true));
        until(() -> over.get() ? over : null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, flipper.getDisplayedChild());
        // No adapter was set, since the offline load gave no apps.
        assertNull(((GridView) main.findViewById(R.id.listView_moreapps)).getAdapter());

        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            // Every network is connected again, so the next click reaches the catalog through the
            // proxy.
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        main.findViewById(R.id.button_view_more_apps).performClick();
        // The click returns at once, the loading child up; the catalog follows.
        assertEquals(1, flipper.getDisplayedChild());
        assertNull(((GridView) main.findViewById(R.id.listView_moreapps)).getAdapter());
        // Child 2 appears once the online load has set the grid's adapter. The served catalog must
        // give two apps, the first titled "Quick Notes".
        until(() -> flipper.getDisplayedChild() == 2 ? flipper : null);
        GridView apps = (GridView) main.findViewById(R.id.listView_moreapps);
        assertEquals(2, apps.getAdapter().getCount());
        assertEquals("Quick Notes", ((TextView) apps.getAdapter().getView(0, null, apps)
                .findViewById(R.id.ic_app_text)).getText().toString());
    }
}
