/*
 * Runs a dialog entrance animation on a view. start() first puts the view's pivot at its centre,
 * then lets the subclass add its animators to the one AnimatorSet in setupAnimation, then starts
 * that set. setDuration only stores its value in the protected mDuration, so it must be called
 * before start to affect the animators built there.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * Base of the dialog's entrance effects: each subclass adds its animators to one AnimatorSet
 * that runs over mDuration milliseconds.
 */
public abstract class BaseEffects {

	private static final int DURATION = 700;

	protected long mDuration = DURATION;

	private AnimatorSet mAnimatorSet;

	{
		mAnimatorSet = new AnimatorSet();
	}

	protected abstract void setupAnimation(View view);

	public void start(View view) {
		// The pivot is reset before the animators are built, so scale and rotation turn around the
		// view's centre; an unmeasured view has zero sizes, which puts the pivot at its top-left
		// corner.
		reset(view);
		setupAnimation(view);
		mAnimatorSet.start();
	}

	public void reset(View view) {
		// NEEDS_PROXY is true on platforms without native View pivot properties; there the pivot
		// goes on the nineoldandroids proxy that wraps the view.
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy proxy = AnimatorProxy.wrap(view);
			proxy.setPivotX(view.getMeasuredWidth() / 2.0f);
			proxy.setPivotY(view.getMeasuredHeight() / 2.0f);
		} else {
			view.setPivotX(view.getMeasuredWidth() / 2.0f);
			view.setPivotY(view.getMeasuredHeight() / 2.0f);
		}
	}

	public AnimatorSet getAnimatorSet() {
		return mAnimatorSet;
	}

	public BaseEffects setDuration(long duration) {
		this.mDuration = duration;
		return this;
	}
}
