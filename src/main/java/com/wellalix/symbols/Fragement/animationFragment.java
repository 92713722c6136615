/*
 * Shows the plugin package's animated gifs as a sectioned, scrollable list and shares a gif when
 * its row is tapped. onCreateView checks that the plugin package is installed, then either starts
 * BackgroundAsyncTask or flips to the fallback view. The task's setting() call fills BOOKS with
 * one name array per section and art_title with one flat list of asset file names in the same
 * order. AUTHORS holds the section headers. anim_image_Adapter reads these fields to map a flat
 * row index to a section, a title and an asset in the plugin's context, so they must all be built
 * before the adapter is attached.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorlelix.android.library.widgets.ExtendedListView;
import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.SubView_plugin.plugin_view;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.calvelia.Functions.CalveLiaProperties;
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
 * Fragment listing the animated emoticons of the plugin package, grouped in
 * sections.
 */
@SuppressWarnings("deprecation")
public class animationFragment extends BaseFragment {
	/**
	 * Handle to the loading task started by DisplayView; it is reassigned on each DisplayView
	 * call.
	 */
	AsyncTask<Void, String, Void> mTask;
	static int[] ICONS = { R.drawable.ic_clipboard_menu1,
			R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
			R.drawable.ic_faviorite, R.drawable.ic_share_menu,
			R.drawable.ic_edit_menu, R.drawable.ic_truch };
	/**
	 * Argument key for the section number; onCreateView reads it with a default of 1000 when the
	 * key is absent.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Saved list state, restored in onPostExecute only while resart is true.
	 */
	private Parcelable state;
	int selection = 0;
	/**
	 * Static, so isPackageExists can use it without an instance; it is null until onCreateView has
	 * run.
	 */
	static PackageManager pm;
	/**
	 * One array of display names per section; row i of section s is BOOKS[s][i].
	 */
	String[][] BOOKS;
	ViewFlipper ViewFlipper;
	private ExtendedListView lv;
	LinkedList<String> headers;
	/**
	 * Section headers, one per entry of BOOKS, in the form "title (count)".
	 */
	String[] AUTHORS;
	Context context;
	/**
	 * Context of the installed plugin package, whose assets hold the gif files; it stays null if
	 * the package is not found.
	 */
	Context friendContext;
	Bundle bundle;
	private ProgressDialog mProgressDialog;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * After setting() it holds every gif file name of every section as one flat array, so
	 * art_title[n] belongs to flat adapter index n.
	 */
	String[] art_title;
	private Tracker tracker;
	Dialog dialog;
	Subdata subData;
	Activity activity;
	cmn_data cmnData;
	Communicator communicator;
	boolean tw0_values = false;
	/**
	 * When true, the next onPostExecute restores state and then clears the flag, so the restore
	 * happens once.
	 */
	boolean resart = false;
	String scrollbar_title[];
	String scroolbar_title_symbol;
	/**
	 * Scrollbar label prefix; it stays empty if building it throws.
	 */
	String scrollbar_title1 = "";
	/**
	 * Multiplier for the scrollbar label: with panel_count 3 and first visible position 4 the
	 * label ends in 12.
	 */
	int panel_count = 0;

