/*
 * Reads and edits a SQLite database named symbols, which holds symbols by category in symbol_s,
 * text art in tbl_emoticons, a collection in new_emoticons_coll, favourites in temp1 and keyboard
 * history in temp2. Each public method opens the database with getReadableDatabase, runs its SQL
 * and walks the cursor. On the success path it closes the cursor and then the database before
 * returning. Every failure is caught inside the method, which then returns what it had built so
 * far: a partly filled list, a default count, or the value it started with. add writes a row and
 * then answers with a count read back from the same table, while set_Keyboard_history trims
 * history using a counter kept through Subdata.
 */
package com.wellalix.symbols.General;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.History.HistoryItem;
import com.calvelia.Component.SQLiteAssetHelper;

import java.util.Date;
import java.util.LinkedList;

/**
 * Has no state of its own beyond the Context, so separate instances work on the same named
 * database file.
 */
public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "symbols";

    /**
     * The version number goes to the helper superclass along with the name, so raising it is what
     * makes the helper treat the database as needing an upgrade.
     */
    private static final int DATABASE_VERSION = 9;
    /**
     * Prefix shared by getcount and the two summing methods; the category number is appended
     * straight onto it to form the full statement.
     */
    private static final String data_count = "select count(*) from symbol_s where category=";
    /**
     * Kept only so set_Keyboard_history can build a Subdata for its cleanup counter.
     */
    Context context;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Passes 2 to the helper's forced-upgrade setting right after construction, before any
        // method opens the database.
        setForcedUpgrade(2);
    }

    /**
     * Returns every symbol of one category in row order, each trimmed of surrounding whitespace;
     * an unknown category gives an empty list.
     */
    public LinkedList<String> get_values(int category) {
        LinkedList<String> mArrayList = new LinkedList<String>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select symbol from symbol_s where category=" + String.valueOf(category);

            Cursor cursor = db.rawQuery(query, null);

            // moveToFirst on an empty result leaves the cursor after the last row, so the loop
            // below simply does not run.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                // A null cell makes the toString call throw NullPointerException, which ends the
                // loop; the rows read before it are still returned.
                mArrayList.add(cursor.getString(0).toString().trim());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return mArrayList;

    }

    /**
     * Same walk as get_values, but over the emoticons column of new_emoticons_coll, also trimmed.
     */
    public LinkedList<String> get_values_small_emoji(int category) {
        LinkedList<String> mArrayList = new LinkedList<String>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select emoticons from new_emoticons_coll where category=" + String.valueOf(category);

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString().trim());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return mArrayList;

    }

    /**
     * Unlike the symbol lookups, the art text is kept untrimmed, so any leading spaces or line
     * breaks of multi-line art survive.
     */
    public LinkedList<String> get_values_art(int category) {
        LinkedList<String> mArrayList = new LinkedList<>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select emoticons_text from tbl_emoticons where categories_id=" + String.valueOf(category);

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            // Logs the row count before reading, and the log after the try logs how many rows were
            // really collected, so a gap between the two shows an early stop.
            Log.e("Database Size :", "Lenght :" + cursor.getCount());
            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        Log.e("Database Size :", "retrive :" + mArrayList.size());
        return mArrayList;

    }

    /**
     * Same rows and order as get_values_art, but the title column, so for one category the two
     * lists line up index by index.
     */
    public LinkedList<String> get_values_art_title(int category) {
        LinkedList<String> mArrayList = new LinkedList<>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select emoticons_title from tbl_emoticons where categories_id=" + String.valueOf(category);

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            Log.e("Database Size :", "Lenght :" + cursor.getCount());
            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        Log.e("Database Size :", "retrive :" + mArrayList.size());
        return mArrayList;

    }

    /**
     * Counts all rows of new_emoticons_coll; the count comes back as text and is parsed, and 0 is
     * returned if anything fails.
     */
    public int getcount_emoticon_collection() {
        int k = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "select count(*) from new_emoticons_coll";


            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            k = k + Integer.valueOf(cursor.getString(0).toString());
            cursor.close();
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return k;
    }

    /**
     * Row count of temp1, the favourites table filled by set_favourite_emoticons; 0 if the query
     * fails.
     */
    public int getcount_favourite() {
        int k = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "select count(*) from temp1";


            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            k = k + Integer.valueOf(cursor.getString(0).toString());
            cursor.close();
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return k;
    }

    /**
     * Row count of temp2, the history table filled by set_Keyboard_history; 0 if the query fails.
     */
    public int getcount_History() {
        int k = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "select count(*) from temp2";


            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            k = k + Integer.valueOf(cursor.getString(0).toString());
            cursor.close();
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return k;
    }

    /**
     * Adds a favourite only when no row with the same value1 exists, so saving the same text twice
     * leaves one row.
     */
    public void set_favourite_emoticons(String value, int category) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "insert into temp1(value1,value2,value3)SELECT ?,?,?  WHERE not exists (select value1  from temp1 where value1=?)";


            // The value is bound twice, once as the new row and once for the NOT EXISTS check. The
            // category is stored as text and value3 gets the current time in epoch milliseconds.
            db.execSQL(query, new Object[]{value, String.valueOf(category), String.valueOf(new Date().getTime()), value});
            db.close();


        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

    }

    /**
     * Records one history entry, using the same insert-unless-present guard as favourites, and now
     * and then cuts temp2 down to its first 250 rows.
     */
    public void set_Keyboard_history(String value, String date) {
        LinkedList<String> name = new LinkedList<>();
        LinkedList<String> time = new LinkedList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "insert into temp2(value1,value2)SELECT ?,?  WHERE not exists (select value1  from temp2 where value1=?)";
            db.execSQL(query, new Object[]{value, date, value});
            Subdata sd = new Subdata(context);
            // The counter read here is the value from before this call. It is written back plus
            // one, so the cleanup runs on the call that reads 501, and that call then writes 0.
            int num = sd.get_recent_clean();
            sd.set_recent_clean(String.valueOf(num + 1));
            if (num > 500) {
                sd.set_recent_clean(String.valueOf(0));
                String select = "select * from temp2 order by value2 DESC ";

                // Every row is read into the two lists before the delete below, so the rows to
                // keep are held in memory while the table is empty.
                Cursor cursor = db.rawQuery(select, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    name.add(cursor.getString(0).toString());
                    time.add(cursor.getString(1).toString());
                    cursor.moveToNext();
                }
                cursor.close();

                String delete = "DELETE FROM temp2";
                db.execSQL(delete);
                // keep only the 250 most recent entries
                for (int i = 0; i < 250; i++) {
                    // Each reinsert goes back through this method, so it passes the duplicate
                    // check against the now empty table and bumps the counter again. Starting from
                    // the 0 written above, the counter ends at 250 after the loop.
                    set_Keyboard_history(name.get(i), time.get(i));
                }

            }
            Log.e("Keyboard_History", "inserted : " + value);

            db.close();


        } catch (Exception e) {
        } catch (Throwable e) {
        }

    }

    /**
     * Builds HistoryItem objects from the first two columns of temp2, value2 descending, the same
     * order the cleanup uses to choose what to keep.
     */
    public LinkedList<HistoryItem> get_Keyboard_history() {
        LinkedList<HistoryItem> mArrayList = new LinkedList();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select * from temp2 order by value2 DESC ";

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                // Relies on select * giving value1 in column 0 and value2 in column 1; a change in
                // temp2's column order would swap them.
                mArrayList.add(new HistoryItem(cursor.getString(0).toString(), cursor.getString(1).toString()));

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        Log.e("Keyboard_History", "length : " + mArrayList.size());
        return mArrayList;

    }

    /**
     * Returns the first column of every temp1 row in table order, with no sorting by category or
     * by the stored time.
     */
    public LinkedList<String> get_favourite_emoticons() {
        LinkedList<String> mArrayList = new LinkedList<String>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select * from temp1";

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        Log.e("Favorite.java", "Values : " + mArrayList.size());
        return mArrayList;

    }

    /**
     * Deletes every favourite whose value1 equals the text exactly, bound as a parameter; no
     * matching row is simply a no-op.
     */
    public void remove_favourite(String text) {
        try {

            SQLiteDatabase db = getReadableDatabase();
            String query = "DELETE FROM temp1 WHERE value1=?";
            db.execSQL(query, new Object[]{text});
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
    }

    /**
     * Same exact-match delete for history rows in temp2.
     */
    public void remove_History(String text) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "DELETE FROM temp2 WHERE value1=?";
            db.execSQL(query, new Object[]{text});
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
    }

    /**
     * Fills slots 0 to 6 of a ten-slot array with row counts as strings. Slots 0 to 4 hold art
     * categories 1 to 5, slot 5 is a combined sum and slot 6 is the collection count. Slots 7 to 9
     * are never written and stay null, and category 6 is never queried.
     */
    public String[] getcount_title_values() {

        String[] values = new String[10];
        try {

            SQLiteDatabase db = getReadableDatabase();


            int k = 0;
            String query = "select count(*) from tbl_emoticons where categories_id=1";


            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();
            k++;

            query = "select count(*) from tbl_emoticons where categories_id=2";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();

            k++;
            query = "select count(*) from tbl_emoticons where categories_id=3";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();
            k++;

            query = "select count(*) from tbl_emoticons where categories_id=4";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();
            k++;

            query = "select count(*) from tbl_emoticons where categories_id=5";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();

            k++;
            query = "select count(*) from tbl_emoticons where categories_id=7";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            // Slot 5 starts with category 7's count; for counts 3, 2, 0 and 5 for categories 7 to
            // 10 the following steps leave it as "10".
            values[k] = cursor.getString(0).toString();

            // categories 8, 9 and 10 are added to the count of category 7
            query = "select count(*) from tbl_emoticons where categories_id=8";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = String.valueOf(Integer.valueOf(values[k]) + Integer.valueOf(cursor.getString(0).toString()));

            query = "select count(*) from tbl_emoticons where categories_id=9";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = String.valueOf(Integer.valueOf(values[k]) + Integer.valueOf(cursor.getString(0).toString()));

            query = "select count(*) from tbl_emoticons where categories_id=10";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = String.valueOf(Integer.valueOf(values[k]) + Integer.valueOf(cursor.getString(0).toString()));
            // k moves on only after the last addition, so the collection count lands in slot 6.
            k++;

            query = "select count(*) from new_emoticons_coll";


            cursor.close();
            cursor = db.rawQuery(query, null);

            cursor.moveToFirst();
            values[k] = cursor.getString(0).toString();
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }


        return values;
    }

    /**
     * Returns the num column of every design_symbols row in table order, untrimmed.
     */
    public LinkedList<String> get_scrollbar_title() {

        LinkedList<String> mArrayList = new LinkedList<String>();
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select num from design_symbols";

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return mArrayList;

    }

    /**
     * Because of limit 1 the loop runs at most once; with no rows the empty string it started with
     * is returned.
     */
    public String get_scrollbar_symbols() {
        String symbol = "";
        try {

            SQLiteDatabase db = getReadableDatabase();

            String query = "select symbol from design_symbols limit 1";

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {


                symbol = cursor.getString(0).toString();


                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException e) {
        } catch (NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return symbol;

    }

    /**
     * Deletes collection rows whose emoticons text matches exactly, in any category.
     */
    public void remove_collections(String text) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "DELETE FROM new_emoticons_coll WHERE emoticons=?";


            db.execSQL(query, new Object[]{text});
            db.close();

        } catch (Exception e) {


            e.printStackTrace();
        } catch (Throwable e) {
        }

    }

    /**
     * Deletes art rows whose emoticons_text matches exactly, in any category.
     */
    public void remove_emoticon_art(String text) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "DELETE FROM tbl_emoticons WHERE emoticons_text=?";


            db.execSQL(query, new Object[]{text});
            db.close();

        } catch (Exception e) {


            e.printStackTrace();
        } catch (Throwable e) {
        }

    }

    /**
     * Reads one of five slices of new_emoticons_coll, each sized from a third of the total row
     * count.
     */
    public LinkedList<String> get_emoticon_collection(int i) {

        String query = "";
        LinkedList<String> mArrayList = new LinkedList<String>();
        // This count opens and closes the database separately, before this method opens it again
        // for the slice query.
        int total = getcount_emoticon_collection();
        // Integer division: a total of 10 gives x = 3, so l1 to l4 are 3, 6, 9 and 12. A total
        // below 3 gives x = 0, and every slice then asks for zero rows.
        int x = total / 3;
        int l1 = ((x * 1));
        int l2 = ((x * 2));
        int l3 = ((x * 3));
        int l4 = ((x * 4));
        // Any i outside 1-5 leaves query empty, so rawQuery fails inside the try and an empty
        // list is returned.
        switch (i) {
            case 1:
                // SQLite reads LIMIT a,b as skip a rows and return up to b. With a total of 10,
                // slice 1 is rows 0 to 2.
                query = "select emoticons from new_emoticons_coll LIMIT " + String.valueOf(0) + "," + String.valueOf(x);
                break;
            case 2:

                query = "select emoticons from new_emoticons_coll LIMIT " + String.valueOf(l1) + "," + String.valueOf(x);

                break;
            case 3:
                // Slice 3 asks for 2x rows from offset 2x; with a total of 10 it asks for rows 6
                // to 11 and gets rows 6 to 9, since only ten exist.
                query = "select emoticons from new_emoticons_coll LIMIT " + String.valueOf(l2) + "," + String.valueOf((x * 2));

                break;
            case 4:
                // With a total of 10, slice 4 starts at row 9, and slice 5 below starts at row 12
                // and returns nothing.
                query = "select emoticons from new_emoticons_coll LIMIT " + String.valueOf(l3) + "," + String.valueOf(x);

                break;
            case 5:
                query = "select emoticons from new_emoticons_coll LIMIT " + String.valueOf(l4) + "," + String.valueOf((x * 2));

                break;


            default:
                break;
        }

        try {

            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = db.rawQuery(query, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                mArrayList.add(cursor.getString(0).toString());

                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return mArrayList;

    }

    public void remove(String text) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String query = "DELETE FROM symbol_s WHERE symbol=?";


            db.execSQL(query, new Object[]{text});
            db.close();

        } catch (Exception e) {


            e.printStackTrace();
        } catch (Throwable e) {
        }

    }

    /**
     * Inserts text into the table chosen by category_g and returns a count read back from that
     * table after the insert. If anything fails, the returned value is whatever result held at
     * that point, starting with i.
     */
    public String add(int  category_g,String text, String i) {
        String result = i;
        try {

            SQLiteDatabase db = getReadableDatabase();
            String query = "insert into symbol_s(symbol,category) VALUES(?,?);";
            // These args match the default symbol_s insert and are kept for 7, 8 and any unlisted
            // category_g. Those cases insert into symbol_s under category i.
            Object[] args = {text, i};

            switch (category_g) {

                case 7:

                    query = "insert into symbol_s(symbol,category) VALUES(?,?);";

                    break;

                case 8:

                    query = "insert into symbol_s(symbol,category) VALUES(?,?);";

                    break;

                case 0:

                    // Collection inserts always use category '1', whatever i is, so only the text
                    // is bound.
                    query = "insert into new_emoticons_coll(emoticons,category) VALUES(?,'1');";
                    args = new Object[]{text};

                    break;
                case 1:

                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'1');";
                    args = new Object[]{text};

                    break;
                case 2:

                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'2');";
                    args = new Object[]{text};

                    break;
                case 3:

                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'3');";
                    args = new Object[]{text};

                    break;
                case 4:

                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'4');";
                    args = new Object[]{text};

                    break;
                case 5:

                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'5');";
                    args = new Object[]{text};

                    break;

                case 6:

                    // category_g 6 maps to art category 8, not 6; the count below follows the same
                    // mapping.
                    query = "insert into tbl_emoticons(emoticons_text,categories_id) VALUES(?,'8');";
                    args = new Object[]{text};

                    break;
                default:
                    break;
            }


            db.execSQL(query, args);
            Cursor cursor = null;

            switch (category_g) {

                case 7:

                    // Here i is joined into the SQL text rather than bound, so it must be a plain
                    // category number.
                    query = "select count(*) from symbol_s where category=" + i;


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    // Returns the category's count after the insert plus one; with 4 rows now
                    // present the result is "5".
                    result = String.valueOf(Integer.valueOf(cursor.getString(0).toString()) + 1);

                    break;

                case 8:

                    query = "select count(*) from symbol_s where category=" + i;


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(Integer.valueOf(cursor.getString(0).toString()) + 1);

                    break;

                case 0:

                    query = "select count(*) from new_emoticons_coll ";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    // Row count divided by 3 plus 1: with 10 rows after the insert, 10 / 3 = 3, so
                    // "4" is returned.
                    result = String.valueOf((Integer.valueOf(cursor.getString(0).toString()) / 3)+1);

                    break;
                case 1:

                    query = "select count(*) from tbl_emoticons where categories_id=1";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    // Art categories return the count itself, without the plus one used for
                    // symbols.
                    result = String.valueOf(cursor.getString(0).toString());

                    break;
                case 2:

                    query = "select count(*) from tbl_emoticons where categories_id=2";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(cursor.getString(0).toString());

                    break;
                case 3:

                    query = "select count(*) from tbl_emoticons where categories_id=3";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(cursor.getString(0).toString());

                    break;
                case 4:

                    query = "select count(*) from tbl_emoticons where categories_id=4";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(cursor.getString(0).toString());

                    break;
                case 5:

                    query = "select count(*) from tbl_emoticons where categories_id=5";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(cursor.getString(0).toString());

                    break;

                case 6:

                    query = "select count(*) from tbl_emoticons where categories_id=8";


                    cursor = db.rawQuery(query, null);

                    cursor.moveToFirst();

                    result = String.valueOf(cursor.getString(0).toString());

                    break;
                // For an unlisted category_g the row still goes into symbol_s under i, but no
                // count is read and i itself is returned.
                default:
                    break;
            }
            if (cursor != null) {
                cursor.close();
            }


            db.close();

        } catch (Exception e) {


            e.printStackTrace();
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Returns the number of symbol_s rows in one category, storing the result in the parameter
     * itself. If the query fails, the category number passed in is what comes back.
     */
    public int getcount(int category) {
        try {
            String query = data_count + category;


            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            category = Integer.valueOf(cursor.getString(0).toString());
            cursor.close();
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return category;
    }

    /**
     * Sums the symbol_s counts of categories 1 to 13, one query each; a failure part way returns
     * the partial sum.
     */
    public int getcount_all_symbols() {
        int k = 0;
        try {
            int cat[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            for (int j : cat) {
                String query = data_count + j;


                cursor = db.rawQuery(query, null);
                cursor.moveToFirst();
                k = k + Integer.valueOf(cursor.getString(0).toString());
                cursor.close();

            }
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return k;
    }

    public int getcount_all_emoti() {
        int k = 0;
        try {
            // The list covers category 0 and every category from 15 to 47 except 23, 33 in all;
            // order does not matter for a sum.
            int cat[] = {0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40,
                    41, 42, 43, 44, 45, 46, 47, 35, 15};

            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            for (int j : cat) {
                String query = data_count + j;


                cursor = db.rawQuery(query, null);
                cursor.moveToFirst();
                // A failing query stops the loop, and the sum gathered up to that point is
                // returned.
                k = k + Integer.valueOf(cursor.getString(0).toString());
                cursor.close();

            }
            db.close();


        } catch (IndexOutOfBoundsException | NullPointerException e) {

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return k;
    }

}
