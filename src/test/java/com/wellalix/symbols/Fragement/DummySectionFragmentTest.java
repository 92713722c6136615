/*
 * Drives MainActivity's left menu and pager. Each menu row fills the pager with list pages read
 * from MyDatabase. The tests compare the first header and first cell with the database, delete
 * items through the item menu, copy an item to the clipboard, and check that a reload keeps the
 * old rows until its new adapter is set. Loads run on AsyncTask threads, so pages are awaited with
 * until, and a reload is told apart from the first load by its adapter being a different object.
 */
package com.wellalix.symbols.Fragement;

import static com.wellalix.symbols.UserSteps.pick;
import static com.wellalix.symbols.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelia.Asyn.CatalogRule;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main screen's list pages, loaded on AsyncTask's own background threads. */
@RunWith(RobolectricTestRunner.class)
public class DummySectionFragmentTest {

    /**
     * The rule starts the local catalog server and the proxy settings before each test and clears
     * them after it.
     */
    @Rule
    public final CatalogRule catalog = new CatalogRule();

    private final MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Both flags are set before MainActivity is built. The two favourites give the favourites
        // page rows, with ☺ stored before ♥.
        Subdata subData = new Subdata(RuntimeEnvironment.getApplication());
        subData.set_IntroIntro_app(true);
        subData.set_Instruction_Isshowended(true);
        db.set_favourite_emoticons("☺", 1);
        db.set_favourite_emoticons("♥", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) main.findViewById(R.id.pager);
    }

    /**
     * The clicked row's view is built from the menu adapter, and the row index is passed as both
     * position and id.
     */
    private void row(int row) {
        ListView menu = (ListView) main.findViewById(R.id.left_menu);
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
    }

    /** The list of page position once a load has set an adapter other than old. */
    private ListView page(int position, ListAdapter old) {
        // The check gives null while the page has no view, no list, no adapter, or still has the
        // adapter passed as old. Passing a page's earlier adapter therefore waits for its reload.
        pager.setCurrentItem(position, false);
        Fragment page = ((MainActivity.SectionsPagerAdapter) pager.getAdapter()).getItem(position);
        return until(() -> {
            ListView list = page.getView() == null ? null : (ListView) page.getView().findViewById(android.R.id.list);
            return list == null || list.getAdapter() == null || list.getAdapter() == old ? null : list;
        });
    }

    /**
     * The first cell of row 0's item holder, used both for its text and as the click target.
     */
    private static View cell(ListView list) {
        View row = list.getAdapter().getView(0, null, list);
        return ((ViewGroup) row.findViewById(R.id.bookRow_itemHolder)).getChildAt(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first header is "title (count of items)" and the first cell shows the first item. */
    private static void lists(ListView list, String title, List<String> items) {
        // The header text must be "<title> (<n>)". With the two stored favourites, for example, it
        // reads "<title> (2)".
        assertEquals(title + " (" + items.size() + ")", text(list.getAdapter().getView(0, null, list), R.id.bookRow_header));
        View cell = cell(list);
        // The text is read from bookItem_desc when the cell has that view, otherwise from
        // bookItem_title.
        assertEquals(items.get(0), text(cell, cell.findViewById(R.id.bookItem_desc) != null ? R.id.bookItem_desc : R.id.bookItem_title));
    }

    private String[] res(int id) {
        return main.getResources().getStringArray(id);
    }

    @Test
    public void eachPageListsItsOwnSectionUnderItsOwnHeader() {
        // Menu row 0 gives favourites on page 0 and symbol category 0 on page 1. Row 1 gives
        // collection parts 1 to 3, titled by lab_part and the part number.
        row(0);
        lists(page(0, null), res(R.array.sym_title_favo)[0], db.get_favourite_emoticons());
        lists(page(1, null), res(R.array.sym_title)[0], db.get_values(0));
        row(1);
        for (int part = 1; part <= 3; part++) {
            lists(page(part - 1, null), main.getString(R.string.lab_part) + " " + part, db.get_emoticon_collection(part));
        }
        row(2);
        String[] art = res(R.array.Emoticon_art_cate);
        // Art page i shows category i + 1 under Emoticon_art_cate[i].
        for (int i = 0; i < 5; i++) {
            lists(page(i, null), art[i], db.get_values_art(i + 1));
        }
        // The sixth art page shows category 8 under the first Emoticon_art_cate1 entry. Its first
        // cell's title comes from get_values_art_title(8).
        ListView last = page(5, null);
        lists(last, res(R.array.Emoticon_art_cate1)[0], db.get_values_art(8));
        assertEquals(db.get_values_art_title(8).get(0), text(cell(last), R.id.bookItem_title));
    }

    @Test
    public void deleteRemovesTheItemFromItsOwnTableAndList() {
        row(0);
        ListAdapter favourites = page(0, null).getAdapter();
        // The click opens the item menu, and pick(5) chooses the entry that removes ☺ from the
        // favourites table.
        cell(page(0, null)).performClick();
        pick(5);
        assertEquals("[♥]", db.get_favourite_emoticons().toString());
        // Passing the earlier adapter waits for the reload, after which the header counts the one
        // remaining favourite.
        lists(page(0, favourites), res(R.array.sym_title_favo)[0], db.get_favourite_emoticons());

        // The favourites menu just opened has six entries; a text-art menu still has its Delete.
        row(2);
        ListAdapter art = page(0, null).getAdapter();
        // The first item of art category 1 is kept so its absence from the table can be checked
        // after the delete.
        String cat = db.get_values_art(1).get(0);
        cell(page(0, null)).performClick();
        pick(6);
        assertFalse(db.get_values_art(1).contains(cat));
        lists(page(0, art), res(R.array.Emoticon_art_cate)[0], db.get_values_art(1));

        // Menu row 3 shows symbol category 1 on page 0, titled sym_title[1].
        row(3);
        ListAdapter symbols = page(0, null).getAdapter();
        String symbol = db.get_values(1).get(0);
        cell(page(0, null)).performClick();
        pick(6);
        assertFalse(db.get_values(1).contains(symbol));
        lists(page(0, symbols), res(R.array.sym_title)[1], db.get_values(1));
    }

    @Test
    public void aReloadLeavesTheShownRowsAsTheyAreUntilItsNewAdapterIsSet() throws Exception {
        row(0);
        ListView list = page(0, null);
        ListAdapter favourites = list.getAdapter();
        cell(list).performClick();
        // Delete the first favourite; the reload's background part ends while the UI thread waits.
        GridView menu = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        menu.performItemClick(null, 5, 5);
        ((DummySectionFragment) ((MainActivity.SectionsPagerAdapter) pager.getAdapter()).getItem(0)).mTask.get();
        assertEquals("☺", text(cell(list), R.id.bookItem_title));
        lists(page(0, favourites), res(R.array.sym_title_favo)[0], db.get_favourite_emoticons());
    }

    @Test
    public void addToClipboardPutsALongItemAfterTheClipboardText() {
        // Text art category 1 is used because its first item is longer than five characters.
        row(2);
        ListView art = page(0, null);
        String item = text(cell(art), R.id.bookItem_desc);
        assertTrue(item.length() > 5);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Symbols", "ab"));
        cell(art).performClick();
        // With "ab" already on the clipboard, pick(1) must leave "ab" followed by the item.
        pick(1);
        assertEquals("ab" + item, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