	public animationFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * We use this method to ensure our Fragment has an hosting Activity
	 * implementing our Communicator interface.
	 **/
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement Communicator, or this cast throws ClassCastException
		// when the fragment is attached.
		communicator = (Communicator) activity;
	}

	/**
	 * Populates the fragment UI.
	 **/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.image_content, container,
				false);
		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
		ViewFlipper = (ViewFlipper) rootView.findViewById(R.id.ViewFlipper);
		lv.setItemsCanFocus(false);

		// Temporary scrollbar label handler that shows the raw first visible position; another
		// handler is set below once the title prefix is known.
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText("Position "
						+ firstVisiblePosition);
			}
		});

		lv.setDivider(null);
		lv.setDividerHeight(0);
		context = getActivity();

		new plugin_view(context, rootView);
		panel_count = context.getResources().getInteger(
				R.integer.Emoticons_image);
		// Must be set before DisplayView, because isPackageExists reads this static field.
		pm = context.getPackageManager();
		subData = new Subdata(context);
		cmnData = new cmn_data(context);
		bundle = getArguments();
		if (bundle != null) {
			selection = bundle.getInt(ARG_SECTION_NUMBER, 1000);
			Log.e("animationFagement value :", "" + selection);
		}
		// Starts loading now; the adapter is attached later in onPostExecute on the main thread.
		DisplayView();
		lv.smoothScrollToPosition(21);
		if (subData.get_IsFloating_Layer()) {
			lv.setBackgroundColor(context.getResources().getColor(
					R.color.Floating_layer));
		} else {
			lv.setBackgroundColor(context.getResources().getColor(
					R.color.No_Floating_layer));
		}
		// The prefix uses element 8 of the titles from db; with fewer than 9 titles the index
		// throws, the catch runs and scrollbar_title1 stays "".
		scrollbar_title = get_scrollva();
		Log.e("Title", "Array" + scrollbar_title);
		try {
			scroolbar_title_symbol = db.get_scrollbar_symbols();
			scrollbar_title1 = "  " + scrollbar_title[8]
					+ scroolbar_title_symbol + " ";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Scrollbar label becomes the prefix plus panel_count times the first visible position.
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1
						+ (panel_count * firstVisiblePosition));
			}
		});
		DisplayView();
		// friendContext is assigned after the task starts, but onPostExecute runs on the main
		// thread only after this method returns, so it is in place before any row is bound.
		try {
			if (CalveLiaProperties.IsProVersion) {
				friendContext = context.createPackageContext(
						"com.wellalix.pluginpro",
						Context.CONTEXT_IGNORE_SECURITY);
			} else {
				friendContext = context.createPackageContext(
						"com.wellalix.pluginfree",
						Context.CONTEXT_IGNORE_SECURITY);
			}
		} catch (PackageManager.NameNotFoundException e2) {
			e2.printStackTrace();
		}
		return rootView;
	}

	/**
	 * Copies db's scrollbar titles into an array in list order.
	 */
	private String[] get_scrollva() {
		LinkedList<String> value = db.get_scrollbar_title();
		String[] titles = value.toArray(new String[value.size()]);
		return titles;
	}

	/**
	 * Returns true unless the package manager reports the package as not found; pm must already be
	 * set.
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
	 * The target package depends on the pro flag; child 0 holds the list and child 1 is shown when
	 * the plugin is absent, in which case no task is started.
	 */
	private void DisplayView() {
		String plugin_string = "";
		if (CalveLiaProperties.IsProVersion) {
			plugin_string = "com.wellalix.pluginpro";
		} else {
			plugin_string = "com.wellalix.pluginfree";
		}
		if (isPackageExists(plugin_string)) {
			ViewFlipper.setDisplayedChild(0);
			mTask = new BackgroundAsyncTask().execute();

		} else {
			ViewFlipper.setDisplayedChild(1);
		}
	}

	/**
	 * Builds one name array per section and, as a side effect, the flat art_title file list; the
	 * length of arj decides the section count, 25 in pro and 1 otherwise.
	 */
	public String[][] setting() {
		int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29,
				30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46,
				47, 35, 15 };
		if (CalveLiaProperties.IsProVersion) {
			arj = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
					15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25 };
		} else {
			arj = new int[] { 1 };
		}
		tw0_values = true;
		// Rows start null and are filled below; if a resource lookup throws, the rest stay null.
		String[][] books = new String[arj.length][];
		int u = arj.length;
		try {
			LinkedList<String> h = new LinkedList<String>();
			// Pro fills sections in order from sets 1 to 25, and the file names are appended in
			// the same order, so flat indexes line up only when each set's name array and file
			// array have the same length.
			if (CalveLiaProperties.IsProVersion) {
				books[0] = context.getResources().getStringArray(
						R.array.gif_set_1_name);
				books[1] = context.getResources().getStringArray(
						R.array.gif_set_2_name);
				books[2] = context.getResources().getStringArray(
						R.array.gif_set_3_name);
				books[3] = context.getResources().getStringArray(
						R.array.gif_set_4_name);
				books[4] = context.getResources().getStringArray(
						R.array.gif_set_5_name);
				books[5] = context.getResources().getStringArray(
						R.array.gif_set_6_name);
				books[6] = context.getResources().getStringArray(
						R.array.gif_set_7_name);
				books[7] = context.getResources().getStringArray(
						R.array.gif_set_8_name);
				books[8] = context.getResources().getStringArray(
						R.array.gif_set_9_name);
				books[9] = context.getResources().getStringArray(
						R.array.gif_set_10_name);
				books[10] = context.getResources().getStringArray(
						R.array.gif_set_11_name);
				books[11] = context.getResources().getStringArray(
						R.array.gif_set_12_name);
				books[12] = context.getResources().getStringArray(
						R.array.gif_set_13_name);
				books[13] = context.getResources().getStringArray(
						R.array.gif_set_14_name);
				books[14] = context.getResources().getStringArray(
						R.array.gif_set_15_name);
				books[15] = context.getResources().getStringArray(
						R.array.gif_set_16_name);
				books[16] = context.getResources().getStringArray(
						R.array.gif_set_17_name);
				books[17] = context.getResources().getStringArray(
						R.array.gif_set_18_name);
				books[18] = context.getResources().getStringArray(
						R.array.gif_set_19_name);
				books[19] = context.getResources().getStringArray(
						R.array.gif_set_20_name);
				books[20] = context.getResources().getStringArray(
						R.array.gif_set_21_name);
				books[21] = context.getResources().getStringArray(
						R.array.gif_set_22_name);
				books[22] = context.getResources().getStringArray(
						R.array.gif_set_23_name);
				books[23] = context.getResources().getStringArray(
						R.array.gif_set_24_name);
				books[24] = context.getResources().getStringArray(
						R.array.gif_set_25_name);

				// Each file array is appended to h, so h ends up as every set's files, one set
				// after another.
				art_title = context.getResources().getStringArray(
						R.array.gif_set_1);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_2);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_3);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_4);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_5);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_6);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_7);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_8);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_9);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_10);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_11);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_12);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_13);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_14);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_15);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_16);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_17);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_18);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_19);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_20);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_21);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_22);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_23);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_24);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
				art_title = context.getResources().getStringArray(
						R.array.gif_set_25);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
			} else {
				// The single non-pro section uses set 12 for both names and files.
				books[0] = context.getResources().getStringArray(
						R.array.gif_set_12_name);

				art_title = context.getResources().getStringArray(
						R.array.gif_set_12);
				h.addAll(new LinkedList<String>(Arrays.asList(art_title)));
			}
			// all asset file names in one flat list, indexed like the adapter positions
			art_title = h.toArray(new String[h.size()]);
			h = new LinkedList<String>();
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();
		return books;
	}

	/**
	 * Returns an array of i copies of vlaue, for example (3, true) gives {true, true, true}; i of
	 * 0 gives an empty array.
	 */
	public Boolean[] Blooean_getarray(int i, boolean vlaue) {
		Boolean[] o = new Boolean[i];
		for (int j = 0; j < i; j++) {
			o[j] = vlaue;
		}
		return o;
	}

	/**
	 * Loads the section data off the main thread and attaches the adapter on the main thread
	 * afterwards.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

		/**
		 * Disables list clicks while the data loads.
		 */
		@Override
		protected void onPreExecute() {
			// Removes the item click listener while loading; rows get their own click handler
			// later in bindView.
			try {
				lv.setClickable(false);
				lv.setOnItemClickListener(null);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
			}
			super.onPreExecute();
		}

		/**
		 * Once the data is loaded, attach the adapter to the list.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after doInBackground, so BOOKS, AUTHORS and art_title are
			// already built when the adapter first reads them.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			anim_image_Adapter adapter2 = new anim_image_Adapter(activity, inflater,
					R.layout.book_gif_category_row, R.id.bookRow_header,
					R.id.bookRow_itemHolder, -1);
			tw0_values = true;
			adapter2.getCount();
			lv.setAdapter(adapter2);
			// Restores the saved scroll position only after the new adapter is set, since the
			// restored position needs the list's rows.
			if (resart) {
				lv.onRestoreInstanceState(state);
				resart = false;
			}

			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... params) {
			int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28,
					29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44,
					45, 46, 47, 35, 15 };
			try {
				// Fills BOOKS and art_title; if it throws, the catch skips building the headers.
				BOOKS = setting();
				headers = new LinkedList<String>();
				if (CalveLiaProperties.IsProVersion) {
					arj = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
				} else {
					arj = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
				}
				// image_title must have at least as many entries as BOOKS has sections, or
				// titles[i] throws and header building stops.
				String[] titles = context.getResources().getStringArray(
						R.array.image_title);
				headers = new LinkedList<String>();
				int size = BOOKS.length;
				for (int i = 0; i < size; i++) {
					// One header per section that setting() returned, titled by image_title.
					int count = BOOKS[i].length;
					String value = titles[i] + " (" + count + ")";
					headers.add(value);
				}
				// Freezes the headers into AUTHORS and resets headers to an empty list.
				AUTHORS = new String[headers.size()];
				AUTHORS = headers.toArray(AUTHORS);
				headers = new LinkedList<String>();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

		/**
		 * Cancels the task and allows interrupting doInBackground.
		 */
		public void onCancel() {
			this.cancel(true);
		}
	}

	/**
	 * Sectioned adapter over BOOKS: flat indexes run through section 0 first, then section 1 and
	 * so on, and each row's gif is read from the plugin's assets.
	 */
	public class anim_image_Adapter extends SectionableAdapter implements
			View.OnClickListener {

		public anim_image_Adapter(Activity activity,
				LayoutInflater layoutInflater, int rowLayoutID, int headerID,
				int itemHolderID, int resizeMode) {
			super(layoutInflater, rowLayoutID, headerID, itemHolderID, resizeMode);
		}

		@Override
		public Object getItem(int index) {
			// Walks sections subtracting their lengths: with lengths 3 and 5, index 4 skips
			// section 0 (4 - 3 = 1) and returns BOOKS[1][1]; an index past the end returns null.
			String item = null;
			int globalSectionSize = BOOKS.length;
			for (int i = 0; i < globalSectionSize; i++) {
				if (index < BOOKS[i].length) {
					item = BOOKS[i][index];
					break;
				} else {
					index -= BOOKS[i].length;
				}
			}
			return item;
		}

		@Override
		protected int getDataCount() {
			// Sum of all section lengths; it is 0 if BOOKS is null, because the exception is
			// caught.
			int total = 0;
			try {
				int globalSectionSize = BOOKS.length;
				for (int i = 0; i < globalSectionSize; i++) {
					total += BOOKS[i].length;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return total;
		}

		@Override
		protected int getSectionsCount() {
			int globalSectionSize = 0;
			try {
				globalSectionSize = BOOKS.length;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return globalSectionSize;
		}

		@Override
		protected int getCountInSection(int section) {
			int codeSize = 0;
			try {
				// Any lookup failure, such as a bad section or a null BOOKS, is logged and counts
				// as an empty section.
				codeSize = BOOKS[section].length;
			} catch (IndexOutOfBoundsException e) {
				Log.e("3178 Error Emoticons", "codeSize: " + e);
			} catch (NullPointerException e) {
				Log.e("3178 Error Emoticons", "codeSize: " + e);
			} catch (Exception e) {
				Log.e("3178 Error Emoticons", "codeSize: " + e);
			}

			return codeSize;
		}

		@Override
		protected int getTypeFor(int index) {
			// Same walk as getItem, but it returns the section number: with lengths 3 and 5, index
			// 4 gives 1, and an index past the end gives -1.
			int type = -1;
			int runningTotal = 0;
			int globalSectionSize = BOOKS.length;
			for (int i = 0; i < globalSectionSize; i++) {
				int sectionSize = BOOKS[i].length;
				if (index < sectionSize + runningTotal) {
					type = i;
					break;
				} else {
					runningTotal += sectionSize;
				}
			}
			return type;
		}

		@Override
		protected String getHeaderForSection(int section) {
			String o = "";
			try {
				// A missing header logs the error and shows an empty string.
				o = AUTHORS[section];
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DummySectionFragement.java", "Error : " + e);
			}
			return o;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void bindView(View rowView, int index) {
			try {
				// The flat index is stored as the title's tag so onClick can find the asset file
				// name again.
				String title = (String) getItem(index);
				TextView kl_title = (TextView) rowView
						.findViewById(R.id.bookItem_title);
				kl_title.setText(title);
				kl_title.setTag(String.valueOf(index));
				ImageViewNext img1 = (ImageViewNext) rowView
						.findViewById(R.id.bookItem_desc_gif);
				// the gif files are read from the plugin package's assets
				byte[] gif = Converters.assetToByteArray(
						friendContext.getAssets(), get_title(index));
				img1.setSource(gif);
			} catch (Exception e) {
				e.printStackTrace();

			}
			// The click handler is set outside the try, so rows that fail to load their gif can
			// still be tapped.
			rowView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The tag holds the flat index set in bindView, and get_title turns it into the asset
			// file name.
			TextView label = (TextView) v.findViewById(R.id.bookItem_title);
			String tag = label.getTag().toString();
			String shareDir = cmnData.get_sd_share(context);
			AssetManager assetManager = friendContext.getAssets();
			String filename = get_title(Integer.valueOf(tag));
			try {
				InputStream in = assetManager.open(filename);
				// Copies the asset into the share directory under its own file name, replacing any
				// earlier copy.
				OutputStream out = new FileOutputStream(shareDir + "/" + filename);
				copyFile(in, out);
				in.close();
				out.flush();
				out.close();
			} catch (IOException e) {
				Log.e("tag",
						"Failed to copy asset file: " + filename,
						e);
				// If the copy fails, nothing is shared.
				return;
			}
			File f = new File(shareDir + "/" + filename);
			Uri uri = Uri.fromFile(f);
			if (f.exists()) {
				System.out.println("exists");
			}
			// A send intent with type image/gif lets the chooser offer apps that accept gif
			// streams.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			Uri screenshotUri = Uri.parse("android.resource://com.android.test/*");
			try {
				InputStream stream = context.getContentResolver()
						.openInputStream(screenshotUri);
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			sharingIntent.setType("image/gif");
			// The shared stream is the copied gif file.
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(sharingIntent,
					"Share image using"));
		}

		private void copyFile(InputStream in, OutputStream out)
				throws IOException {
			// Copies in chunks of up to 1024 bytes until read returns -1; for example 2500 bytes
			// take at least three reads, with the last ones able to return fewer bytes.
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}

	}

	/**
	 * Returns the file name at a flat index, or a single space if the index is out of range or
	 * art_title is not built yet.
	 */
	public String get_title(int position) {
		String h = " ";
		try {
			h = art_title[position];
		} catch (IndexOutOfBoundsException e) {
			Log.e("3324 Error Emoticons", "codeSize: ");
		} catch (NullPointerException e) {
			Log.e("3324 Error Emoticons", "codeSize: ");
		} catch (Exception e) {
			Log.e("3324 Error Emoticons", "codeSize: ");
		}
		return h;
	}
}
