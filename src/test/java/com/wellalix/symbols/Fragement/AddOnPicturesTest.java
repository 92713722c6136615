package com.wellalix.symbols.Fragement;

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

/** The image and animation tabs read their pictures from the add-on app. */
@RunWith(RobolectricTestRunner.class)
public class AddOnPicturesTest {

    private LockScreenActivity activity;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new Subdata(RuntimeEnvironment.getApplication()).set_Toggle_Image(true);
    }

    private View tab(int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private void open() {
        activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withTheAddOnTheTabsListItsPicturesAndShareOneAsAFile() {
        AddOn.install(AddOn.FREE);
        open();
        for (int position = 0; position < 2; position++) {
            View tab = tab(position);
            assertEquals(0, ((ViewFlipper) tab.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            assertEquals(activity.getString(R.string.label_uninstall),
                    ((TextView) tab.findViewById(R.id.ic_download_addons)).getText().toString());
            ListView list = (ListView) tab.findViewById(android.R.id.list);
            ListAdapter adapter = list.getAdapter();
            assertTrue(adapter.getCount() > 0);
            View row = adapter.getView(0, null, list);
            View cell = ((ViewGroup) row.findViewById(R.id.bookRow_itemHolder)).getChildAt(0);
            assertNotNull(((ImageView) cell.findViewById(R.id.bookItem_desc_gif)).getDrawable());

            cell.performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            assertTrue(shared.length() > 0);
        }
    }
}
