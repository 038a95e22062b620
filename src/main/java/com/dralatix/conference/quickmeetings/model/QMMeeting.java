package com.dralatix.conference.quickmeetings.model;

import android.database.Cursor;

import com.dralatix.core.database.QMObject;

/**
 * A meeting the user has arranged; its date is "yyyy-MM-dd". Its times are those of its schedule
 * entry.
 */
public class QMMeeting extends QMObject {

    private final String mMeetingId;
    private final String mMeetingDate;
    private final String mLocation;

    /**
     * The cursor must already be on a row that has these four columns. A missing one throws
     * IllegalArgumentException.
     */
    public QMMeeting(Cursor c) {
        mId = c.getLong(c.getColumnIndexOrThrow("_id"));
        mMeetingId = c.getString(c.getColumnIndexOrThrow("meetingId"));
        mMeetingDate = c.getString(c.getColumnIndexOrThrow("meetingDate"));
        mLocation = c.getString(c.getColumnIndexOrThrow("location"));
    }

    public String getMeetingId() {
        return mMeetingId;
    }

    /**
     * A date only. The times come from the meeting's schedule entry.
     */
    public String getMeetingDate() {
        return mMeetingDate;
    }

    public String getLocation() {
        return mLocation;
    }
}
