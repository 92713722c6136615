/*
 * Dialog effect that jiggles the view sideways with a single translationX animator.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Shake extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // Keyframes are evenly spaced in time, so the view steps between near zero and 25 pixels
        // either side before settling at 0.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25,0.74f, -25,0.9f,1 ,0)
                        .setDuration(mDuration)
        );
    }
}
