/*
 * Dialog entrance effect that drops the view in from double size, tilted 25 degrees and shifted 80
 * pixels right, settling it upright and in place while fading it in.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SideFall extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // Scale, rotation and shift all share mDuration, while the fade alone runs half as long
        // again.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2,1.5f,1)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2,1.5f,1)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "rotation", 25f, 0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", 80f, 0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                        .setDuration((mDuration * 3) / 2)
        );
    }
}
