/*
 * Shows a sectioned list of images read from the assets of a separate plugin package, and shares a
 * tapped image through the system share sheet. onCreateView picks the plugin package from
 * CalveLiaProperties.IsProVersion. If that package is installed, it shows the list page of the
 * ViewFlipper and starts BackgroundAsyncTask; otherwise it shows the second page. The task fills
 * BOOKS (display names per set), art_title (asset file names flattened in the same order) and
 * AUTHORS (section headers) off the main thread, then installs anim_image_Adapter on the main
 * thread. The adapter maps a flat position to a section and entry, draws each image from the
 * plugin's assets through friendContext, and on a tap copies that asset into the share directory
 * before sending it.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorlelix.android.library.widgets.ExtendedListView;
import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.SubView_plugin.plugin_view;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.calvelia.Functions.CalveLiaProperties;
import com.velosmobile.utils.SectionableAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;

public class ImageFragment extends BaseFragment  {
    /**
     * Argument key for the section number; onCreateView reads it with a default of 1000 when the
     * key is absent.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";
    private ExtendedListView lv;
    AsyncTask<Void, String, Void> mTask;
    private TextView ic_addon_name;
    private ImageView ic_ImageView_name;
    String scroolbar_title_symbol;
    ViewFlipper ViewFlipper;
    /**
     * Working list used by doInBackground to build the section headers before they are copied into
     * AUTHORS.
     */
    LinkedList<String> headers;
    Context context;
    /**
     * Context of the plugin package, used only to open its assets in bindView and onClick.
     */
    Context friendContext;
    Activity activity;
    /**
     * Section header strings, one per image set, indexed by section number in getHeaderForSection.
     */
    String[] AUTHORS;
    /**
     * Display names grouped by image set; BOOKS[i] holds the names of set i, and the sum of all
     * lengths is the adapter's item count.
     */
    String[][] BOOKS;
    /**
     * Shared by all instances because isPackageExists is static; it is assigned in onCreateView
     * before DisplayView calls isPackageExists.
     */
    static PackageManager pm;
    static int[] ICONS = {R.drawable.ic_clipboard_menu1, R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
            R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_edit_menu, R.drawable.ic_truch
    };
    Communicator communicator;

    /**
     * After setting() returns, holds every asset file name of all sets in one flat array, in the
     * same order as the names in BOOKS, so a flat list position indexes both.
     */
    String[] art_title;
    Boolean[] loading_art_title;
    cmn_data cmnData;
    Subdata subData;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
    Dialog dialog;
    boolean tw0_values = false;
    boolean resart = false;
    String[] scrollbar_title;
    /**
     * List scroll state that onPostExecute restores when resart is true.
     */
    private Parcelable state;
    Bundle bundle;
    String scrollbar_title1 = "";
    /**
     * Multiplier for the scrollbar label, read from the Emoticons_image integer resource.
     */
    int panel_count = 0;

    int selection = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Communicator; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        communicator = (Communicator) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.image_content, container, false);
        lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
        ViewFlipper = (ViewFlipper) rootView.findViewById(R.id.ViewFlipper);

        // Rows take their clicks through view listeners set in bindView, so items are kept from
        // taking focus.
        lv.setItemsCanFocus(false);

        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText("Position " + firstVisiblePosition);
            }
        });


        // Removing the divider and its height lets rows sit directly against each other.
        lv.setDivider(null);
        lv.setDividerHeight(0);
        context = getActivity();
        new plugin_view(context, rootView);
        panel_count = context.getResources().getInteger(R.integer.Emoticons_image);

        // Must run before DisplayView, because isPackageExists reads this static field.
        pm = context.getPackageManager();


        subData = new Subdata(context);


        cmnData = new cmn_data(context);


        bundle = this.getArguments();

        if (bundle != null) {
            // Without the argument the section number falls back to 1000, which is still passed on
            // to set_features_floating.
            selection = bundle.getInt(ARG_SECTION_NUMBER, 1000);
            subData.set_features_floating(selection);

            Log.e("Imageviewframment value :", "" + selection);

        }


        DisplayView();
        scrollbar_title = get_scrollva();
        Log.e("Title", "Array" + scrollbar_title);
        try {

            scroolbar_title_symbol = db.get_scrollbar_symbols();

            // Needs at least nine scrollbar titles; if the read fails, the exception is only
            // printed and scrollbar_title1 keeps its empty default.
            scrollbar_title1 = "  " + scrollbar_title[8] + scroolbar_title_symbol + " ";
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The scrollbar label is the prefix plus panel_count times the first visible position;
        // with panel_count 3 and position 5 it ends in "15".
        lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

            @Override
            public void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel) {
                ((TextView) scrollBarPanel).setText(scrollbar_title1 + (panel_count * position));

            }
        });

        DisplayView();

        // The image assets are read from the installed plugin package.
        try {

            // friendContext is set after the task has started, but onPostExecute, which installs
            // the adapter that reads it, runs on the main thread only after onCreateView has
            // returned.
            if (CalveLiaProperties.IsProVersion) {
                friendContext = context.createPackageContext("com.wellalix.pluginpro", Context.CONTEXT_IGNORE_SECURITY);
            } else {
                friendContext = context.createPackageContext("com.wellalix.pluginfree", Context.CONTEXT_IGNORE_SECURITY);

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Picks the list background color from the floating-layer flag held by subData.
        if (subData.get_IsFloating_Layer()) {
            lv.setBackgroundColor(getResources().getColor(R.color.Floating_layer));
        } else {
            lv.setBackgroundColor(getResources().getColor(R.color.No_Floating_layer));

        }

        return rootView;


    }


    /**
     * Reports whether a package is installed: getPackageInfo succeeds for an installed package,
     * and NameNotFoundException flips the result to false.
     */
    public static boolean isPackageExists(String targetPackage) {
        boolean found = true;
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            found = false;

        }
        return found;
    }

    /**
     * Copies the scrollbar titles from db into an array so callers can index them directly.
     */
    private String[] get_scrollva() {
        LinkedList<String> value = db.get_scrollbar_title();
        return value.toArray(new String[value.size()]);
    }

    /**
     * Chooses the plugin package by version; if it is installed, page 0 of the flipper is shown
     * and the background load starts, otherwise page 1 is shown and no load is started.
     */
    private void DisplayView() {

        String plugin_string = "";
        if (CalveLiaProperties.IsProVersion) {
            plugin_string = "com.wellalix.pluginpro";
        } else {
            plugin_string = "com.wellalix.pluginfree";

        }
        boolean IsExits = isPackageExists(plugin_string);
        if (IsExits) {
            ViewFlipper.setDisplayedChild(0);
            mTask = new BackgroundAsyncTask().execute();
        } else {
            ViewFlipper.setDisplayedChild(1);
        }
    }

    /**
     * Builds the per-set name arrays returned as BOOKS and, as a side effect, the flat art_title
     * array of asset file names. The pro build loads 24 sets and the free build loads 9. Each
     * image_set_N array must match image_set_N_name in length and order, or names and images drift
     * apart.
     */
    public String[][] setting() {
        int[] section_ids = {0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27,
                28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42,
                43, 44, 45, 46, 47, 35, 15};
        int[] set_numbers;
        if (CalveLiaProperties.IsProVersion) {
            set_numbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                    13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

        } else {
            set_numbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};

        }


        tw0_values = true;


        // One row per set; the row count comes from set_numbers, so it is 24 or 9.
        String[][] books = new String[set_numbers.length][];
        int length = set_numbers.length;

        LinkedList<String> value = new  LinkedList<String>();
        if (CalveLiaProperties.IsProVersion) {

            books[0] = this.context.getResources().getStringArray(R.array.image_set_1_name);
            books[1] = this.context.getResources().getStringArray(R.array.image_set_2_name);
            books[2] = this.context.getResources().getStringArray(R.array.image_set_3_name);
            books[3] = this.context.getResources().getStringArray(R.array.image_set_4_name);
            books[4] = this.context.getResources().getStringArray(R.array.image_set_5_name);
            books[5] = this.context.getResources().getStringArray(R.array.image_set_6_name);
            books[6] = this.context.getResources().getStringArray(R.array.image_set_7_name);
            books[7] = this.context.getResources().getStringArray(R.array.image_set_8_name);
            books[8] = this.context.getResources().getStringArray(R.array.image_set_9_name);
            books[9] = this.context.getResources().getStringArray(R.array.image_set_10_name);
            books[10] = this.context.getResources().getStringArray(R.array.image_set_11_name);
            books[11] = this.context.getResources().getStringArray(R.array.image_set_12_name);
            books[12] = this.context.getResources().getStringArray(R.array.image_set_13_name);
            books[13] = this.context.getResources().getStringArray(R.array.image_set_14_name);
            books[14] = this.context.getResources().getStringArray(R.array.image_set_15_name);
            books[15] = this.context.getResources().getStringArray(R.array.image_set_16_name);
            books[16] = this.context.getResources().getStringArray(R.array.image_set_17_name);
            books[17] = this.context.getResources().getStringArray(R.array.image_set_18_name);
            books[18] = this.context.getResources().getStringArray(R.array.image_set_19_name);
            books[19] = this.context.getResources().getStringArray(R.array.image_set_20_name);
            books[20] = this.context.getResources().getStringArray(R.array.image_set_21_name);
            books[21] = this.context.getResources().getStringArray(R.array.image_set_22_name);
            books[22] = this.context.getResources().getStringArray(R.array.image_set_23_name);
            books[23] = this.context.getResources().getStringArray(R.array.image_set_24_name);


            art_title = this.context.getResources().getStringArray(R.array.image_set_1);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_2);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_3);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_4);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_5);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_6);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_7);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_8);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_9);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));

            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_10))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_11))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_12))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_13))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_14))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_15))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_16))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_17))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_18))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_19))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_20))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_21))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_22))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_23))));
            value.addAll(new LinkedList<String>(Arrays.asList(this.context.getResources().getStringArray(R.array.image_set_24))));

            // Flattening gives the asset file name for each flat position; for example, if set 1
            // has 3 images, flat position 3 is the first file of set 2.
            art_title = value.toArray(new String[value.size()]);
            value = new LinkedList<String>();


        } else {

            value = new  LinkedList<String>();

            books[0] = this.context.getResources().getStringArray(R.array.image_set_1_name);
            books[1] = this.context.getResources().getStringArray(R.array.image_set_2_name);
            books[2] = this.context.getResources().getStringArray(R.array.image_set_3_name);
            books[3] = this.context.getResources().getStringArray(R.array.image_set_4_name);
            books[4] = this.context.getResources().getStringArray(R.array.image_set_5_name);
            books[5] = this.context.getResources().getStringArray(R.array.image_set_6_name);
            books[6] = this.context.getResources().getStringArray(R.array.image_set_7_name);
            books[7] = this.context.getResources().getStringArray(R.array.image_set_8_name);
            books[8] = this.context.getResources().getStringArray(R.array.image_set_9_name);

            art_title = this.context.getResources().getStringArray(R.array.image_set_1);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_2);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_3);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_4);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_5);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_6);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_7);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_8);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));
            art_title = this.context.getResources().getStringArray(R.array.image_set_9);
            value.addAll(new LinkedList<String>(Arrays.asList(art_title)));

            art_title = value.toArray(new String[value.size()]);
            value = new LinkedList<String>();

        }


        db.close();


        return books;
    }

    /**
     * Returns the asset file name at a flat list position, or a single space if art_title is not
     * built yet or the position is out of range.
     */
    public String get_title(int position) {
        String title = " ";
        try {

            title = art_title[position];

        } catch (IndexOutOfBoundsException e) {
            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (NullPointerException e) {

            Log.e("3324 Error Emoticons", "codeSize: ");
        } catch (Exception e) {

            Log.e("3324 Error Emoticons", "codeSize: ");
        }

        return title;
    }

    /**
     * Adapter that lays the sets out as sections with headers. Each row's flat position is
     * resolved against BOOKS, and the same position indexes art_title to find the image file.
     */
    public class anim_image_Adapter extends SectionableAdapter implements
            View.OnClickListener {

        public anim_image_Adapter(Activity main, LayoutInflater inflater,
                                  int rowLayout, int headerId, int itemHolder, int recycleMode) {
            super(inflater, rowLayout, headerId, itemHolder, recycleMode);
        }

        /**
         * Walks the sets, subtracting each set's length until the position falls inside one; with
         * sets of 3 and 5 entries, position 4 becomes BOOKS[1][1]. A position past the total
         * returns null.
         */
        @Override
        public Object getItem(int sublistPosition) {
            Object obj = null;
            int bookLength = BOOKS.length;
            for (int i = 0; i < bookLength; i++) {
                if (sublistPosition < BOOKS[i].length) {
                    obj = BOOKS[i][sublistPosition];
                    break;
                }
                sublistPosition -= BOOKS[i].length;
            }
            return obj;

        }

        @Override
        protected int getDataCount() {
            int bookLength = BOOKS.length;
            int total = 0;
            for (int i = 0; i < bookLength; i++) {
                total += BOOKS[i].length;
            }

            return total;
        }

        @Override
        protected int getSectionsCount() {
            int bookLength = 0;
            try {
                bookLength = BOOKS.length;
            } catch (Exception je) {
                je.printStackTrace();
            }

            return bookLength;
        }

        @Override
        protected int getCountInSection(int section) {
            int bookLength = 0;
            try {
                bookLength = BOOKS[section].length;
            } catch (IndexOutOfBoundsException e) {
                Log.e("3178 Error Emoticons", "codeSize: " + e);
            } catch (NullPointerException e) {

                Log.e("3178 Error Emoticons", "codeSize: " + e);
            } catch (Exception e) {

                Log.e("3178 Error Emoticons", "codeSize: " + e);
            }

            return bookLength;


        }

        @Override
        protected int getTypeFor(int sublistPosition) {
            int toReturn = -1;
            int logicalindexOfSection = 0;
            int length = BOOKS.length;
            for (int i = 0; i < length; i++) {
                int sublength = BOOKS[i].length;
                if (sublistPosition < logicalindexOfSection + sublength) {
                    toReturn = i;
                    break;
                }
                logicalindexOfSection += sublength;
            }
            return toReturn;

        }

        @Override
        protected String getHeaderForSection(int section) {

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
        protected void bindView(View view, int sublistPosition) {
            TextView label;
            try {
                String title = (String) getItem(sublistPosition);
                label = (TextView) view.findViewById(R.id.bookItem_title);
                label.setText(title);
                label.setTag(String.valueOf(sublistPosition));

                ImageView img1 = (ImageView) view.findViewById(R.id.bookItem_desc_gif);

                // Each bind opens the asset in the plugin package by the file name at this flat
                // position and decodes it into a Drawable.
                InputStream in = friendContext.getAssets().open(get_title(sublistPosition));
                img1.setImageDrawable(Drawable.createFromStream(in, null));
                in.close();


                view.setOnClickListener(this);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            TextView label = (TextView) v.findViewById(R.id.bookItem_title);
            String str = label.getTag().toString();

            String shareDir = cmnData.get_sd_share(context);

            AssetManager manager = friendContext.getAssets();
            String filename = get_title(Integer.valueOf(str));

            try {
                InputStream in = manager.open(filename);
                // A file with the same name in the share directory is overwritten by this copy.
                OutputStream out = new FileOutputStream(shareDir + "/" + filename);
                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
                // If the copy fails, nothing is shared.
                return;
            }


            final File sharefile = new File(shareDir + "/" + filename);
            final Uri uriToImage = Uri.fromFile(sharefile);
            if (sharefile.exists()) System.out.println("exists");
            final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            String uripath = "android.resource://com.android.test/*";
            Uri screenshotUri = Uri.parse(uripath);


            try {
                InputStream stream = context.getContentResolver().openInputStream(screenshotUri);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            sharingIntent.setType("image/jpeg");
            // The shared stream is a file Uri pointing at the copy just written, with the MIME
            // type set to image/jpeg.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            startActivity(Intent.createChooser(sharingIntent, "Share image using"));
        }

        /**
         * Copies in 1024-byte chunks until read returns -1; the streams are neither flushed nor
         * closed here, so the caller does that.
         */
        private void copyFile(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }

    }

    /**
     * Loads the set data off the main thread and installs the adapter when done. doInBackground
     * writes BOOKS, AUTHORS and art_title, and onPostExecute reads them only after that has
     * finished.
     */
    public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread, so the list adapter can be set here.
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            anim_image_Adapter adapter2 = new anim_image_Adapter(
                    activity, mInflater, R.layout.book_image_category_row,
                    R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
            tw0_values = true;
            int count = adapter2.getCount();
            lv.setAdapter(adapter2);


            // Restores the saved scroll position once and then clears the flag, so later loads
            // start from the top.
            if (resart) {

                lv.onRestoreInstanceState(state);
                resart = false;
            }

            adapter2.notifyDataSetChanged();

            lv.setAdapter(adapter2);


            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Item clicks on the list itself are turned off; rows handle their own taps through
            // the listener set in bindView.
            try {
                lv.setClickable(false);
                lv.setOnItemClickListener(null);

            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            int[] section_ids = {0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27,	28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43,	44, 45, 46, 47, 35, 15};

            // setting() also fills art_title, so BOOKS and art_title come from the same pass and
            // stay in the same order.
            BOOKS = setting();
            headers = new LinkedList<String>();
            int[] set_numbers;
            if (CalveLiaProperties.IsProVersion) {
                set_numbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                        13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24};

            } else {
                set_numbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};

            }

            // image_title needs at least one entry per loaded set, 24 or 9, or the loop below
            // throws.
            String[] titles = context.getResources().getStringArray(R.array.image_title);

            headers = new LinkedList<String>();


            // Section headers: set title followed by the number of images in it.
            int set_count = set_numbers.length;
            for (int i = 0; i < set_count; i++) {
                int set_number = set_numbers[i];
                int count = BOOKS[i].length;
                String title = titles[i];
                // A set titled "Hearts" holding 12 names gives the header "Hearts (12)".
                String value = title + " (" + count + ")";
                headers.add(value);


            }


            // Copies the headers into AUTHORS, which the adapter reads by section index.
            AUTHORS = new String[headers.size()];
            AUTHORS = headers.toArray(AUTHORS);
            headers = new LinkedList<String>();


            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {


        }

        /**
         * Requests cancellation and allows the running thread to be interrupted.
         */
        public void onCancel() {
            this.cancel(true);

        }

    }
}
