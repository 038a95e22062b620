package com.dralatix.conference.gallery.model;

import android.database.Cursor;

import com.dralatix.core.database.QMObject;

/**
 * A gallery of photos, known by its row id; one of them may be the user's own, the one uploads go
 * to.
 */
public class QMGallery extends QMObject {

    private final boolean mUserGallery;

    /**
     * Reads the row the cursor is on (_id, userGallery).
     */
    public QMGallery(Cursor c) {
        // Both columns must be in the cursor's projection; a missing one throws
        // IllegalArgumentException.
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        // Only exactly 1 marks the user's gallery.
        mUserGallery = c.getInt(c.getColumnIndexOrThrow("userGallery")) == 1;
    }

    public long getGalleryId() {
        return mId;
    }

    public boolean isUserGallery() {
        return mUserGallery;
    }
}
