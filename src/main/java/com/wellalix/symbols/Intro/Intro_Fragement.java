/*
 * Shows the intro pages in a ViewFlipper and moves one page forward per tap on Next. On the last
 * page the button reads Start, and a further tap hands "Intro" to the host through Commun instead
 * of flipping. The host activity must implement Commun, since onAttach casts it.
 */
package com.wellalix.symbols.Intro;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellalix.symbols.R;

/**
 * The first-run intro: its pages are stepped with Next, and the last step tells the host "Intro".
 */
public class Intro_Fragement extends Fragment implements View.OnClickListener {

	private Commun communicator;
	private ViewFlipper viewFlipper;
	private TextView Textview_Next;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		communicator = (Commun) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.intro, container, false);
		viewFlipper = (ViewFlipper) v.findViewById(R.id.ViewFlipper_intro);
		Textview_Next = (TextView) v.findViewById(R.id.Textview_intro_next);
		Textview_Next.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		// With 3 pages, last is 2: taps on pages 0 and 1 flip, the flip onto page 2 relabels the
		// button, and a tap on page 2 reports.
		int last = viewFlipper.getChildCount() - 1;
		if (viewFlipper.getDisplayedChild() == last) {
			communicator.update_title("Intro");
			return;
		}
		viewFlipper.showNext();
		if (viewFlipper.getDisplayedChild() == last) {
			Textview_Next.setText(getString(R.string.ic_label_start));
		}
	}
}
