/*
 * Builds a full-screen dialog from dialog_layout and keeps one instance per context through
 * getInstance; the chained with... setters write straight into the inflated views. When the dialog
 * is shown, the OnShowListener makes the panel visible and runs the chosen entrance effect through
 * start, which applies any duration from withDuration. The same instance comes back for the same
 * context, so earlier title, message, effect and duration stay until they are overwritten. A tap
 * on the root view dismisses the dialog while isCancelable is true.
 */
package com.calvelia.Component.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelia.R;

/**
 * A dialog with an icon, a title, a divider, a message and a button, that enters with one of the
 * Effectstype animations. One dialog is kept per context.
 */
public class NiftyDialogBuilder extends Dialog implements DialogInterface {

	private static Context tmpContext;
	private static NiftyDialogBuilder instance;

	private Effectstype type = null;
	private int mDuration = -1;
	private boolean isCancelable = true;

	private View mDialogView;
	private LinearLayout mLinearLayoutView;
	private TextView mTitle;
	private TextView mMessage;
	private ImageView mIcon;
	private View mDivider;
	private Button mButton1;

	public NiftyDialogBuilder(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	public static NiftyDialogBuilder getInstance(Context context) {
		// A new dialog is built when none exists or the context differs from the last caller's.
		// The test is repeated inside the lock so two threads can't both build one. tmpContext is
		// set whenever instance is, so equals runs only after the first build.
		if (instance == null || !tmpContext.equals(context)) {
			synchronized (NiftyDialogBuilder.class) {
				if (instance == null || !tmpContext.equals(context)) {
					instance = new NiftyDialogBuilder(context, R.style.dialog_untran);
				}
			}
		}
		// Stored after the check, so the next call compares against this context.
		tmpContext = context;
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, once the window exists, so the window and the root view with its
		// dismissing click listener span the whole screen.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void init(Context context) {
		// Must come before setContentView, which follows in this method; requesting a window
		// feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialogView = View.inflate(context, R.layout.dialog_layout, null);
		mLinearLayoutView = (LinearLayout) mDialogView.findViewById(R.id.parentPanel);
		mTitle = (TextView) mDialogView.findViewById(R.id.alertTitle);
		mMessage = (TextView) mDialogView.findViewById(R.id.message);
		mIcon = (ImageView) mDialogView.findViewById(R.id.icon);
		mDivider = mDialogView.findViewById(R.id.titleDivider);
		mButton1 = (Button) mDialogView.findViewById(R.id.button1);
		setContentView(mDialogView);

		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				mLinearLayoutView.setVisibility(View.VISIBLE);
				if (type == null) {
					// The default is stored in type, so later shows keep Fall until withEffect
					// picks another.
					type = Effectstype.Fall;
				}
				start(type);
			}
		});
		mDialogView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// isCancelableOnTouchOutside sets this flag together with the window's own
				// touch-outside rule, so both ways of dismissing follow one setting.
				if (isCancelable) {
					dismiss();
				}
			}
		});
	}

	public NiftyDialogBuilder withDividerColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException for a string it can't parse; it accepts
		// forms such as "#RRGGBB" and "#AARRGGBB".
		mDivider.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withTitle(CharSequence title) {
		mTitle.setText(title);
		return this;
	}

	public NiftyDialogBuilder withTitleColor(String colorString) {
		mTitle.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withMessage(CharSequence msg) {
		mMessage.setText(msg);
		return this;
	}

	public NiftyDialogBuilder withIcon(Drawable icon) {
		mIcon.setImageDrawable(icon);
		return this;
	}

	public NiftyDialogBuilder withDuration(int duration) {
		this.mDuration = duration;
		return this;
	}

	public NiftyDialogBuilder withEffect(Effectstype type) {
		this.type = type;
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		mButton1.setVisibility(View.VISIBLE);
		mButton1.setText(text);
		return this;
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
		mButton1.setOnClickListener(click);
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		this.isCancelable = cancelable;
		this.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	private void start(Effectstype type) {
		BaseEffects animator = type.getAnimator();
		// -1 means no duration was set, so the effect keeps its own default. Any other value is
		// made non-negative: withDuration(-500) gives 500 ms. withDuration(-1) also leaves the
		// default.
		if (mDuration != -1) {
			animator.setDuration(Math.abs(mDuration));
		}
		animator.start(mLinearLayoutView);
	}
}
