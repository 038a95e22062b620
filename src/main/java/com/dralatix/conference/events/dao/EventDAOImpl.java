package com.dralatix.conference.events.dao;

import android.database.Cursor;

import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * Events from the events table, each with the number of its sessions.
 */
public class EventDAOImpl implements EventDAO {

    static final String SELECT_EVENTS = "SELECT e.*, (SELECT COUNT(*) FROM events s WHERE s.parentEventId = e.eventId) AS subSessionCount FROM events e";

    private final QMDatabaseManager mDatabaseManager;

    public EventDAOImpl(QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager, QMQuickEvent qmQuickEvent) {
        mDatabaseManager = databaseManager;
    }

    @Override
    public QMEvent init(String eventId) {
        try (Cursor c = mDatabaseManager.getReadableDatabase().rawQuery(SELECT_EVENTS + " WHERE e.eventId = ?", new String[]{eventId})) {
            return c.moveToFirst() ? new QMEvent(c) : null;
        }
    }

    @Override
    public String getObjectTypeName() {
        return "Event";
    }
}
