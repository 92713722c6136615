/*
 * Shows small emoji strings grouped into titled sections in an ExtendedListView, with the set of
 * categories chosen by the fragment's "Level 1" argument. onCreateView stores that argument in
 * selection and starts BackgroundAsyncTask. The task's onPreExecute picks the category ids in arj,
 * doInBackground loads each category's strings from db into BOOKS and builds matching headers in
 * AUTHORS, and onPostExecute attaches a BookcaseAdapter that reads those arrays. Tapping an item
 * either passes its text to the host activity through Communicator or opens a
 * QuickActionView_Master popup. Each instance of this fragment keeps its own fields.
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
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.velosmobile.utils.SectionableAdapter;

import java.util.LinkedList;
import java.util.Random;

@SuppressWarnings("deprecation")
public class SmallEmojiFragment_2 extends BaseFragment implements
		AdapterInterface {

	private Tracker tracker;
	private Context mContext;

	public static final int DIALOG_DOWNLOAD_PROGRESS = 1;

	private ProgressDialog mProgressDialog;
	static int[] ICONS = { R.drawable.ic_clipboard_menu1,
			R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
			R.drawable.ic_faviorite, R.drawable.ic_share_menu,
			R.drawable.ic_edit_menu, R.drawable.ic_truch, };
	private ExtendedListView lv;
	private Bundle bundle;
	private Context context;
	private Parcelable state;
	private LinkedList<String> headers;
	private Dialog dialog;
	public static final String ARG_SECTION_NUMBER = "section_number";
	private Boolean[] loading_art_title;
	boolean tw0_values = false;
	boolean resart = false;
	private String[] art_title;

	private AsyncTask<Void, String, Void> mTask;
	private cmn_data cmnData;
	private String[] scrollbar_title;
	private String scroolbar_title_symbol;

	private Subdata subData;
	private int selection = 0;
	private String[] AUTHORS;
	private String[][] BOOKS;
	String scrollbar_title1 = "";
	Activity activity;

	int panel_count = 0;
	private AdapterInterface adapterInterface;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement Communicator, otherwise this cast throws
		// ClassCastException while the fragment attaches.
		communicator = (Communicator) activity;

	}

	Communicator communicator;

	/**
	 * Default category ids, used only when selection is not 1, 2 or 3, because onPreExecute
	 * replaces this array for those values.
	 */
	int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30,
			31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
			35, 15 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.emoticons_content, container,
				false);
		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
		LinearLayout layout;
		layout = (LinearLayout) rootView
				.findViewById(R.id.quick_return_footer_ll);

		context = getActivity();
		// The scroll bar label multiplies the first visible row by this count; with a count of 3
		// and row 5 it shows 15.
		panel_count = context.getResources().getInteger(R.integer.Emoticons_list);
		lv.setItemsCanFocus(false);

		// scrollbar_title1 is still empty at this point, and the listener is replaced further down
		// once the title has been read from db.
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

		subData = new Subdata(context);
		db = new MyDatabase(context);
		cmnData = new cmn_data(context);

		bundle = getArguments();
		if (bundle != null) {
			selection = bundle.getInt("Level 1", 0);
			// "Level 1" is zero-based and is shifted to 1..3 to match the switches below. Without
			// arguments, selection stays 0.
			selection++;
			Log.e("SmallEmojiFragement value :", "" + selection);

		}
		// Starts the load before the scroll bar title is built; the adapter is attached later, in
		// onPostExecute on the main thread.
		DisplayView();

		if (subData.get_IsFloating_Layer()) {
			lv.setBackgroundColor(getResources().getColor(R.color.Floating_layer));
		} else {
			lv.setBackgroundColor(getResources().getColor(R.color.No_Floating_layer));
		}
		scrollbar_title = get_scrollva();
		Log.e("Title", "Array" + scrollbar_title);
		try {
			scroolbar_title_symbol = db.get_scrollbar_symbols();
			// Needs at least three scroll bar titles; any exception is caught and scrollbar_title1
			// stays empty.
			scrollbar_title1 = "  " + scrollbar_title[2] + scroolbar_title_symbol
					+ " ";
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {

			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1
						+ (panel_count * firstVisiblePosition));
			}
		});
		// A category value of 22 or more asks for a jump: after one second the list scrolls to a
		// preset row and the value is reset to "0", so the jump happens only once.
		if (subData.get_category_onclick() >= 22) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					scrollMyListViewToBottom();
					subData.set_category_onclick("0");

				}
			}, 1000);
		}
		adapterInterface = this;

		return rootView;
	}

	private void scrollMyListViewToBottom() {
		// The category is read now, before the caller resets it to "0". Posting to the list delays
		// the jump until the list has processed its pending layout.
		final int category = subData.get_category_onclick();
		lv.post(new Runnable() {
			@Override
			public void run() {
				int i = 0;

				// Maps a category value to a fixed list row; values with no case, 22 and 23 among
				// them, fall through to row 0.
				switch (category) {

				case 24:
					i = 0;
					break;
				case 25:
					i = 114;
					break;
				case 26:
					i = 186;
					break;
				case 27:
					i = 204;
					break;
				case 28:
					i = 1029;
					break;
				case 29:
					i = 1059;
					break;
				case 30:
					i = 1071;
					break;
				case 31:
					i = 1614;
					break;
				case 32:
					i = 1656;
					break;
				case 33:
					i = 1773;
					break;
				case 34:
					i = 1803;
					break;
				case 35:
					i = 829;
					break;
				case 36:
					i = 829;
					break;
				case 37:
					i = 829;
					break;

				default:
					break;
				}

				lv.setSelection(i);
			}
		});
	}

	private String[] get_scrollva() {

		// Converts the LinkedList of scroll bar titles read from db into an array.
		LinkedList<String> list = db.get_scrollbar_title();
		String[] titles = list.toArray(new String[list.size()]);
		return titles;
	}

	private void DisplayView() {
		try {
			// If execute throws, the task is cancelled through the mTask handle.
			mTask = new BackgroundAsyncTask().execute();
		} catch (Exception e) {
			e.printStackTrace();
			mTask.cancel(true);
		}
	}

	/**
	 * Fisher-Yates shuffle in place: walking from the last index down, it swaps each element with
	 * a random index between 0 and itself.
	 */
	private void ShuffleArray(int[] array) {
		Random rn = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			int index = rn.nextInt(i + 1);
			int a = array[index];
			array[index] = array[i];
			array[i] = a;
		}

	}

	@Override
	public void Sent_Emoji(String j) {
	}

	@Override
	public void Close_Activity() {
		communicator.close_Activity();

	}

	/**
	 * Builds one array per id in arj, so BOOKS1[i] always lines up with arj[i]. The switch sets
	 * tw0_values to false in every case. db is closed after the loop, so later reads need it to
	 * reopen.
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

		LinkedList<String> ar_main, l;

		String[][] BOOKS1 = new String[arj.length][];

		int y = arj.length;

		for (int i = 0; i < y; i++) {
			l = db.get_values_small_emoji(arj[i]);
			BOOKS1[i] = l.toArray(new String[l.size()]);
		}
		ar_main = new LinkedList<String>();
		db.close();
		return BOOKS1;
	}

	/**
	 * Reads BOOKS and AUTHORS directly, so both arrays must be filled before the adapter is set on
	 * the list.
	 */
	public class BookcaseAdapter extends SectionableAdapter implements
			View.OnClickListener {

		public BookcaseAdapter(Activity abstractActivity,
				LayoutInflater inflater, int rowLayoutID, int headerID,
				int itemHolderID, int resizeMode) {
			super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
		}

		@Override
		protected int getDataCount() {

			// Total item count across all sections, not counting headers.
			int l = BOOKS.length, count = 0;
			for (int i = 0; i < l; ++i)
				count += BOOKS[i].length;
			return count;
		}

		@Override
		protected int getSectionsCount() {
			int i = 0;

			try {
				i = BOOKS.length;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return i;
		}

		@Override
		protected int getCountInSection(int sectionIndex) {
			int i = 0;
			try {
				// Any lookup failure, such as an index past the end or null arrays, is reported as
				// an empty section.
				i = BOOKS[sectionIndex].length;
			} catch (IndexOutOfBoundsException e) {
				return 0;

			} catch (NullPointerException e) {
				return 0;
			} catch (Exception e) {
				return 0;
			}

			return i;
		}

		@Override
		protected int getTypeFor(int position) {

			int curr = 0;
			int l = BOOKS.length;
			// Finds the section holding a flat position by adding up section lengths. With lengths
			// [3, 2], position 4 fails 4 < 3, then 4 < 5 succeeds, so it returns section 1.
			// Returns -1 past the end.
			for (int bookIndex1 = 0; bookIndex1 < l; bookIndex1++) {
				int bookIndex = bookIndex1;
				if (position < curr + BOOKS[bookIndex].length) {
					return bookIndex;
				}
				curr += BOOKS[bookIndex].length;
			}
			return -1;
		}

		@Override
		protected String getHeaderForSection(int sectionIndex) {
			String s = null;
			try {
				// Returns null when the index has no header, for example when AUTHORS is empty.
				s = AUTHORS[sectionIndex];
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DummySectionFragement.java", "Error : " + e);
				return s;
			}
			return s;
		}

		@Override
		public Object getItem(int position) {
			Object str = null;
			int l = BOOKS.length;
			for (int bookIndex = 0; bookIndex < l; ++bookIndex) {
				// Subtracts each section's length until the position fits. With lengths [3, 2],
				// position 4 becomes 1 and returns BOOKS[1][1]. Returns null past the end.
				if (position < BOOKS[bookIndex].length) {
					str = BOOKS[bookIndex][position];
					break;
				}
				position -= BOOKS[bookIndex].length;
			}
			return str;
		}

		@Override
		protected void bindView(View vRow, int position) {
			String str = (String) getItem(position);
			TextView tv = (TextView) vRow.findViewById(R.id.bookItem_title);
			tv.setText(str);
			// The row itself is the click target, so onClick reads the text back from the row's
			// title view.
			vRow.setOnClickListener(this);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(final View v) {

			TextView tv = (TextView) v.findViewById(R.id.bookItem_title);
			final String str = tv.getText().toString();
			// In keyboard mode the emoji goes straight to the activity; otherwise a quick-action
			// popup is opened for it.
			if (subData.get_Keyboard()) {

				communicator.Emoji_text(str);
			} else {

				new QuickActionView_Master(v, str, context, adapterInterface);

			}
		}
	}

	/**
	 * Returns a new array of count elements, each set to value.
	 */
	public Boolean[] Blooean_getarray(int count, boolean value) {
		Boolean array[] = new Boolean[count];
		for (int i = 0; i < array.length; i++) {
			array[i] = value;
		}
		return array;
	}

	/*
	 * For Last UI init and set.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

		@Override
		protected void onPostExecute(Void result) {

			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			BookcaseAdapter bookcaseAdapter = new BookcaseAdapter(activity,
					inf, R.layout.book_row_floating, R.id.bookRow_header,
					R.id.bookRow_itemHolder, -1);

			tw0_values = false;
			// A resize mode of -1 is passed through to SectionableAdapter unchanged.
			lv.setAdapter(bookcaseAdapter);
			// Restores the saved list position only when resart is set, and clears the flag so it
			// is restored once.
			if (resart == true) {

				lv.onRestoreInstanceState(state);
				resart = false;
			}
			bookcaseAdapter.notifyDataSetChanged();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Item clicks are disabled here; taps are handled by the row click listeners set in
			// bindView.
			lv.setClickable(false);

			lv.setOnItemClickListener(null);

			switch (selection) {
			case 1:
				 // Each selection gets its own list of category ids: 12 ids for selections 1 and
				 // 2, and 11 for selection 3.
				 arj = new int[]{2,3,4,5,6,7,8,9,10,11,12,13};

				tw0_values = false;
				break;
			case 2:
				 arj = new int[]{14,15,16,17,18,19,20,21,22,23,24,25};
				 tw0_values = false;

				break;
			case 3:
				 arj = new int[]{26,27,28,29,30,31,32,33,34,35,36};
			
				 tw0_values = false;
				break;
			}

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs on a worker thread, so the database queries inside setting() stay off the main
			// thread.
			BOOKS = setting();

			headers = new LinkedList<String>();
			String h[];
			int length,temp,temp1;
			String value;
			switch (selection) {
			case 1:
				h = context.getResources().getStringArray(R.array.ic_category);
				length = arj.length;
				for (int i = 0; i < length; i++) {
					// Category ids are one-based while ic_category is zero-based. For example, id
					// 2 with 40 items gives the header h[1] + " (40)".
					temp=arj[i]-1;
					temp1 = BOOKS[i].length;
					
					value = h[temp]
							+ " (" + temp1 + ")";
					headers.add(value);
				}
				break;
			case 2:
				h = context.getResources().getStringArray(R.array.ic_category);
				length = arj.length;
				for (int i = 0; i < length; i++) {
					temp=arj[i]-1;
					temp1 = BOOKS[i].length;
					
					value = h[temp]
							+ " (" + temp1 + ")";
					headers.add(value);
				}
			
				break;
			case 3:
				h = context.getResources().getStringArray(R.array.ic_category);
				 length = arj.length;
				for (int i = 0; i < length; i++) {
					temp=arj[i]-1;
					temp1 = BOOKS[i].length;
					
					value = h[temp]
							+ " (" + temp1 + ")";
					headers.add(value);
				}
				break;
			}

			// For a selection outside 1..3, headers stays empty, so AUTHORS is empty and every header
			// is null.
			AUTHORS = new String[headers.size()];
			AUTHORS = headers.toArray(AUTHORS);

			// Replaces the scratch list once its contents have been copied into AUTHORS.
			headers = new LinkedList<String>();
			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

		public void onCancel() {
			cancel(true);
		}
	}

}
