/*
 * Contract for turning displayed text into another form for a given view, and for reacting when
 * that view gains or loses focus.
 */
package com.calvelia.Component;

import android.graphics.Rect;
import android.view.View;

public interface TransformationMethodCompat
{
    public CharSequence getTransformation(CharSequence source, View view);
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect);
}
