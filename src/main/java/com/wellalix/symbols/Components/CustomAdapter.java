/*
 * Adapts two parallel arrays to text rows, pairing label i with icon i. The row count is the
 * shorter length, so no index passes the end of either array.
 */
package com.wellalix.symbols.Components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows for a QuickActionView: label i with icon i on its left, one row per label that has an icon.
 */
public class CustomAdapter extends BaseAdapter {

	private final Context context;
	private final String[] labels;
	private final int[] icons;

	public CustomAdapter(Context context, String[] labels, int[] icons) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// 4 labels and 3 icons give 3 rows; the fourth label is never shown.
		return Math.min(labels.length, icons.length);
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused as-is, so it must be a TextView built here.
		TextView row = convertView != null ? (TextView) convertView : new TextView(context);
		// 8 dp in pixels: at density 2.0, pad is 16, which gives 16 px on the left, top and bottom
		// and 32 px on the right.
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad * 2, pad);
		row.setCompoundDrawablePadding(pad);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setText(labels[position]);
		// The icon is a resource id drawn on the left; 0 for the other sides means no drawable
		// there.
		row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		return row;
	}
}
