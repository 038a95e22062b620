package com.dralatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.dralatix.core.database.QMObject;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Base for list adapters that bind through a holder stored in each row's tag and supply sticky
 * headers.
 */
public abstract class QMArrayAdapterBase2<RowViewHolder, HeaderRowViewHolder, AdapterDataType> extends ArrayAdapter<AdapterDataType> implements StickyListHeadersAdapter {

    protected ArrayList<AdapterDataType> qList = null;
    protected Context mContext;

    protected QMQuickEvent qmQuickEvent;
    protected QMStyleSheet styleSheet;

    private Filter arrayRowFilter;

    /**
     * When true, getView inflates a new row every time and ignores convertView.
     */
    protected boolean doNotRecycle;

    public QMArrayAdapterBase2(Context context, QMQuickEvent evt, ArrayList<AdapterDataType> list){
        // Resource id 0 is passed because rows are inflated in getView from getLayoutByViewType.
        super(context, 0, list);
        qList = list;
        mContext = context;
        qmQuickEvent = evt;
        // With no event, styleSheet stays null, and header binding in subclasses depends on it.
        if(qmQuickEvent != null){
            styleSheet = evt.getStyleSheet();
        }

        doNotRecycle = false;

    }

    /**
     * Inflates a new row view unless one can be recycled, then binds it.
     */
    @Override
    public View getView(int row, View v, ViewGroup parent) {
        // A recycled view keeps its old tag, so createRowViewHolder runs only for newly inflated
        // rows.
        if(v == null || doNotRecycle){
            v = LayoutInflater.from(getContext()).inflate(getLayoutByViewType(getItemViewType(row)), parent, false);
            v.setTag(createRowViewHolder(v));
        }

        bindViews(v, row);

        return v;
    }

    /**
     * Inflates the header view if none is recycled, then binds it for the given position.
     */
    @Override
    public View getHeaderView(int position, View v, ViewGroup parent){
        HeaderRowViewHolder holder;
        if(v == null){

            // Inflated with a null parent, so root layout params from the header layout are not
            // applied.
            v = LayoutInflater.from(getContext()).inflate(getHeaderViewLayoutResource(), null, false);
            holder = createHeaderRowViewHolder(position, v);

            v.setTag(holder);
        } else {
            holder = (HeaderRowViewHolder) v.getTag();
        }

        bindHeaderViews(holder, position);

        return v;
    }

    /**
     * Returns zero when no list has been set.
     */
    @Override
    public int getCount() {
        // Reads qList, so a list given to setList is counted.
        return qList == null ? 0 : qList.size();
    }

    @Override
    public AdapterDataType getItem(int position) {
        return qList.get(position);
    }

    /**
     * This method just passes the data bound to the row tag, into the custom implementations.
     * It also gives it a chance to bind and style the view objects independently of each other.
     *
     * @param v
     * @param position
     */
    @SuppressWarnings("unchecked")
    protected void bindViews(View v, int position){
        RowViewHolder holder = (RowViewHolder) v.getTag();


        this.bindContents(holder, position);
        this.styleContents(holder);
    }

    protected abstract RowViewHolder createRowViewHolder(View v);

    protected abstract HeaderRowViewHolder createHeaderRowViewHolder(int position, View headerRow);

    /**
     * This method should call a bind method on the child class
     *
     * @param holder
     * @param position
     */
    protected abstract void bindContents(RowViewHolder holder, int position);

    /**
     * This method should call a style method on the child class
     *
     * @param holder
     */
    protected abstract void styleContents(RowViewHolder holder);

    /**
     * This method should bind the header views on the child class
     *
     * @param view
     * @param position
     */
    protected abstract void bindHeaderViews(HeaderRowViewHolder view, int position);

    /**
     * QMObject items use their database id so ids stay stable across reorders; other items fall
     * back to position.
     */
    @Override
    public long getItemId(int position) {
        AdapterDataType item = getItem(position);
        if(item instanceof QMObject) {
            return ((QMObject)item).getId();
        } else {
            return position;
        }
    }

    public ArrayList<AdapterDataType> getList(){
        return qList;
    }

    /**
     * Tells the adapter to set the new list of data, the listview, in turn, will be repainted.
     *
     * @param list - the new list of data
     */
    public void setList(ArrayList<AdapterDataType> list){
        // getCount and getItem read qList, so the new list is shown.
        qList = list;
        notifyDataSetChanged();
    }

    public void setFilter(Filter filter) {
        arrayRowFilter = filter;
    }

    @Override
    public Filter getFilter() {
        // A filter set through setFilter replaces ArrayAdapter's default text filter.
        if(arrayRowFilter != null){
            return arrayRowFilter;
        } else {
            return super.getFilter();
        }
    }

    /**
     * Hook for subclasses that cache information inside their views and want to
     * refresh their state.
     */
    public void invalidateContents(){};

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Every row returns the same header id, so all rows share one header unless a subclass
     * overrides this.
     */
    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    protected String getHeaderViewText(int position){
        return null;
    }

    protected int getHeaderViewLayoutResource(){
        return R.layout.list_view_header;
    }

    public QMStyleSheet getStyleSheet(){

        return this.styleSheet;
    }

    protected abstract int getLayoutByViewType(int viewType);
}
