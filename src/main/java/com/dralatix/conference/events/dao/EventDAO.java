package com.dralatix.conference.events.dao;

import com.dralatix.conference.events.model.QMEvent;

/**
 * Reads the events of the event database.
 */
public interface EventDAO {

    /**
     * The event with that event id, or null.
     */
    QMEvent init(String eventId);

    /**
     * The object type schedule entries give for an event.
     */
    String getObjectTypeName();
}
