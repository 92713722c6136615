/*
 * Shows a fragment with emoji strings grouped into titled sections in a scrolling list.
 * onCreateView turns the "Level 1" argument into selection and starts BackgroundAsyncTask. The
 * task's onPreExecute picks the id list arj for that selection. doInBackground calls setting() to
 * load one row of BOOKS per id from db and builds the AUTHORS headers. onPostExecute attaches
 * BookcaseAdapter, which reads those arrays to map flat list positions to sections. Tapping
 * an item sends its text to the host through Communicator or opens a QuickActionView_Master,
 * depending on the keyboard flag.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import java.util.Random;

public class SmallEmojiFragment_1 extends BaseFragment implements AdapterInterface {

    static int[] ICONS = {R.drawable.ic_clipboard_menu1,
            R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
            R.drawable.ic_faviorite, R.drawable.ic_share_menu,
            R.drawable.ic_edit_menu, R.drawable.ic_truch};

    public static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Section headers, one per row of BOOKS, in the same order; rebuilt on every run of
     * doInBackground.
     */
    private String[] AUTHORS;

    /**
     * Emoji strings per section: row i holds what db.get_values_small_emoji(arj[i]) returned, so
     * its order follows arj.
     */
    private String[][] BOOKS;

    private Boolean[] loading_art_title;

    public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
    private ProgressDialog mProgressDialog;
    /**
     * Scratch list used only while the headers are being built; it is replaced by an empty list
     * once AUTHORS is filled.
     */
    private LinkedList<String> headers;
    private Bundle bundle;
    private String[] scrollbar_title;
    private String scroolbar_title_symbol;
    private String[] art_title;
    AdapterInterface adapterInterface;
    private Dialog dialog;
    private Tracker tracker;
    private Subdata subData;
    private Context context;
    private Context mContext;
    private ExtendedListView lv;
    private cmn_data cmnData;
    /**
     * A fragment created without arguments keeps 0. Only the values 1 to 3 replace arj and
     * produce headers.
     */
    private int selection = 0;
    boolean tw0_values = false;
    private AsyncTask<Void, String, Void> mTask;
    Communicator communicator;
    boolean resart = false;
    private Parcelable state;
    String scrollbar_title1 = "";
    /**
     * Read from an integer resource; the scrollbar panel shows this multiplied by the first
     * visible position.
     */
    int panel_count = 0;
    Activity activity;
    /**
     * Ids passed to db.get_values_small_emoji, and also used as one-based indexes into the
     * ic_category string array. This default is kept only when selection is not 1, 2 or 3.
     */
    int[] arj = {0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30,
            31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
            35, 15};


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement Communicator.
        // onClick and Close_Activity depend on this reference.
        communicator = (Communicator) activity;
    }


    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.emoticons_content, container,
                false);


        lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.quick_return_footer_ll);
        context = getActivity();
        panel_count = context.getResources().getInteger(R.integer.Emoticons_list);
        lv.setItemsCanFocus(false);


        // The listener reads scrollbar_title1 each time it is called, so the prefix set later
        // still shows. With panel_count 3 and first visible position 5, the panel reads prefix +
        // "15".
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView,
                                          int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1
                        + (panel_count * (firstVisiblePosition)));

            }
        });


        lv.setDivider(null);
        lv.setDividerHeight(0);
        subData = new Subdata(context);
        cmnData = new cmn_data(context);
        bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so in that case selection becomes 1 after
            // the increment.
            selection = bundle.getInt("Level 1");
            selection++;
            Log.e("SmallEmojiFragement value :", "" + selection);
        }

        // Starts loading asynchronously; the list has no adapter until onPostExecute runs on the
        // UI thread.
        DisplayView();
        lv.smoothScrollToPosition(21);
        if (subData.get_IsFloating_Layer()) {
            lv.setBackgroundColor(getResources().getColor(
                    R.color.Floating_layer));
        } else {
            lv.setBackgroundColor(getResources().getColor(
                    R.color.No_Floating_layer));
        }
        scrollbar_title = get_scrollva();
        try {
            Log.e("Title", "Array" + scrollbar_title);

            scroolbar_title_symbol = db.get_scrollbar_symbols();

            // Needs at least two scrollbar titles. With fewer, the index exception is caught here
            // and the prefix stays "".
            scrollbar_title1 = "  " + scrollbar_title[1]
                    + scroolbar_title_symbol
                    + " ";
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Replaces the identical listener set earlier, so only one listener is active.
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView,
                                          int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1
                        + (panel_count * (firstVisiblePosition)));

            }
        });


        // A stored value above 12 requests a jump to a category. After a one-second delay the jump
        // is queued with that value and the value is stored as "0", so the next creation of the
        // fragment does not jump again.
        if (subData.get_category_onclick() > 12) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    scrollMyListViewToBottom();
                    subData.set_category_onclick("0");

                }
            }, 1000);
        }


        adapterInterface = this;

        return rootView;
    }


    // Jumps to the list position of the category that was clicked
    private void scrollMyListViewToBottom() {
        // The category is read now, before the caller stores "0"; post queues the runnable on the
        // list's UI thread instead of running it immediately.
        final int category = subData.get_category_onclick();
        lv.post(new Runnable() {
            @Override
            public void run() {
                int level = 0;
                // Maps a stored category to a flat row, for example 15 to row 33 and 19 to row
                // 747. Values without a case leave level at 0, the top of the list.
                switch (category) {
                    case 12:
                        level = 0;
                        break;
                    case 13:
                        level = 6;
                        break;
                    case 14:
                        level = 21;
                        break;
                    case 15:
                        level = 33;
                        break;
                    case 16:
                        level = 87;
                        break;
                    case 17:
                        level = 168;
                        break;
                    case 18:
                        level = 180;
                        break;
                    case 19:
                        level = 747;
                        break;
                    case 20:
                        level = 775;
                        break;
                    case 21:
                        level = 849;
                        break;
                    case 22:
                        level = 1167;
                        break;
                    case 23:
                        level = 1203;
                        break;

                }

                lv.setSelection(level);
            }
        });
    }

    private String[] get_scrollva() {
        LinkedList<String> value = db.get_scrollbar_title();
        // Passing a presized array lets toArray fill it in place, preserving the list order.
        return value.toArray(new String[value.size()]);
    }


    private void DisplayView() {

        try {


            // execute runs onPreExecute synchronously on the calling thread before doInBackground
            // starts. The task is kept in mTask, one per fragment instance.
            mTask = new BackgroundAsyncTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
            mTask.cancel(true);

        }
    }





    /**
     * Fisher–Yates shuffle in place: each index i from the end swaps with a random index in [0,
     * i]. Arrays of length 0 or 1 are left unchanged.
     */
    private void ShuffleArray(int[] array) {
        Random r = new Random();
        for (int i = array.length - 1; i > 0; i--) {

            int index = r.nextInt(i + 1);

            int temp = array[index];

            array[index] = array[i];

            array[i] = temp;

        }
    }

    @Override
    public void Sent_Emoji(String j) {

    }

    @Override
    public void Close_Activity() {
        // Forwards to the host activity obtained in onAttach.
        communicator.close_Activity();
    }


    public class BackgroundAsyncTask extends
            AsyncTask<Void, String, Void> {

        /**
         * Runs on the UI thread after BOOKS and AUTHORS are filled. The new adapter reads this
         * page's arrays directly rather than copies.
         */
        protected void onPostExecute(Void mResult) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final BookcaseAdapter adapter = new BookcaseAdapter(
                    activity, inflater, R.layout.book_row_floating,
                    R.id.bookRow_header, R.id.bookRow_itemHolder, -1);

            tw0_values = false;
            lv.setAdapter(adapter);

            // A saved list state is restored only once, because the flag is cleared right after.
            if (resart) {
                lv.onRestoreInstanceState(state);
                resart = false;
            }


            adapter.notifyDataSetChanged();
            super.onPostExecute(mResult);
        }


        @Override
        protected void onPreExecute() {

            // Clicks are handled per row instead: bindView registers the adapter as each row's
            // OnClickListener.
            lv.setClickable(false);
            lv.setOnItemClickListener(null);

            // Selection 1, 2 or 3 picks a fixed id range; any other value leaves arj as it was.
            switch (selection) {
                case 1:
                    arj = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
                    tw0_values = false;

                    break;
                case 2:
                    arj = new int[]{14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                            25};
                    tw0_values = false;

                    break;
                case 3:
                    arj = new int[]{26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36};
                    tw0_values = false;

                    break;

            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The database is queried here, off the UI thread, before the headers that depend on
            // BOOKS row lengths are built.
            BOOKS = setting();
            headers = new LinkedList<String>();

            String[] h = null;
            int temp, temp1, u;
            String value;

            // All three cases build the same header: ic_category[arj[i] - 1] + " (" + row size +
            // ")". For selection 1, arj[0] is 2, so a first row of 40 items gives h[1] + " (40)".
            // ic_category must have at least as many entries as the largest id.
            switch (selection) {

                case 1:
                    h = context.getResources().getStringArray(R.array.ic_category);
                    u = arj.length;

                    for (int i = 0; i < u; i++) {
                        temp = (arj[i]) - 1;
                        temp1 = BOOKS[i].length;
                        value = (h[temp]) + " (" + temp1 + ")";

                        headers.add(value);
                    }

                    break;

                case 2:
                    h = context.getResources().getStringArray(R.array.ic_category);
                    u = arj.length;

                    for (int i = 0; i < u; i++) {
                        temp = (arj[i]) - 1;
                        temp1 = BOOKS[i].length;
                        value = (h[temp]) + " (" + temp1 + ")";

                        headers.add(value);
                    }

                    break;

                case 3:
                    h = context.getResources().getStringArray(R.array.ic_category);
                    u = arj.length;

                    for (int i = 0; i < u; i++) {
                        temp = (arj[i]) - 1;
                        temp1 = BOOKS[i].length;
                        value = (h[temp]) + " (" + temp1 + ")";

                        headers.add(value);
                    }

                    break;

            }

            // The list is converted into an exactly sized array; a selection outside 1 to 3 leaves
            // it empty.
            AUTHORS = new String[headers.size()];
            AUTHORS = headers.toArray(AUTHORS);
            headers = new LinkedList<String>();

            return null;

        }


        protected void onProgressUpdate(String... progress) {

        }

        /**
         * Passing true lets the running doInBackground thread be interrupted.
         */
        public void onCancel() {
            this.cancel(true);
        }

    }

    /**
     * Builds one row per arj entry, in arj order, then closes db once all ids are read. The switch
     * only resets tw0_values.
     */
    public String[][] setting() {

        switch (selection) {
            case 1:
                tw0_values = false;
                break;

            case 2:
                tw0_values = false;
                break;
            case 3:
                tw0_values = false;
                break;

        }

        String[][] BOOKS1 = new String[arj.length][];
        LinkedList<String> value;
        int y = arj.length;

        for (int i = 0; i < y; i++) {
            value = db.get_values_small_emoji(arj[i]);
            BOOKS1[i] = value.toArray(new String[value.size()]);
        }


        value = new LinkedList<String>();

        db.close();

        return BOOKS1;

    }

    public class BookcaseAdapter extends SectionableAdapter implements View.OnClickListener {

        public BookcaseAdapter(Activity context, LayoutInflater inflater, int layoutResID, int headerTextViewID, int itemHolderID, int stretchMode) {
            super(inflater, layoutResID, headerTextViewID, itemHolderID, stretchMode);
        }

        @Override
        public Object getItem(int position) {
            // Walks the sections subtracting each length until the position fits. With lengths 3
            // and 5, position 4 leaves 1 after the first section, so BOOKS[1][1] is returned.
            // Positions past the total give null.
            int countLeft = position;
            final int length = BOOKS.length;
            for (int i = 0; i < length; i++) {
                if (countLeft < BOOKS[i].length) {
                    return BOOKS[i][countLeft];
                }
                countLeft -= BOOKS[i].length;
            }
            return null;
        }

        @Override
        protected int getDataCount() {
            // The total item count across all sections, without headers.
            int countLeft = 0;
            final int length = BOOKS.length;
            for (int i = 0; i < length; i++) {
                countLeft += BOOKS[i].length;
            }
            return countLeft;
        }

        @Override
        protected int getSectionsCount() {
            int x = 0;
            try {
                // A null BOOKS, for example before the first load finishes, is caught and reported
                // as zero sections.
                x = BOOKS.length;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return x;
        }

        @Override
        protected int getCountInSection(int section) {
            int j = 0;
            try {
                // An out-of-range section or a null row reports 0 items instead of throwing.
                j = BOOKS[section].length;
            } catch (IndexOutOfBoundsException e) {
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }
            return j;
        }

        @Override
        protected int getTypeFor(int position) {
            // Returns the section index holding the flat position, used as the view type. With
            // lengths 3 and 5, position 4 gives 1; positions past the end give -1.
            int sectionsCountLeft = 0;
            int i = 0;
            final int length = BOOKS.length;
            for (i = 0; i < length; i++) {
                final int countInSection = BOOKS[i].length;
                if (position < sectionsCountLeft + countInSection) {
                    return i;
                }
                sectionsCountLeft += countInSection;
            }
            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {
            String b = null;
            try {
                // Returns null when AUTHORS has fewer entries than BOOKS has rows, as happens when
                // selection is outside 1 to 3.
                b = AUTHORS[section];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return b;
        }

        @Override
        protected void bindView(View convertView, int position) {
            // Each recycled row gets its text again and the same shared listener, so the click
            // always reads the current label.
            final String title = (String) getItem(position);
            final TextView label = (TextView) convertView.findViewById(R.id.bookItem_title);
            label.setText(title);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The emoji text is read back from the tapped row's label rather than from the adapter
            // position.
            TextView label = (TextView) v.findViewById(R.id.bookItem_title);
            String text = label.getText().toString();
            // With the keyboard flag set, the text goes straight to the host; otherwise a
            // quick-action popup is shown with this fragment as its callback.
            if (subData.get_Keyboard()) {
                communicator.Emoji_text(text);
            } else {
                new QuickActionView_Master(v, text, context, adapterInterface);
            }
        }
    }
    /**
     * Returns i copies of vlaue. For i = 0 the result is an empty array; a negative i throws
     * NegativeArraySizeException.
     */
    public Boolean[] Blooean_getarray(int i, boolean vlaue) {
        Boolean[] o = new Boolean[i];

        for (int j = 0; j < i; j++) {
            o[j] = vlaue;

        }

        return o;
    }

}
