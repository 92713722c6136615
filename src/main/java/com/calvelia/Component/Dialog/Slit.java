/*
 * Dialog entrance effect that turns the view from edge-on to face-on about its vertical axis while
 * growing it from nothing and fading it in.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Slit extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // The repeated 88 and 0.9 keyframes hold the view nearly edge-on, then near full size, for
        // a stretch before the final step.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90f,88f,88f,45f,0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f,0.4f,0.8f, 1)
                        .setDuration((mDuration * 3) / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0f,0.5f,0.9f,0.9f,1)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0f,0.5f,0.9f,0.9f,1)
                        .setDuration(mDuration)
        );
    }
}
