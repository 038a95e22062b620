package com.dralatix.core.loader.helper;

import android.content.Context;

import com.dralatix.qmactivity.QMStandardListProvider;

/**
 * Loads a list screen's data D off the main thread and hands it, in its adapter A, to the screen
 * on the main thread.
 */
public interface ListAdapterLoaderHelper<A, D> {

    interface OnListLoadedListener<A, D> {

        /**
         * Called on the main thread with the adapter and the data it shows.
         */
        void onListLoaded(A adapter, D data);
    }

    void loadList(Context context, QMStandardListProvider<A, D> provider, OnListLoadedListener<A, D> listener);
}
