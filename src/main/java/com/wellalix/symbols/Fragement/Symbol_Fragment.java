/*
 * Shows symbols from the database in a sectioned list and lets the user insert, copy, favourite or
 * share a tapped symbol. onCreateView builds the helpers and starts BackgroundAsyncTask. Its
 * doInBackground fills the shared BOOKS (symbols per section) and AUTHORS (section headers)
 * fields. Its onPostExecute then attaches a BookcaseAdapter that reads those arrays directly, so
 * the adapter must not be created before doInBackground has run. Taps go through
 * BookcaseAdapter.onClick, which either passes the symbol to the host Communicator or opens a
 * QuickActionView menu of clipboard, favourite and share actions.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;
import com.google.android.gms.analytics.Tracker;
import com.velosmobile.utils.SectionableAdapter;

import java.util.LinkedList;

public class Symbol_Fragment extends BaseFragment {

	/**
	 * Argument key for the section number; when the arguments bundle exists but lacks this key,
	 * onCreateView falls back to 1000.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Section header strings in the form "title (count)", built in doInBackground; null until that
	 * succeeds.
	 */
	String[] AUTHORS;
	/**
	 * BOOKS[i] holds the symbols of section i; the adapter's flat positions run through the
	 * sections in this order.
	 */
	String[][] BOOKS;

	private Context mContext;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 1;
	private ProgressDialog mProgressDialog;
	/**
	 * Set true by setting() and reset to false by onPostExecute once the adapter is attached.
	 */
	boolean tw0_values = false;

	Communicator communicator;
	Subdata subData;
	Boolean[] loading_art_title;
	String[] art_title;
	cmn_data cmnData;
	Context context;

	private ExtendedListView lv;
	Dialog dialog;
	AsyncTask<Void, String, Void> mTask;
	LinkedList<String> headers;
	boolean resart = false;
	private Parcelable state;

	Bundle bundle;
	/**
	 * Replaced by setting() with database section ids, then replaced again in doInBackground with
	 * indices into the sym_title array.
	 */
	int[] arj = { 0, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30,
			31, 32, 33, 34, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
			35, 15 };

	String[] scrollbar_title;
	String scroolbar_title_symbol;
	/**
	 * Starts empty so the scrollbar panel still shows a number if building the title fails.
	 */
	String scrollbar_title1 = "";
	int panel_count = 0;
	Activity activity;
	/**
	 * Static, so shared by every instance; onClick overwrites it with the five icons matching the
	 * five menu cases it handles.
	 */
	static int[] ICONS = new int[] { R.drawable.ic_clipboard_menu1,
			R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window,
			R.drawable.ic_faviorite, R.drawable.ic_share_menu,
			R.drawable.ic_edit_menu, R.drawable.ic_truch };

	int selection = 0;
	private Tracker tracker;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement Communicator, which is
		// used to insert text and to close the activity.
		communicator = (Communicator) activity;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(
				R.layout.emoticons_content, container, false);

		lv = (ExtendedListView) rootView.findViewById(android.R.id.list);

		lv.setItemsCanFocus(false);
		// Replaced later in this method by the listener that prefixes the panel text with the
		// scrollbar title.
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

		panel_count = context.getResources().getInteger(R.integer.symbol_list);
		
		subData = new Subdata(context);
		db = new MyDatabase(context);
		cmnData = new cmn_data(context);

		bundle = this.getArguments();
		if (bundle != null) {
			// The selection is handed to Subdata, and later supplies the floating-feature value
			// used when saving favourites.
			selection = bundle.getInt(ARG_SECTION_NUMBER, 1000);
			subData.set_features_floating(selection);

		}
		// Loading runs asynchronously, so the list has no adapter until onPostExecute runs.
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
		// Index 8 needs at least nine titles; any exception here leaves scrollbar_title1 as the
		// empty string.
		try {
			scroolbar_title_symbol = db.get_scrollbar_symbols();
			scrollbar_title1 = "  " + scrollbar_title[8]
					+ scroolbar_title_symbol + " ";
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		lv.setOnPositionChangedListener(new ExtendedListView.OnPositionChangedListener() {
			// Panel text is the title plus panel_count times the first visible row; with
			// panel_count 3 and row 4 it ends in 12.
			@Override
			public void onPositionChanged(ExtendedListView listView,
					int firstVisiblePosition, View scrollBarPanel) {
				((TextView) scrollBarPanel).setText(scrollbar_title1
						+ (panel_count * firstVisiblePosition));
			}
		});

		return rootView;
	}

	/**
	 * Converts the database title list into an array for index access.
	 */
	private String[] get_scrollva() {
		LinkedList<String> value = db.get_scrollbar_title();
		return value.toArray(new String[value.size()]);
	}

	/**
	 * Loads section data off the main thread, then binds the adapter on the main thread.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

		@Override
		protected void onPostExecute(Void result) {

			try {

				getResources();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// The adapter reads BOOKS and AUTHORS filled by doInBackground; -1 is passed
				// straight through as the resize mode.
				BookcaseAdapter adapter = new BookcaseAdapter(activity,
						inflater, R.layout.book_row1, R.id.bookRow_header,
						R.id.bookRow_itemHolder, -1);

				tw0_values = false;
				lv.setAdapter(adapter);

				adapter.notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {

			}
			// Restores the saved scroll position only when resart is set, and clears the flag so
			// the restore happens once.
			if (resart) {
				lv.onRestoreInstanceState(state);
				resart = false;
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			try {
				// List-level clicks are turned off because each cell gets its own click listener
				// in bindView.
				lv.setClickable(false);
				lv.setOnItemClickListener(null);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {

			}
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(final Void... params) {
			try {
				/* Call Backgorund Task */

				BOOKS = setting();

				// setting() has already filled BOOKS and overwritten arj; arj is reassigned just
				// below.
				headers = new LinkedList<String>();
				// The ten category ids setting() loaded, in its order, as indices into sym_title.
				arj = new int[] { 14, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
				String[] titles = getResources().getStringArray(R.array.sym_title);
				headers = new LinkedList<String>();
				final int size = arj.length;
				for (int i = 0; i < size; i++) {
					int id = arj[i];
					int count = BOOKS[i].length;

					// For example, if titles[14] is "Arrows" and BOOKS[0] has 12 symbols, the first
					// header is "Arrows (12)".
					final String value = titles[id] + " (" + count + ")";
					headers.add(value);
				}

				// Any exception above leaves AUTHORS unchanged, so headers come back null on the
				// first load.
				AUTHORS = new String[headers.size()];
				AUTHORS = headers.toArray(AUTHORS);
				headers = new LinkedList<String>();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(final String... values) {

		}

		/**
		 * Cancels the task, allowing the worker thread to be interrupted.
		 */
		public void onCancel() {
			cancel(true);
		}
	}

	/**
	 * Starts a fresh BackgroundAsyncTask on each call; a task instance can only be executed once.
	 */
	private void DisplayView() {
		BackgroundAsyncTask ba = new BackgroundAsyncTask();
		ba.execute();
	}

	/**
	 * Maps flat positions onto BOOKS sections and handles taps on symbol cells.
	 */
	public class BookcaseAdapter extends SectionableAdapter implements
			View.OnClickListener {

		public BookcaseAdapter(Activity refreshViewActivity,
				final LayoutInflater inflater, final int rowLayoutID,
				final int headerID, final int itemHolderID, final int resizeMode) {
			super(inflater, rowLayoutID, headerID, itemHolderID, resizeMode);

		} // end of constructor

		@Override
		public Object getItem(final int position) {
			// Walks the sections subtracting their lengths; with lengths 3 and 5, position 4
			// becomes row 1 of section 1, and positions from 8 up return null.
			int r = position;
			final int length = BOOKS.length;
			for (int i = 0; i < length; i++) {
				if (r < BOOKS[i].length) {
					return BOOKS[i][r];
				} else {
					r -= BOOKS[i].length;
				}
			}
			return null;
		}

		@Override
		protected int getDataCount() {
			int count = 0;

			final int length = BOOKS.length;
			for (int i = 0; i < length; i++) {
				count += BOOKS[i].length;
			}

			return count;
		}

		@Override
		protected int getSectionsCount() {
			// Stays 0 if BOOKS is still null.
			int sectionsCount = 0;

			try {
				sectionsCount = BOOKS.length;
			} catch (Exception e) {

				e.printStackTrace();
			}
			return sectionsCount;

		}

		@Override
		protected int getCountInSection(final int section) {
			// Returns 0 for a missing section or null data instead of throwing.
			int rc = 0;
			try {
				rc = BOOKS[section].length;
			} catch (final IndexOutOfBoundsException e) {

			} catch (NullPointerException e) {

			} catch (Exception e) {

			}
			return rc;
		}

		@Override
		protected int getTypeFor(final int position) {
			// Returns the section holding the position; with lengths 3 and 5, position 4 gives 1
			// and position 8 gives -1.
			int total = 0;

			final int length = BOOKS.length;
			for (int i = 0; i < length; i++) {
				final int sectionCount = BOOKS[i].length;
				if (position < total + sectionCount) {
					return i;
				}

				total += sectionCount;
			}

			return -1;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.velosmobile.utils.SectionableAdapter#getHeaderForSection(int)
		 */
		@Override
		protected String getHeaderForSection(final int section) {
			// Returns null when AUTHORS is not yet built or the section is out of range.
			String section_title = null;
			try {
				section_title = AUTHORS[section];
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DummySectionFragement.java", "Error : " + e);
			}
			return section_title;
		}

		@Override
		protected void bindView(final View convertView, final int position) {

			final String title = (String) getItem(position);
			final TextView label = (TextView) convertView
					.findViewById(R.id.bookItem_title);
			label.setText(title);
			// Every bound cell routes its click to this adapter's onClick.
			convertView.setOnClickListener(this);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View clickedView) {

			final TextView label = (TextView) clickedView
					.findViewById(R.id.bookItem_title);
			final String text = label.getText().toString();

			// In keyboard mode the symbol is passed straight to the host with no menu.
			if (subData.get_Keyboard()) {
				communicator.Emoji_text(text);
			} else {
				QuickActionView qa = QuickActionView.Builder(clickedView);
				ICONS = new int[] { R.drawable.ic_clipboard_menu1,
						R.drawable.ic_clipboard_pluse,
						R.drawable.ic_hide_window, R.drawable.ic_faviorite,
						R.drawable.ic_share_menu };

				qa.setAdapter(new CustomAdapter(context, getResources()
						.getStringArray(R.array.sym_options), ICONS));

				qa.setNumColumns(1);

				qa.setOnClickListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						// The menu is dismissed before the chosen action runs.
						dialog.dismiss();
						switch (which) {
						// Replaces the clipboard with the symbol, using the older text clipboard
						// API below Honeycomb.
						case 0:// COPY PASTE
							if (text.length() > 0) {
								try {

									final int sdk = android.os.Build.VERSION.SDK_INT;
									if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {

										final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);
										clipboard.setText(text);
									} else {
										final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);
										final android.content.ClipData clip = android.content.ClipData
												.newPlainText("Symbols", text);
										clipboard.setPrimaryClip(clip);

									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								Toast.makeText(
										context,
										text
												+ " \n"
												+ getResources().getString(
														R.string.clip_copy),
										Toast.LENGTH_SHORT).show();
							}
							break;
						// Combines the symbol with the current clipboard text; an empty clipboard
						// counts as "".
						case 1:// COPY

							if (text.length() > 0) {
								String g = "";
								try {

									final int sdk = android.os.Build.VERSION.SDK_INT;
									if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {

										final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);

										// an empty clipboard has no text
										CharSequence current = clipboard.getText();
										g = current == null ? "" : current.toString();
										// Below Honeycomb, a symbol longer than 5 characters is
										// appended directly; shorter ones go on a new line.
										if (text.length() > 5) {
											g = g + text;
										} else {
											g = g + "\n" + text;
										}

										clipboard.setText(g);
									} else {
										final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);

										CharSequence current = clipboard.getText();
										g = current == null ? "" : current.toString();
										// From Honeycomb on, a symbol longer than 5 characters is
										// put in front of the existing text; shorter ones are
										// appended on a new line.
										if (text.length() > 5) {
											g = text + g;
										} else {
											g = g + "\n" + text;
										}
										final android.content.ClipData clip = android.content.ClipData
												.newPlainText("Symbols", g);
										clipboard.setPrimaryClip(clip);

									}

								} catch (Exception e) {
									e.printStackTrace();
								}
								// The toast shows the combined text, or only the suffix if an
								// exception hit before g was set.
								Toast.makeText(
										context,
										g
												+ " \n"
												+ getResources().getString(
														R.string.clip_copy),
										Toast.LENGTH_SHORT).show();
							}

							break;
						// Same clipboard combining as the previous case, followed by closing the
						// host activity.
						case 2:// PASTE

							if (text.length() > 0) {
								String g = "";
								try {

									final int sdk = android.os.Build.VERSION.SDK_INT;
									if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {

										final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);

										CharSequence current = clipboard.getText();
										g = current == null ? "" : current.toString();
										if (text.length() > 5) {
											g = g + text;
										} else {
											g = g + "\n" + text;
										}

										clipboard.setText(g);
									} else {
										final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
												.getSystemService(context.CLIPBOARD_SERVICE);

										CharSequence current = clipboard.getText();
										g = current == null ? "" : current.toString();
										if (text.length() > 5) {
											g = text + g;
										} else {
											g = g + "\n" + text;
										}
										final android.content.ClipData clip = android.content.ClipData
												.newPlainText("Symbols", g);
										clipboard.setPrimaryClip(clip);

									}

								} catch (Exception e) {
									e.printStackTrace();
								}
								Toast.makeText(
										context,
										g
												+ " \n"
												+ getResources().getString(
														R.string.clip_copy),
										Toast.LENGTH_SHORT).show();
								// Runs only for a non-empty symbol, after the toast is queued.
								communicator.close_Activity();
							}

							break;

						case 3:// / Faviorite
							// Saves the symbol together with the current floating-feature value.
							db.set_favourite_emoticons(text,
									subData.get_features_floating());
							break;
						case 4:// Share
							final Intent shareIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							// NEW_TASK lets the share chooser start its own task.
							shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							shareIntent.setType("text/plain");
							shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
							startActivity(shareIntent);
							break;

						default:
							break;
						}

					}
				});

				qa.show();
			}

		}
	}

	/**
	 * Reads each section's symbols from the database into one row of the returned array, runs on
	 * the background thread, and closes the database when done.
	 */
	public String[][] setting() {

		// Database section ids; their order sets the section order in the list.
		arj = new int[] { 14, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

		tw0_values = true;
		final String[][] BOOKS1 = new String[arj.length][];
		final int y = arj.length;
		for (int i = 0; i < y; i++) {
			LinkedList<String> value = db.get_values(arj[i]);
			BOOKS1[i] = value.toArray(new String[value.size()]);
		}
		new LinkedList<String>();

		db.close();
		return BOOKS1;
	}

}
