/*
 * Static helpers for which a null view is a no-op, so callers can style views that a layout may
 * lack; setTextStyle and setTextStylePrimary chain the single setters.
 */
package com.dralatix.utility;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * Null-safe helpers for texts and text views.
 */
public class TextUtility {

    private TextUtility() {
    }

    public static boolean isEmpty(String text) {
        // Null and "" both count as empty; whitespace does not.
        return text == null || text.isEmpty();
    }

    public static boolean equals(String a, String b) {
        // Two nulls count as equal; a null never equals a non-null string.
        return a == null ? b == null : a.equals(b);
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /**
     * The size is in sp.
     */
    public static void setTextSize(TextView view, int size) {
        if (view != null) {
            // COMPLEX_UNIT_SP scales the number with screen density and the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public static void setTextTypeFace(TextView view, Typeface typeface) {
        if (view != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * The style is one of Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
     */
    public static void setTextTypeFace(TextView view, int style) {
        if (view != null) {
            // Keeps the view's current typeface family and changes only its style.
            view.setTypeface(view.getTypeface(), style);
        }
    }

    public static void setTextStyle(TextView view, int size, int color, int style) {
        setTextSize(view, size);
        setTextColor(view, color);
        setTextTypeFace(view, style);
    }

    /**
     * The style sheet's body text look.
     */
    public static void setTextStylePrimary(TextView view, QMStyleSheet styleSheet) {
        // The style sheet is read before the null check on the view, so it must be non-null even
        // when the view is null.
        setTextStyle(view, styleSheet.getDefaultTextSize(), styleSheet.getBodyTextColor(), Typeface.NORMAL);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
