/*
 * Shows the keyboard's history inside a ViewFlipper. onCreateView inflates the layout, colours the
 * list from the floating-layer setting and calls DisplayView. DisplayView shows child 1 when db
 * holds no history; otherwise it shows child 0 and starts BackgroundAsyncTask, whose onPostExecute
 * reads the history from db and installs a CustomAdapter. Row picks reach Sent_Emoji, which
 * forwards the text to the host activity's Communicator. onAttach stores that Communicator and the
 * context, so it must run before onCreateView.
 */
package com.wellalix.symbols.Fragement.History;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.wellalix.symbols.Adapter.AdapterInterface;
import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.Communicator;
import com.wellalix.symbols.General.cmn_data;
import com.wellalix.symbols.R;

import java.util.LinkedList;

public class Keyboard_History_Fragment extends BaseFragment implements
		Communicator, AdapterInterface {

	/*********** Declare Used Variables *********/

	public static final String ARG_SECTION_NUMBER = "section_number";
	Context context;
	private ListView lv;
	CustomAdapter customAdapter;

	AsyncTask<Void, String, Void> mTask;
	private ViewFlipper ViewFlipper_history;
	/**
	 * Static, so the last count read is shared by every instance of this fragment.
	 */
	private static int history_count = 0;

	cmn_data cmnData;
	Bundle bundle;

	Communicator communicator;
	private AdapterInterface adapterInterface;
	Subdata subData;

	int selection = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement Communicator.
		communicator = (Communicator) activity;
		context = activity;
	}

	/**************************************************************************
	 ** onCreateView It is use for create view for android.
	 **************************************************************************/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.history_content, container,
				false);

		lv = (ListView) rootView.findViewById(R.id.listView);

		ViewFlipper_history = (ViewFlipper) rootView
				.findViewById(R.id.ViewFlipper_history);

		subData = new Subdata(context);
		cmnData = new cmn_data(context);
		bundle = this.getArguments();

		if (bundle != null) {
			// Defaults to 1000 when the arguments lack the section key, and stays 0 when there are
			// no arguments at all.
			selection = bundle.getInt(ARG_SECTION_NUMBER, 1000);
		}

		if (subData.get_IsFloating_Layer()) {
			lv.setBackgroundColor(getResources().getColor(
					R.color.Floating_layer));
		} else {
			lv.setBackgroundColor(getResources().getColor(
					R.color.No_Floating_layer));
		}

		DisplayView();

		// Assigned after DisplayView starts the task, which is still in time. onPostExecute is
		// posted to the UI thread and can only run after this method returns.
		adapterInterface = this;

		return rootView;

	}

	private void DisplayView() {
		try {

			/* check history data is Avaialable or not */

			history_count = db.getcount_History();

			// Child 1 is the empty-history view; child 0 holds the list.
			if (history_count == 0) {
				ViewFlipper_history.setDisplayedChild(1);
			} else {
				ViewFlipper_history.setDisplayedChild(0);
				mTask = new BackgroundAsyncTask().execute();// load history list from database
			}

		} catch (Exception e) {
			// Failures are only printed, and the flipper keeps whichever child it already showed.
			e.printStackTrace();
		}

	}

	public class BackgroundAsyncTask extends AsyncTask<Void, String, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Does no work; all loading happens in onPostExecute.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {

		}

		@Override
		protected void onPostExecute(Void result) {

			// onPostExecute runs on the UI thread, so this database read happens on the main
			// thread.
			LinkedList<HistoryItem> history = db
					.get_Keyboard_history();

			Log.e("Keyboard_History",
					"Data length : " + history.size());

			customAdapter = new CustomAdapter(context, history,
					adapterInterface);

			Log.e("Keyboard_History",
					"Adapter length : " + customAdapter.getCount());

			lv.setAdapter(customAdapter);

			super.onPostExecute(result);
		}

		/**
		 * cancel(true) requests interruption; if it lands before completion, onPostExecute is
		 * skipped and no adapter is set.
		 */
		public void onCancel() {
			this.cancel(true);
		}
	}

	@Override
	public void close_Activity() {

	}

	@Override
	public void ChangeFragment(int Fragment) {

	}

	@Override
	public void Emoji_text(String Emoji) {

	}

	/**
	 * Forwards text picked in CustomAdapter to the host activity.
	 */
	@Override
	public void Sent_Emoji(String j) {
		communicator.Emoji_text(j);
	}

	@Override
	public void Close_Activity() {
		communicator.close_Activity();
	}

}
