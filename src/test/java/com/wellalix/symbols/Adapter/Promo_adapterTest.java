/*
 * Checks that the promo catalog loader and its list adapter fit together. The rule serves a
 * catalog, the async loader returns its entries, and the adapter shows each entry's name and opens
 * its market page on a click. One row is passed back as the convert view for another position, so
 * the binding must not depend on a freshly inflated row.
 */
package com.wellalix.symbols.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelia.Asyn.CatalogRule;
import com.calvelia.Asyn.Promo_more_app;
import com.calvelia.Javabean.PromoApp;
import com.wellalix.symbols.R;

import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Promo_adapterTest {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    @Test
    public void listsTheCatalogAppsByName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // execute().get() blocks until the loader's result is ready, so the assertions below see
        // the finished list.
        LinkedList<PromoApp> apps = new Promo_more_app(activity).execute().get();

        // The catalog leaves out the asking app itself.
        assertEquals(2, apps.size());
        assertEquals("com.example.notes", apps.get(0).getPack());
        assertEquals("http://promo-catalog.example/packagesApi/icon/notes.png", apps.get(0).getIcon());

        Promo_adapter adapter = new Promo_adapter(activity, apps);
        LinearLayout parent = new LinearLayout(activity);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, parent);
        assertEquals("Weather Now", ((TextView) row.findViewById(R.id.ic_app_text)).getText().toString());
        // Passing row 1 back as the convert view for position 0 checks that a recycled row is
        // rebound to the new entry.
        assertEquals("Quick Notes", ((TextView) adapter.getView(0, row, parent)
                .findViewById(R.id.ic_app_text)).getText().toString());

        // The row now shows entry 0, so its click opens the first app's page, not the second.
        row.findViewById(R.id.ic_LinearLayout_layout).performClick();
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
