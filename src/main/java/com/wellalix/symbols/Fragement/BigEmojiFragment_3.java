/*
 * Loads groups of text-art emoticons from the database and shows them as a sectioned list, with
 * one section for each art category picked by the fragment's "Level 2" argument. onCreateView
 * turns that argument into selection, starts the background task and sets up the scroll-panel
 * label. The task calls setting() to fill BOOKS and art_title, then builds the section headers
 * into AUTHORS. onPostExecute attaches big_emoticons_Adapter, which reads those three arrays on
 * the UI thread. A tap on an item either passes its text to the hosting Communicator or opens a
 * QuickActionView_Master, depending on Subdata's keyboard flag.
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

/**
 * Fragment that lists one group of art emoticons in sections. The group comes from the "Level 2"
 * argument, and the data is loaded off the UI thread. Each instance keeps its own state.
 */
public class BigEmojiFragment_3 extends BaseFragment implements AdapterInterface {

    public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private Context context;
    private ExtendedListView lv;
    private Context mContext;
    /**
     * Emoji text rows, with one inner array per section. setting() fills it on the background
     * thread, and every count and lookup method of the adapter reads it.
     */
    private String[][] BOOKS;
    /**
     * Header text for each section, indexed like the rows of BOOKS. getHeaderForSection returns ""
     * for any index it lacks.
     */
    private String[] AUTHORS;
    private boolean tw0_values = false;
    private Boolean[] loading_art_title;
    /**
     * Titles of all sections joined into one flat array in section order. get_title reads it by
     * overall list position, not by position within a section.
     */
    private String[] art_title;
    /**
     * When this is true, onPostExecute restores the list from state and then clears it, so the
     * restore happens at most once for each true value.
     */
    private boolean resart = false;
    private Parcelable state;
    private ProgressDialog mProgressDialog = null;
    private Activity activity;
    private AsyncTask<Void, String, Void> mTask;
    private String[] scrollbar_title;
    private Subdata subData;
    private Dialog dialog;
    private Communicator communicator;
    // Section header texts built in the background task
    private LinkedList<String> headers;
    /**
     * Symbol read from the database and placed after the title in the scroll-panel label.
     */
    private String scroolbar_title_symbol;
    private static int[] ICONS = new int[]{
            R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse,
            R.drawable.ic_hide_window, R.drawable.ic_faviorite, R.drawable.ic_share_menu};
    /**
     * Prefix of the scroll-panel label. It stays "" if building it in onCreateView fails, and then
     * the panel shows only the number.
     */
    private String scrollbar_title1 = "";
    /**
     * Multiplier for the panel number. With 3 and a first visible position of 4, the label ends in
     * 12.
     */
    private int panel_count = 0;
    /**
     * One-based group number. It stays 0 without arguments, and then both switches take their
     * default branch.
     */
    private int selection = 0;
    private Bundle bundle;
    private int current_count = 0;
    private Tracker tracker;
    private cmn_data cmnData;
    /**
     * Set to this fragment in onCreateView and handed to QuickActionView_Master when an item is
     * tapped.
     */
    private AdapterInterface adapterInterface;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement Communicator, or this cast throws ClassCastException
        // during attach.
        communicator = (Communicator) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.emoticons_content, container, false);
        //getListview
        lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
        lv.setItemsCanFocus(false);

        // The panel text is the prefix followed by panel_count times the first visible position.
        // The listener below sets the same formula once the prefix has been built.
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(
                    ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1
                        + ((panel_count) * firstVisiblePosition));
            }
        });
        //        Clear lv
        lv.setDivider(null);
        lv.setDividerHeight(0);
        context = getActivity();
        // Read from an integer resource, so each screen configuration can supply its own
        // multiplier.
        panel_count = context.getResources().getInteger(R.integer.Emoticons_part);
        //set the data base value
        db = new MyDatabase(context);
        subData = new Subdata(context);

        cmnData = new cmn_data(context);

        bundle = getArguments();

        // Without arguments, selection stays 0, setting() reads the default id list and no headers
        // are built.
        if (bundle != null) {
            //Position come form adapter
            selection = bundle.getInt("Level 2", 0);
            // The argument is zero-based, and this makes it one-based so it matches the case
            // labels in setting() and doInBackground. With no arguments, selection stays 0.
            selection++;
            Log.e("BigEmoji value :", "" + selection);
        }

        // Starts the background load. The steps below run on the UI thread while the task is still
        // working, and the list receives its adapter only in onPostExecute.
        DisplayView();

        lv.smoothScrollToPosition(21);

        // The list background follows Subdata's floating-layer flag.
        if (subData.get_IsFloating_Layer()) {
            lv.setBackgroundColor(getResources().getColor(
                    R.color.Floating_layer));
        } else {
            lv.setBackgroundColor(getResources().getColor(
                    R.color.No_Floating_layer));
        }
        scrollbar_title = get_scrollva();
        Log.e("Title", "Array" + scrollbar_title);


        // Index 6 needs at least seven scrollbar titles. With fewer, or if a database call fails,
        // the exception is caught and the prefix stays "".
        try {
            scroolbar_title_symbol = db.get_scrollbar_symbols();
            scrollbar_title1 = "  " + scrollbar_title[6] + scroolbar_title_symbol + " ";
        } catch (Exception e) {
            e.printStackTrace();
        }

        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1 + ((panel_count) * firstVisiblePosition));
            }
        });
        adapterInterface = this;
        return rootView;
    }

    /**
     * Copies the LinkedList returned by the database into an array of the same size and order.
     */
    private String[] get_scrollva() {

        LinkedList<String> value = db.get_scrollbar_title();

        String[] scroll_val = value.toArray(new String[value.size()]);

        return scroll_val;
    }

    /**
     * Runs a new BackgroundAsyncTask and keeps it in mTask.
     */
    private void DisplayView() {

        mTask = new BackgroundAsyncTask().execute();

    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void Sent_Emoji(String j) {

    }

    /**
     * Passes the close request on to the hosting activity through Communicator.
     */
    @Override
    public void Close_Activity() {
        communicator.close_Activity();
    }

    /**
     * onPreExecute runs on the UI thread and blocks list clicks. doInBackground fills BOOKS,
     * art_title and AUTHORS. onPostExecute, back on the UI thread, attaches the adapter that reads
     * them.
     */
    private class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPostExecute(Void result) {

            big_emoticons_Adapter adapter1 = null;
            try {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Builds the sectioned adapter from the two-column row layout, the header id and
                // the item-holder id. The resize mode of -1 goes straight to SectionableAdapter.
                adapter1 = new big_emoticons_Adapter(activity, inflater,
                        R.layout.big_emoji_category_row_col_2,
                        R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                lv.setAdapter(adapter1);
                tw0_values = true;
                tw0_values = false;
                lv.setAdapter(adapter1);

            } catch (Exception e) {
                // logs the exception
                e.printStackTrace();

            } catch (Throwable e) {
            }


            // Restores the saved scroll state only once, after the adapter is attached, then
            // clears the flag.
            if (resart) {
                lv.onRestoreInstanceState(state);
                resart = false;
            }
            adapter1.notifyDataSetChanged();

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            // Turns off list-level item clicks. Rows get their own click listener in bindView
            // instead.
            lv.setClickable(false);
            lv.setOnItemClickListener(null);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            int[] pos = new int[]{0, 16, 17, 18, 19,
                    20, 21, 22, 24, 25, 26, 27, 28,
                    29, 30, 31, 32, 33, 34, 36, 37,
                    38, 39, 40, 41, 42, 43, 44, 45,
                    46, 47, 35, 15};
            try {

                // setting() has to run first, because the header counts below read the lengths of
                // the BOOKS rows it returns.
                BOOKS = setting();
                headers = new LinkedList<String>();

                //Get String Values


                switch (selection) {

                    // Each header is a category name followed by the size of that section. A name
                    // N whose section holds 12 rows gives "N (12)".
                    case 1:
                        int[] pos1 = new int[]{1, 3};

                        String[] h5 = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        int[] c;
                        headers = new LinkedList<String>();

                        c = pos1;
                        String value;

                        final int end = c.length;

                        for (int i = 0; i < end; i++) {


                            int i1 = c[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value = h5[i] + " (" + temp1 + ")";
                            headers.add(value);
                        }

                        break;

                    case 2:
                        int[] pos2 = new int[]{4, 5};
                        String[] h6 = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        int c2[];
                        headers = new LinkedList<String>();
                        c2 = pos2;
                        String value2;
                        final int end2 = c2.length;

                        for (int i = 0; i < end2; i++) {


                            int i1 = c2[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value2 = h6[i + 2] + " (" + temp1 + ")";
                            headers.add(value2);
                        }

                        break;
                    case 3:
                        int[] pos3 = new int[]{6, 7};
                        String[] h7 = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        int c3[];
                        headers = new LinkedList<String>();
                        c3 = pos3;
                        String value3;
                        final int end3 = c3.length;

                        for (int i = 0; i < end3; i++) {


                            int i1 = c3[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value3 = h7[i + 4] + " (" + temp1 + ")";
                            headers.add(value3);
                        }

                        break;
                    case 4:

                        int[] pos4 = new int[]{9, 10};
                        String[] h8 = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        int c4[];
                        headers = new LinkedList<String>();
                        c4 = pos4;
                        String value4;
                        final int end4 = c4.length;

                        for (int i = 0; i < end4; i++) {


                            int i1 = c4[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value4 = h8[i + 6] + " (" + temp1 + ")";
                            headers.add(value4);
                        }
                        break;
                    case 5:
                        int[] pos5 = new int[]{5};
                        String[] h9 = context.getResources().getStringArray(R.array.Emoticon_art_cate);
                        int c5[];
                        headers = new LinkedList<String>();
                        c5 = pos5;
                        String value5;
                        final int end5 = c5.length;

                        for (int i = 0; i < end5; i++) {


                            int i1 = c5[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value5 = h9[i + 3] + " (" + temp1 + ")";
                            headers.add(value5);
                        }
                        break;
                    case 10:
                        int[] pos10 = new int[]{5, 6, 7, 8};
                        // Group 10 reads a second name array and uses entries 0 to 3, one for each
                        // of its four sections.
                        String[] h10 = context.getResources().getStringArray(R.array.Emoticon_art_cate1);
                        int c10[];
                        headers = new LinkedList<String>();
                        c10 = pos10;
                        String value10;
                        final int end10 = c10.length;

                        for (int i = 0; i < end10; i++) {


                            int i1 = c10[i];
                            int temp1 = BOOKS[i].length;
                            //Add the value in the list
                            value10 = h10[i] + " (" + temp1 + ")";
                            headers.add(value10);
                        }

                        break;

                    default:

                        break;

                }

                // AUTHORS gets one header per entry in headers, and getHeaderForSection indexes it by
                // section. For an unlisted selection headers is empty, so AUTHORS is empty.
                AUTHORS = new String[headers.size()];
                AUTHORS = headers.toArray(AUTHORS);
                // headers is emptied once its text has been copied into AUTHORS.
                headers = new LinkedList<String>();
            } catch (Exception e) {
                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        /**
         * Cancels the task with interruption allowed.
         */
        public void onCancel() {
            cancel(true);
        }

    }

    /**
     * Maps selection to a list of category ids, reads one row of art text for each id, collects
     * their titles into art_title, closes the database and returns the rows. For example,
     * selection 2 gives ids 4 and 5 and returns two rows. Groups 1 to 5 and 10 also set tw0_values
     * to true.
     */
    public String[][] setting() {

        int[] pos = new int[]{0, 16, 17, 18, 19,
                20, 21, 22, 24, 25, 26, 27, 28,
                29, 30, 31, 32, 33, 34, 36, 37,
                38, 39, 40, 41, 42, 43, 44, 45,
                46, 47, 35, 15};
        // Reset here so that any selection not listed below leaves it false.
        tw0_values = false;
        try {
            switch (selection) {
                case 1:
                    pos = new int[]{1, 3};
                    tw0_values = true;
                    break;
                case 2:
                    pos = new int[]{4, 5};
                    tw0_values = true;
                    break;
                case 3:
                    pos = new int[]{6, 7};
                    tw0_values = true;
                    break;
                case 4:
                    pos = new int[]{9, 10};
                    tw0_values = true;
                    break;
                case 10:
                    pos = new int[]{8, 7, 9, 10};
                    tw0_values = true;
                    break;
                case 5:
                    pos = new int[]{5};
                    tw0_values = true;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedList<String> list = new LinkedList<String>();
        LinkedList<String> titles = new LinkedList<String>();
        // One row per category id in pos. The default ids have no text art, so an unmatched
        // selection gets empty rows.
        String[][] sec2 = new String[pos.length][];
        final int end = pos.length;
        // Every branch runs the same loop. Only pos, chosen above, decides which categories load
        // and in what order.
        switch (selection) {
            case 1:
                for (int i = 0; i < end; i++) {
                    int i1 = pos[i];
                    // Get the values of this art category
                    list = db.get_values_art(i1);
                    // Titles are added in the same order as the rows, so art_title[k] matches item
                    // k of the flattened BOOKS only when each category has as many titles as
                    // values.
                    titles.addAll(db.get_values_art_title(i1));
                    // Convert to a new array list

                    sec2[i] = list.toArray(new String[list.size()]);
                }
                // To get the value from database
                list = titles;
                // Per-item titles of the ids in pos form one flat array, indexed later by the
                // overall list position rather than by position within a section.
                art_title = list.toArray(new String[list.size()]);
                break;
            case 2:
                for (int i = 0; i < end; i++) {
                    int i1 = pos[i];
                    // Get the values of this art category
                    list = db.get_values_art(i1);
                    titles.addAll(db.get_values_art_title(i1));
                    // Convert to a new array list

                    sec2[i] = list.toArray(new String[list.size()]);
                }
                // To get the value from database
                list = titles;
                art_title = list.toArray(new String[list.size()]);
                break;
            case 3:
                for (int i = 0; i < end; i++) {
                    int i1 = pos[i];
                    // Get the values of this art category
                    list = db.get_values_art(i1);
                    titles.addAll(db.get_values_art_title(i1));
                    // Convert to a new array list

                    sec2[i] = list.toArray(new String[list.size()]);
                }
                // To get the value from database
                list = titles;
                art_title = list.toArray(new String[list.size()]);

                break;
            case 4:
                for (int i = 0; i < end; i++) {
                    int i1 = pos[i];
                    // Get the values of this art category
                    list = db.get_values_art(i1);
                    titles.addAll(db.get_values_art_title(i1));
                    // Convert to a new array list

                    sec2[i] = list.toArray(new String[list.size()]);
                }
                // To get the value from database
                list = titles;
                art_title = list.toArray(new String[list.size()]);
                break;
            case 5:
            case 10:
            default:
                for (int i = 0; i < end; i++) {
                    int i1 = pos[i];
                    // Get the values of this art category
                    list = db.get_values_art(i1);
                    titles.addAll(db.get_values_art_title(i1));
                    // Convert to a new array list

                    sec2[i] = list.toArray(new String[list.size()]);
                }
                // To get the value from database
                list = titles;
                art_title = list.toArray(new String[list.size()]);
                break;
        }
        Log.e("BigEmoji", "Emoji Collection " + sec2);
        // Closed only after every category in pos has been read.
        db.close();
        return sec2;
    }

    /**
     * Returns an array of length i with every element set to vlaue. A zero gives an empty array,
     * and a negative length throws NegativeArraySizeException.
     */
    public Boolean[] Blooean_getarray(int i, boolean vlaue) {
        Boolean o[] = new Boolean[i];
        for (int j = 0; j < i; j++) {
            o[j] = vlaue;

        }
        return o;
    }

    /**
     * Treats the rows of BOOKS as consecutive sections. The overall position runs across every
     * section, from the first item of section 0 to the last item of the final section.
     */
    public class big_emoticons_Adapter extends SectionableAdapter implements View.OnClickListener {

        public big_emoticons_Adapter(Activity act, LayoutInflater inflater, int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {

            super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);

        }

        @Override
        protected int getDataCount() {

            // Sums the length of every section. Rows of 3 and 5 give 8.
            int total = 0;


            for (int i = 0, end = BOOKS.length; i < end; i++) {
                total += BOOKS[i].length;
            }
            return total;
        }

        @Override
        public Object getItem(int position) {
            // Subtracts section lengths until the position falls inside one section. With lengths
            // 3 and 5, position 4 becomes 1 in section 1. Positions at or past the total return
            // null.
            for (int i = 0, end = BOOKS.length; i < end; i++) {
                if (position < BOOKS[i].length) {
                    return BOOKS[i][position];
                } else {
                    position -= BOOKS[i].length;
                }
            }

            return null;

        }

        @Override
        protected int getSectionsCount() {

            // Returns 0 when BOOKS has not been set yet, because the NullPointerException is
            // caught.
            int codeSize = 0;

            try {
                codeSize = BOOKS.length;

            } catch (IndexOutOfBoundsException e) {
                // Catch the exception
                Log.e("280 Error Emoticons",
                        "codeSize: " + e);
            } catch (NullPointerException e) {
                Log.e("286 Error Emoticons",
                        "codeSize: " + e);
            } catch (Exception e) {
                Log.e("293 Error Emoticons", "codeSize: " + e);
            }
            // To return the size


            return codeSize;
        }

        @Override
        protected int getCountInSection(int section) {

            // Returns 0 for a section index outside BOOKS or while BOOKS is null.
            int codeSize1 = 0;
            try {
                codeSize1 = BOOKS[section].length;

            } catch (IndexOutOfBoundsException e) {
                Log.e("2625 Error Emoticons",
                        "codeSize: " + e);
            } catch (NullPointerException e) {
                Log.e("2625 Error Emoticons",
                        "codeSize: " + e);
            } catch (Exception e) {
                Log.e("2625 Error Emoticons",
                        "codeSize: " + e);
            }
            // To return the size

            return codeSize1;
        }

        @Override
        protected int getTypeFor(int position) {

            // Returns the section that holds an overall position. With lengths 3 and 5, position 3
            // gives 1, and position 8 or more gives -1.
            int runningTotal = 0;

            for (int i = 0, end = BOOKS.length; i < end; i++) {
                int sectionCount = BOOKS[i].length;
                if (position < runningTotal + sectionCount) {
                    return i;
                }
                runningTotal += sectionCount;
            }
            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {

            // Any missing header, such as an empty AUTHORS, shows as "".
            String title = "";
            try {
                title = AUTHORS[section];
            } catch (Exception e) {

                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return title;
        }

        @Override
        protected void bindView(View row, int position) {
            // Item text comes from getItem, and the title comes from art_title at the same overall
            // position.
            String title = (String) getItem(position);


            TextView tv = (TextView) row.findViewById(R.id.bookItem_desc);

            tv.setText(title);

            tv = (TextView) row.findViewById(R.id.bookItem_title);
            tv.setText(get_title(position));
            // Each bound row gets this adapter as its click listener, which makes up for the
            // list-level listener cleared in onPreExecute.
            row.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // Reads the emoji text back from the tapped row's view instead of looking it up by
            // position.
            TextView tv = (TextView) v.findViewById(R.id.bookItem_desc);
            final String title = tv.getText().toString();

            // When the keyboard flag is set, the text goes to the host through Communicator.
            // Otherwise a QuickActionView_Master is built for the row with this fragment as its
            // callback.
            if (subData.get_Keyboard()) {

                communicator.Emoji_text(title);

            } else {

                QuickActionView_Master qa = new QuickActionView_Master(v, title, context, adapterInterface);

            }

        }

    }

    /**
     * Returns a single space when the index is outside art_title or art_title is still null.
     */
    public String get_title(int i) {
        String h = " ";
        try {
            h = art_title[i];

        } catch (IndexOutOfBoundsException e) {
            // Catch the exception
            Log.e("3324 Error Emoticons",
                    "codeSize: ");
        } catch (NullPointerException e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (Exception e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        }

        return h;

    }


}
