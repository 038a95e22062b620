package com.dralatix.conference.myschedule.dao;

import android.database.Cursor;

import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.myschedule.model.QMMySchedule;

/**
 * The user's schedule entries in the event database.
 */
public interface MyScheduleDAO {

    /**
     * The entry at that position of a cursor from getMySchedule.
     */
    QMMySchedule init(Cursor cursor, int position);

    /**
     * The attendee's entry for that object, or null.
     */
    QMMySchedule init(String objectId, String attendeeId);

    /**
     * All entries of the attendee.
     */
    Cursor getMySchedule(String attendeeId);

    /**
     * Adds the event as an entry of the attendee.
     */
    void add(QMEvent event, String attendeeId);

    /**
     * Removes that one entry of the schedule.
     */
    void delete(QMMySchedule mySchedule);
}
