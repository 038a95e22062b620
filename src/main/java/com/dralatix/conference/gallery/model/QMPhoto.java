package com.dralatix.conference.gallery.model;

import android.database.Cursor;

import com.dralatix.core.database.QMObject;

/**
 * A photo of a gallery: its picture's Uri and the quarter turns it is shown with. Its row id, as
 * text, is the object id of its likes and comments.
 */
public class QMPhoto extends QMObject {

    private final String mPictureUri;
    private final int mRotation;

    /**
     * Reads the row the cursor is on (_id, pictureUri, rotation).
     */
    public QMPhoto(Cursor c) {
        // Values are copied from the current row, so the cursor may move on afterwards. A missing
        // column throws IllegalArgumentException.
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        mPictureUri = c.getString(c.getColumnIndexOrThrow("pictureUri"));
        mRotation = c.getInt(c.getColumnIndexOrThrow("rotation"));
    }

    public String getPictureUri() {
        return mPictureUri;
    }

    public int getRotation() {
        return mRotation;
    }
}
