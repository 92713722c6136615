/*
 * Full-screen rate-us dialog with rotating messages and four actions: close, hide, later and rate.
 * Hide and rate set the rated flag in Datacenter, and rate also opens the store through
 * Constants.Goto_Googleplay. A runnable posted to a Handler flips the ViewFlipper to its next
 * message and then posts itself again. The close handler and onDismiss remove it so the loop
 * stops.
 */
package com.calvelia.Fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.calvelia.Constants;
import com.calvelia.Data.Datacenter;
import com.calvelia.R;

import info.hoang8f.widget.FButton;

public class Rate_us_Fragment extends DialogFragment {
	Context context;
	private Runnable mFlipTimer;
	/**
	 * Created with the fragment, this Handler is bound to the looper of the thread that creates
	 * it, and the flips run there.
	 */
	private final Handler mHandler = new Handler();
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		context = getActivity();
		final Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.rate_us);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final ImageView close_doalog = (ImageView) dialog
				.findViewById(R.id.imageView_close);
		final ViewFlipper ViewFlipper_message = (ViewFlipper) dialog
				.findViewById(R.id.ViewFlipper_message);
		
		// These in and out animations play on every showNext.
		ViewFlipper_message.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.flipin));
		ViewFlipper_message.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.flipout));
		

		close_doalog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// onDismiss removes the callback again, and removing one that is no longer queued
				// has no effect.
				mHandler.removeCallbacks(mFlipTimer);

			}
		});
		FButton hideButton = (FButton) dialog.findViewById(R.id.Textview_hide);
		FButton laterButton = (FButton) dialog.findViewById(R.id.Textview_later);
		// Sets the rated flag without opening the store, then closes.
		hideButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Datacenter(context).Set_IsAppRated(true);
				dialog.dismiss();
			}
		});
		// "Later" only closes the dialog and stores nothing.
		laterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		FButton Textview_rateus = (FButton) dialog
				.findViewById(R.id.Textview_rateus);
		Textview_rateus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store page for this app's own package through the market scheme, or
				// the same page in a browser when no store app is there.
				new Datacenter(context).Set_IsAppRated(true);
				// Unlike the other actions, this one leaves the dialog open.
				Constants.Goto_Googleplay(context);
			}
		});

		// Flips to the next message every 10 seconds
		mFlipTimer = new Runnable() {
			@Override
			public void run() {
				ViewFlipper_message.showNext();
				// Each run posts this same runnable again, which keeps the loop alive until
				// removeCallbacks drops it.
				mHandler.postDelayed(this, 10000);
				
			}
		};

		// The first flip comes 300 ms after creation, and later flips follow 10000 ms apart.
		mHandler.postDelayed(mFlipTimer, 300);
		dialog.show();
		return dialog;
	}

	/**
	 * The fragment is the dialog's dismiss listener, so this stops the self-reposting timer on every
	 * dismissal, including the back press, not only the close icon.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Without this removal the runnable would keep calling showNext on the views of a
		// dismissed dialog.
		mHandler.removeCallbacks(mFlipTimer);
	}
}
