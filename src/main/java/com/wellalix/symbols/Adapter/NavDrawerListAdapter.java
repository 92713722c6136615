/*
 * Builds the left menu rows from a list of NavDrawerItem. Row views are recycled, and each one
 * gets its icon, title and optional badge.
 */
package com.wellalix.symbols.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellalix.symbols.Entity.NavDrawerItem;
import com.wellalix.symbols.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

/**
 * Rows of the left menu: icon, title and, when the item asks for it, a badge.
 */
public class NavDrawerListAdapter extends BaseAdapter {

	private Context context;
	private LinkedList<NavDrawerItem> navDrawerItems;

	public NavDrawerListAdapter(Context context,
			LinkedList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated only when no recycled row is given; parent is passed with false so the row gets
		// its layout params without being attached.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.drawer_list_item, parent, false);
		}
		NavDrawerItem item = navDrawerItems.get(position);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		TextView txtCount = (TextView) convertView.findViewById(R.id.counter);

		// GIF items name an asset path, which BitmapFactory decodes to a still image of its first
		// frame. The other items hold a drawable resource id written as a decimal string.
		if (item.isGif()) {
			try {
				InputStream in = context.getAssets().open(item.getIcon());
				imgIcon.setImageBitmap(BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// parseInt throws NumberFormatException when the string isn't a number.
			imgIcon.setImageResource(Integer.parseInt(item.getIcon()));
		}
		txtTitle.setText(item.getTitle());
		// Both branches set visibility, because a recycled row keeps the badge state of the row it
		// showed before.
		if (item.getCounterVisibility()) {
			txtCount.setText(item.getCount());
			txtCount.setVisibility(View.VISIBLE);
		} else {
			txtCount.setVisibility(View.GONE);
		}
		return convertView;
	}
}
