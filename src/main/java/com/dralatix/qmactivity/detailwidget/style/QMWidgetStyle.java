/*
 * A mutable text style with chaining setters; apply copies it onto a TextView through
 * TextUtility.setTextStyle and setMaxLines.
 */
package com.dralatix.qmactivity.detailwidget.style;

import android.widget.TextView;

import com.dralatix.utility.TextUtility;

/**
 * How a row's text view looks: colour, size in sp, typeface style and line count.
 */
public class QMWidgetStyle {

    private int mTextColor;
    private int mTextSize;
    private int mTextTypeface;
    /**
     * Any field that is never set stays 0, and apply still passes that 0 on.
     */
    private int mMaxLines;

    /**
     * Each setter returns this, so a style can be built in one chained expression.
     */
    public QMWidgetStyle setTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public QMWidgetStyle setTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public QMWidgetStyle setTextTypeface(int textTypeface) {
        mTextTypeface = textTypeface;
        return this;
    }

    public QMWidgetStyle setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        return this;
    }

    public void apply(TextView view) {
        TextUtility.setTextStyle(view, mTextSize, mTextColor, mTextTypeface);
        view.setMaxLines(mMaxLines);
    }
}
