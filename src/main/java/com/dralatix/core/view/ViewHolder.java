package com.dralatix.core.view;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the views of a row by id, so binding a recycled row needs no lookups.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private View mParent;

    public void putViewFromParent(View parent, int id) {
        // findViewById returns null for an id that is not in the row, and get then returns null
        // for that id as well.
        mViews.put(id, parent.findViewById(id));
    }

    public View get(int id) {
        return mViews.get(id);
    }

    public void putParent(View parent) {
        mParent = parent;
    }

    public View getParent() {
        return mParent;
    }
}
