package com.dralatix.conference.events.model;

import android.database.Cursor;

import com.dralatix.core.database.QMObject;

/**
 * An event (session) of the agenda. Dates are "yyyy-MM-dd" and times "HH:mm:ss", in the device's
 * time zone; a session of a parent event names it in parentEventId.
 */
public class QMEvent extends QMObject {

    private final String mEventId;
    private final String mTitle;
    private final String mEventDate;
    private final String mStartTime;
    private final String mEndTime;
    private final String mLocation;
    private final int mSubSessionCount;

    /**
     * Reads the row the cursor is on, with the subSessionCount column of the events queries.
     */
    public QMEvent(Cursor c) {
        // getColumnIndexOrThrow throws when a column is missing, so this only reads cursors built
        // on SELECT_EVENTS, which add subSessionCount. mId is the row id that "ID" extras carry.
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        mEventId = c.getString(c.getColumnIndexOrThrow("eventId"));
        mTitle = c.getString(c.getColumnIndexOrThrow("title"));
        mEventDate = c.getString(c.getColumnIndexOrThrow("eventDate"));
        mStartTime = c.getString(c.getColumnIndexOrThrow("startTime"));
        mEndTime = c.getString(c.getColumnIndexOrThrow("endTime"));
        mLocation = c.getString(c.getColumnIndexOrThrow("location"));
        mSubSessionCount = c.getInt(c.getColumnIndexOrThrow("subSessionCount"));
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * The id other records (likes, schedule entries) refer to the event by: its event id.
     */
    public String getObjectId() {
        return mEventId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getEventDate() {
        return mEventDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getLocation() {
        return mLocation;
    }

    public int getSubSessionCount() {
        return mSubSessionCount;
    }

    /**
     * A parent event is one that has sessions.
     */
    public boolean getIsParentEvent() {
        return mSubSessionCount > 0;
    }
}
