/*
 * Shows one list of text items or animated images, chosen by the section number in the fragment's
 * arguments and by subData's image toggle. onCreateView stores that number in selection and starts
 * a BackgroundAsyncTask. On the worker thread the task calls setting(), which picks arj and builds
 * one row of items per section plus a flat list of item titles. It then builds one header per row,
 * made of a title and the row's item count. onPostExecute, back on the UI thread, puts the rows,
 * headers and titles into BOOKS, AUTHORS and art_title together, and attaches one of the three
 * inner adapters, which turn a flat list position into a section and an item. Tapping an item
 * opens a quick action menu; a removal saves the list position, sets resart and runs the task
 * again so the rebuilt list keeps its place.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlelix.android.library.widgets.ExtendedListView;
import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Components.CustomAdapter;
import com.wellalix.symbols.Components.QuickActionView;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.velosmobile.utils.SectionableAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;

import net.frakbot.imageviewex.Converters;
import net.frakbot.imageviewex.ImageViewNext;

/**
 * Shows one section-grouped list of emoticons, symbols, text art or animated images, chosen from
 * its own section number (its ARG_SECTION_NUMBER argument). A background
 * task fills BOOKS (the items of each section) and AUTHORS (the header of each section), and one
 * of three adapters reads both. BOOKS[i] and AUTHORS[i] always describe the same section, so the
 * two arrays must be rebuilt together.
 */
