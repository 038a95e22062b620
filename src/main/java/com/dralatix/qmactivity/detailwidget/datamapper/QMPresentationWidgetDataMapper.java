/*
 * Holds up to three values and copies them into a row's three text views, using each value's
 * toString. A view is hidden when its value is null or its text is empty. The second and third
 * views can also be given a style, which is applied after the text is set. The style sheet passed
 * to the constructor is not kept.
 */
package com.dralatix.qmactivity.detailwidget.datamapper;

import android.view.View;
import android.widget.TextView;

import com.dralatix.qmactivity.detailwidget.style.QMWidgetStyle;
import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * What a row's three text views show, and the look of the second and third; a row without data is
 * hidden.
 */
public class QMPresentationWidgetDataMapper<T> {

    private T mTextView1Data;
    private T mTextView2Data;
    private T mTextView3Data;
    private QMWidgetStyle mTextView2Style;
    private QMWidgetStyle mTextView3Style;

    public QMPresentationWidgetDataMapper(QMStyleSheet styleSheet) {
    }

    public void setTextView1Data(T data) {
        mTextView1Data = data;
    }

    public void setTextView2Data(T data) {
        mTextView2Data = data;
    }

    public void setTextView3Data(T data) {
        mTextView3Data = data;
    }

    public void setTextView2Style(QMWidgetStyle style) {
        mTextView2Style = style;
    }

    public void setTextView3Style(QMWidgetStyle style) {
        mTextView3Style = style;
    }

    public void bind(TextView textView1, TextView textView2, TextView textView3) {
        // The first line never gets a style, so it keeps whatever look its layout gives it.
        bind(textView1, mTextView1Data, null);
        bind(textView2, mTextView2Data, mTextView2Style);
        bind(textView3, mTextView3Data, mTextView3Style);
    }

    private void bind(TextView view, T data, QMWidgetStyle style) {
        // A null value, or a value whose toString is "", sets the view to GONE. Otherwise the view
        // is set to VISIBLE, so a view hidden on an earlier bind shows again.
        view.setVisibility(data == null || data.toString().isEmpty() ? View.GONE : View.VISIBLE);
        view.setText(data == null ? null : data.toString());
        if (style != null) {
            // The style is applied even to a view that was just hidden.
            style.apply(view);
        }
    }
}
