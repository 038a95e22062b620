/*
 * Runs every events query through one SELECT that adds subSessionCount, the number of rows naming
 * the event as parent, and orders by date and start. The where texts all use ? placeholders bound
 * to the args. Cursors from the list methods belong to the caller, who must close them; init and
 * isEventOnNow close their own.
 */
package com.dralatix.conference.events.dao;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Events from the events table, each with the number of its sessions. Start and end are compared
 * as "yyyy-MM-dd HH:mm:ss" texts in the device's time zone; an end time earlier than the start time
 * is on the next day.
 */
public class EventDAOImpl implements EventDAO {

    private static final String SELECT_EVENTS = "SELECT e.*, (SELECT COUNT(*) FROM events s WHERE s.parentEventId = e.eventId) AS subSessionCount FROM events e";
    /**
     * First placeholder is now plus the minutes, second is now: an event matches when it starts no
     * later than the first and ends after the second. With plusMinutes 30 and now 10:00:00, an
     * event from 10:20:00 to 11:00:00 on the same day matches. An endTime of 01:00:00 after a
     * startTime of 23:00:00 is compared with the next day's date.
     */
    private static final String ON_NOW = " e.eventDate || ' ' || e.startTime <= ? AND CASE WHEN e.endTime < e.startTime THEN date(e.eventDate, '+1 day') ELSE e.eventDate END || ' ' || e.endTime > ?";
    private static final String ORDER = " ORDER BY e.eventDate, e.startTime";

    private final QMDatabaseManager mDatabaseManager;

    public EventDAOImpl(QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager, QMQuickEvent qmQuickEvent) {
        mDatabaseManager = databaseManager;
    }

    private Cursor query(String where, String... args) {
        return mDatabaseManager.getReadableDatabase().rawQuery(SELECT_EVENTS + " WHERE " + where + ORDER, args);
    }

    private QMEvent first(Cursor c) {
        try {
            // Only the first row is read; the cursor is closed in any case, also when QMEvent
            // throws for a missing column.
            return c.moveToFirst() ? new QMEvent(c) : null;
        } finally {
            c.close();
        }
    }

    @Override
    public QMEvent init(String eventId) {
        return first(query("e.eventId = ?", eventId));
    }

    @Override
    public QMEvent init(long id) {
        return first(query("e._id = ?", String.valueOf(id)));
    }

    @Override
    public String getObjectTypeName() {
        return "Event";
    }

    /**
     * Now and now plus the minutes, as the texts the events are compared with.
     */
    private static String[] window(int plusMinutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        // Order matters: the upper bound comes first to match ON_NOW. The long factor keeps
        // plusMinutes times 60000 from overflowing int. Zero-padded fields make text order equal
        // to time order, and the default time zone is the device's.
        return new String[]{format.format(new Date(now + plusMinutes * 60000L)), format.format(new Date(now))};
    }

    @Override
    public Cursor getEventsWhatsOnNow(Context context, int plusMinutes) {
        return query("e.parentEventId IS NULL AND" + ON_NOW, window(plusMinutes));
    }

    @Override
    public boolean isEventOnNow(Context context, String eventId, int plusMinutes) {
        String[] window = window(plusMinutes);
        // The event's own id is bound first, then the two times; try-with-resources closes the
        // cursor.
        try (Cursor c = query("e.eventId = ? AND" + ON_NOW, eventId, window[0], window[1])) {
            return c.moveToFirst();
        }
    }

    @Override
    public Cursor getEvents(String query) {
        // The query is wrapped in % for a contains match; null becomes "%%", which matches each
        // non-null title.
        return query("e.parentEventId IS NULL AND e.title LIKE ?", "%" + (query == null ? "" : query) + "%");
    }

    @Override
    public Cursor getSubSessions(String parentEventId) {
        return query("e.parentEventId = ?", parentEventId);
    }
}
