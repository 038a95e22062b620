package com.dralatix.conference.events.dao;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.events.model.QMEvent;

/**
 * Reads the events of the event database. The cursors hold QMEvent rows, ordered by start.
 */
public interface EventDAO {

    /**
     * The event with that event id, or null.
     */
    QMEvent init(String eventId);

    /**
     * The event with that row id, or null.
     */
    QMEvent init(long id);

    /**
     * The object type schedule entries give for an event.
     */
    String getObjectTypeName();

    /**
     * The events (not sessions of another event) in progress now or starting within the next
     * minutes.
     */
    Cursor getEventsWhatsOnNow(Context context, int plusMinutes);

    /**
     * Whether the event is in progress now or starts within the next minutes.
     */
    boolean isEventOnNow(Context context, String eventId, int plusMinutes);

    /**
     * The events (not sessions of another event) whose title contains the query; all of them for
     * none.
     */
    Cursor getEvents(String query);

    /**
     * The events whose parentEventId is that event id, ordered by start.
     */
    Cursor getSubSessions(String parentEventId);
}