public class DummySectionFragment extends BaseFragment {
    /**
     * List state saved by lv.onSaveInstanceState() just before a removal starts a reload.
     * onPostExecute gives it back to the list only while resart is true.
     */
    private Parcelable state;
    private Tracker tracker;
    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";
    private ProgressDialog mProgressDialog;
    Subdata subData;
    Context context;
    cmn_data cmnData;
    Activity activity;
    boolean tw0_values =false;
    /**
     * Set true only just before a reload that follows a removal. onPostExecute restores state and
     * clears the flag, so the first load of the fragment never restores a stale position.
     */
    boolean resart= false;
    String[] AUTHORS;
    /**
     * Entry i goes with row i of BOOKS. setting() uses it to fetch the row, and doInBackground
     * uses it again to pick the row's header title. Its length is therefore the section count.
     * Both methods reassign it for every case they handle, so its starting value only lasts until
     * a handled selection loads. The starting value equals the list used for section 1.
     */
    int[] arj ={0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 35, 15};
    /**
     * Filled by doInBackground on the worker thread, copied into AUTHORS and then replaced with an
     * empty list. No other method shown reads it.
     */
    LinkedList<String> headers;
    /**
     * One String array per section, read by all three adapters on the UI thread. Only
     * onPostExecute assigns it, always together with AUTHORS and art_title.
     */
    String[][] BOOKS ;
    private Context mContext;
    private ExtendedListView lv;
    /**
     * Holds the task started by a removal. The first load from DisplayView is not stored here.
     */
    AsyncTask<Void, String, Void> mTask;
    Bundle bundle;
    /**
     * Icons for the quick action menu, one per entry of the matching options array.
     * BookcaseAdapter replaces this shared static array on each click; big_emoticons_Adapter
     * gives its menu its own seven icons instead.
     */
    static int[] ICONS = {R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window, R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_edit_menu, R.drawable.ic_truch};
    String scrollbar_title1="";
    int panel_count =0;
    String scroolbar_title_symbol;
    String[] scrollbar_title;
    int selection=0;
    /**
     * Titles indexed by flat item position across all sections, read by get_title. The item at
     * flat position k, counting every item of the earlier sections, uses art_title[k].
     */
    String[] art_title;
    /** The titles setting() built, put into art_title by onPostExecute together with BOOKS. */
    String[] new_art_title;
    Boolean[] loading_art_title;
    Dialog dialog;
    public static final int  DIALOG_DOWNLOAD_PROGRESS = 1;
    /**
     * Only forwards to the superclass. The activity field is not set here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view holds the ExtendedListView with android.R.id.list; every adapter set later in
        // this class goes onto that list.
        View rootView = inflater.inflate(R.layout.emoticons_content, container, false);

        lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
        lv.setItemsCanFocus(false);
        // The list reports its first visible row, and the scroll bar panel, used here as a
        // TextView, shows it, e.g. "Position 7" when row 7 is at the top.
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText("Position "+firstVisiblePosition);
            }
        });
        // No divider is drawn between rows, since both the divider and its height are cleared.
        lv.setDivider(null);
        lv.setDividerHeight(0);
        // context, subData and cmnData must be set before DisplayView runs, because setting(), the
        // task and the adapters all read them.
        context = getActivity();
        subData = new Subdata(context);
        cmnData = new cmn_data(context);
        // With no arguments, selection stays 0.
        bundle = getArguments();

        if (bundle != null) {
            // A missing key gives 1000. No case in setting() or doInBackground matches 1000, so
            // arj keeps its earlier value, the rows stay null and, with the image toggle off,
            // onPostExecute attaches no adapter.
            selection =  bundle.getInt(ARG_SECTION_NUMBER, 1000);
            // The section number is handed to subData before the load starts.
            subData.set_features_floating(selection);
            // Shows the chosen number, e.g. "Values : 5" for section 5.
            Toast.makeText(context,"Values : "+selection, android.widget.Toast.LENGTH_SHORT).show();
        }
        // The task attaches its adapter later, in onPostExecute. Until then the list is empty.
        DisplayView();

        // onPostExecute is posted to this same UI thread, so it cannot run before onCreateView
        // returns. This scroll therefore acts on the newly inflated list before the task's adapter
        // is attached.
        lv.smoothScrollToPosition(21);
        return rootView;
    }

    /**
     * Each call starts a new BackgroundAsyncTask. Nothing here cancels one that is still running.
     */
    private void DisplayView() {  new BackgroundAsyncTask().execute(); }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    // Builds the section contents for the current feature or image selection
    public String[][] setting()    {
        // The first switch only sets arj and tw0_values. With the toggle off, selections 0 to 13
        // and 15 have cases; with it on, only 0 and 1 do. Any other selection leaves arj
        // unchanged.
        if(!subData.get_Toggle_Image()) {
            switch(selection) {
                case 0:
                    arj = new int[] {0};
                    tw0_values=false;
                    break;
                case 1:
                    arj = new int[]{0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 35, 15};
                    tw0_values=false;
                    break;
                case 2:
                    arj = new int[] {1};
                    tw0_values=false;
                    break;
                case 3:
                    arj = new int[] {1};
                    tw0_values=false;
                    break;
                case 4:
                    arj = new int[] {1};
                    tw0_values=false;
                    break;
                case 5:
                    arj = new int[] {1};
                    tw0_values=true;
                    break;
                case 6:
                    arj = new int[] {2};
                    tw0_values=true;
                    break;
                case 7:
                    arj = new int[] {3};
                    tw0_values=true;
                    break;
                case 8:
                    arj = new int[] {4};
                    tw0_values=true;
                    break;
                case 9:
                    arj = new int[] {5};
                    tw0_values=true;
                    break;
                case 10:
                    // The four art rows come out in the order 8, 7, 9, 10. Case 10 of the second
                    // switch adds the titles in that same order, so flat positions still line up
                    // with art_title.
                    arj = new int[] {8,7,9,10};
                    tw0_values=true;
                    break;
                case 11:
                    arj = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13};
                    tw0_values=false;
                    break;
                case 12:
                    arj = new int[] {1,2,3,4,5,6,7,8,9};
                    tw0_values=true;
                    break;
                case 13:
                    arj = new int[] {1,2,3};
                    tw0_values=true;
                    break;
                case 15:
                    arj = new int[] {1};
                    tw0_values=true;
                    break;
            } }
        else{
            switch(selection) {
                case 0:
                    // With the image toggle on, selection 0 gets nine sections, one per image set,
                    // to match the nine rows built below.
                    arj = new int[] {1,2,3,4,5,6,7,8,9};
                    tw0_values=true;
                    break;
                case 1:
                    arj = new int[] {1,2,3};
                    tw0_values=true;
                    break;
            } }
        LinkedList<String>value = null;
        LinkedList<Boolean>value_loading = null;
        // Built here, off the UI thread, while the list on show still reads the field art_title.
        String[] art_title = this.art_title;
        // The row count comes from arj, so BOOKS1 has one slot per section. A slot that no case
        // fills stays null.
        String[][] BOOKS1 = new String[arj.length][];
        int y=arj.length;
        int j=0;
        // Any exception ends the fill. Rows already built are kept, later rows stay null and
        // control passes to db.close().
        try  {
            if (!subData.get_Toggle_Image()) { switch (selection){
                case 0:
                    // arj is {0} here, so the loop runs once and the single row holds the
                    // favourites.
                    for (int i = 0; i < y; i++) {
                        value = db.get_favourite_emoticons();
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 1:
                    for (int i = 0; i < y; i++) {
                        // Row i uses the number at arj[i]: row 0 uses 0, row 1 uses 16 and the
                        // last row uses 15.
                        value = db.get_values(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 2:
                    for (int i = 0; i < y; i++) {
                        // Cases 2, 3 and 4 each build one row, from collection 1, 2 and 3
                        // respectively. The number in arj is not passed here.
                        value = db.get_emoticon_collection(1);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 3:
                    for (int i = 0; i < y; i++) {
                        value = db.get_emoticon_collection(2);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 4:
                    for (int i = 0; i < y; i++) {
                        value = db.get_emoticon_collection(3);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 5:
                    for (int i = 0; i < y; i++) {
                        // Features 5 to 9 use the same number for rows and titles: feature 5 has
                        // arj {1} and title list 1, and so on up to feature 9 with 5.
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    value = db.get_values_art_title(1);
                    // Only the local copy changes here. The field art_title is replaced later, in
                    // onPostExecute.
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 6:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    value = db.get_values_art_title(2);
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 7:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    value = db.get_values_art_title(3);
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 8:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    value = db.get_values_art_title(4);
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 9:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    value = db.get_values_art_title(5);
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 10:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values_art(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    // The titles for 8, 7, 9 and 10, in the order of the sections.
                    value = new LinkedList<String>();
                    value.addAll(db.get_values_art_title(8));
                    value.addAll(db.get_values_art_title(7));
                    value.addAll(db.get_values_art_title(9));
                    value.addAll(db.get_values_art_title(10));
                    art_title = value.toArray(new String[value.size()]);
                    break;
                case 11:
                    for (int i = 0; i < y; i++) {
                        value = db.get_values(arj[i]);
                        BOOKS1[i] = value.toArray(new String[value.size()]);
                    }
                    break;
                case 12:
                    LinkedList<String> value1 = new LinkedList<String>();
                    // j counts the rows filled, from 0 to 8. That fits BOOKS1 because arj has nine
                    // entries for this case.
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_1_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_2_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_3_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_4_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_5_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_6_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_7_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_8_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_9_name);j++;
                    // The local art_title holds each set's titles in turn while value1 collects
                    // them in set order. If set 1 has 4 titles, the first item of section 2 is
                    // flat position 4 and gets the first title of image_set_2.
                    art_title = getResources().getStringArray(R.array.image_set_1);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_2);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_3);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_4);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_5);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_6);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_7);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_8);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_9);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = value1.toArray(new String[value1.size()]);
                    break;

                case 13:
                    art_title = value.toArray(new String[value.size()]);
                    loading_art_title = value_loading.toArray(new Boolean[value_loading .size()]);
                    break;
            } }  else   { switch (selection){
                case 0:
                    LinkedList<String> value1 = new LinkedList<String>();
                    // Same nine rows and titles as case 12 with the toggle off, so the two image
                    // lists come out the same.
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_1_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_2_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_3_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_4_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_5_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_6_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_7_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_8_name);j++;
                    BOOKS1[j] = getResources().getStringArray(R.array.image_set_9_name);j++;
                    art_title = getResources().getStringArray(R.array.image_set_1);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_2);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_3);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_4);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_5);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_6);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_7);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_8);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = getResources().getStringArray(R.array.image_set_9);
                    value1.addAll(new LinkedList<String>(Arrays.asList(art_title)));
                    art_title = value1.toArray(new String[value1.size()]);
                    break;
                case 1:
                    art_title = value.toArray(new String[value.size()]);
                    loading_art_title = value_loading.toArray(new Boolean[value_loading .size()]);

                    break;
            } }     value = new LinkedList<String>();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, whether or not the fill failed.
        db.close();
        // If no case built new titles, the local copy still holds the current field, so
        // onPostExecute republishes the old titles.
        new_art_title = art_title;
        // The caller must store this array itself; setting() does not write the field BOOKS.
        return BOOKS1;
    }

    /**
     * Returns the title at flat position i, or a single space if art_title is null or i is outside
     * it. For example, with 3 titles, get_title(5) gives " ".
     */
    public String get_title(int i) {
        String title =" ";
        try {
            title = art_title[i];
        }  catch (IndexOutOfBoundsException e) { Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (NullPointerException e) { Log.e("3324 Error Emoticons", "codeSize: ");
        }catch (Exception e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        }
        return title;
    }
    /**
     * Returns a new array of length i with every slot set to value, e.g. (3, true) gives {true,
     * true, true}. An i of 0 gives an empty array; a negative i makes the array creation throw.
     */
    public Boolean[] Blooean_getarray(int i,boolean value){
        Boolean[] result = new Boolean[i];

        for (int ij=0;ij<i;ij++){
            result[ij]=value;
        }
        return result;
    }

    /**
     * Adapter for the text art features 5 to 10. Each item shows its content in bookItem_desc and
     * its title from art_title in bookItem_title. The quick action menu always uses sym_options
     * with its own seven icons, Delete included.
     */
    public class big_emoticons_Adapter extends SectionableAdapter implements  View.OnClickListener
    {
        /**
         * The Activity argument is not passed to the superclass; only the inflater, layout ids and
         * resize mode are.
         */
        public big_emoticons_Adapter(Activity abstractActivity, LayoutInflater layoutInflater, int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
            super(layoutInflater, rowLayoutID, headerID, itemHolderID, resizeMode);
        }
        @Override
        public Object getItem(int position) {
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                if (position < BOOKS[i].length) {
                    return BOOKS[i][position];
                }
                position -= BOOKS[i].length;
            }

            return null;
        }

        @Override
        protected int getDataCount() {
            int count = 0;
            final int sections = BOOKS.length;
            for (int i=0; i<sections; i++) {
                count += BOOKS[i].length;
            }
            return count;
        }

        @Override
        protected int getSectionsCount() {
            int codeSize = 0;
            try  {
                codeSize = BOOKS.length;
            }catch (IndexOutOfBoundsException e) { Log.e("280 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) { Log.e("286 Error Emoticons", "codeSize: " + e);
            }catch (Exception e) {
                Log.e("293 Error Emoticons", "codeSize: " + e);
            }
            return codeSize;

        }

        @Override
        protected int getCountInSection(int section) {
            int codeSize = 0;
            try  {
                codeSize = BOOKS[section].length;
            }catch (IndexOutOfBoundsException e) { Log.e("2625 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) { Log.e("2625 Error Emoticons", "codeSize: " + e);
            }catch (Exception e) {
                Log.e("2625 Error Emoticons", "codeSize: " + e);
            }
            return codeSize;

        }

        @Override
        protected int getTypeFor(int position) {
            int count = 0;
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                final int size = BOOKS[i].length;
                if (position < count + size) {
                    return i;
                }
                count += size;
            }

            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {
            String data ="";
            try {
                data = AUTHORS[section];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return data;
        }

        @Override
        protected void bindView(View convertView, int position) {
            // The item's content goes into bookItem_desc and its title into bookItem_title. Both
            // are looked up with the same flat position, so art_title must follow the order of the
            // rows.
            final String title = (String) getItem(position);
            final TextView view = (TextView) convertView.findViewById(R.id.bookItem_desc);
            view.setText(title);
            TextView view1 = (TextView) convertView.findViewById(R.id.bookItem_title);
            view1.setText(get_title(position));
            // The row view itself takes clicks, with this adapter as the listener, so onClick gets
            // the row view and finds its text views in it.
            convertView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // The text acted on is the item's content from bookItem_desc, not its title.
            TextView view1 = (TextView) v.findViewById(R.id.bookItem_desc);
            final String text =view1.getText().toString();
            // The menu is anchored to the tapped row, and its rows follow the order of
            // sym_options; which gives the index of the tapped entry.
            QuickActionView qa = QuickActionView.Builder(v);
            qa.setAdapter(new CustomAdapter(context, getResources().getStringArray(R.array.sym_options), new int[]{R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window, R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_edit_menu, R.drawable.ic_truch}));
            qa.setNumColumns(1);
            qa.setOnClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The menu closes before the chosen action runs.
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            // An empty item is skipped, with no clipboard change and no toast.
                            if (text.length()>0) {
                                try {
                                    // Below API 11 the older text clipboard is used. From API 11
                                    // on, a ClipData labelled "Symbols" replaces the primary clip.
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setText(text);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", text);
                                        clipboard.setPrimaryClip(clip);
                                    }
                                }
                                catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                // This toast is outside the try, so it still shows if one of the
                                // two caught exceptions was thrown.
                                Toast.makeText(context, text+" \n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            if (text.length()>0) {
                                // Adds the item to the clipboard text that is already there
                                // instead of replacing it. The item goes at the end, with a
                                // newline before items of five characters or fewer. For example,
                                // old "ab" and item "abcdef" gives "ababcdef", while item "xy"
                                // gives "ab\nxy". An empty clipboard counts as "".
                                String g ="";
                                try {
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        clipboard.setText(g);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", g);
                                        clipboard.setPrimaryClip(clip);

                                    }
                                } catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                Toast.makeText(context, g+"\n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2:
                            // Builds the same appended text as index 1, then opens the home
                            // screen.
                            if (text.length()>0) {
                                String g ="";
                                try {
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        clipboard.setText(g);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", g);
                                        clipboard.setPrimaryClip(clip);

                                    }
                                } catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                Toast.makeText(context, g+" \n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                                // The home screen is started with FLAG_ACTIVITY_NEW_TASK, which
                                // leaves this app in the background.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);
                            }
                            break;
                        case 3:
                            // The favourite is saved together with this list's section number.
                            db.set_favourite_emoticons(text,selection);
                            break;
                        case 4:

                            // Sends the text as plain text through ACTION_SEND, without a chooser.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                            startActivity(shareIntent);
                            break;

                        case 5:
                            // The text is stored with subData before another activity of this
                            // package is started by its explicit class name.
                            subData.set_editing_emoji(text);
                            Intent intents = new Intent();
                            intents.setClassName("com.wellalix.symbols", "com.wellalix.symbols.text_file_selection");
                            startActivity(intents);
                            break;
                        case 6:
                            // The list state is saved before the reload starts, and resart is set,
                            // so onPostExecute can put the list back where it was once the item is
                            // gone.
                            db.remove_emoticon_art(text.toString());
                            resart=true;
                            state = lv.onSaveInstanceState();
                            mTask = new BackgroundAsyncTask().execute();
                            break;
                    }
                }

            });
            qa.show();

        }

    }
    /**
     * Adapter for the symbol and emoticon lists, selections 0 to 4 and 11, showing each item in
     * bookItem_title. Its menu has six options for favourites (selection 0) and seven for other
     * lists, so the meaning of each index depends on selection.
     */
    public class BookcaseAdapter extends SectionableAdapter implements  View.OnClickListener {
        /**
         * As in the other adapters, the Activity argument is not passed on.
         */
        public BookcaseAdapter(Activity activity, LayoutInflater inflater, int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
            super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
        }

        @Override
        public Object getItem(int position) {
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                if (position < BOOKS[i].length) {
                    return BOOKS[i][position];
                }
                position -= BOOKS[i].length;
            }

            return null;
        }

        @Override
        protected int getDataCount() {
            int count = 0;
            final int sections = BOOKS.length;

            for (int i=0; i<sections; i++) {
                count += BOOKS[i].length;
            }

            return count;
        }


        @Override
        protected int getSectionsCount() {
            int codeSize = 0;
            try  {
                codeSize = BOOKS.length;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return codeSize;
        }

        @Override
        protected int getCountInSection(int section) {
            int codeSize = 0;
            try  {
                codeSize = BOOKS[section].length;
            }catch (IndexOutOfBoundsException | NullPointerException e){

            } catch (Exception e) {

            }

            return codeSize;
        }

        @Override
        protected int getTypeFor(int position) {
            int count = 0;
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                final int size = BOOKS[i].length;
                if (position < count + size) {
                    return i;
                }
                count += size;
            }
            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {
            String data = null;
            try {
                data = AUTHORS[section];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return data;
        }

        @Override
        protected void bindView(View convertView, int position) {
            final String title = (String) getItem(position);
            final TextView view = (TextView) convertView.findViewById(R.id.bookItem_title);
            view.setText(title);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The text acted on is the item text shown in bookItem_title.
            TextView view = (TextView) v.findViewById(R.id.bookItem_title);
            final String text =view.getText().toString();

            QuickActionView qa = QuickActionView.Builder(v);
            // Favourites have no "add to favourites" option
            if (selection==0) {
                // This overwrites the shared static ICONS; big_emoticons_Adapter does not use it.
                ICONS = new int[]{R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window, R.drawable.ic_share_menu, R.drawable.ic_edit_menu, R.drawable.ic_truch};
                // The favourite options use six icons, leaving out the favourite icon, so this
                // menu is one entry shorter than the others.
                qa.setAdapter(new CustomAdapter(context, getResources().getStringArray(R.array.favo_sym_options), ICONS));

            }else{
                ICONS = new int[]{R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window, R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_edit_menu, R.drawable.ic_truch};
                qa.setAdapter(new CustomAdapter(context, getResources().getStringArray(R.array.sym_options), ICONS));
            }
            qa.setNumColumns(1);
            qa.setOnClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // For favourites, 0 to 2 copy or append, 3 shares, 4 edits and 5 removes. For
                    // other lists, 3 adds a favourite, 4 shares, 5 edits and 6 removes.
                    switch (which) {
                        case 0:
                            if (text.length()>0) {
                                try {
                                    int sdk = Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.HONEYCOMB) {
                                        // This ClipboardManager is the imported android.text
                                        // class, used on API levels below 11.
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setText(text);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", text);
                                        clipboard.setPrimaryClip(clip);
                                    }
                                }
                                catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                Toast.makeText(context, text+" \n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            // Appends exactly as big_emoticons_Adapter's index 1 does: a newline
                            // goes before items of five characters or fewer, and an empty
                            // clipboard counts as "".
                            if (text.length()>0) {
                                String g ="";
                                try {
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        clipboard.setText(g);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", g);
                                        clipboard.setPrimaryClip(clip);

                                    }
                                } catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                Toast.makeText(context, g+" \n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Like option 2 in big_emoticons_Adapter, this appends and then goes to
                        // the home screen.
                        case 2:
                            if (text.length()>0) {
                                String g ="";
                                try {
                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        clipboard.setText(g);
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        g = clipboard.hasText() ? clipboard.getText().toString() : "";
                                        if (text.length()>5) {
                                            g= g+text;
                                        }else{
                                            g= g+"\n"+text;
                                        }
                                        android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols", g);
                                        clipboard.setPrimaryClip(clip);

                                    }
                                } catch(IndexOutOfBoundsException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }catch(NullPointerException e) { Log.e("326 Error Emoticons", "codeSize: " + e);
                                }
                                Toast.makeText(context, g+" \n"+getResources().getString(R.string.clip_copy),
                                        android.widget.Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            // Index 3 is share in the favourites menu and add to favourites
                            // elsewhere, matching the shift in the options.
                            if (selection==0) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                                startActivity(shareIntent);
                            } else {
                                // The favourite is stored with the current section number, as in
                                // big_emoticons_Adapter.
                                db.set_favourite_emoticons(text, selection);
                            }
                            break;
                        case 4:
                            // Index 4 opens the other activity with the text for favourites, and
                            // shares the text elsewhere.
                            if (selection==0) {
                                subData.set_editing_emoji(text);
                                Intent intents = new Intent();
                                intents.setClassName("com.wellalix.symbols", "com.wellalix.symbols.text_file_selection");
                                startActivity(intents);
                            }else{
                                Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                                shareIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                shareIntent1.setType("text/plain");
                                shareIntent1.putExtra(Intent.EXTRA_TEXT, text);
                                startActivity(shareIntent1);
                            }
                            break;

                        case 5:
                            // For favourites index 5 is removal, so the item is removed, the list
                            // position saved and the lists rebuilt; elsewhere it stores the text
                            // and opens the other activity.
                            if (selection==0) {
                                db.remove_favourite(text.toString());
                                resart=true;
                                state = lv.onSaveInstanceState();
                                mTask = new BackgroundAsyncTask().execute();

                            }else{

                                subData.set_editing_emoji(text);
                                Intent intent = new Intent();
                                intent.setClassName("com.wellalix.symbols", "com.wellalix.symbols.text_file_selection");
                                startActivity(intent);

                            }
                            break;
                        case 6:
                            // In favourites, index 6 also removes the item. In other lists it
                            // removes the item from its table: symbol_s for sections 1 and 11,
                            // the collections for the emoticons.
                            if (selection==0) {
                                db.remove_favourite(text.toString());
                            }else if (selection==1 || selection==11) {
                                db.remove(text.toString());
                            }else{
                                db.remove_collections(text.toString());
                            }
                            // All three removals reload the same way: the list state is saved,
                            // resart is set and a new task is kept in mTask.
                            resart=true;
                            state = lv.onSaveInstanceState();
                            mTask = new BackgroundAsyncTask().execute();
                            break;
                    }
                }

            });
            qa.show();
        }



    }

    /**
     * Loads the current selection in three steps. onPreExecute turns off list clicks,
     * doInBackground builds rows and headers on a worker thread, and onPostExecute publishes them
     * and attaches an adapter on the UI thread. Each run uses a new instance, so its BOOKS and
     * AUTHORS start null.
     */
    public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {
        // The new rows and headers, built in doInBackground. onPostExecute puts them into the
        // fragment's BOOKS and AUTHORS, so the adapter on show never reads half-replaced data.
        String[][] BOOKS;
        String[] AUTHORS;

        @Override
        protected void onPostExecute(Void result) {
            // The outer fields are replaced as whole references, so an adapter never sees rows
            // from one load with headers from another.
            DummySectionFragment.this.BOOKS = BOOKS;
            DummySectionFragment.this.AUTHORS = AUTHORS;
            art_title = new_art_title;
            try{
                getResources();
                LayoutInflater layoutInflater=(LayoutInflater)context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The adapter depends on the selection: 0, 1, 2 to 4 and 11 use BookcaseAdapter
                // with different row layouts, and 5 to 10 use big_emoticons_Adapter. Selection 12
                // and above gets no adapter here, so the list keeps whatever adapter it had.
                if(!subData.get_Toggle_Image()) {
                    if (selection==0) {
                        // Favourites use the book_row3 row layout.
                        final BookcaseAdapter adapter = new BookcaseAdapter(activity, layoutInflater, R.layout.book_row3, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                        tw0_values=false;
                        lv.setAdapter(adapter);
                    }else if(selection == 1) {
                        // Selection 1 uses the book_row_floating row layout.
                        final BookcaseAdapter adapter = new BookcaseAdapter(activity, layoutInflater, R.layout.book_row_floating, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                        tw0_values=false;
                        lv.setAdapter(adapter);
                    } else if (selection<5) {
                        // Since 0 and 1 are handled above, this branch covers 2, 3 and 4.
                        final BookcaseAdapter adapter = new BookcaseAdapter(activity, layoutInflater, R.layout.book_row3, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                        tw0_values=false;
                        lv.setAdapter(adapter);
                    } else if(selection<11) {
                        // Covers 5 to 10, the rows that show both content and a title.
                        final big_emoticons_Adapter adapter1 = new big_emoticons_Adapter(activity, layoutInflater, R.layout.book_row2, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                        lv.setAdapter(adapter1);
                        tw0_values=true;
                    } else if(selection<12) {
                        // Only selection 11 reaches here, and it uses the book_row1 layout.
                        final BookcaseAdapter adapter = new BookcaseAdapter(activity, layoutInflater, R.layout.book_row1, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                        tw0_values=false;
                        lv.setAdapter(adapter);
                    }

                }else{
                    // With the image toggle on, every selection gets the image adapter with the
                    // book_row_gif layout.
                    final anim_image_Adapter adapter2 = new anim_image_Adapter(activity, layoutInflater, R.layout.book_row_gif, R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
                    tw0_values=true;
                    // The count is read from the new adapter and logged before the adapter is
                    // attached.
                    int count = adapter2.getCount();
                    Log.e("DummysectionFragement.java", "List count :"+count);
                    lv.setAdapter(adapter2);

                }


            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
            }
            // Only a reload started by a removal puts back the saved position; resart is then
            // cleared for the next load.
            if(resart){
                lv.onRestoreInstanceState(state);
                resart=false;
            }
            super.onPostExecute(result);
        }
        @Override
        protected void onPreExecute() {
            try {
                lv.setClickable(false);

                lv.setOnItemClickListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable throwable) {

            }
            super.onPreExecute();

        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                // Fills the task's own BOOKS. The fragment's BOOKS is not touched until
                // onPostExecute.
                BOOKS=setting();
                headers = new LinkedList<String>();
                // Each case resets arj to the same length setting() used, so there is one header
                // per row and AUTHORS[i] labels BOOKS[i].
                if(!subData.get_Toggle_Image()) {
                    switch (selection){
                        case 0:
                            // Only Title_fav[0] is used, because arj is {0}.
                            String[] Title_fav =getResources().getStringArray(R.array.sym_title_favo);
                            arj =new int[] {0};
                            int size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                // This throws if setting() left the row null. The exception is
                                // caught at the end of this method, and the new AUTHORS is then
                                // left null, so the headers show empty.
                                int i1=BOOKS[i].length;

                                // The header is the title followed by the item count in
                                // parentheses; with 12 favourites it reads "<title> (12)".
                                String k =Title_fav[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 1:
                            // Row i gets title sym_title[arj[i]]: row 0 uses sym_title[0] and row
                            // 1 uses sym_title[16].
                            arj = new int[] {0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 35, 15};
                            String[] Title =getResources().getStringArray(R.array.sym_title);
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 2:
                            // The single header is the lab_part string followed by " 1". Cases 3
                            // and 4 use " 2" and " 3".
                            String[] Title1 = {getResources().getString(R.string.lab_part) + " 1"};
                            headers = new LinkedList<String>();
                            arj = new int[] {1};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1[i]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 3:
                            String[] Title2 = {getResources().getString(R.string.lab_part) + " 2"};
                            headers = new LinkedList<String>();
                            arj = new int[] {1};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title2[i]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 4:
                            String[] Title3 = {getResources().getString(R.string.lab_part) + " 3"};
                            headers = new LinkedList<String>();
                            arj = new int[] {1};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title3[i]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 5:
                            // Features 5 to 9 each use one entry of Emoticon_art_cate at index
                            // feature minus 5: feature 5 uses index 0, feature 6 uses i+1, which
                            // is 1, up to feature 9 at index 4.
                            String[] Title4 =getResources().getStringArray(R.array.Emoticon_art_cate);
                            headers = new LinkedList<String>();
                            arj = new int[] {1};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title4[i]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 6:
                            String[] Title5 =getResources().getStringArray(R.array.Emoticon_art_cate);
                            headers = new LinkedList<String>();
                            arj = new int[] {2};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title5[i+1]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 7:
                            String[] Title6 =getResources().getStringArray(R.array.Emoticon_art_cate);
                            headers = new LinkedList<String>();
                            arj = new int[] {3};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title6[i+2]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;

                        case 8:
                            String[] Title7 =getResources().getStringArray(R.array.Emoticon_art_cate);
                            headers = new LinkedList<String>();
                            arj = new int[] {4};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title7[i+3]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 9:
                            String[] Title8 =getResources().getStringArray(R.array.Emoticon_art_cate);
                            headers = new LinkedList<String>();
                            arj = new int[] {5};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title8[i+4]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 10:
                            // The four headers take Emoticon_art_cate1 entries 0 to 3, in row
                            // order, one per art row built in setting().
                            String[] Title9 =getResources().getStringArray(R.array.Emoticon_art_cate1);
                            headers = new LinkedList<String>();
                            arj = new int[] {5,6,7,8};
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title9[i]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 11:
                            // Thirteen headers from sym_title[1] to sym_title[13], one per row
                            // that setting() fetched with the same numbers.
                            arj = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13};
                            String[] Title1tr =getResources().getStringArray(R.array.sym_title);
                            headers = new LinkedList<String>();
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1tr[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 12:
                            // Nine headers from sym_title[1] to sym_title[9], one per image set
                            // row.
                            arj = new int[] {1,2,3,4,5,6,7,8,9};
                            String[] Title1tr1 =getResources().getStringArray(R.array.sym_title);
                            headers = new LinkedList<String>();
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1tr1[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;

                        case 13:
                            // Three headers from sym_title[1] to sym_title[3].
                            arj = new int[] {1,2,3};
                            String[] Title1tr2 =getResources().getStringArray(R.array.sym_title);
                            headers = new LinkedList<String>();
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1tr2[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                    }  } else {
                    // With the image toggle on, only selections 0 and 1 get headers. The numbers
                    // and titles match cases 12 and 13 above.
                    Log.e("DummySectionFragement.java", "Selection + : " + selection);
                    int size;
                    switch (selection){
                        case 0:
                            arj = new int[] {1,2,3,4,5,6,7,8,9};
                            String[] Title1tr1 =getResources().getStringArray(R.array.sym_title);
                            headers = new LinkedList<String>();
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1tr1[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                        case 1:
                            arj = new int[] {1,2,3};
                            String[] Title1tr2 =getResources().getStringArray(R.array.sym_title);
                            headers = new LinkedList<String>();
                            size=arj.length;
                            for (int i = 0; i < size; i++) {
                                int in =arj[i];
                                int i1=BOOKS[i].length;

                                String k =Title1tr2[in]+" ("+i1+")";
                                headers.add(k);
                            }
                            break;
                    }    }
                // AUTHORS gets one entry per header. It is assigned only if every header was
                // built, so a failure above leaves it null.
                AUTHORS=new String[headers.size()];
                AUTHORS = headers.toArray(AUTHORS);
                // headers is cleared after the copy, so the next run starts from an empty list.
                headers = new LinkedList<String>();
            } catch (Exception e) {
                e.printStackTrace();
            }



            return null;

        }

        /**
         * Cancel background thread
         */
        public void onCancel() {
            // cancel(true) may interrupt the worker thread, and after cancelling AsyncTask calls
            // onCancelled instead of onPostExecute, so no adapter is attached.
            cancel(true);
        }
    }
    /**
     * Adapter for the image list. Each row shows the item name and plays an animated image loaded
     * from an asset whose file name is the item's title. A tap copies that asset to shared storage
     * and offers it to other apps through a share chooser.
     */
    public class anim_image_Adapter extends SectionableAdapter implements  View.OnClickListener
    {
        /**
         * As in the other adapters, the Activity argument is not passed on.
         */
        public anim_image_Adapter(Activity activity, LayoutInflater inflater, int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
            super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
        }

        @Override
        public Object getItem(int position) {
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                if (position < BOOKS[i].length) {
                    return BOOKS[i][position];
                }
                position -= BOOKS[i].length;
            }

            return null;
        }

        @Override
        protected int getDataCount() {
            int count = 0;
            final int sections = BOOKS.length;

            for (int i=0; i<sections; i++) {
                count += BOOKS[i].length;
            }

            return count;
        }

        @Override
        protected int getSectionsCount() {
            int codeSize = 0;
            try  {
                codeSize = BOOKS.length;
            }catch (Exception e) {
                e.printStackTrace();
            }
            return codeSize;

        }

        @Override
        protected int getCountInSection(int section) {
            int codeSize = 0;
            try  {
                codeSize = BOOKS[section].length;
            }catch (IndexOutOfBoundsException e) { Log.e("3178 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) { Log.e("3178 Error Emoticons", "codeSize: " + e);
            }catch (Exception e) {
                Log.e("3178 Error Emoticons", "codeSize: " + e);
            }
            return codeSize;

        }

        @Override
        protected int getTypeFor(int position) {
            int count = 0;
            final int sections = BOOKS.length;

            for (int i = 0; i < sections; i++) {
                final int size = BOOKS[i].length;
                if (position < count + size) {
                    return i;
                }
                count += size;
            }

            return -1;
        }

        @Override
        protected String getHeaderForSection(int section) {
            String data ="";
            try {
                data = AUTHORS[section];
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DummySectionFragement.java", "Error : " + e);
            }
            return data;
        }

        @Override
        protected void bindView(View convertView, int position) {
            // The item name comes from the rows, and the asset name comes from art_title at the
            // same flat position.
            final String title = (String) getItem(position);
            final TextView view = (TextView) convertView.findViewById(R.id.bookItem_title);
            view.setText(title);
            // The flat position is stored as a String tag, so onClick can find the item's title
            // again.
            view.setTag(String.valueOf(position));
            ImageViewNext view1 = (ImageViewNext) convertView.findViewById(R.id.bookItem_desc_gif);
            // The asset is read fully into a byte array for each bind. get_title returns " " when
            // no title exists, and that is then the asset name read.
            view1.setSource(Converters.assetToByteArray(context.getAssets(),get_title(position)));
            convertView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            TextView view1 = (TextView) v.findViewById(R.id.bookItem_title);
            // The tag holds the flat position set in bindView, not the visible text.
            final String text =view1.getTag().toString();
            String shareDir = cmnData.get_sd_share(context);
            AssetManager assetManager = context.getAssets();
            // Integer.valueOf turns the tag back into the position, so the file shared is the
            // asset this row plays.
            String filename=get_title(Integer.valueOf(text));
            InputStream in = null;
            OutputStream out = null;
            // Copy the asset to shared storage so it can be attached to the share intent
            try {
                in = assetManager.open(filename);
                // The target directory comes from cmn_data.get_sd_share. If the copy fails,
                // nothing is shared.
                out = new FileOutputStream(shareDir+"/"+filename);
                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            }catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
                return;
            }
            // The URI points at the copied file under the directory from cmnData, not at the
            // asset.
            File f = new File(shareDir+"/"+filename);
            Uri uri=Uri.fromFile(f);
            if (f.exists()) {
                System.out.println("exists");
            }
            Intent sharingIntent = new Intent(
                    android.content.Intent.ACTION_SEND);
            // The stream opened from this URI is closed unused. It has no effect on what gets
            // shared.
            Uri screenshotUri = Uri.parse("android.resource://com.android.test/*");

            try {
                InputStream stream = context.getContentResolver().openInputStream(screenshotUri);
                stream.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
            // The file is shared as image/jpeg through a chooser titled "Share image using".
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share image using"));

        }                   private void copyFile(InputStream in, OutputStream out) throws IOException {
            // Copies in chunks of at most 1024 bytes until read returns -1. A 2500-byte asset read
            // in full chunks takes three writes: 1024, 1024 and 452. The streams are not closed
            // here; the caller closes them.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }


    }


}
