/*
 * Feeds the keyboard history list: each HistoryItem in the supplied linked list becomes one
 * inflated history_content_item row. Each row shows the item's content and a relative time, both
 * styled through Constants.Font_Text_Style. Rows are recycled through a ViewHolder kept in the
 * view's tag. Tapping a row reads its text back from the content TextView. In keyboard mode, as
 * reported by Subdata, the text is sent through the AdapterInterface given to the constructor;
 * otherwise a QuickActionView_Master_delete popup opens on the row.
 */
package com.wellalix.symbols.Fragement.History;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellalix.symbols.Adapter.AdapterInterface;
import com.wellalix.symbols.Adapter.QuickActionView_Master_delete;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.General.Constants;
import com.wellalix.symbols.R;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;

public class CustomAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterInterface {

	/*********** Declare Used Variables *********/
	private Context adapter_context;
	private LinkedList<HistoryItem> adapter_historyitem;
	private HistoryItem historyItem;
	/**
	 * Static, so every construction replaces the one inflater shared by all instances with one
	 * from the newest context.
	 */
	private static LayoutInflater inflater = null;
	private final Subdata subData;
	private AdapterInterface adapterInterface;

	public CustomAdapter(Context context,
			LinkedList<HistoryItem> historyitem,
			AdapterInterface adapterInterface) {

		adapter_context = context;
		adapter_historyitem = historyitem;
		this.adapterInterface = adapterInterface;

		subData = new Subdata(adapter_context);

		/***********
		 * Layout inflator to call external xml layout ()
		 ***********/
		inflater = (LayoutInflater) adapter_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// If the list reference is null, the NullPointerException from size() is caught and 0 is
		// returned, so the ListView draws no rows.
		int count = 0;
		try {
			count = adapter_historyitem.size();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return count;
	}

	@Override
	public HistoryItem getItem(int position) {
		// Returns null for every position; getView and onClick read rows from adapter_historyitem
		// and from the row's TextView instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class ViewHolder {

		public TextView content;
		public TextView date;
		public TableRow layout;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;

		// Only a fresh inflation looks up the three child views; a recycled convertView reuses the
		// holder stored in its tag, which is why the tag is set before the row is first returned.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.history_content_item, null);

			holder = new ViewHolder();
			holder.content = (TextView) vi.findViewById(R.id.history_content);
			holder.date = (TextView) vi.findViewById(R.id.time);
			holder.layout = (TableRow) vi
					.findViewById(R.id.TableRow_Emoji_history);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// historyItem is a shared scratch field, overwritten on each call.
		historyItem = adapter_historyitem.get(position);

		try {
			holder.content.setText(Constants.Font_Text_Style(
					historyItem.getContent(), adapter_context));
			// The date is stored as epoch milliseconds in a String; a value that is not a long
			// throws NumberFormatException, which is not a ParseException and so is not caught
			// here.
			holder.date.setText(Constants.Font_Text_Style(
					getTimeDiff(Long.parseLong(historyItem.getDate())),
					adapter_context));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Both the row root and its TableRow get this adapter as listener, so onClick receives
		// whichever of the two was tapped.
		vi.setOnClickListener(this);
		holder.layout.setOnClickListener(this);

		return vi;
	}

	@Override
	public void onClick(View v) {

		// Reads the displayed text back from the tapped view's subtree rather than from the list.
		TextView emoji_txtview = (TextView) v.findViewById(R.id.history_content);
		String data = emoji_txtview.getText().toString();

		if (subData.get_Keyboard()) {
			adapterInterface.Sent_Emoji(data);
		} else {

			new QuickActionView_Master_delete(
					v, data,adapter_context, adapterInterface, true);
		}

	}

	@Override
	public void Sent_Emoji(String j) {}

	@Override
	public void Close_Activity() {}

	private String getTimeDiff(long orgtime) throws ParseException {
		String time = "0";

		// A minResolution of 0 lets the span be reported in the largest fitting unit. For example,
		// orgtime 300000 ms before now yields a string such as "5 minutes ago", and a future time
		// reads as "in ...".
		CharSequence timeago = DateUtils.getRelativeTimeSpanString(orgtime,
				new Date().getTime(), 0L);
		time = timeago.toString();

		return time;
	}
}
