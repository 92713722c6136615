/*
 * A title-less dialog around a one-column GridView, placed just under its anchor view when shown.
 * Callers get one from Builder, give it an adapter and a listener, then call show; setNumColumns
 * can widen the grid.
 */
package com.wellalix.symbols.Components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A small popup of action rows shown at the view it was built for. A tap on a row reports its
 * index to the listener together with this popup, which the listener dismisses.
 */
public class QuickActionView extends Dialog {

	private final View anchor;
	private final GridView grid;

	private QuickActionView(View anchor) {
		super(anchor.getContext());
		this.anchor = anchor;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A tap outside the popup dismisses it.
		setCanceledOnTouchOutside(true);
		grid = new GridView(anchor.getContext());
		grid.setNumColumns(1);
		setContentView(grid);
	}

	public static QuickActionView Builder(View anchor) {
		return new QuickActionView(anchor);
	}

	public void setAdapter(ListAdapter adapter) {
		grid.setAdapter(adapter);
	}

	public void setNumColumns(int columns) {
		grid.setNumColumns(columns);
	}

	public void setOnClickListener(final DialogInterface.OnClickListener listener) {
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes this dialog and the row index, so the listener can dismiss it; nothing
				// here dismisses the dialog.
				listener.onClick(QuickActionView.this, position);
			}
		});
	}

	@Override
	public void show() {
		// The window's top-left goes to the anchor's left edge, just below it: an anchor at (40,
		// 300) on screen and 48 px tall puts the popup at x 40, y 348.
		int[] at = new int[2];
		anchor.getLocationOnScreen(at);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.TOP | Gravity.START;
		params.x = at[0];
		params.y = at[1] + anchor.getHeight();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// The attributes are applied before super.show, so the window first appears at that spot.
		getWindow().setAttributes(params);
		super.show();
	}
}
