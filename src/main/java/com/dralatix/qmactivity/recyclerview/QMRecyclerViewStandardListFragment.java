package com.dralatix.qmactivity.recyclerview;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.TextUtility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the list screens in a RecyclerView of items I: the recycler list provider of its
 * component gives the data D, read off the main thread each time the view is created, and the
 * adapter A that shows it; an empty list shows the empty view (mEmptyDetailsView) instead. The
 * subclass finds the views and sets the layout manager in setupBaseListFragment.
 */
public abstract class QMRecyclerViewStandardListFragment<A extends RecyclerView.Adapter<?>, D, I> extends QMFragment {

    /**
     * One thread is shared by all these screens. Loads run one at a time in the order asked, and
     * their results reach the main thread in that order, so the latest load is shown last.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    protected RecyclerView mRecyclerView;
    protected View mEmptyDetailsView;
    protected Context mContext;
    private QMRecyclerViewStandardListProvider<A, D> mProvider;
    private D mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initData(savedInstanceState);
    }

    /**
     * Runs once, when the fragment is created.
     */
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        mContext = requireContext();
        // The provider is cast unchecked to this fragment's A and D.
        mProvider = qmComponent.getRecyclerViewFragmentInterface();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The subclass sets mRecyclerView and mEmptyDetailsView here. That must happen before
        // bindContents, whose result uses both.
        setupBaseListFragment();
        bindContents();
    }

    /**
     * Puts the provider's message in the empty view.
     */
    protected void setupBaseListFragment() {
        // The title is hidden; the subtitle carries the provider's message.
        mView.findViewById(R.id.title_textView).setVisibility(View.GONE);
        TextUtility.setText(mView.findViewById(R.id.subtitle_textView), mProvider.getListHeaderMessage(mContext));
    }

    /**
     * The empty view's picture: the component's placeholder.
     */
    protected void setupBackgroundImage() {
        ((ImageView) mView.findViewById(R.id.background_icon_imageView)).setImageDrawable(qmComponent.getPlaceholderDrawable(mContext));
    }

    protected RecyclerView findRecyclerView(View view) {
        return view.findViewById(R.id.recyclerView);
    }

    /**
     * The position of the first row shown.
     */
    protected abstract int getListViewFirstVisiblePosition();

    /**
     * Shows the row at that position, its top the given pixels below the list's top.
     */
    protected abstract void setListViewSelectionFromTop(int firstVisibleItemPosition, int topOfFirstVisibleItem);

    /**
     * Whether the options menu shows the item; all are shown unless the subclass says otherwise.
     */
    protected boolean getMenuItemIsVisible(int menuItemId) {
        return true;
    }

    public QMQuickEvent getQMQuickEvent() {
        return qmQuickEvent;
    }

    @Override
    protected void styleViews() {
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
        TextUtility.setTextStylePrimary(mView.findViewById(R.id.subtitle_textView), styleSheet);
    }

    /**
     * Reads the provider's data off the main thread, then shows it in a new adapter.
     */
    @Override
    protected void bindContents() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                // This runs on the loader thread, not the main thread.
                final D data = mProvider.getListData(mContext);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        showList(data);
                    }
                });
            }
        });
    }

    private void showList(D data) {
        // The data shown before, when it is a Cursor, is closed as it is replaced. Other types are
        // just dropped.
        closeData();
        mData = data;
        A adapter = mProvider.getListAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);
        // Emptiness is judged by the new adapter's item count, not by the data itself.
        boolean empty = adapter.getItemCount() == 0;
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mEmptyDetailsView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void closeData() {
        if (mData instanceof Cursor) {
            ((Cursor) mData).close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last data shown, when it is a Cursor, is closed with the fragment.
        closeData();
    }
}
