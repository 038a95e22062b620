package com.dralatix.conference.myschedule.model;

import android.database.Cursor;

import com.dralatix.core.database.QMObject;

/**
 * An entry of the user's schedule: an event or a meeting, by object id and type, with its title
 * and times ("HH:mm:ss"). A read-only entry was given to the user and cannot be removed.
 */
public class QMMySchedule extends QMObject {

    private final String mObjectId;
    private final String mObjectType;
    private final String mTitle;
    private final String mStartTime;
    private final String mEndTime;
    private final boolean mReadOnly;

    /**
     * The cursor must already be on a row that has all seven columns. A missing column makes
     * getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public QMMySchedule(Cursor c) {
        // This row id is what MyScheduleDAOImpl.delete matches on.
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        mObjectId = c.getString(c.getColumnIndexOrThrow("objectId"));
        mObjectType = c.getString(c.getColumnIndexOrThrow("objectType"));
        mTitle = c.getString(c.getColumnIndexOrThrow("title"));
        mStartTime = c.getString(c.getColumnIndexOrThrow("startTime"));
        mEndTime = c.getString(c.getColumnIndexOrThrow("endTime"));
        // Any non-zero readOnly value counts as read-only.
        mReadOnly = c.getInt(c.getColumnIndexOrThrow("readOnly")) != 0;
    }

    /**
     * This is the event or meeting id the entry points to, not the row id.
     */
    public String getMyScheduleObjectId() {
        return mObjectId;
    }

    public String getObjectType() {
        return mObjectType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }
}
