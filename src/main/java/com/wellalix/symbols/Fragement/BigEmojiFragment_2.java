/*
 * Shows one page of text-art entries in sections, picked by the "Level 2" argument. onCreateView
 * reads that argument into selection and starts BackgroundAsyncTask. Its doInBackground calls
 * setting() to fill BOOKS and art_title from the database, then builds one labelled header per
 * section into AUTHORS. onPostExecute binds big_emoticons_Adapter, which reads BOOKS, AUTHORS and
 * art_title straight from the fragment, so the task and the adapter share those fields. Tapping a
 * row either sends its text to the host Communicator or opens a QuickActionView_Master, depending
 * on a Subdata keyboard flag.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlelix.android.library.widgets.ExtendedListView;
import com.wellalix.symbols.Adapter.AdapterInterface;
import com.wellalix.symbols.Adapter.QuickActionView_Master;
import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.velosmobile.utils.SectionableAdapter;

import java.util.LinkedList;

public class BigEmojiFragment_2 extends BaseFragment implements AdapterInterface {
    /**
	 * The fragment argument representing the section number for a fragment.
	 */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private ExtendedListView lv;
    /**
     * Saved list position, which onPostExecute restores only while resart is true.
     */
    private Parcelable state;
    private Context context;
    private Context mContext;
    private Activity activity;
    private boolean resart = false;
    private Subdata subData;
    private cmn_data cmnData;
    private AdapterInterface adapterInterface;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
    private ProgressDialog mProgressDialog;
    private Dialog dialog;
    private Communicator communicator;
    private AsyncTask<Void, String, Void> mTask;
    /**
     * Titles for every entry, concatenated across the section ids in the same order as the rows in
     * BOOKS, so a flat adapter position indexes both.
     */
    private String[] art_title;
    private Boolean[] loading_art_title;
    private String[] scrollbar_title;
    private static int[] ICONS = { R.drawable.ic_clipboard_menu1,
            R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
            R.drawable.ic_faviorite, R.drawable.ic_share_menu };
    /**
     * Header label for each section; index i labels BOOKS[i].
     */
    private String[] AUTHORS;
    /**
     * One inner array per section, holding that section's entries as returned by the database.
     */
    private String[][] BOOKS;
    private LinkedList<String> headers;
    private String scroolbar_title_symbol;
    private Bundle bundle;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Communicator; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        communicator = (Communicator) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.emoticons_content,
                container, false);

        lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
        lv.setItemsCanFocus(false);        
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(ExtendedListView listView,
                    int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1
                		+ (panel_count * firstVisiblePosition));
            }
        });        
        lv.setDivider(null);
        lv.setDividerHeight(0);
        context = getActivity();
        // Multiplier for the number shown in the scrollbar panel: with panel_count 4 and first
        // visible position 3, the panel ends in "12".
        panel_count = context.getResources().getInteger(R.integer.Emoticons_part);
        db = new MyDatabase(context);
        subData = new Subdata(context);
        // Cmn Class object
        cmnData = new cmn_data(context);
        // Get Value
        bundle = getArguments();
        if (bundle != null){
        	// The argument is stored zero-based and shifted by one, so "Level 2" = 0 selects case
        	// 1 in setting() and doInBackground(); a missing bundle leaves selection at 0.
        	selection = bundle.getInt("Level 2", 0);
			selection++;
			Log.e("BigEmoji value :", "" + selection);
		}  
        DisplayView();
        lv.smoothScrollToPosition(21);
        // The list background follows the floating-layer setting stored in Subdata.
        if (subData.get_IsFloating_Layer()) {
            lv.setBackgroundColor(getResources().getColor(R.color.Floating_layer));
        } else {
            lv.setBackgroundColor(getResources().getColor(R.color.No_Floating_layer));
        }               
        scrollbar_title = get_scrollva();
        Log.e("Title", "Array" + scrollbar_title);
        // Get Scrollbar title
        try {
            scroolbar_title_symbol = db.get_scrollbar_symbols();
            scrollbar_title1 = "  "
                    + scrollbar_title[5]
                    + scroolbar_title_symbol + " ";

        } catch (Exception e) {
            e.printStackTrace();
        }
        // scrollbar_title1 and panel_count are read each time the callback fires, not when it is
        // registered, so the title built just above appears once scrolling starts.
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(ExtendedListView listView,
                    int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1
                		+ (panel_count * firstVisiblePosition));
            }
        });
        // The inner adapter passes this reference to QuickActionView_Master, so that view can call
        // back into Sent_Emoji and Close_Activity here.
        adapterInterface = this;
        return rootView;
    }

    /**
     * Copies the database's scrollbar title list into an array in list order.
     */
    private String[] get_scrollva() {
        LinkedList<String> value = db.get_scrollbar_title();
        return value.toArray(new String[value.size()]);
    }

    /**
     * onCreateView calls this, so each new view starts a fresh load.
     */
    private void DisplayView() {
        // The task is kept in mTask, one per fragment instance.
        mTask = new BackgroundAsyncTask().execute();
    }

    /**
     * Loads section data off the UI thread into this page's BOOKS and AUTHORS arrays, then binds
     * the adapter on the UI thread; the adapter reads those fields directly, so a load must
     * finish before any binding.
     */
    private class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

        public BackgroundAsyncTask() {
        }

        /**
         * cancel(true) may interrupt doInBackground, and a cancelled AsyncTask runs onCancelled
         * instead of onPostExecute, so no adapter gets bound.
         */
        public void onCancel() {
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            // Clicks are off while loading; rows become clickable later through the per-row
            // listener that bindView sets, not through an item click listener.
            lv.setClickable(false);
            lv.setOnItemClickListener(null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
        	// Declared outside the try so that notifyDataSetChanged below can reach the same
        	// adapter.
        	big_emoticons_Adapter adapter1 = null;
            try {
	            LayoutInflater inflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            // The adapter is created with the activity field, which is never assigned
	            // here, so it is passed as null; the constructor ignores it.
	            adapter1 = new big_emoticons_Adapter(
	            		activity, inflater,
	                    R.layout.big_emoji_category_row_col_2,  R.id.bookRow_header,
	                    R.id.bookRow_itemHolder, -1);
	
	            // After these lines tw0_values is always false, whatever setting() set it to.
	            lv.setAdapter(adapter1);
	            tw0_values = true;
	            tw0_values = false;
	            lv.setAdapter(adapter1);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }

            // The restore runs after the adapter is set so the saved position applies to the
            // loaded rows; resart is cleared so a later load does not restore again.
            if (resart) {
                lv.onRestoreInstanceState(state);
                resart = false;
            }
            adapter1.notifyDataSetChanged();
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This default list is replaced in every handled case; for any other selection headers
            // stays empty and AUTHORS ends up empty.
            int[] arj = new int[] { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26,
                    27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42,
                    43, 44, 45, 46, 47, 35, 15 };
            try {
                // setting() must run first, because each header below counts its entries with
                // BOOKS[i].length.
                BOOKS = setting();
                headers = new LinkedList<String>();
                // Each case labels its sections from a slice of the category array. For case 2, i
                // = 0 uses h6[2] and i = 1 uses h6[3]; case 4 uses indices 6 and 7.
                switch (selection) {
                case 1:
                    arj = new int[] { 1, 3 };
                    String[] h5 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate);
                    headers = new LinkedList<String>();
                    // Only arj's length is used here; it sets how many headers are built and must
                    // match the section count setting() chose for the same selection.
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        // Builds a label such as "Name (12)" when that section holds 12 entries.
                        String value = h5[i] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                case 2:
                    arj = new int[] { 4, 5 };
                    String[] h6 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate);
                    headers = new LinkedList<String>();
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        String value = h6[i + 2] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                case 3:
                    arj = new int[] { 6, 7 };
                    String[] h7 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate);
                    headers = new LinkedList<String>();
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        String value = h7[i + 4] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                case 4:
                    arj = new int[] { 9, 10 };
                    String[] h8 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate);
                    headers = new LinkedList<String>();
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        String value = h8[i + 6] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                case 5:
                    arj = new int[] { 5 };
                    String[] h9 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate);
                    headers = new LinkedList<String>();
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        // A single section, labelled with the fourth entry of the category array.
                        String value = h9[i + 3] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                case 10:
                    arj = new int[] { 5, 6, 7, 8 };
                    // Case 10 reads a second category array, indices 0 to 3, one per section.
                    String[] h10 = context.getResources().getStringArray(
                            R.array.Emoticon_art_cate1);
                    headers = new LinkedList<String>();
                    for (int i = 0, y = arj.length; i < y; i++) {
                        int u = arj[i];
                        int temp = BOOKS[i].length;
                        String value = h10[i] + " (" + temp + ")";
                        headers.add(value);
                    }
                    break;
                }
                // AUTHORS is built from the section headers, in the same order as BOOKS, and
                // getHeaderForSection reads it by index.
                AUTHORS = new String[headers.size()];
                AUTHORS = headers.toArray(AUTHORS);
                headers = new LinkedList<String>();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Flattens BOOKS into one run of positions. Section i covers BOOKS[i], and its header comes
     * from AUTHORS[i].
     */
    public class big_emoticons_Adapter extends SectionableAdapter implements
            View.OnClickListener {
        public big_emoticons_Adapter(Activity activity, LayoutInflater inflater,
                int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
            super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
        }

        /**
         * Walks the sections, subtracting each length until the position fits. With lengths {3,
         * 5}, position 4 becomes 1 in section 1 and returns BOOKS[1][1]; a position past the total
         * returns null.
         */
        @Override
        public Object getItem(int position) {
            String s = null;
            int y = BOOKS.length;
            for (int i = 0; i < y; i++) {
                if (position < BOOKS[i].length) {
                    s = BOOKS[i][position];
                    break;
                }

                position -= BOOKS[i].length;

            }
            return s;
        }

        /**
         * Sum of all section lengths; with lengths {3, 5} this is 8.
         */
        @Override
        protected int getDataCount() {
            int total = 0;
            for (int i = 0, y = BOOKS.length; i < y; i++) {
                total += BOOKS[i].length;

            }
            return total;
        }

        /**
         * Returns 0 while BOOKS is still null, because the NullPointerException is caught.
         */
        @Override
        protected int getSectionsCount() {
            int x = 0;
            try {
                x = BOOKS.length;
            } catch (IndexOutOfBoundsException e) {
                Log.e("280 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) {

                Log.e("286 Error Emoticons", "codeSize: " + e);
            } catch (Exception e) {

                Log.e("293 Error Emoticons", "codeSize: " + e);
            }
            return x;
        }

        /**
         * Returns 0 for a section index out of range or before BOOKS is loaded.
         */
        @Override
        protected int getCountInSection(int section) {
            int x = 0;
            try {
                x = BOOKS[section].length;
            } catch (IndexOutOfBoundsException e) {
                Log.e("2625 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) {

                Log.e("2625 Error Emoticons", "codeSize: " + e);
            } catch (Exception e) {

                Log.e("2625 Error Emoticons", "codeSize: " + e);
            }
            return x;
        }

        /**
         * Maps a flat position to its section index. With lengths {3, 5}, position 4 fails 4 < 3,
         * then passes 4 < 8, so it returns 1; positions of 8 or more return -1.
         */
        @Override
        protected int getTypeFor(int position) {
            int runningTotal = 0;
            for (int i = 0, y = BOOKS.length; i < y; i++) {
                int sectionCount = BOOKS[i].length;
                if (position < (runningTotal + sectionCount)) {
                    return i;
                }
                runningTotal += sectionCount;
            }
            return -1;
        }

        /**
         * Returns "" when AUTHORS is missing or too short for the section.
         */
        @Override
        protected String getHeaderForSection(int section) {
            String x = "";
            try {
                x = AUTHORS[(section)];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return x;
        }

        /**
         * value is the flat position, used both for the entry text and for its title in art_title.
         */
        @Override
        protected void bindView(View convertView, int value) {
            String s = (String) getItem(value);
            TextView authorTxt = (TextView) convertView
                    .findViewById(R.id.bookItem_desc);
            authorTxt.setText(s);

            TextView titleTxt = (TextView) convertView
                    .findViewById(R.id.bookItem_title);
            titleTxt.setText(get_title(value));
            convertView.setOnClickListener(this);
        }

        /**
         * The text sent on is read back from the row's description view, so it matches what
         * bindView put there.
         */
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v
                    .findViewById(R.id.bookItem_desc);
            String s = textView.getText().toString();
            // When the keyboard flag is set, the text goes straight to the host; otherwise a
            // quick-action view is opened for that text.
            if (subData.get_Keyboard()) {
                communicator.Emoji_text(s);
            } else {
                new QuickActionView_Master(v, s, context, adapterInterface);
            }
        }

    }

    private Tracker tracker;

    /**
     * The body is empty, so calls to this method through AdapterInterface do nothing in this
     * fragment.
     */
    @Override
    public void Sent_Emoji(String j) {

    }

    /**
     * Passes the close request on to the host activity through Communicator.
     */
    @Override
    public void Close_Activity() {
        communicator.close_Activity();
    }

    private int panel_count = 0;

    /**
     * Maps selection to the database ids whose rows form each section; the rows for section i come
     * from id arj[i]. Also loads art_title from the titles of those ids, in the same order.
     */
    public String[][] setting() {
        // Default list of 33 ids, used when selection matches no case below.
        int[] arj = new int[] { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27,
                28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44,
                45, 46, 47, 35, 15 };
        String[][] BOOKS1 = null;
        // Reset to false first, so only the handled selections below leave it true.
        tw0_values = false;
        try {
            switch (selection) {
            case 1:
                tw0_values = true;
                arj = new int[] { 1, 3 };
                break;
            case 2:
                arj = new int[] { 4, 5 };
                tw0_values = true;
                break;
            case 3:
                arj = new int[] { 6, 7 };
                tw0_values = true;
                break;
            case 4:
                arj = new int[] { 9, 10 };
                tw0_values = true;
                break;
            case 5:
                arj = new int[] { 5 };
                tw0_values = true;
                break;
            case 10:
                // The order of these ids sets the order of the sections on screen.
                arj = new int[] { 8, 7, 9, 10 };
                tw0_values = true;
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedList<String> value = new LinkedList<String>();
        LinkedList<String> titles = new LinkedList<String>();
        // One row per id in arj; an unhandled selection loads the 33 default ids, which have no
        // text art, so its rows are empty.
        BOOKS1 = new String[arj.length][];
        // Every branch runs the same loop; the branches differ only in the arj chosen above.
        switch (selection) {
        case 1:
            for (int i = 0, y = arj.length; i < y; i++) {
                int u = arj[i];
                // Each id gives one section: its entries become BOOKS1[i], in the order the
                // database returns them.
                value = db.get_values_art(u);
                // Titles from all ids go into one list, so art_title lines up with flat positions
                // only while each id returns as many titles as entries.
                titles.addAll(db.get_values_art_title(u));
                BOOKS1[i] = value.toArray(new String[value.size()]);
            }
            value = titles;
            art_title = value.toArray(new String[value.size()]);
            break;
        case 2:
            for (int i = 0, y = arj.length; i < y; i++) {
                int u = arj[i];
                value = db.get_values_art(u);
                titles.addAll(db.get_values_art_title(u));
                BOOKS1[i] = value.toArray(new String[value.size()]);
            }
            value = titles;
            art_title = value.toArray(new String[value.size()]);

            break;
        case 3:
            for (int i = 0, y = arj.length; i < y; i++) {
                int u = arj[i];
                value = db.get_values_art(u);
                titles.addAll(db.get_values_art_title(u));
                BOOKS1[i] = value.toArray(new String[value.size()]);
            }
            value = titles;
            art_title = value.toArray(new String[value.size()]);
            break;
        case 4:
            for (int i = 0, y = arj.length; i < y; i++) {
                int u = arj[i];
                value = db.get_values_art(u);
                titles.addAll(db.get_values_art_title(u));
                BOOKS1[i] = value.toArray(new String[value.size()]);
            }
            value = titles;
            art_title = value.toArray(new String[value.size()]);
            break;
        case 5:
        case 10:
        default:
            for (int i = 0, y = arj.length; i < y; i++) {
                int u = arj[i];
                value = db.get_values_art(u);
                titles.addAll(db.get_values_art_title(u));
                BOOKS1[i] = value.toArray(new String[value.size()]);
            }
            value = titles;
            art_title = value.toArray(new String[value.size()]);
            break;
        }

        Log.e("BigEmoji", "Emoji Collection " + BOOKS1);
        // The database is closed once all sections are loaded.
        db.close();
        return BOOKS1;
    }

    private boolean tw0_values = false;

    /**
     * Returns " " when art_title is not loaded or i is past its end, so a row never shows a null
     * title.
     */
    public String get_title(int i) {
        String h = " ";
        try {
            h = art_title[(i)];
        } catch (IndexOutOfBoundsException e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (NullPointerException e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (Exception e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        }
        return h;
    }

    /**
     * Returns an array of length i with every slot set to vlaue: i = 3 with true gives {true,
     * true, true}. A negative i throws NegativeArraySizeException.
     */
    public Boolean[] Blooean_getarray(int i, boolean vlaue) {
        Boolean[] o = new Boolean[i];
        for (int j = 0; j < i; j++)
            o[j] = vlaue;
        return o;
    }

    /**
     * Stays 0 when the fragment has no arguments. Otherwise onCreateView sets it to the stored
     * level plus one.
     */
    private int selection = 0;
    private int current_count = 0;
    /**
     * Scrollbar prefix built in onCreateView; until then the panel shows only the computed number.
     */
    private String scrollbar_title1 = "";

}
