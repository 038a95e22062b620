package com.dralatix.core.loader.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.dralatix.adapter.QMCursorBaseAdapter2;
import com.dralatix.qmactivity.QMStandardListProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queries the list's cursor and fills it on a background thread, then builds its cursor adapter
 * on the main thread.
 */
public class CursorListLoaderHelperImpl2 implements ListAdapterLoaderHelper<QMCursorBaseAdapter2, Cursor> {

    /**
     * One static thread serves every list, so loads run one at a time, in the order they were
     * asked for.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    @Override
    public void loadList(final Context context, final QMStandardListProvider<QMCursorBaseAdapter2, Cursor> provider,
                         final OnListLoadedListener<QMCursorBaseAdapter2, Cursor> listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                // getListData runs off the main thread, so providers must not touch views in it.
                final Cursor cursor = provider.getListData(context);
                // Reading the count fills the cursor's window here rather than on the main thread.
                cursor.getCount();
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is built and the listener called on the main thread, after
                        // the cursor's first window has been filled.
                        listener.onListLoaded(provider.getListAdapter(context, cursor), cursor);
                    }
                });
            }
        });
    }
}
