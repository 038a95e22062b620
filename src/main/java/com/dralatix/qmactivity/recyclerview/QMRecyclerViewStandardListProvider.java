package com.dralatix.qmactivity.recyclerview;

import android.content.Context;

/**
 * What a component's recycler list screen shows: its data D in an adapter A, and the message of
 * its empty view.
 */
public interface QMRecyclerViewStandardListProvider<A, D> {

    /**
     * Read off the main thread.
     */
    D getListData(Context context);

    /**
     * Called on the main thread, with the data just read.
     */
    A getListAdapter(Context context, D data);

    /**
     * The message shown in the empty view.
     */
    String getListHeaderMessage(Context context);
}
