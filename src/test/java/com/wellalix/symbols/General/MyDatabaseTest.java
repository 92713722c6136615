/*
 * Exercises MyDatabase under Robolectric. Favourites are stored without duplicates and can be
 * removed. Keyboard history comes back newest first and is trimmed once it grows past a limit. add
 * puts a symbol in its category and returns a count as a string. The emoticon collection is split
 * into three pages.
 */
package com.wellalix.symbols.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.wellalix.symbols.Fragement.History.HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    private MyDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // Each test opens its own MyDatabase on the Robolectric application.
        db = new MyDatabase(context);
    }

    @Test
    public void favouriteIsStoredOnceAndCanBeRemoved() {
        db.set_favourite_emoticons("★", 3);
        // Storing the same text twice must leave one row.
        db.set_favourite_emoticons("★", 3);
        assertEquals(1, db.getcount_favourite());
        assertEquals("★", db.get_favourite_emoticons().get(0));

        db.remove_favourite("★");
        assertEquals(0, db.getcount_favourite());
    }

    @Test
    public void historyIsNewestFirstAndCutBackTo250() {
        db.set_Keyboard_history("old", "1000");
        db.set_Keyboard_history("new", "2000");
        LinkedList<HistoryItem> history = db.get_Keyboard_history();
        assertEquals("new", history.get(0).getContent());
        assertEquals("old", history.get(1).getContent());

        // After these inserts the table holds 2 + 499 = 501 rows, not yet trimmed.
        for (int i = 0; i < 499; i++) {
            db.set_Keyboard_history("t" + i, String.valueOf(3000 + i));
        }
        assertEquals(501, db.getcount_History());
        // The 502nd insert finds the counter past 500 and keeps the 250 newest rows.
        db.set_Keyboard_history("last", "9999");
        history = db.get_Keyboard_history();
        // The 250 kept rows are "last" followed by t498 down to t250, which is 249 rows.
        assertEquals(250, history.size());
        assertEquals("last", history.get(0).getContent());
        assertEquals("t498", history.get(1).getContent());
        assertEquals("t250", history.get(249).getContent());
    }

    @Test
    public void addPutsTheSymbolInItsCategoryAndReturnsTheCodesCount() {
        int before = db.getcount(12);
        // For a symbol category the result is the old count plus two, as a string.
        assertEquals(String.valueOf(before + 2), db.add(7, "⌘", "12"));
        assertTrue(db.get_values(12).contains("⌘"));

        int rows = db.getcount_emoticon_collection();
        // For the collection the result is (rows + 1) / 3 + 1. With 299 rows before the add, for
        // example, it is 300 / 3 + 1 = 101.
        assertEquals(String.valueOf((rows + 1) / 3 + 1), db.add(0, "(=^.^=)", "0"));
        assertEquals(rows + 1, db.getcount_emoticon_collection());

        int art = db.get_values_art(2).size();
        // For text art category 2 the result is the category's new size.
        assertEquals(String.valueOf(art + 1), db.add(2, "<3", "0"));
    }

    @Test
    public void collectionPagesAreThirds() {
        int rows = db.getcount_emoticon_collection();
        // Pages 1 and 2 hold rows / 3 each and page 3 the rest. With 100 rows, for example, that
        // is 33, 33 and 34, and a page past the third is empty.
        int third = rows / 3;
        LinkedList<String> first = db.get_emoticon_collection(1);
        LinkedList<String> second = db.get_emoticon_collection(2);
        LinkedList<String> rest = db.get_emoticon_collection(3);
        assertEquals(third, first.size());
        assertEquals(third, second.size());
        assertEquals(rows - 2 * third, rest.size());
        assertTrue(db.get_emoticon_collection(6).isEmpty());
    }
}
