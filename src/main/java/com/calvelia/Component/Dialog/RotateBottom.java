/*
 * Dialog entrance effect that swings the view up from 300 pixels below, tipped 90 degrees about
 * its horizontal axis, to flat and in place while fading it in.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateBottom extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90f, 0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationY",300, 0f)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                        .setDuration((mDuration * 3) / 2)
        );
    }
}
