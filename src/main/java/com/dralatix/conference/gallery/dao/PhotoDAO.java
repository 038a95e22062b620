package com.dralatix.conference.gallery.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dralatix.core.database.QMDatabaseManager;

/**
 * The photos table: listings in the order the photos came in (cursors with _id, for cursor
 * adapters), and new photos.
 */
public class PhotoDAO {

    private final QMDatabaseManager mDatabaseManager;

    public PhotoDAO(QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * All photos, of every gallery.
     */
    public Cursor getListingData() {
        // All columns are returned, so rows carry the _id, pictureUri and rotation that QMPhoto
        // reads. The order is by _id, oldest first.
        return mDatabaseManager.getReadableDatabase().query("photos", null, null, null, null, null, "_id");
    }

    /**
     * The photos of one gallery.
     */
    public Cursor getListingData(long galleryId) {
        return mDatabaseManager.getReadableDatabase().query("photos", null, "galleryId = ?",
                new String[]{String.valueOf(galleryId)}, null, null, "_id");
    }

    /**
     * Stores a photo in the gallery: its picture, caption and quarter turns.
     */
    public void insert(long galleryId, Uri picture, String caption, int rotation) {
        ContentValues values = new ContentValues();
        values.put("galleryId", galleryId);
        // A null picture throws here. The Uri is stored as text and read back by QMPhoto as a
        // string.
        values.put("pictureUri", picture.toString());
        values.put("caption", caption);
        values.put("rotation", rotation);
        mDatabaseManager.getWritableDatabase().insert("photos", null, values);
    }
}
