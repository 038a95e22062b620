/*
 * Builds tinted state drawables from one resource, with a pressed look derived from the normal
 * one.
 */
package com.soldebex.pdf.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable helpers of the PDF tools.
 */
public class Utils {

    private static final int PRESSED_ALPHA = 128;

    private Utils() {
    }

    /**
     * The image in the given colour, drawn half transparent while pressed.
     */
    public static StateListDrawable createImageDrawableSelector(Context context, int drawableId, int color) {
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource.
        Drawable normal = ContextCompat.getDrawable(context, drawableId).mutate();
        normal.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Drawable pressed = ContextCompat.getDrawable(context, drawableId).getConstantState().newDrawable().mutate();
        pressed.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // 128 of 255 is about half opacity.
        pressed.setAlpha(PRESSED_ALPHA);
        StateListDrawable selector = new StateListDrawable();
        // The pressed state must come first: the selector takes the first matching entry, and the
        // empty state set matches every state.
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
