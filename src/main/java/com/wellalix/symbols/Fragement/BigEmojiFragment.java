/*
 * Shows the text-art items of one section in a list, with a category header for each group and a
 * label on the scroll bar. onCreateView turns the "Level 2" argument into selection and starts
 * BackgroundAsyncTask. On a worker thread, the task calls setting, which reads each category id's
 * values and titles from db into BOOKS and art_title, and then builds the AUTHORS headers. On the
 * UI thread, onPostExecute attaches big_emoticons_Adapter, which reads BOOKS, AUTHORS and
 * art_title through flat positions that run across all sections in order. Tapping an item either
 * sends its text to the host through Communicator or opens QuickActionView_Master, depending on
 * Subdata.get_Keyboard.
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
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.velosmobile.utils.SectionableAdapter;

import java.util.LinkedList;

/**
 * Each instance keeps its own list view, data set and selection, so several pages of this fragment
 * can show different sections side by side.
 */
public class BigEmojiFragment extends BaseFragment implements AdapterInterface {
    /**
     * Rows of item text, one inner array per category id in the order setting chose them; the
     * adapter treats their concatenation as one flat run of positions.
     */
    private String[][] BOOKS;
    private ExtendedListView lv;
    /**
     * Section headers aligned by index with BOOKS, so AUTHORS[s] labels the items of BOOKS[s].
     */
    private String[] AUTHORS;
    private AsyncTask<Void, String, Void> mTask;
    private Dialog dialog;
    private cmn_data cmnData;
    private boolean tw0_values = false;
    private Activity activity;
    private Parcelable state;
    private boolean resart = false;  // To check Screen rotated or not.
    private Tracker tracker; // Tracker for doing GA
    private Bundle bundle;
    private Context mContext;
    private final static String ARG_SECTION_NUMBER = "section_number";
    public static final int DIALOG_DOWNLOAD_PROGRESS = 1; // Progress Dialog
    private LinkedList<String> headers;
    private Subdata subData;
    private Context context;
    private ProgressDialog mProgressDialog;
    private static int[] ICONS = {R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window, R.drawable.ic_faviorite, R.drawable.ic_share_menu};
    private Communicator communicator;
    /**
     * Titles of every item across all sections, flattened in the same order as the BOOKS rows, so
     * one flat adapter position indexes both.
     */
    private String[] art_title;
    private Boolean[] loading_art_title;
    /**
     * Filled from db.get_scrollbar_title; only index 3 is read, to build scrollbar_title1.
     */
    private String scrollbar_title[];
    private String scroolbar_title_symbol;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Communicator, or this cast throws ClassCastException
        // when the fragment attaches.
        communicator = (Communicator) activity;
    }

    /**
     * Prefix of the scroll-bar label; it stays "" until onCreateView has read the titles and
     * symbol, and also if that read fails.
     */
    private String scrollbar_title1 = "";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.emoticons_content, container, false);
        lv = (ExtendedListView) rootView
                .findViewById(android.R.id.list);
        lv.setItemsCanFocus(false);


        // The panel shows scrollbar_title1 followed by panel_count times the first visible row;
        // for example, with panel_count 3 and row 5 at the top, it shows the prefix then "15".
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView,
                                          int firstVisibleItem,
                                          final View scrollBarPanel) {
                /** update the scroll bar title */

                ((TextView) scrollBarPanel).setText(scrollbar_title1 + (panel_count * firstVisibleItem));
            }
        });

        lv.setDivider(null);
        lv.setDividerHeight(0);

        context = getActivity();
        // The label listener multiplies by this resource value, so it is read here before any
        // scrolling can happen.
        panel_count = context.getResources().getInteger(R.integer.Emoticons_part);
        subData = new Subdata(context);
        cmnData = new cmn_data(context);
        // The "Level 2" argument counts from 0, while the switches use cases from 1: argument 0
        // gives case 1 and 9 gives case 10. Without arguments selection keeps 0, which matches no
        // case.
        bundle = this.getArguments();
        if (bundle != null) {
            selection = bundle.getInt("Level 2", 0);
            selection = selection + 1;
            Log.e("BigEmoji value :", "" + selection);
        }

        // The list has no adapter until the task's onPostExecute runs on the UI thread.
        DisplayView();
        lv.smoothScrollToPosition(21);
        // Background colour follows Subdata's floating-layer flag: Floating_layer when true,
        // No_Floating_layer otherwise.
        if (subData.get_IsFloating_Layer()) {
            lv.setBackgroundColor(getResources().getColor(R.color.Floating_layer));
        } else {
            lv.setBackgroundColor(getResources().getColor(R.color.No_Floating_layer));
        }


        scrollbar_title = get_scrollva();
        Log.e("Title", "Array" + scrollbar_title);
        try {
            scroolbar_title_symbol = db.get_scrollbar_symbols();
            // Builds the prefix as two spaces, the fourth title, the symbol string and a space. If
            // fewer than four titles come back, the index exception is caught and the prefix stays
            // "", so the panel shows only the number.
            scrollbar_title1 = "  " + scrollbar_title[3] + scroolbar_title_symbol + " ";


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both listeners read scrollbar_title1 at each call, so the label uses the prefix built
        // just above.
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView, int firstVisibleItem, final View scrollBarPanel) {
                /** update the scroll bar title */
                ((TextView) scrollBarPanel).setText(scrollbar_title1 + (panel_count * firstVisibleItem));
            }
        });
        // Passed to QuickActionView_Master in onClick so the quick actions receive this fragment
        // as their AdapterInterface.
        adapterInterface = this;
        return rootView;
    }

    /**
     * Copies db's title list into an array of the same size, in list order; an empty list gives an
     * empty array.
     */
    private String[] get_scrollva() {
        LinkedList<String> value = db.get_scrollbar_title();
        return value.toArray(new String[value.size()]);

    }

    AdapterInterface adapterInterface;

    /**
     * An AsyncTask instance can be executed only once, so each load creates a new task and keeps
     * it in mTask.
     */
    private void DisplayView() {
        mTask = new BackgroundAsyncTask()
                .execute();

    }

    /**
     * Multiplier for the scroll-bar label, read from R.integer.Emoticons_part; it is 0 until
     * onCreateView sets it.
     */
    private int panel_count = 0;

    /**
     * The list is built in three steps. onPreExecute blocks clicks, doInBackground fills this
     * page's BOOKS and AUTHORS, and onPostExecute attaches the adapter on the UI thread.
     */
    private class BackgroundAsyncTask extends
            AsyncTask<Void, String, Void> {


        @Override
        protected void onPostExecute(Void result) {
            big_emoticons_Adapter adapter = null;
            try {
                // The inflater comes from context, which onCreateView sets before it starts the
                // task.
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The adapter uses the two-column row layout with bookRow_header as the header
                // view and bookRow_itemHolder as the item holder; resize mode -1 is handed to
                // SectionableAdapter.
                adapter = new big_emoticons_Adapter(activity, inflater,
                        R.layout.big_emoji_category_row_col_2,
                        R.id.bookRow_header, R.id.bookRow_itemHolder, -1);

                lv.setAdapter(adapter);
                tw0_values = true;
                tw0_values = false;
                lv.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
            // When resart is set, the saved list state is restored once, after the new adapter is
            // in place, and the flag is cleared so later loads don't restore it again.
            if (resart) {
                lv.onRestoreInstanceState(state);
                resart = false;
            }
            adapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }

        // Before running code in separate thread
        @Override
        protected void onPreExecute() {

            // Item clicks are handled by each row view set up in bindView, so the list-level
            // listener is cleared while data loads.
            lv.setClickable(false);
            lv.setOnItemClickListener(null);
            super.onPreExecute();
        }

        // The code to be executed in a background thread.
        @Override
        protected Void doInBackground(Void... params) {

            /***************** Creating collection of symbols *************************************/
            int[] Book_id = new int[]{
                    0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28,
                    29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42,
                    43, 44, 45, 46, 47, 35, 15,};
        /* Prepare Loading for Background Loading */

            try {
                // setting runs here on the worker thread: it fills art_title, returns the rows and
                // closes db once its reads are done.
                BOOKS = setting();
                headers = new LinkedList<String>();
                // Each header is a category name plus its item count. The name is taken from the
                // resource array at an offset per selection: 0 for case 1, 2 for case 2, 4 for
                // case 3, 6 for case 4, and 3 for case 5, whose id 5 is named as in case 2. For
                // example, in case 2 a section of 12 items gets the name at index 2 followed by
                // " (12)". Case 10 reads Emoticon_art_cate1 from index 0.
                switch (selection) {
                    case 1:
                        int[] arj = new int[]{1, 3};
                        int x, i;
                        String km;
                        String h5[] = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        headers = new LinkedList<String>();
                        x = arj.length;
                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h5[i] + " (" + h1 + ")";
                            headers.add(km);
                        }
                        break;
                    case 2:
                        arj = new int[]{4, 5};
                        String h6[] = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        headers = new LinkedList<String>();
                        x = arj.length;
                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h6[i + 2] + " (" + h1 + ")";
                            headers.add(km);
                        }

                        break;
                    case 3:
                        arj = new int[]{6, 7};
                        String h7[] = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        headers = new LinkedList<String>();
                        x = arj.length;
                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h7[i + 4] + " (" + h1 + ")";
                            headers.add(km);
                        }

                        break;
                    case 4:
                        arj = new int[]{9, 10};
                        String h8[] = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        headers = new LinkedList<String>();
                        x = arj.length;

                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h8[i + 6] + " (" + h1 + ")";
                            headers.add(km);
                        }
                        break;
                    case 5:
                        arj = new int[]{5};
                        String h9[] = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        headers = new LinkedList<String>();
                        x = arj.length;
                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h9[i + 3] + " (" + h1 + ")";
                            headers.add(km);
                        }
                        break;
                    case 10:
                        arj = new int[]{5, 6, 7, 8};
                        String h10[] = context.getResources().getStringArray(R.array.Emoticon_art_cate1);
                        headers = new LinkedList<String>();
                        x = arj.length;
                        for (i = 0; i < x; i++) {
                            int h = arj[i];
                            int h1 = BOOKS[i].length;
                            km = h10[i] + " (" + h1 + ")";
                            headers.add(km);
                        }
                        break;
                }
                // AUTHORS takes the headers in order, so AUTHORS[s] labels BOOKS[s]. With
                // selection 0 no case adds headers, AUTHORS is empty, and getHeaderForSection
                // returns "" for every section.
                int size2 = headers.size();

                AUTHORS = new String[size2];
                AUTHORS = headers.toArray(AUTHORS);
                headers = new LinkedList<String>();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onProgressUpdate(String... item) {


        }

        /**
         * Cancels the background task
         */
        public void onCancel() {
            // cancel(true) may interrupt the worker thread; after cancelling, AsyncTask calls
            // onCancelled instead of onPostExecute.
            this.cancel(true);
        }

    }

    /**********************
     * Using section as Level
     ***************************/
    private int selection = 0;

    private int current_count = 0;

    /**
     * Maps the adapter's flat positions onto the sections of BOOKS; SectionableAdapter calls these
     * hooks to lay out the headers and rows.
     */
    public class big_emoticons_Adapter extends SectionableAdapter implements View.OnClickListener {


        public big_emoticons_Adapter(Activity activty, LayoutInflater inflater,
                                     int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
            super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
        }

        /**
         * For example, with sections of 12 and 5 items, position 14 is not below 12, so it becomes
         * 2, which is below 5, and BOOKS[1][2] is returned. A position at or past the total gives
         * null.
         */
        public Object getItem(int position) {

            /*
             * We iterate sequentially because we don't know how many items will go
			 * in each section.
			 */

            for (int i = 0, iMax = BOOKS.length; i < iMax; i++) {

                /*
                 * We are searching for a section whose count is higher than the
				 * position being searched.
				 */

                if (position < BOOKS[i].length) {
                    return BOOKS[i][position];
                }

                /*
                 * We must not include the count from the section we might have found
				 * into the new position being searched; only the "remaining" items are
				 * to be counted.
				 */

                position -= BOOKS[i].length;
            }

            return null;
        }

        @Override
        protected int getDataCount() {

            // Total items over all sections; with sections of 12 and 5 items this is 17.
            int result = 0;

            for (int i = 0, iMax = BOOKS.length; i < iMax; i++) {
                result += BOOKS[i].length;
            }

            return result;
        }

        @Override
        protected int getSectionsCount() {
            // Returns 0 instead of throwing while BOOKS is still null, which is the case before
            // the task has set it.
            int a = 0;
            try {
                a = BOOKS.length;
            } catch (IndexOutOfBoundsException codeSize) {
                Log.e("280 Error Emoticons", "codeSize: " + codeSize);
            } catch (NullPointerException codeSize) {
                Log.e("286 Error Emoticons", "codeSize: " + codeSize);
            } catch (Exception codeSize) {
                Log.e("293 Error Emoticons", "codeSize: " + codeSize);
            }
            return a;
        }

        @Override
        protected int getCountInSection(int index) {

            // Gives 0 for an index outside BOOKS or while BOOKS is null.
            int a = 0;
            try {
                a = BOOKS[index].length;
            } catch (IndexOutOfBoundsException codeSize) {
                Log.e("2625 Error Emoticons", "codeSize: " + codeSize);
            } catch (NullPointerException codeSize) {
                Log.e("2625 Error Emoticons", "codeSize: " + codeSize);
            } catch (Exception codeSize) {
                Log.e("2625 Error Emoticons", "codeSize: " + codeSize);
            }
            return a;
        }

        /**
         * The view type is the section index: with sections of 12 and 5 items, positions 0 to 11
         * give 0, 12 to 16 give 1, and 17 or more give -1.
         */
        @Override
        protected int getTypeFor(int position) {

        /*
         * We iterate sequentially because we don't know how many items will go
		 * in each section.
		 */

            for (int i = 0, iMax = BOOKS.length, cumulativeCount = 0; i < iMax; i++) {
                final int sectionCount = BOOKS[i].length;

                if (position < (cumulativeCount + sectionCount)) {
                    return i;
                }

                cumulativeCount += sectionCount;
            }

            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {
            // Falls back to "" when AUTHORS is null or shorter than the section index.
            String a = "";
            try {
                a = AUTHORS[section];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return a;
        }

        @Override
        protected void bindView(View convertView, int position) {

            // The position is flat across sections, so getItem and get_title read the same index.
            final String title = (String) getItem(position);

            TextView d = (TextView) convertView.findViewById(R.id.bookItem_desc);
            d.setText(title);
            TextView t = (TextView) convertView.findViewById(R.id.bookItem_title);

            // The title matches the item only when get_values_art_title returned one title per
            // value of get_values_art for each id, in the same order.
            t.setText(get_title(position));
            // The row view itself is the click target; onClick reads the text back from it.
            convertView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // The text comes from the tapped view's bookItem_desc, which bindView filled from
            // getItem.
            TextView hhh = (TextView) v
                    .findViewById(R.id.bookItem_desc);

            String emoji = hhh.getText().toString();
            // In keyboard mode the text goes straight to the host; otherwise a
            // QuickActionView_Master is built from the tapped view with this fragment as its
            // callback.
            if (subData.get_Keyboard()) {
                communicator.Emoji_text(emoji);

            } else {

                new QuickActionView_Master(v, emoji, context, adapterInterface);
            }
        }

    }

    @Override
    public void Sent_Emoji(String j) {

    }

    /**
     * Forwards the close request to the host activity through communicator.
     */
    public void Close_Activity() {
        communicator.close_Activity();
    }


    /**
     * Chooses the category ids for selection, reads each id's values into one row of the result
     * and gathers the titles of all ids in order into art_title. For example, case 2 reads ids 4
     * and 5, so row 0 holds id 4's values and row 1 holds id 5's.
     */
    public String[][] setting() {

        // This default list is used only when selection matches none of the cases below. None of
        // its ids has text art, so the second switch gives each of its rows no items.
        int[] Book_id = new int[]{
                0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28,
                29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42,
                43, 44, 45, 46, 47, 35, 15,};

        // Reset first, so tw0_values ends true only when a case below matches.
        tw0_values = false;
        try {
            switch (selection) {
                case 1:
                    Book_id = new int[]{1, 3};
                    tw0_values = true;
                    break;
                case 2:
                    Book_id = new int[]{4, 5};
                    tw0_values = true;
                    break;
                case 3:
                    Book_id = new int[]{6, 7};
                    tw0_values = true;
                    break;
                case 4:
                    Book_id = new int[]{9, 10};
                    tw0_values = true;
                    break;
                case 5:
                    Book_id = new int[]{5};
                    tw0_values = true;
                    break;
                case 10:
                    Book_id = new int[]{8, 7, 9, 10};
                    tw0_values = true;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Titles of all ids are gathered into one list so that art_title follows the same flat
        // order as the rows.
        LinkedList<String> test_collection = new LinkedList<String>();
        LinkedList<String> valuew;
        // One row per id, so the result's length equals Book_id.length; an id with no values gives
        // an empty row.
        String[][] listOfStringNames = new String[Book_id.length][];
        int y = Book_id.length;
        int cate;
        switch (selection) {
            case 1:
                for (int i = 0; i < y; i++) {
                    cate = Book_id[i];
                    valuew = db.get_values_art(cate);
                    test_collection.addAll(db.get_values_art_title(cate));

                    listOfStringNames[i] = valuew.toArray(new String[valuew.size()]);
                }
                // The titles are those of the ids in Book_id, in the order of the rows.
                valuew = test_collection;
                art_title = valuew.toArray(new String[valuew.size()]);
                break;

            case 2:
                for (int i = 0; i < y; i++) {
                    cate = Book_id[i];
                    valuew = db.get_values_art(cate);
                    test_collection.addAll(db.get_values_art_title(cate));

                    listOfStringNames[i] = valuew.toArray(new String[valuew.size()]);
                }
                valuew = test_collection;
                art_title = valuew.toArray(new String[valuew.size()]);

                break;

            case 3:
                for (int i = 0; i < y; i++) {
                    cate = Book_id[i];
                    valuew = db.get_values_art(cate);
                    test_collection.addAll(db.get_values_art_title(cate));
                    listOfStringNames[i] = valuew.toArray(new String[valuew.size()]);
                }
                valuew = test_collection;
                art_title = valuew.toArray(new String[valuew.size()]);

                break;

            case 4:
                for (int i = 0; i < y; i++) {
                    cate = Book_id[i];
                    valuew = db.get_values_art(cate);
                    test_collection.addAll(db.get_values_art_title(cate));
                    listOfStringNames[i] = valuew.toArray(new String[valuew.size()]);
                }
                valuew = test_collection;
                art_title = valuew.toArray(new String[valuew.size()]);

                break;
            case 5:
            case 10:
            default:
                for (int i = 0; i < y; i++) {
                    cate = Book_id[i];
                    valuew = db.get_values_art(cate);
                    test_collection.addAll(db.get_values_art_title(cate));

                    listOfStringNames[i] = valuew.toArray(new String[valuew.size()]);
                }
                valuew = test_collection;
                art_title = valuew.toArray(new String[valuew.size()]);

                break;
        }
        Log.e("BigEmoji", "Emoji Collection " + listOfStringNames);
        // db is closed after all reads, before the rows are returned.
        db.close();
        return listOfStringNames;

    }

    /**
     * Returns a new array of length i with every slot set to vlaue; for example, (3, true) gives
     * {true, true, true}, 0 gives an empty array and a negative i throws
     * NegativeArraySizeException.
     */
    public Boolean[] Blooean_getarray(int i, boolean vlaue) {
        Boolean[] o = new Boolean[i];
        for (int j = 0; j < i; j++) {
            o[j] = vlaue;
        }
        return o;

    }

    /**
     * Returns art_title[i], or a single space when art_title is null or i is outside it, so a row
     * without a title still gets text.
     */
    public String get_title(int i) {

        String h = " ";
        try {
            h = art_title[i];

        } catch (IndexOutOfBoundsException codeSize) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (NullPointerException codeSize) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (Exception codeSize) {
            Log.e("3324 Error Emoticons", "codeSize: ");

        }
        return h;
    }
}
