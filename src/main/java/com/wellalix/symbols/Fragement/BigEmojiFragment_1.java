/*
 * Shows text art from the app database as a sectioned list whose sections depend on the selection
 * passed in the fragment arguments. onCreateView reads the selection, starts a background task and
 * sets up a label on the scrollbar panel. The task's doInBackground calls setting() to fill BOOKS
 * and art_title, then builds AUTHORS as "category (count)" strings, and onPostExecute gives the
 * list a new big_emoticons_Adapter. The adapter reads BOOKS, AUTHORS and art_title straight from
 * the fragment, so they must be filled before it is set. A tap either sends the text to the host
 * through Communicator or opens a QuickActionView_Master that calls back into this fragment as its
 * AdapterInterface.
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
 * Fragment that shows big emoji art in a sectioned list; each section is one database category,
 * loaded off the main thread. Each instance keeps its own list, adapter data and selection.
 */
public class BigEmojiFragment_1 extends BaseFragment implements AdapterInterface {
	
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Section headers, one per entry in BOOKS, built in the background task from a category name
	 * and a row count; empty for selections with no header case.
	 */
	private String[] AUTHORS ;
    /**
     * Rows per section: the outer index is the section and the inner index is the row, and the
     * adapter's flat positions run through them in order. Written on the background thread and
     * read by the adapter once onPostExecute sets it.
     */
    private String[][] BOOKS;

	public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * setting() sets tw0_values to true for each listed selection. When resart is true,
	 * onPostExecute restores the saved list position in state and then clears resart.
	 */
	private boolean tw0_values=false,resart=false ;;
	private ProgressDialog mProgressDialog ;
	private Context mContext;
	private ExtendedListView lv;
	private static int[] ICONS = { R.drawable.ic_clipboard_menu1,R.drawable.ic_clipboard_pluse,R.drawable.ic_hide_window,R.drawable.ic_faviorite,R.drawable.ic_share_menu };
	private Activity activity;
	private LinkedList<String> headers;
	/**
	 * art_title holds one title per row across all sections, in the same flat order as the adapter
	 * positions.
	 */
	private String[] scrollbar_title,art_title;
	private Boolean[] loading_art_title;
	private String scrollbar_title1 = "",scroolbar_title_symbol;
	private Context context;
	/**
	 * panel_count multiplies the first visible row for the scrollbar label; selection chooses the
	 * id list in setting() and the header case in the background task.
	 */
	private int panel_count = 0, selection = 0,current_count = 0;
	private Communicator communicator;
	private Dialog dialog;
	private Subdata subData;
	private cmn_data cmnData;
	private Bundle bundle;
	private AdapterInterface adapterInterface;
	private Parcelable state;
	private Tracker tracker;
    private AsyncTask<Void, String, Void> mTask;

