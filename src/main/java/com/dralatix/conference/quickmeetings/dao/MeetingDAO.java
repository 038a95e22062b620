package com.dralatix.conference.quickmeetings.dao;

import com.dralatix.conference.quickmeetings.model.QMMeeting;

/**
 * Reads the meetings of the event database.
 */
public interface MeetingDAO {

    /**
     * The meeting with that meeting id, or null.
     */
    QMMeeting init(String meetingId);

    /**
     * The object type schedule entries give for a meeting.
     */
    String getObjectTypeName();
}
