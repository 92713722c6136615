/*
 * Dialog entrance effect that spins the view three full turns back to upright while growing it
 * from a tenth of its size and fading it in.
 */
package com.calvelia.Component.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class NewsPaper extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // All four animators start together, and the fade at (mDuration * 3) / 2 keeps running
        // after the spin and scale end.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 1080,720,360,0)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1)
                        .setDuration((mDuration * 3) / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.5f,1f)
                        .setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.5f,1f)
                        .setDuration(mDuration)
        );
    }
}
