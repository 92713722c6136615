/*
 * Shows a sectioned list of text-art emoticons for one category group, chosen by the "Level 2"
 * fragment argument. onCreateView turns that argument into selection and starts
 * BackgroundAsyncTask. The task's doInBackground calls setting(), which loads one String array per
 * database key into BOOKS and the flat item titles into art_title. It then builds the section
 * headers into AUTHORS. onPostExecute gives the list a big_emoticons_Adapter, which reads those
 * three shared fields to map flat list positions to sections, items and titles. A tapped item is
 * either sent straight to the host through Communicator or opened in a QuickActionView_Master that
 * can call back into Close_Activity.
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
 * Each instance keeps its own state, so several pages of this fragment can show different
 * sections side by side.
 */
public class BigEmojiFragment_4 extends BaseFragment implements AdapterInterface {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private Activity activity;
	private Context mContext;
	private Communicator communicator;
	private MyDatabase db;
	private Context context;
	private Bundle bundle;
	private boolean tw0_values = false;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
	private ProgressDialog mProgressDialog;
	private cmn_data cmnData;
	private Subdata subData;
	private LinkedList<String> headers;
	private Boolean[] loading_art_title;
	/**
	 * Titles for every row of every section in one flat array, in the same key order as BOOKS,
	 * indexed by flat list position.
	 */
	private String[] art_title;
	private boolean resart = false;
	private Parcelable state;
	private AsyncTask<Void, String, Void> mTask;
	private Dialog dialog;
	private AdapterInterface adapterInterface;
	private ExtendedListView lv;
	private String scroolbar_title_symbol;
	/**
	 * Section headers matched by index to BOOKS, each a category name followed by its row count,
	 * e.g. a section of 12 rows gets "Name (12)".
	 */
	private String[] AUTHORS;
	private String[] scrollbar_title;
	/**
	 * Text-art rows, one inner array per database key chosen in setting(); written on the
	 * background thread and read by the adapter once onPostExecute sets it on the list.
	 */
	private String[][] BOOKS;
	private static int[] ICONS = { R.drawable.ic_clipboard_menu1,
			R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
			R.drawable.ic_faviorite, R.drawable.ic_share_menu };
	/**
	 * Prefix of the scrollbar panel text; it stays "" if building it in onCreateView fails.
	 */
	private String scrollbar_title1 = "";
	/**
	 * Multiplier turning the first visible list position into the number shown on the scrollbar
	 * panel.
	 */
	private int panel_count = 0;
	/**
	 * One more than the "Level 2" argument, or 0 without arguments; picks the key set in setting()
	 * and the headers in doInBackground.
	 */
	private int selection = 0;
	private int current_count = 0;

