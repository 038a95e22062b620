package com.dralatix.conference.gallery.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.core.database.QMDatabaseManager;

/**
 * The galleries table, and whether the user may upload photos to a gallery of their own (marked
 * by userGallery = 1).
 */
public class GalleryDAO {

    private final QMDatabaseManager mDatabaseManager;
    private final boolean mUserUploadEnabled;

    public GalleryDAO(QMDatabaseManager databaseManager, boolean userUploadEnabled) {
        mDatabaseManager = databaseManager;
        mUserUploadEnabled = userUploadEnabled;
    }

    /**
     * The gallery with that row id, or null.
     */
    public QMGallery init(long id) {
        // The cursor is closed on return, after QMGallery has copied the row.
        try (Cursor c = mDatabaseManager.getReadableDatabase().query("galleries", null, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? new QMGallery(c) : null;
        }
    }

    public boolean isUserGallery(QMGallery gallery) {
        return gallery != null && gallery.isUserGallery();
    }

    public boolean isUserUploadEnabled() {
        return mUserUploadEnabled;
    }

    /**
     * The row id of the user's gallery; the first call makes it.
     */
    public long getUserGalleryId() {
        // Ordered by _id, so if several rows are marked, the oldest one is used.
        try (Cursor c = mDatabaseManager.getReadableDatabase().query("galleries", new String[]{"_id"}, "userGallery = ?",
                new String[]{"1"}, null, null, "_id")) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        // There is no user gallery yet, so one is inserted with only the mark. insert returns the
        // new row id, or -1 if the insert fails.
        ContentValues values = new ContentValues();
        values.put("userGallery", 1);
        return mDatabaseManager.getWritableDatabase().insert("galleries", null, values);
    }
}
