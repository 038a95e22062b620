/*
 * Cursor-backed sticky-header adapter whose row and header holders are simply the inflated views,
 * so subclasses look up child views by id each time they bind. The base class inflates the header
 * layout and passes that view back here. bindHeaderViews then shows the header layout, colours it
 * and sets bold text from the style sheet and getHeaderViewText. Subclasses still supply row
 * binding and row styling.
 */
package com.dralatix.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.utility.TextUtility;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public abstract class QMCursorAdapter2 extends QMCursorBaseAdapter2<View, View> implements StickyListHeadersAdapter {

    /**
     * This constructor sets both the auto-requery and the click flags to true through the base
     * constructor.
     */
    public QMCursorAdapter2(Context context, QMStyleSheet stylesheet, Cursor c) {
        super(context, stylesheet, c);
    }

    public QMCursorAdapter2(Context context, QMStyleSheet stylesheet, Cursor c, boolean allowListItemClick) {
        super(context, stylesheet, c, allowListItemClick);
    }

    public QMCursorAdapter2(Context context, QMStyleSheet stylesheet, Cursor c, boolean autoRequery, boolean allowListItemClick) {
        super(context, stylesheet, c, autoRequery, allowListItemClick);
    }

    @Override
    protected View createRowViewHolder(View v, Cursor c, ViewGroup parent) {
        return v;
    }

    /* (non-Javadoc)
     * @see com.dralatix.adapter.QMCursorBaseAdapter2#createHeaderRowViewHolder(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    protected View createHeaderRowViewHolder(int position, View header, ViewGroup parent) {
        return header;
    }

    /* (non-Javadoc)
     * @see com.dralatix.adapter.QMCursorBaseAdapter2#bindHeaderViews(java.lang.Object, int)
     */
    @Override
    protected void bindHeaderViews(View h, int position) {
        // The header view is its own holder and caches nothing, so its child views are found by id
        // on every bind.
        View rowHeaderLayout = h.findViewById(R.id.rowHeaderLayout);
        TextView headerText = (TextView) h.findViewById(R.id.headerTextView);

        // Visibility, colour and text are all set on every bind, so a reused header carries
        // nothing over from its previous position.
        rowHeaderLayout.setVisibility(View.VISIBLE);
        rowHeaderLayout.setBackgroundColor(mStyleSheet.getRowHeaderBackgroundColor());

        TextUtility.setTextStyle(headerText, mStyleSheet.getDefaultTextSize(), mStyleSheet.getRowHeaderTextColor(), Typeface.BOLD);

        // The base getHeaderViewText returns null unless a subclass overrides it.
        TextUtility.setText(headerText, getHeaderViewText(position));

    }

}
