package com.dralatix.conference.gallery.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.adapter.QMGalleryThumbnailRecyclerViewCursorAdapter.QMGalleryThumbnailViewHolder;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBinding;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The photos of a cursor as thumbnails for the older grid (a GridView), bound like the recycler
 * list's: each row keeps its QMGalleryThumbnailViewHolder as its tag.
 */
public class GalleryThumbnailCursorAdapter extends CursorAdapter {

    private final QMQuickEvent mQMQuickEvent;
    private final QMGalleryComponent mGalleryComponent;

    /**
     * The gallery is the one the cursor lists, or null for all photos; the rows do not need it.
     */
    public GalleryThumbnailCursorAdapter(Context context, Cursor cursor, QMQuickEvent qmQuickEvent, QMGalleryComponent galleryComponent, QMGallery gallery) {
        // Flags 0 means no auto-requery and no content observer, so the grid changes only when a
        // new cursor is swapped in. The gallery argument is not kept.
        super(context, cursor, 0);
        mQMQuickEvent = qmQuickEvent;
        mGalleryComponent = galleryComponent;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        QMGalleryThumbnailSocialStatusBinding binding = QMGalleryThumbnailSocialStatusBinding.inflate(LayoutInflater.from(context), parent, false);
        // bindView casts this tag back, so every row view must come from newView.
        binding.getRoot().setTag(new QMGalleryThumbnailViewHolder(binding, mQMQuickEvent, mGalleryComponent));
        return binding.getRoot();
    }

    /**
     * CursorAdapter moves the cursor to the row's position before calling bindView.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((QMGalleryThumbnailViewHolder) view.getTag()).bind(new QMPhoto(cursor));
    }
}