	public BigEmojiFragment_1() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement Communicator; any other activity makes this cast throw
		// ClassCastException.
		communicator = (Communicator) activity;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.emoticons_content, container,
				false);
		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);
		lv.setItemsCanFocus(false);
		panel_count = 2;
		lv.setDivider(null);
		lv.setDividerHeight(0);
		context = getActivity();
		// This overwrites the 2 set above, so the resource value is what the scrollbar label uses.
		panel_count=context.getResources().getInteger(R.integer.Emoticons_part);
		db = new MyDatabase(context);
		subData = new Subdata(context);
		cmnData = new cmn_data(context);
         bundle = getArguments();
		if (bundle != null) {
			selection = bundle.getInt("Level 2", 0);
			// Shifted by one so that an argument of 0 maps to case 1; with no arguments selection
			// stays 0 and the default id list is loaded.
			selection++;
			Log.e("BigEmoji value :", "" + selection);
		}
		
		// Starts the background load; the adapter is only set in onPostExecute, so the list stays
		// empty until then.
		DisplayView();
		lv.smoothScrollToPosition(21);
		if(subData.get_IsFloating_Layer())
		{
			lv.setBackgroundColor(getResources().getColor(R.color.Floating_layer));
		}
		else
		{
			lv.setBackgroundColor(getResources().getColor(R.color.No_Floating_layer));
		}
		scrollbar_title = get_scrollva();
		Log.e("Title", "Array" + scrollbar_title);


		try {
			scroolbar_title_symbol=db.get_scrollbar_symbols();
			// Index 4 needs at least five scrollbar titles; with fewer, the exception is caught
			// and the label prefix stays empty.
			scrollbar_title1 = "  " + scrollbar_title[4] +scroolbar_title_symbol+ " ";
			 }
		catch(Exception e)
		{
			e.printStackTrace();
		}
		adapterInterface = this;
		// The label is the prefix followed by panel_count times the first visible row; with
		// panel_count 3 and row 7 shown first, it ends in 21.
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1+ ( panel_count* firstVisiblePosition));
			}
		});
		
		return rootView;
	}
	/**
	 * Copies the database's scrollbar titles into an array, keeping their order.
	 */
	private String[] get_scrollva()
	{
		LinkedList<String> value=db.get_scrollbar_title();
		String[] data=value.toArray(new String[value.size()]);
		return data;
	}
	private void DisplayView()
    {
        // Keeps the running task in mTask so it can be reached later, for example through
        // onCancel.
        mTask=new BackgroundAsyncTask().execute();
    }
	/**
	 * Adapter over the fragment's BOOKS, AUTHORS and art_title fields; it keeps no data of its
	 * own, so changes to those fields show after the next notifyDataSetChanged.
	 */
	public class big_emoticons_Adapter extends SectionableAdapter implements
			View.OnClickListener {

		public big_emoticons_Adapter(Activity activity,
				LayoutInflater inflater, int rowLayoutID, int headerID,
				int itemHolderID, int itemPreviewID) {
			super(inflater, rowLayoutID, headerID, itemHolderID, itemPreviewID);
		}

		// The view types are equal to the index of the book.
		@Override
		protected int getTypeFor(final int position) {

			// Walks running totals of the section lengths; with sections of 3 and 5 rows, position
			// 4 is not under 3 but is under 8, giving type 1. Positions past the last row give -1.
			int runningTotal = 0;
			int length = BOOKS.length;
			for (int i = 0; i < length; ++i) {
				runningTotal += BOOKS[i].length;
				if (position < runningTotal) {
					return i;
				}
			}

			return -1;

		}

		@Override
		protected int getSectionsCount() {

			int codeSize=0;

			// Any failure, such as BOOKS not yet loaded, is logged and counts as zero sections.
			try{
				 codeSize= BOOKS.length;
			}
			catch (IndexOutOfBoundsException e){
				Log.e("280 Error Emoticons","codeSize: "+e);
			} catch (NullPointerException e){
				Log.e("286 Error Emoticons","codeSize: "+e);
			}
			catch (Exception e){
				Log.e("293 Error Emoticons","codeSize: "+e);
			}
			return codeSize;
		}

		// The number of items in one section equals the length of that book.
		@Override
		protected int getCountInSection(int section) {

			int codeSize=0;

			try{
				// A section index outside BOOKS, or a null BOOKS, gives zero rows instead of an
				// exception.
				codeSize= BOOKS[section].length;
			}
			catch (IndexOutOfBoundsException e){
				Log.e("2625 Error Emoticons","codeSize: "+e);
			} catch (NullPointerException e){
				Log.e("2625 Error Emoticons","codeSize: "+e);
			}
			catch (Exception e){
				Log.e("2625 Error Emoticons","codeSize: "+e);
			}
			return codeSize;
		}

		// Get the item at a flat position counted across all sections.
		@Override
		public Object getItem(int position) {

			// Subtracts each section's length until the position fits; with sections of 3 and 5,
			// position 4 becomes 1 in section 1. Returns null past the end.
			int length = BOOKS.length;
			for (int i = 0; i < length; ++i) {
				if (position < BOOKS[i].length) {
					return BOOKS[i][position];
				}

				position -= BOOKS[i].length;
			}

			return null;
		}

		@Override
		protected int getDataCount() {
			// Total rows across all sections, the same sum that getTypeFor and getItem walk.
			int runningTotal = 0;
			int length = BOOKS.length;
			for (int i = 0; i < length; ++i) {
				runningTotal += BOOKS[i].length;
			}

			return runningTotal;
		}

		@Override
		protected String getHeaderForSection(int section) {
			String value = "";
			try {
				// Returns an empty header when AUTHORS has no entry for the section, as happens
				// for selections with no header case.
				value = AUTHORS[section];
			}
			catch (Exception ev){
				ev.printStackTrace();
				Log.e("DummySectionFragement.java","Error : "
						+ ev);}
			return value; //return section title
		}
		// Lay out each row.
		@Override
		protected void bindView(View convertView, int position) {

			String description = (String) getItem(position);
			TextView textView = (TextView) convertView
					.findViewById(R.id.bookItem_desc);
			textView.setText(description);
			TextView textViewt = (TextView) convertView
			.findViewById(R.id.bookItem_title);
			// art_title is flat across sections, so the title lines up with its row only while
			// each id gave as many titles as rows in setting().
			textViewt.setText(get_title(position));
			// The whole row is the click target; onClick reads the text back from the row rather
			// than from the position.
			convertView.setOnClickListener(this);

		}

		 @Override
		 public void onClick(View v) {
		 TextView guestName = (TextView) v.findViewById(R.id.bookItem_desc);
		 		        String name =guestName.getText().toString();
		 			// With the keyboard setting on, the text goes straight to the host; otherwise
		 			// a quick action view opens for it and reports back through this fragment as
		 			// the AdapterInterface.
		 			if(subData.get_Keyboard())
					{
						communicator.Emoji_text(name);
			
					}
			else
			{
				new QuickActionView_Master(v, name,context,adapterInterface);
			}

		 }
	}

	@Override
	public void Sent_Emoji(String j) {
	}

	@Override
	public void Close_Activity() {

		// Lets the host close itself when the quick action view asks.
		communicator.close_Activity();

	}

	/**
	 * Loads the rows for the current selection from the database, one per id in arj, and art_title
	 * from the titles of those ids in the same order. Ids without text art, as in the default list,
	 * give empty rows. The database is closed before returning, so callers must not reuse db
	 * afterwards without reopening it.
	 */
	public String[][] setting() {
		// Default ids, used when selection matches no case, including 0 and 6 to 9.
		int[] arj = new int[] { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27,
				28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44,
				45, 46, 47,35,15 };

		tw0_values = false;
		LinkedList<String> value ;
		try {
			// Each listed selection swaps in its own ids; the number of ids sets how many sections
			// the header switch in the background task must fill.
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
				arj = new int[] { 8,7,9,10 };
				tw0_values = true;
			break;
			default:
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		LinkedList<String> titles = new LinkedList<String>();
		// This local BOOKS shadows the field; the caller assigns the returned array to the field.
		String[][] BOOKS = new String[arj.length][];
	
		int y = arj.length;
		// Every branch runs the same loop, so the result depends only on arj.
		switch (selection) {
		case 1:
			for (int i = 0; i < y; i++) {
				value = db.get_values_art(arj[i]);
				// Titles are appended in id order, giving the flat order that get_title indexes by
				// position.
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value.toArray(new String[value.size()]);
			}
			value = titles;
			art_title = value.toArray(new String[value.size()]);
			break;
		case 2:
			for (int i = 0; i < y; i++) {
				value = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value.toArray(new String[value.size()]);
			}
			value = titles;
			art_title = value.toArray(new String[value.size()]);
			break;
		case 3:
			for (int i = 0; i < y; i++) {
				value = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value.toArray(new String[value.size()]);
			}
			value = titles;
			art_title = value.toArray(new String[value.size()]);
			break;
		case 4:
			for (int i = 0; i < y; i++) {
				value = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value.toArray(new String[value.size()]);
			}
			value = titles;
			art_title = value.toArray(new String[value.size()]);
			break;
		case 5:
		case 10:
		default:
			for (int i = 0; i < y; i++) {
				value = db.get_values_art(arj[i]);
				titles.addAll(db.get_values_art_title(arj[i]));
				BOOKS[i] = value.toArray(new String[value.size()]);
			}
			value = titles;
			art_title = value.toArray(new String[value.size()]);
			break;
		}

		Log.e("BigEmoji", "Emoji Collection " + BOOKS);

		db.close();

		return BOOKS;
	}

	/**
	 * Returns a new array of length i with every slot set to vlaue; zero gives an empty array and
	 * a negative length throws NegativeArraySizeException.
	 */
	public Boolean[] Blooean_getarray(int i,boolean vlaue)
	{
		Boolean[] o= new Boolean[i];
		for(int j=0;j<i;j++)
		{
			o[j]=vlaue;
		}
		return o;
		
	}
	public String get_title(int i) {
		String h=" ";
		
		try {		
			// Falls back to a single space when art_title is null or too short for the position.
			h=art_title[i];
		} catch (IndexOutOfBoundsException e) {
			Log.e("3324 Error Emoticons","codeSize: ");
		} catch (NullPointerException e) {
			Log.e("3324 Error Emoticons","codeSize: ");
		} catch (Exception e) {
			Log.e("3324 Error Emoticons","codeSize: ");
		}
		return h;
	}
	private class BackgroundAsyncTask extends AsyncTask <Void,String,Void>{
    		/**
    		 * Runs on the main thread after doInBackground has filled BOOKS and AUTHORS, so the
    		 * adapter sees complete data.
    		 */
    		@Override
		protected void onPostExecute(final Void result) {
			big_emoticons_Adapter adapter1 = null;
				try
	            {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					adapter1 = new big_emoticons_Adapter(
							activity, inflater,
							R.layout.big_emoji_category_row_col_2,
							R.id.bookRow_header, R.id.bookRow_itemHolder, -1);
					lv.setAdapter(adapter1);
					tw0_values = true;
                    
					tw0_values = false;
					lv.setAdapter(adapter1);
	            }
	            catch(Exception e)
	            {
	            	e.printStackTrace();
	            }
	            catch (Throwable th)
                {
                }
				// Restores the saved scroll position once, after the new adapter is in place.
				if (resart) {
					
					lv.onRestoreInstanceState(state);
					resart = false;
				}
                adapter1.notifyDataSetChanged();
				super.onPostExecute(result);
    		}

			@Override
			protected void onPreExecute() {
				// List clicks are turned off while loading; row taps come from the listener set in
				// bindView, not from the list's item listener.
				lv.setClickable(false);
				lv.setOnItemClickListener(null);
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(final Void... params) {
                    int[] arj = new int[] { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27,
                            28, 29, 30, 31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44,
                            45, 46, 47,35,15 };


                try {

				// setting() must run first, because the header loops below read the BOOKS lengths
				// for their counts.
				BOOKS = setting();
						headers = new LinkedList<String>();

						// Build section headers as "category (count)".
						switch (selection) {
                            // Header names come from fixed offsets in the category array: cases 1
                            // to 4 take pairs starting at 0, 2, 4 and 6, case 5 takes entry 3, and
                            // case 10 reads the first four entries of a second array.
                            case 1:{
                                arj = new int[] { 1, 3 };
                                String[] h5 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate);
                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];
                                    int u = BOOKS[i].length;
                                    // With 12 rows in the first section this gives the first
                                    // category name followed by " (12)".
                                    String value = h5[i] + " (" + u + ")";
                                    headers.add(value);
                                }


                                break;
                            }
                            case 2:{
                                arj = new int[] { 4, 5 };
                                String[] h5 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate);
                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];

                                    int u = BOOKS[i].length;
                                    String value = h5[i + 2] + " (" + u + ")";
                                    headers.add(value);

                                }


                                break;
                            }
                            case 3:{
                                arj = new int[] { 6, 7 };

                                String[] h5 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate);
                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];
                                    int u = BOOKS[i].length;
                                    String value = h5[i + 4] + " (" + u + ")";
                                    headers.add(value);
                                }


                                break;
                            }
                            case 4:{
                                arj = new int[] { 9, 10 };
                                String[] h6 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate);

                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];

                                    int u = BOOKS[i].length;
                                    String value = h6[i + 6] + " (" + u + ")";

                                    headers.add(value);
                                }


                                break;
                            }
                            case 5:{
                                arj = new int[] { 5 };
                                String[] h6 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate);

                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];

                                    int u = BOOKS[i].length;
                                    String value = h6[i + 3] + " (" + u + ")";

                                    headers.add(value);
                                }


                                break;
                            }
                            case 10:{
                                arj = new int[] { 5,6,7,8 };
                                String[] h6 = context.getResources().getStringArray(
                                        R.array.Emoticon_art_cate1);

                                headers = new LinkedList<String>();
                                int last = arj.length;
                                for (int i = 0; i < last; i++) {
                                    int g = arj[i];

                                    int u = BOOKS[i].length;
                                    String value = h6[i] + " (" + u + ")";
                                    headers.add(value);
                                }

                                break;
                            }

							default:
								break;
						}

						// Copies the headers into AUTHORS; for selections with no case the list is
						// empty, so every header falls back to an empty string.
						AUTHORS = new String[headers.size()];
						AUTHORS = headers.toArray(AUTHORS);
						headers = new LinkedList<String>();



                }catch(Exception ex){
                    ex.printStackTrace();
                }

					    // Any failure above is only printed, leaving BOOKS or AUTHORS as they were
					    // before, and onPostExecute still runs.
					    return null;
				}

			@Override
			protected void onProgressUpdate(final String... values) {

			}

			/**
			 * Cancels this task and allows its thread to be interrupted.
			 */
			public void onCancel() {

	        cancel(true);

		     }
}
}
