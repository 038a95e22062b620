/*
 * Fills a sticky-header list from the component's list provider and routes each tap to what the
 * provider builds for that row. initUI takes the provider from qmComponent, fills the empty view
 * with the provider's placeholder, title and message, then calls bindContents, which asks the
 * provider's loader helper for the adapter and data. The data is kept in mData because the
 * provider needs it again to build the detail fragment or intent for a tap, and because a cursor
 * is closed when the fragment is destroyed.
 */
package com.dralatix.conference.whatsonnow.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.utility.TextUtility;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Shows the list of its component's list provider, or the provider's empty title and message;
 * a tap on a row opens what the provider gives for it: on a tablet its fragment beside the list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WhatsOnListFragment extends QMFragment implements AdapterView.OnItemClickListener {

    private StickyListHeadersListView mListView;
    private QMStandardListProvider mProvider;
    // Set only in the load callback, together with the adapter, so any row that can be tapped
    // already has its data here.
    private Object mData;

    @Override
    protected int getFragmentLayout() {
        return R.layout.whats_on_list;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // qmComponent is set in QMFragment.onCreate, which runs before onCreateView calls initUI,
        // so the provider can be read here.
        mProvider = qmComponent.getListFragmentInterface();
        mListView = mView.findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        View empty = mView.findViewById(R.id.emptyDetailsView);
        Context context = requireContext();
        ((ImageView) empty.findViewById(R.id.background_icon_imageView)).setImageDrawable(mProvider.getPlaceholderDrawable(context));
        TextUtility.setText((TextView) empty.findViewById(R.id.title_textView), mProvider.getListTitle(context));
        TextUtility.setText((TextView) empty.findViewById(R.id.subtitle_textView), mProvider.getListHeaderMessage(context));
        // The empty view, already filled above, stands in for the list whenever it has no rows.
        mListView.setEmptyView(empty);
        // Loading starts only after the click listener and empty view are in place, so the
        // callback finds them ready.
        bindContents();
    }

    @Override
    protected void styleViews() {
        mView.setBackgroundColor(styleSheet.getBackgroundColor());
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.title_textView), styleSheet);
        TextUtility.setTextStylePrimary((TextView) mView.findViewById(R.id.subtitle_textView), styleSheet);
    }

    @Override
    protected void bindContents() {
        mProvider.getLoaderHelper().loadList(requireContext(), mProvider, (adapter, data) -> {
            mData = data;
            mListView.setAdapter((StickyListHeadersAdapter) adapter);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On a tablet the detail fragment replaces whatever the activity's detailFragmentContainer
        // holds, after the container is made visible; on a phone the provider's intent opens a new
        // screen instead.
        if (getResources().getBoolean(R.bool.isTablet)) {
            requireActivity().findViewById(R.id.detailFragmentContainer).setVisibility(View.VISIBLE);
            getParentFragmentManager().beginTransaction().replace(R.id.detailFragmentContainer,
                    mProvider.getOnListItemClickedFragment(requireContext(), position, id, mData)).commit();
        } else {
            startActivity(mProvider.getOnListItemClickedIntent(requireContext(), position, id, mData));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cursor from the load is owned by this fragment and closed here; other kinds of data
        // need no release.
        if (mData instanceof Cursor) {
            ((Cursor) mData).close();
        }
    }
}
