/*
 * Extends ActionItem with a title and a summary text shown alongside the icon. Each can be set
 * from a plain string or from a string resource id. The int overloads resolve the id with the
 * inherited mContext.getString. Both constructors call super(context) first, then set the title,
 * the icon and the summary.
 */
package com.wellalix.symbols.Components;

import android.content.Context;

public class ActionItemText1 extends ActionItem {

	private String title;
	private String title_summary;

	public ActionItemText1(Context context, int titleId, int drawableId, int title_summaryId) {
		super(context);
		setTitle(titleId);
		setIcon(drawableId);
		setTitle_summary(title_summaryId);

	}

    public ActionItemText1(Context context, String title, int drawableId, String title_summary) {
        super(context);
        setTitle(title);
        setIcon(drawableId);
        setTitle_summary(title_summary);

    }
	public void setTitle(int resId) {
		setTitle(mContext.getString(resId));
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return this.title;
	}

	public String getTitle_summary() {
		return title_summary;
	}

	public void setTitle_summary(String title_summary) {
		this.title_summary = title_summary;
	}
	public void setTitle_summary(int resId) {
		setTitle_summary(mContext.getString(resId));
	}
}
