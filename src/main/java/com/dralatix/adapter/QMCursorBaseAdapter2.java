/*
 * Cursor-backed list adapter base that also serves sticky headers and splits each row bind into a
 * content step and a style step that subclasses fill in. bindView takes the holder stored in the
 * row's tag and calls bindContents, then styleContents. getHeaderView inflates the header layout
 * once per header view, stores the holder from createHeaderRowViewHolder in its tag and rebinds it
 * through bindHeaderViews on each call. Every position reports header id 0 unless a subclass
 * overrides getHeaderId. It also keeps a search type and forwards row counts to an optional
 * observer.
 */
package com.dralatix.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Cursor adapter with sticky list headers that can report a row count to a
 * RowCountObserverHandler.
 */
public abstract class QMCursorBaseAdapter2<RowViewHolder, HeaderRowViewHolder> extends CursorAdapter implements StickyListHeadersAdapter  {
    protected Context		mContext;

    protected LayoutInflater mLayoutInflater;

    private boolean			mAllowListItemClick		= true;
    private int mSearchType;

    private RowCountObserverHandler mRowCountObserver;

    protected QMStyleSheet mStyleSheet;

    public QMCursorBaseAdapter2(Context context, QMStyleSheet styleSheet, Cursor c) {
        this(context, styleSheet, c, true, true);
    }

    public QMCursorBaseAdapter2(Context context, QMStyleSheet styleSheet, Cursor c, boolean allowListItemClick) {
        this(context, styleSheet, c, true, allowListItemClick);
    }

    public QMCursorBaseAdapter2(Context context, QMStyleSheet styleSheet, Cursor c, boolean autoRequery, boolean allowListItemClick) {
        super(context, c, 0);
        mContext = context;
        mAllowListItemClick = allowListItemClick;

        mStyleSheet = styleSheet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindView(View v, Context context, Cursor c) {
        // The cast is unchecked, so the row's tag must hold an object of the RowViewHolder type or
        // a ClassCastException follows.
        RowViewHolder holder = (RowViewHolder) v.getTag();

        // Content is bound before style is applied, and both steps run for every row, recycled
        // ones included.
        this.bindContents(holder, context, c);
        this.styleContents(holder);

    }

    protected abstract RowViewHolder createRowViewHolder(View v, Cursor c, ViewGroup parent);

    protected abstract HeaderRowViewHolder createHeaderRowViewHolder(int position, View header, ViewGroup parent);

    protected abstract void bindHeaderViews(HeaderRowViewHolder h, int position);

    protected abstract void bindContents(RowViewHolder holder, Context context, Cursor c);

    protected abstract void styleContents(RowViewHolder holder);

    protected String getHeaderViewText(int position){
        return null;
    }

    protected int getHeaderViewLayoutResource(){
        return R.layout.list_view_header;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getHeaderView(int position, View v, ViewGroup parent) {
        HeaderRowViewHolder holder;
        if(v == null){

            // The inflater is created on the first header and kept for later ones.
            if(mLayoutInflater == null){
                mLayoutInflater = LayoutInflater.from(getContext());
            }

            v = mLayoutInflater.inflate(getHeaderViewLayoutResource(), null, false);
            holder = createHeaderRowViewHolder(position, v, parent);

            v.setTag(holder);
        } else {
            // A recycled header already carries its holder in the tag, so only binding is
            // repeated.
            holder = (HeaderRowViewHolder) v.getTag();
        }

        bindHeaderViews(holder, position);

        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        // One flag, fixed at construction and true by default, enables or disables all rows
        // together.
        return mAllowListItemClick;
    }

    public int getSearchType() {
        return mSearchType;
    }

    public void setSearchType(int mSearchType) {
        this.mSearchType = mSearchType;
    }

    public Context getContext() {
        return mContext;
    }

    public void setRowCountObserver(RowCountObserverHandler rowCountObserver) {
        this.mRowCountObserver = rowCountObserver;
    }

    /**
     * Does nothing when no observer has been set.
     */
    public void notifyRowCountToObserver(int rowCount) {
        if (this.mRowCountObserver == null)
            return;
        this.mRowCountObserver.updateRowCount(rowCount);
    }

    protected QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }
}
