/*
 * Dialog entrance effect that swings the view in from 300 pixels to the left, turned 90 degrees
 * about its vertical axis, to face-on while fading it in.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateLeft extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90f, 0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX",-300f, 0f)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                        .setDuration((mDuration * 3) / 2)
        );
    }
}
