/*
 * Shows small emoji strings as a sectioned list, one section per category, with the set of
 * categories chosen by the "Level 1" argument. onCreateView fills this page's state (context,
 * Subdata, list view, selection) and then starts BackgroundAsyncTask. That task loads each
 * category id in arj from the database into BOOKS and builds the matching headers in AUTHORS. When
 * it finishes it installs a BookcaseAdapter, which flattens BOOKS into list positions and sends
 * clicked text either to the Communicator or to a quick-action popup. selection must be set before
 * the task starts, because onPreExecute reads it to choose arj.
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

public class SmallEmojiFragment extends BaseFragment implements
		AdapterInterface {
	/**
	 * Set in onCreateView and read by the task and by the adapter's click handling.
	 */
	private Context context;
	private Tracker tracker;
	private ProgressDialog mProgressDialog;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 1; 
	public static final String ARG_SECTION_NUMBER = "section_number";

	private Boolean[] loading_art_title;
	/**
	 * Section headers parallel to BOOKS: AUTHORS[i] labels BOOKS[i] and ends with that section's
	 * item count.
	 */
	private String[] AUTHORS;
	/**
	 * One string array per category id in arj, in the same order; written by doInBackground and
	 * read by every adapter method.
	 */
	private String[][] BOOKS;

	private LinkedList<String> headers;

	private String[] art_title;
	private Dialog dialog;
	private cmn_data cmnData;
	static int ICONS[] = { R.drawable.ic_clipboard_menu1,  
			R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
			R.drawable.ic_faviorite, R.drawable.ic_share_menu,
			R.drawable.ic_edit_menu, R.drawable.ic_truch };

	private Subdata subData;
	private Bundle bundle;
	/**
	 * One-based after onCreateView: a "Level 1" value of 0 becomes 1. A null argument bundle
	 * leaves it at 0.
	 */
	private int selection = 0;
	private ExtendedListView lv;
	private String scroolbar_title_symbol,scrollbar_title[];
	private AsyncTask<Void, String, Void> mTask;
	/**
	 * When resart is true, onPostExecute restores the saved list state and then clears the flag.
	 */
	boolean tw0_values = false, resart = false;

	Activity activity;
	Communicator communicator;
	private Context mContext;
	String scrollbar_title1 = "";

	public SmallEmojiFragment() {
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement Communicator.
		communicator = (Communicator) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.emoticons_content, container,
				false);
		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.quick_return_footer_ll);
		 
		context = getActivity(); 
				  
		// Read before any listener is installed, because the scrollbar text multiplies the visible
		// position by it.
		panel_count=context.getResources().getInteger(R.integer.Emoticons_list);
 		
		lv.setItemsCanFocus(false);
		
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText( scrollbar_title1 + ((firstVisiblePosition*(panel_count))));
			}
		});
		 
		lv.setDivider(null);
		lv.setDividerHeight(0);
		subData = new Subdata(context);
		db = new MyDatabase(context);
		cmnData = new cmn_data(context);

		bundle = this.getArguments();
		// With no bundle, selection stays 0 and is not incremented.
		if (bundle != null) {
			selection = bundle.getInt("Level 1", 0);
			selection++;
		}

		// Starts loading; the adapter is only attached in onPostExecute, so the list stays empty
		// until then.
		DisplayView();
		if (subData.get_IsFloating_Layer())
			lv.setBackgroundColor(getResources().getColor(
					R.color.Floating_layer));
		else
			lv.setBackgroundColor(getResources().getColor(
					R.color.No_Floating_layer));
	 
		scrollbar_title=get_scrollva();
		Log.e("Title", "Array" + scrollbar_title);

		try {
			
			scroolbar_title_symbol = db.get_scrollbar_symbols();
			// If the title list is empty, scrollbar_title[0] throws and is caught here, so
			// scrollbar_title1 stays empty and the panel shows only the number.
			scrollbar_title1 = "  " + scrollbar_title[0] + scroolbar_title_symbol + " ";
 				
		} catch (Exception e2) {
					e2.printStackTrace();
		   }
	 	
		// Replaces the listener set above. The panel shows the prefix followed by
		// firstVisiblePosition * panel_count; for example, position 3 with panel_count 4 shows the
		// prefix and then 12.
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			@Override
			
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1 + ((firstVisiblePosition*panel_count)));
			}
		});
		// A category_onclick value above 1 causes a jump to that category's fixed position after
		// one second.
		if (subData.get_category_onclick() > 1)

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollMyListViewToBottom();
				}
			}, 1000);

		adapterInterface = this;
		return rootView;
	}

	/**
	 * Maps category_onclick values 2 to 11 to fixed list positions (for example, 3 gives 655); any
	 * other value leaves level at 0, the top. Resetting the value to "0" afterwards makes the jump
	 * happen only once.
	 */
	private void scrollMyListViewToBottom() {
		lv.post(new Runnable() {
			@Override
			public void run() {
				int level = 0;
				switch (subData.get_category_onclick()) {
				case 2:
					level = 369;
					break;
				case 3:
					level = 655;
					break;
				case 4:
					level = 660;
					break;
				case 5:
					level = 730;
					break;
				case 6:
					level = 754;
					break;
				case 7:
					level = 774;
					break;
				case 8:
					level = 780;
					break;
				case 9:
					level = 817;
					break;
				case 10:
					level = 827;
					break;
				case 11:
					level = 829;
					break;
				}
				lv.setSelection(level);
				subData.set_category_onclick("0");
			}
		});
	}

	private String[] get_scrollva() {
		LinkedList<String> value = db.get_scrollbar_title();
		return value.toArray(new String[value.size()]);   
	}

	/**
	 * Keeps the running task in mTask.
	 */
	private void DisplayView() {

		try {
			mTask = new BackgroundAsyncTask().execute();
		} catch (Exception e) {
			e.printStackTrace();
			mTask.cancel(true);
		}

	}
 	 
	/**
	 * Fisher–Yates shuffle in place: each index from the end is swapped with a random index at or
	 * below it, and arrays of length 0 or 1 are left unchanged.
	 */
	private void ShuffleArray(int[] array) {
		int index, temp;
		Random random = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			index = random.nextInt(i + 1);
			temp = array[index];
			array[index] = array[i];
			array[i] = temp;
		}
	}

	/**
	 * Turns the two-level BOOKS array into flat positions for SectionableAdapter, with headers
	 * taken from AUTHORS.
	 */
	public class BookcaseAdapter extends SectionableAdapter implements
			View.OnClickListener {
		public BookcaseAdapter(Activity abstractActivity, LayoutInflater inflater,
				int rowLayoutID, int headerID, int itemHolderID,
				int resizeMode) {
			super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);
		}
 
		@Override
		protected int getSectionsCount() {
			int tt = 0;
			try {
				// Before BOOKS is loaded it is null; the exception is caught and the count is 0.
				tt = (BOOKS.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tt;
		}

		@Override
		protected int getCountInSection(int section) {
			int tt = 0;
			try {
				tt = (BOOKS[section].length);
			} catch (IndexOutOfBoundsException e) {

			} catch (NullPointerException e) {

			} catch (Exception e) {
			}

			return tt;
		}

		/**
		 * Total number of items across all sections; for example, sections of 3 and 5 give 8.
		 */
		@Override
		protected int getDataCount() {
			int tt = 0;
			for (int i = 0; i < BOOKS.length; i++)
				tt = tt + BOOKS[i].length;
			return tt;
		}

		/**
		 * Returns the section that holds a flat position. With lengths 3 and 5, position 4 fails 4
		 * < 3, then meets 4 < 8, so it returns 1; a position of 8 or more returns -1.
		 */
		@Override
		protected int getTypeFor(int position) {
			int runningTotal = 0, i, sectionCount;
			for (i = 0; i < BOOKS.length; i++) {
				sectionCount = BOOKS[i].length;
				if (position < runningTotal + sectionCount) {
					return i;
				}
				runningTotal += sectionCount;
			}
			return -1; // error
		}

		@Override
		protected void bindView(View view, int position) {
			String title = (String) getItem(position);
			TextView titleTextView = (TextView) view
					.findViewById(R.id.bookItem_title);
			titleTextView.setText(title);
			view.setOnClickListener(this);
		}

		@Override
		protected String getHeaderForSection(int section) {
			String header = null;
			try {
				header = AUTHORS[section];
 			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DummySectionFragement.java", "Error : " + e);
			}
			return header;
		}

		/**
		 * In keyboard mode the text goes straight to the Communicator; otherwise a quick-action
		 * popup is opened for it.
		 */
		@Override
		public void onClick(View v) {

			TextView titleTextView = (TextView) v
					.findViewById(R.id.bookItem_title);
			String text = titleTextView.getText().toString();

			
			if (subData.get_Keyboard()) {
				communicator.Emoji_text(text);
			} else {
				new QuickActionView_Master(v, text, context, adapterInterface);
			}
		}

		/**
		 * Subtracts each section's length until the position fits. With lengths 3 and 5, position
		 * 4 becomes 1 in section 1, giving BOOKS[1][1]; positions past the end give null.
		 */
		@Override
		public Object getItem(int position) {
			Object Item = null;
			for (int i = 0; i < BOOKS.length; i++) {
				if (position < BOOKS[i].length) {
					Item = BOOKS[i][position];
					break;
				}
				position -= BOOKS[i].length;
			}
			return Item;
		}

	}
 
	@Override
	public void Sent_Emoji(String j) {

	}

	private   Parcelable state;

	int panel_count = 0;
	

	public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {
	

		/**
		 * Runs on the main thread after loading, so it can build the adapter and attach it to lv.
		 */
		@Override
		protected void onPostExecute(Void result) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adapter = new BookcaseAdapter(activity, inflater,
					R.layout.book_row_floating, R.id.bookRow_header,
					R.id.bookRow_itemHolder, -1);
			tw0_values = false;
			 
			lv.setAdapter(adapter);

			if (resart) {
				lv.onRestoreInstanceState(state);
				resart = false;
			}
			adapter.notifyDataSetChanged();

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			lv.setClickable(false);
			lv.setOnItemClickListener(null);

			// Selections 1, 2 and 3 load 12, 12 and 11 category ids; any other value keeps the
			// default arj declared below.
			switch (selection) {
			case 1:
				arj =new int[]{2,3,4,5,6,7,8,9,10,11,12,13};
				tw0_values = false;
				break;
			case 2:
				arj = new int[]{14,15,16,17,18,19,20,21,22,23,24,25};
				tw0_values = false;
				break;
			case 3:
				tw0_values = false;
				arj = new int[]{26,27,28,29,30,31,32,33,34,35,36};
				break;
 			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			/**
			 * arj holds the category ids to load
			 */
			
			BOOKS =  setting();

			headers = new LinkedList<String>();
			String j = null;
			String[] h;
			switch (selection) {
			case 1:
				h = context.getResources().getStringArray(R.array.ic_category);
				for (int i = 0, u = arj.length; i < u; i++) {
					// The ids are one-based against the ic_category array, so id 14 with 9 items
					// gives h[13] + " (9)".
					j = h[arj[i]-1] + " (" + BOOKS[i].length + ")";
					headers.add(j);
				}
				break;

			case 2:
				h = context.getResources().getStringArray(R.array.ic_category);
				for (int i = 0, u = arj.length; i < u; i++) {
					j = h[arj[i]-1] + " (" + BOOKS[i].length + ")";
					headers.add(j);
				}
				break;

			case 3:
				h = context.getResources().getStringArray(R.array.ic_category);
				for (int i = 0, u = arj.length; i < u; i++) {
					j = h[arj[i]-1] + " (" + BOOKS[i].length + ")";
					headers.add(j);
				}
				break;
			}

			// Same length and order as BOOKS, so the adapter can index headers by section.
			AUTHORS = new String[headers.size()];
			AUTHORS = headers.toArray(AUTHORS);

			headers = new LinkedList<String>();
			return null;
		}

		protected void onProgressUpdate(String... item) {

		}

		public void onCancel() {
			cancel(true);
		}

	}
	
	/**
	 * Category ids used when selection is not 1, 2 or 3.
	 */
	int[] arj= {0,16,17,18,19,20,21,22,24,25,26,27,28,29,30,31,32,33,34,36,37,38,39,40,41,42,43,44,45,46,47,35
	,15};
	
	BookcaseAdapter adapter = null;

	AdapterInterface adapterInterface;
	/**
	 * Runs one database query per id in arj and converts each result into a row of the result
	 * array. The database is closed once the loop ends.
	 */
	public String[][] setting() {
		switch(selection){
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
		
		String[][] BOOKS = new String[arj.length][];
		for (int i = 0, y = arj.length; i < y; i++) { 
			LinkedList<String> value = db.get_values_small_emoji(arj[i]);

			BOOKS[i] = value.toArray(new String[value.size()]);
		}
		LinkedList<String> j = new LinkedList<String>();
		db.close();
		return BOOKS;

	}

	/**
	 * Returns a new array of the given size with every element set to value; a size of 0 gives an
	 * empty array.
	 */
	public Boolean[] Blooean_getarray(int size, boolean value) {
		Boolean[] o = new Boolean[size];
		for (int i = 0; i < size; i++) {
			o[i] = value;
		}
		return o;
	}

	/**
	 * Forwards the close request to the host activity through the Communicator.
	 */
	@Override
	public void Close_Activity() {
		communicator.close_Activity();
	}

}
