/*
 * Checks the floating window's picture tabs once an add-on app is installed. Page 0 lists image
 * sets and page 1 lists GIF sets, each under headers built from string arrays, and a tap on a
 * picture shares a non-empty file through a chooser. With the free add-on the tabs show nine image
 * sets and GIF set 12. With the pro flag and the pro add-on, the animation tab lists sets 1 to 25.
 */
package com.wellalix.symbols.Fragement;

import static com.wellalix.symbols.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvelia.Functions.CalveLiaProperties;
import com.wellalix.symbols.AddOn;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Floating_windows.LockScreenActivity;
import com.wellalix.symbols.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The image and animation tabs read their pictures from the add-on app. */
@RunWith(RobolectricTestRunner.class)
public class AddOnPicturesTest {

    private LockScreenActivity activity;

    @Before
    public void setUp() {
        // The image toggle is stored before each test, ahead of the activity being built.
        new Subdata(RuntimeEnvironment.getApplication()).set_Toggle_Image(true);
    }

    private View tab(int position) {
        // The page switches without a scroll animation. Idling the main looper lets the pager
        // create its fragment before the lookup by "android:switcher:<pager id>:<position>", the
        // tag FragmentPagerAdapter gives each page.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private void open() {
        // Idling after setup runs work the activity posted while it was created, started and
        // resumed.
        activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible section headers of the list, top to bottom. */
    private static List<String> headers(ListView list) {
        // Each row's view is built from the adapter. Only headers that are visible are collected,
        // so rows with a hidden header add nothing.
        List<String> headers = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            TextView header = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.bookRow_header);
            if (header.getVisibility() == View.VISIBLE) {
                headers.add(header.getText().toString());
            }
        }
        return headers;
    }

    /** One header per set: image_title's entry and the set's size. */
    private List<String> heads(String set, int... numbers) {
        // Titles are paired by index, not by set number. For example, heads("gif_set_", 12) gives
        // image_title[0] followed by the length of the array named gif_set_12_name, as "<title>
        // (<n>)".
        String[] titles = activity.getResources().getStringArray(R.array.image_title);
        List<String> heads = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            // getIdentifier looks the array up by name, so each set number must have a matching
            // "<set><n>_name" array resource.
            int id = activity.getResources().getIdentifier(set + numbers[i] + "_name", "array", activity.getPackageName());
            heads.add(titles[i] + " (" + activity.getResources().getStringArray(id).length + ")");
        }
        return heads;
    }

    @Test
    public void withTheAddOnTheTabsListItsPicturesAndShareOneAsAFile() {
        // AsyncTask work runs at once on the calling thread, so the lists are already filled when
        // a tab is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AddOn.install(AddOn.FREE);
        open();
        for (int position = 0; position < 2; position++) {
            View tab = tab(position);
            // Each tab must show the flipper's first child, and its add-on button must read the
            // uninstall label.
            assertEquals(0, ((ViewFlipper) tab.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            assertEquals(activity.getString(R.string.label_uninstall),
                    ((TextView) tab.findViewById(R.id.ic_download_addons)).getText().toString());
            ListView list = (ListView) tab.findViewById(android.R.id.list);
            ListAdapter adapter = list.getAdapter();
            // Position 0 is the image tab with sets 1 to 9. Position 1 is the animation tab with
            // set 12 only.
            assertEquals(position == 0 ? heads("image_set_", 1, 2, 3, 4, 5, 6, 7, 8, 9) : heads("gif_set_", 12), headers(list));
            View row = adapter.getView(0, null, list);
            View cell = ((ViewGroup) row.findViewById(R.id.bookRow_itemHolder)).getChildAt(0);
            assertNotNull(((ImageView) cell.findViewById(R.id.bookItem_desc_gif)).getDrawable());

            cell.performClick();
            // The click starts a chooser. Its EXTRA_INTENT is an ACTION_SEND whose EXTRA_STREAM
            // Uri path is opened as a local file, which must not be empty.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            assertTrue(shared.length() > 0);
        }
    }

    @Test
    public void theProAnimationTabHeadsEachOfItsTwentyFiveSets() {
        // The flag is a static field, so finally puts it back to the free build for later tests in
        // the same JVM.
        CalveLiaProperties.IsProVersion = true;
        try {
            AddOn.install(AddOn.PRO);
            open();
            View tab = tab(1);
            // The executor is not overridden here, so the check gives null until the list has an
            // adapter.
            ListView list = until(() -> {
                ListView shown = (ListView) tab.findViewById(android.R.id.list);
                return shown.getAdapter() == null ? null : shown;
            });
            // Fills the array with set numbers 1 to 25 for heads.
            int[] sets = new int[25];
            for (int i = 0; i < sets.length; i++) {
                sets[i] = i + 1;
            }
            assertEquals(heads("gif_set_", sets), headers(list));
        } finally {
            CalveLiaProperties.IsProVersion = false;
        }
    }
}
