package com.dralatix.utility;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Recolours drawables.
 */
public class BitmapDrawableUtility {

    private BitmapDrawableUtility() {
    }

    /**
     * Draws the drawable's shape in the colour.
     */
    public static void styleDrawable(Drawable drawable, int color) {
        // SRC_IN keeps the drawable's alpha and replaces its colours. The drawable is changed in
        // place, not copied.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
