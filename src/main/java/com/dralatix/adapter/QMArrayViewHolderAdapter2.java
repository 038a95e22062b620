package com.dralatix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dralatix.core.view.ViewHolder;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.TextUtility;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Array adapter that keeps row and header views in ViewHolders and binds them by position.
 *
 * @param <AdapterDataType>
 */
public abstract class QMArrayViewHolderAdapter2<AdapterDataType> extends QMArrayAdapterBase2<ViewHolder, ViewHolder, AdapterDataType> implements StickyListHeadersAdapter {

    public QMArrayViewHolderAdapter2(Context context, QMQuickEvent evt, ArrayList<AdapterDataType> list) {
        super(context, evt, list);
    }

    @Override
    protected abstract ViewHolder createRowViewHolder(View v);

    @Override
    protected ViewHolder createHeaderRowViewHolder(int position, View header){
        // Caches the two header views once so later binds skip findViewById.
        final ViewHolder holder = new ViewHolder();
        holder.putViewFromParent(header, R.id.rowHeaderLayout);
        holder.putViewFromParent(header, R.id.headerTextView);

        return holder;
    }

    @Override
    protected void bindHeaderViews(ViewHolder holder, int position){
        // The holder was filled in createHeaderRowViewHolder, so both ids are present for recycled
        // headers.
        View rowHeaderLayout = holder.get(R.id.rowHeaderLayout);
        TextView headerText = (TextView)holder.get(R.id.headerTextView);

        rowHeaderLayout.setVisibility(View.VISIBLE);

        // Throws if the adapter was built without an event, because styleSheet is then null.
        rowHeaderLayout.setBackgroundColor(styleSheet.getRowHeaderBackgroundColor());
        TextUtility.setTextStyle(headerText, styleSheet.getDefaultTextSize(), styleSheet.getRowHeaderTextColor(), Typeface.BOLD);

        TextUtility.setText(headerText, getHeaderViewText(position));
    }

    /**
     * This method should call a bind method on the child class
     *
     * @param holder
     * @param position
     */
    @Override
    protected abstract void bindContents(ViewHolder holder, int position);

    /**
     * This method should call a style method on the child class
     *
     * @param holder
     */
    @Override
    protected abstract void styleContents(ViewHolder holder);
}
