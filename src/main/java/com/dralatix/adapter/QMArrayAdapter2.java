package com.dralatix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.TextUtility;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Array adapter whose row and header holders are the row and header views themselves.
 *
 * @param <AdapterDataType>
 */
public abstract class QMArrayAdapter2<AdapterDataType> extends QMArrayAdapterBase2<View, View, AdapterDataType> implements StickyListHeadersAdapter {

    /**
     * Rows and headers act as their own holders, so row binding works on the row view directly.
     */
    public QMArrayAdapter2(Context context, QMQuickEvent evt, ArrayList<AdapterDataType> list) {
        super(context, evt, list);
    }

    @Override
    protected View createRowViewHolder(View v) {
        return v;
    }

    @Override
    protected View createHeaderRowViewHolder(int position, View header){
        return header;
    }

    @Override
    protected void bindHeaderViews(View h, int position){
        // Both ids must exist in the header layout; a missing one gives a NullPointerException
        // below.
        View rowHeaderLayout = h.findViewById(R.id.rowHeaderLayout);
        TextView headerText = (TextView) h.findViewById(R.id.headerTextView);

        rowHeaderLayout.setVisibility(View.VISIBLE);

        // styleSheet is null when the adapter was built without an event, and this line would then
        // throw.
        rowHeaderLayout.setBackgroundColor(styleSheet.getRowHeaderBackgroundColor());
        TextUtility.setTextStyle(headerText, styleSheet.getDefaultTextSize(), styleSheet.getRowHeaderTextColor(), Typeface.BOLD);

        // The base class returns null text unless a subclass overrides getHeaderViewText.
        TextUtility.setText(headerText, getHeaderViewText(position));
    }

    /**
     * This method should call a bind method on the child class
     *
     * @param v
     * @param position
     */
    @Override
    protected abstract void bindContents(View v, int position);

    /**
     * This method should call a style method on the child class
     *
     * @param v
     */
    @Override
    protected abstract void styleContents(View v);
}
