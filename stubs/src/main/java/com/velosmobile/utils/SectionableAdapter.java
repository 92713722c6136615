// Stand-in for com.velosmobile.utils.SectionableAdapter (a library no registry serves): a list
// adapter that lays a section-grouped set of items out as rows of a grid. Written from its callers.
package com.velosmobile.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Each list row is one inflated rowLayoutID. Its headerID view shows the section header on the
 * section's first row and is hidden on the others; each child of its itemHolderID view is one cell,
 * filled through bindView with the next item of that section, or hidden past the section's end.
 * Items are numbered flat across all sections, as getItem and bindView expect.
 */
public abstract class SectionableAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final int rowLayoutID;
	private final int headerID;
	private final int itemHolderID;
	private final int columns;

	public SectionableAdapter(LayoutInflater inflater, int rowLayoutID, int headerID,
			int itemHolderID, int resizeMode) {
		this.inflater = inflater;
		this.rowLayoutID = rowLayoutID;
		this.headerID = headerID;
		this.itemHolderID = itemHolderID;
		ViewGroup holder = (ViewGroup) inflater.inflate(rowLayoutID, null).findViewById(itemHolderID);
		columns = Math.max(1, holder.getChildCount());
	}

	protected abstract int getDataCount();

	protected abstract int getSectionsCount();

	protected abstract int getCountInSection(int section);

	protected abstract int getTypeFor(int position);

	protected abstract String getHeaderForSection(int section);

	protected abstract void bindView(View view, int position);

	private int rowsIn(int section) {
		return (getCountInSection(section) + columns - 1) / columns;
	}

	/** Number of rows, not of items. */
	@Override
	public int getCount() {
		int rows = 0;
		for (int s = 0, n = getSectionsCount(); s < n; s++) {
			rows += rowsIn(s);
		}
		return rows;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : inflater.inflate(rowLayoutID, parent, false);
		int section = 0, first = 0, row_in_section = position;
		while (row_in_section >= rowsIn(section)) {
			row_in_section -= rowsIn(section);
			first += getCountInSection(section);
			section++;
		}
		TextView header = (TextView) row.findViewById(headerID);
		header.setVisibility(row_in_section == 0 ? View.VISIBLE : View.GONE);
		header.setText(getHeaderForSection(section));
		ViewGroup holder = (ViewGroup) row.findViewById(itemHolderID);
		int count = getCountInSection(section);
		for (int i = 0; i < holder.getChildCount(); i++) {
			int index = row_in_section * columns + i;
			View cell = holder.getChildAt(i);
			if (index < count) {
				cell.setVisibility(View.VISIBLE);
				bindView(cell, first + index);
			} else {
				cell.setVisibility(View.INVISIBLE);
			}
		}
		return row;
	}
}
