package com.wellalix.symbols.Components;

import android.content.Context;

/**
 * A menu action with an icon; subclasses add their texts.
 */
public class ActionItem {

	protected Context mContext;
	private int icon;

	public ActionItem(Context context) {
		mContext = context;
	}

	public void setIcon(int drawableId) {
		icon = drawableId;
	}
}
