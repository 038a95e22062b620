/*
 * Supplies a list screen with three things from the gallery component: a photo cursor, an adapter
 * over it and an empty-gallery message. The cursor that getListData returns is the data later
 * handed to getListAdapter, which wraps it in QMGalleryThumbnailRecyclerViewCursorAdapter. The
 * gallery set beforehand decides which PhotoDAO listing query runs.
 */
package com.dralatix.conference.gallery;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.gallery.adapter.QMGalleryThumbnailRecyclerViewCursorAdapter;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.localization.L;

/**
 * The thumbnail grid's data: the photos of the gallery it is set to, or all photos when none is.
 */
public class QMGalleryRecyclerViewStandardListProvider implements QMRecyclerViewStandardListProvider<QMGalleryThumbnailRecyclerViewCursorAdapter, Cursor> {

    private final QMGalleryComponent mGalleryComponent;
    /**
     * Null means every gallery's photos. It is read only when getListData runs, so setGallery
     * affects the next load, not a cursor already returned.
     */
    private QMGallery mGallery;

    public QMGalleryRecyclerViewStandardListProvider(QMGalleryComponent galleryComponent) {
        mGalleryComponent = galleryComponent;
    }

    public void setGallery(QMGallery gallery) {
        mGallery = gallery;
    }

    @Override
    public Cursor getListData(Context context) {
        // The gallery branch filters by row id: with gallery 7, only rows whose galleryId is 7
        // come back. Both listings are ordered by _id.
        Cursor cursor = mGallery == null ? mGalleryComponent.getPhotoDAO().getListingData()
                : mGalleryComponent.getPhotoDAO().getListingData(mGallery.getGalleryId());
        // reading the count runs the query here, off the main thread
        cursor.getCount();
        return cursor;
    }

    @Override
    public QMGalleryThumbnailRecyclerViewCursorAdapter getListAdapter(Context context, Cursor data) {
        return new QMGalleryThumbnailRecyclerViewCursorAdapter(data, mGalleryComponent.getQMQuickEvent(), mGalleryComponent);
    }

    @Override
    public String getListHeaderMessage(Context context) {
        return mGalleryComponent.getQMQuickEvent().getLocaler().getString(L.LABEL_EMPTY_GALLERY_MESSAGE);
    }
}
