package com.soldebex.pdf.utils;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Adapter for pageviews of the sticky note popup.
 */
public class StickyNotePagerAdapter extends PagerAdapter {

    /**
     * Each entry is a view id looked up in the main view, not a layout resource.
     */
    private List<Integer> mData;
    private View mMainView;
    /** Pages found in the main view by id, handed out again after the pager let go of them. */
    private final SparseArray<View> mPages = new SparseArray<>();

    public StickyNotePagerAdapter(List<Integer> data, View mainView) {
        mData = data;
        mMainView = mainView;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Reuses a view that already exists inside mainView; it leaves its parent first, as addView
        // needs.
        View view = mPages.get(mData.get(position));
        if (view == null) {
            view = mMainView.findViewById(mData.get(position));
            mPages.put(mData.get(position), view);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only swaps the id list; pages already created are kept unless getItemPosition reports them
     * changed.
     */
    public void updateData(List<Integer> data){
        mData = data;
        notifyDataSetChanged();
    }
}
