package com.wellalix.symbols;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** Steps on screens whose lists load on AsyncTask's own background threads, as on a phone. */
public final class UserSteps {

    private UserSteps() {
    }

    /** Idles the main looper until the background loads give what is asked for (not null). */
    public static <T> T until(Supplier<T> loaded) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T value = loaded.get();
            if (value != null) {
                return value;
            }
            assertTrue("still loading", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Picks entry index of the item menu that is showing. */
    public static void pick(int index) {
        Dialog menu = ShadowDialog.getLatestDialog();
        GridView rows = (GridView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue("the menu shows no entry " + index, index < rows.getAdapter().getCount());
        rows.performItemClick(null, index, index);
        assertFalse(menu.isShowing());
        ShadowLooper.idleMainLooper();
    }
}