	private Tracker tracker;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails with ClassCastException unless the host activity implements Communicator, which
		// onClick and Close_Activity depend on.
		communicator = (Communicator) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.emoticons_content, container,
				false);
		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
		lv.setItemsCanFocus(false);
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1
						+ (panel_count * firstVisiblePosition));
			}
		});
		lv.setDivider(null);
		lv.setDividerHeight(0);
		context = getActivity();
		panel_count = context.getResources().getInteger(
				R.integer.Emoticons_part);
		db = new MyDatabase(context);
		subData = new Subdata(context);
		cmnData = new cmn_data(context);
		// With no arguments, selection stays 0.
		bundle = this.getArguments();
		if (bundle != null) {
			// The argument is zero-based and incremented, so 0 selects case 1 and 9 selects case
			// 10; any value matching no case falls to the defaults.
			selection = bundle.getInt("Level 2", 0);
			selection++;
			Log.e("BigEmoji value :", selection + "");
		}
		// Loading is asynchronous, so the list has no adapter until onPostExecute runs.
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
		Log.e("Title", "Array" + scrollbar_title);
		try {
			scroolbar_title_symbol = db.get_scrollbar_symbols();
			// Needs at least eight titles; with fewer, the caught ArrayIndexOutOfBoundsException
			// leaves the prefix as "" and the panel shows only the number.
			scrollbar_title1 = "  " + scrollbar_title[7]
					+ scroolbar_title_symbol + " ";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener reads scrollbar_title1 each time it fires, so the prefix built above is
		// used; with panel_count 3 and first visible position 4 the panel shows the prefix plus
		// "12".
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1
						+ (panel_count * firstVisiblePosition));
			}
		});
		// Lets onClick in the adapter hand this fragment to QuickActionView_Master as its
		// callback.
		adapterInterface = this;
		return rootView;
	}

	private String[] get_scrollva() {
		LinkedList<String> value = db.get_scrollbar_title();
		return value.toArray(new String[value.size()]);
	}

	@Override
	public void Sent_Emoji(String j) {

	}

	@Override
	public void Close_Activity() {
		communicator.close_Activity();
	}
	
	private void DisplayView() {
		// The running task is kept in mTask.
		mTask = new BackgroundAsyncTask().execute();
	}

	private class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {
		
		@Override
		protected void onPostExecute(Void result) {
			big_emoticons_Adapter adapter1 = null;
			try {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The constructor ignores its Activity argument; the layout ids and the resize
				// mode -1 go unchanged to SectionableAdapter.
				adapter1 = new big_emoticons_Adapter(activity, inflater, R.layout.big_emoji_category_row_col_2, R.id.bookRow_header, R.id.bookRow_itemHolder,  -1);	
				lv.setAdapter(adapter1);
				tw0_values = true;
				tw0_values = false;
				lv.setAdapter(adapter1);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable t) {
			}
			// Restores a saved list position only when resart is set, then clears the flag so a
			// later load does not restore it again.
			if (resart) {
				lv.onRestoreInstanceState(state);
				resart = false;
			}
			adapter1.notifyDataSetChanged();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Clicks are handled by each row's own listener set in bindView, so the list-level
			// listener stays cleared.
			lv.setClickable(false);
			lv.setOnItemClickListener(null);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			int u;
			// Replaced only when selection matches a case; here just its length drives the loop,
			// and with no match no headers are built.
			int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28,
					29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44,
					45, 46, 47, 35, 15 };

			try {
				// Must run first, because every header count below is read from BOOKS.
				BOOKS = setting();
				String o[];
				headers = new LinkedList<String>();

				int temp1;
				int i2;
				String value1;
				switch (selection) {
				case 1:

					arj = new int[] { 1, 3 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						// The count comes from BOOKS by position i, not from the key i2; in case
						// 1, if key 1 gives 7 rows, the first header is o[0] followed by "(7)".
						temp1 = BOOKS[i].length;
						value1 = o[i] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;

				case 2:
					arj = new int[] { 4, 5 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						temp1 = BOOKS[i].length;
						// The offset into the category names steps by 2 per selection: case 1
						// reads o[0] and o[1], case 2 reads o[2] and o[3], and so on to case 4.
						// Case 5 shows id 5 alone and reads its name, o[3], as case 2 does.
						value1 = o[i + 2] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;

				case 3:
					arj = new int[] { 6, 7 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						temp1 = BOOKS[i].length;
						value1 = o[i + 4] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;

				case 4:
					arj = new int[] { 9, 10 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						temp1 = BOOKS[i].length;
						value1 = o[i + 6] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;

				case 5:
					arj = new int[] { 5 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						temp1 = BOOKS[i].length;
						value1 = o[i + 3] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;

				case 10:
					arj = new int[] { 5, 6, 7, 8 };
					o = context.getResources().getStringArray(
							R.array.Emoticon_art_cate1);
					headers = new LinkedList<String>();
					u = arj.length;
					for (int i = 0; i < u; i++) {
						i2 = arj[i];
						temp1 = BOOKS[i].length;
						value1 = o[i] + " " + "(" + temp1 + ")";
						headers.add(value1);
					}
					break;
				}
				// For a selection with no case, headers is empty, so AUTHORS has no entries and
				// getHeaderForSection falls back to "".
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
		 * Cancels the task with mayInterruptIfRunning set to true.
		 */
		public void onCancel() {
			cancel(true);
		}
	}

	/**
	 * Picks the database keys for the current selection and loads each key's rows into its own
	 * section, appending the key's titles to art_title. Sections follow the order of the chosen
	 * keys.
	 */
	public String[][] setting() {
		LinkedList<String> value1;
		int u;
		int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29,
				30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46,
				47, 35, 15 };
		// Reset before the switch so it ends true only for a matched selection.
		tw0_values = false;
		try {
			switch (selection) {
			case 1:
				arj = new int[] { 1, 3 };
				tw0_values = true;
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
				// The key order sets the section order, so BOOKS[0] holds key 8 for this
				// selection.
				arj = new int[] { 8, 7, 9, 10 };
				tw0_values = true;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		value1 = new LinkedList<String>();
		LinkedList<String> titles = new LinkedList<String>();
		// There is one section per database key in arj. For a selection that no case matches, the
		// default list of 33 keys sets the size, and as they have no text art each row is empty.
		String[][] BOOKS = new String[(arj.length)][];
		u = arj.length;

		switch (selection) {
		case 1:
			for (int i = 0; i < u; i++) {
				value1 = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value1.toArray(new String[value1.size()]);
			}
			// Titles are those of the keys in arj, in order, and are indexed by flat position in
			// get_title, not by section.
			value1 = titles;
			art_title = value1.toArray(new String[value1.size()]);
			break;

		case 2:
			for (int i = 0; i < u; i++) {
				value1 = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value1.toArray(new String[value1.size()]);
			}
			value1 = titles;
			art_title = value1.toArray(new String[value1.size()]);

			break;

		case 3:
			for (int i = 0; i < u; i++) {
				value1 = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value1.toArray(new String[value1.size()]);
			}

			value1 = titles;
			art_title = value1.toArray(new String[value1.size()]);

			break;

		case 4:
			for (int i = 0; i < u; i++) {
				value1 = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value1.toArray(new String[value1.size()]);
			}

			value1 = titles;
			art_title = value1.toArray(new String[value1.size()]);

			break;
		case 5:
		case 10:
		default:
			for (int i = 0; i < u; i++) {
				value1 = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value1.toArray(new String[value1.size()]);
			}

			value1 = titles;
			art_title = value1.toArray(new String[value1.size()]);

			break;
		}
		Log.e("BigEmoji", "Emoji Collection " + BOOKS);
		// The database is closed once both lists are loaded.
		db.close();
		return BOOKS;
	}

	/**
	 * Returns an array of i elements all set to vlaue; i = 0 gives an empty array and a negative i
	 * throws NegativeArraySizeException.
	 */
	public Boolean[] Blooean_getarray(int i, boolean vlaue) {
		Boolean[] o = new Boolean[i];

		for (int j = 0; j < i; j++)
			o[j] = vlaue;

		return o;
	}

	// !_____________ Adapter for grid view of emoticons _______________!//
	public class big_emoticons_Adapter extends SectionableAdapter implements
			View.OnClickListener {

		public big_emoticons_Adapter(Activity activity,
				LayoutInflater inflater, int rowLayoutID, int headerID, int itemHolderID, int resizeMode) {
			super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);

		}

		/**
		 * Walks the sections, subtracting each length until the position fits; with sections of 3
		 * and 5 rows, position 4 becomes 1 in section 1. A position past the total returns null.
		 */
		@Override
		public Object getItem(int position) {
			Object result = null;

			int length = BOOKS.length;
			for (int i = 0; i < length; i++) {
				if (position < BOOKS[i].length) {
					result = BOOKS[i][position];
					break;
				} else
					position -= BOOKS[i].length;
			}

			return result;
		}

		@Override
		protected int getDataCount() {
			// Total rows across all sections, the flat range that getItem and getTypeFor map.
			int total = 0;
			int length = BOOKS.length;
			for (int i = 0; i < length; i++)
				total += BOOKS[i].length;

			return total;
		}

		@Override
		protected int getSectionsCount() {
			int BooksLength = 0;
			// Yields 0 when BOOKS is still null, since the NullPointerException is caught.
			try {
				BooksLength = BOOKS.length;
			} catch (IndexOutOfBoundsException e) {
				Log.e("280 Error Emoticons", "codeSize: " + e);
			} catch (NullPointerException e) {
				Log.e("286 Error Emoticons", "codeSize: " + e);
			} catch (Exception e) {
				Log.e("293 Error Emoticons", "codeSize: " + e);
			}
			return BooksLength;
		}

		@Override
		protected int getCountInSection(int index) {
			int countinsectionLength = 0;
			try {
				// Yields 0 for an index outside BOOKS or before BOOKS is loaded.
				countinsectionLength = BOOKS[index].length;
			} catch (IndexOutOfBoundsException e) {
				Log.e("2625 Error Emoticons", "codeSize: " + e);
			} catch (NullPointerException e) {
				Log.e("2625 Error Emoticons", "codeSize: " + e);
			} catch (Exception e) {
				Log.e("2625 Error Emoticons", "codeSize: " + e);
			}
			return countinsectionLength;
		}

		@Override
		protected int getTypeFor(int position) {
			// Returns the section holding the flat position; with sections of 3 and 5 rows,
			// position 4 gives 1 and position 8 gives -1.
			int runningTotal = 0, result = -1;
			int length = BOOKS.length;
			for (int i = 0; i < length; i++) {
				int sectionCount = BOOKS[i].length;
				if (position < runningTotal + sectionCount) {
					result = i;
					break;
				} else
					runningTotal += sectionCount;
			}

			return result;
		}

		@Override
		protected String getHeaderForSection(int section) {
			// Yields "" when AUTHORS is null or shorter than the section count.
			String sectionHeader = "";
			try {
				sectionHeader = AUTHORS[section];
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DummySectionFragement.java", "Error : " + e);
			}
			return sectionHeader;
		}

		@Override
		protected void bindView(View convertView, int position) {
			String book = (String) getItem(position);
			TextView label = (TextView) convertView
					.findViewById(R.id.bookItem_desc);
			label.setText(book);
			TextView label1 = (TextView) convertView
					.findViewById(R.id.bookItem_title);
			// Uses the flat position into art_title, which lines up with this row only when each
			// key returns as many titles as rows.
			label1.setText(get_title(position));
			convertView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			TextView label = (TextView) v.findViewById(R.id.bookItem_desc);
			String text = label.getText().toString();

			// In keyboard mode the text goes straight to the host; otherwise a quick-action view
			// opens on the tapped row.
			if (subData.get_Keyboard()) {
				communicator.Emoji_text(text);
			} else {
				new QuickActionView_Master(v, text, context, adapterInterface);
			}
		}
	}

	/**
	 * Returns the flat title at i, or a single space if art_title is null or i is out of range.
	 */
	public String get_title(int i) {
		String h = " ";
		try {
			h = art_title[i];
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
