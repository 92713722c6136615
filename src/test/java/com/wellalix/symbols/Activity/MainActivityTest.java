/*
 * Robolectric tests for MainActivity's start-up and left menu, with CatalogRule serving the
 * network calls. Subdata flags decide whether the start opens the help walkthrough first. The
 * tests set those flags, then click menu rows and check the pager's section count, the fragment in
 * frame_container, started intents and shown dialogs. The free build has 15 rows and the pro build
 * 14.
 */
package com.wellalix.symbols.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.calvelia.Asyn.CatalogRule;
import com.calvelia.Data.Datacenter;
import com.calvelia.Fragement.Feed_Back_Fragment;
import com.calvelia.Fragement.Rate_us_Fragment;
import com.calvelia.Functions.CalveLiaProperties;
import com.wellalix.symbols.Activity.Wallpaper.GridViewActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.Help_Fragment;
import com.wellalix.symbols.Fragement.ImageFragment;
import com.wellalix.symbols.Fragement.animationFragment;
import com.wellalix.symbols.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    /**
     * Built on the application context, so it reads and writes the same stored flags that
     * MainActivity uses.
     */
    private final Subdata subData = new Subdata(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // List loads run in place; their results arrive on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void helpRunsOverTheMainScreenUntilItsLastPage() {
        // With the intro done but help not, the start hands off to ExtraActivity. Four Next clicks
        // reach its end, which records the help as shown and finishes, and a later start opens
        // nothing.
        subData.set_IntroIntro_app(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExtraActivity.class.getName(), intent.getComponent().getClassName());

        ExtraActivity extra = Robolectric.buildActivity(ExtraActivity.class, intent).setup().get();
        View next = extra.findViewById(R.id.Textview_Next);
        for (int i = 0; i < 4; i++) {
            next.performClick();
        }
        assertTrue(subData.get_Instruction_Isshowended());
        assertTrue(extra.isFinishing());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void startCountsTheLaunchAndRunsTheUpdateCheck() {
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the update check's result reach the main thread, so its alert can be read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, new Datacenter(main).get_App_Login_Count());
        assertEquals("Version 2 of Symbols is out, with new emoticons.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void click(MainActivity main, int row) {
        ListView menu = (ListView) main.findViewById(R.id.left_menu);
        // performItemClick with a freshly built row view fires the menu's click listener as a tap
        // would; idling then lets the resulting fragment or dialog commit.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachLeftMenuRowDoesItsJob() {
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertFalse(subData.get_IsFloating_Layer());
        assertEquals(15, ((ListView) main.findViewById(R.id.left_menu)).getAdapter().getCount());

        // Rows 0 to 3 give the pager 2, 3, 6 and 1 sections, and none of them turns on the image
        // toggle.
        int[] sections = {2, 3, 6, 1};
        for (int row = 0; row < 4; row++) {
            click(main, row);
            assertEquals(sections[row], pager.getAdapter().getCount());
            assertFalse(subData.get_Toggle_Image());
        }
        // Row 4 turns on the image toggle and shows a single ImageFragment; row 5 swaps that page
        // for an animationFragment.
        click(main, 4);
        assertTrue(subData.get_Toggle_Image());
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((MainActivity.SectionsPagerAdapter) pager.getAdapter()).getItem(0) instanceof ImageFragment);
        click(main, 5);
        assertTrue(((MainActivity.SectionsPagerAdapter) pager.getAdapter()).getItem(0) instanceof animationFragment);

        click(main, 6);
        assertEquals(GridViewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Rows 7 to 9 put a Help_Fragment in place of the pager, with Type set to Help, absent and
        // notifi, and the pager is hidden each time.
        String[] types = {"Help", null, "notifi"};
        for (int row = 7; row <= 9; row++) {
            click(main, row);
            Help_Fragment help = (Help_Fragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            assertEquals(types[row - 7], help.getArguments() == null ? null : help.getArguments().getString("Type"));
            assertEquals(View.GONE, pager.getVisibility());
        }
        // The title comes from the row clicked (row 9 is the notification row, title 8).
        assertEquals(main.getResources().getStringArray(R.array.nav_drawer_items_free)[8],
                main.getActionBar().getTitle().toString());

        click(main, 10);
        // Row 10 shares through a chooser that wraps a SEND_MULTIPLE intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Rows 11 and 12 show the rate-us and feedback dialogs under the same tags the other tests
        // look up.
        click(main, 11);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Rate_us") instanceof Rate_us_Fragment);
        click(main, 12);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Feed_Back") instanceof Feed_Back_Fragment);
        click(main, 13);
        // In the free build, row 13 opens the upgrade's store page and row 14 finishes the
        // activity.
        assertEquals("market://details?id=com.wellalix_symbols.pre",
                shadowOf(main).getNextStartedActivity().getDataString());
        click(main, 14);
        assertTrue(main.isFinishing());
    }

    @Test
    public void proBuildHasNoUpgradeRowSoRow13Exits() {
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        // Set before the start so the menu is built with the pro rows; the finally resets the
        // static flag even when an assertion fails.
        CalveLiaProperties.IsProVersion = true;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(14, ((ListView) main.findViewById(R.id.left_menu)).getAdapter().getCount());
            // Without the upgrade row, the exit row moves up to row 13.
            click(main, 13);
            assertTrue(main.isFinishing());
        } finally {
            CalveLiaProperties.IsProVersion = false;
        }
    }
}
