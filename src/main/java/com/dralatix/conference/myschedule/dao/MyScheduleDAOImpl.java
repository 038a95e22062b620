/*
 * Stores the user's schedule entries as rows of the my_schedule table and turns rows back into
 * QMMySchedule objects. Each event added is tagged with the object type given to the constructor,
 * so entries of different kinds share the table and are told apart by that column. Lookups go by
 * attendee, or by object and attendee. Removal goes by the row's _id, so an entry must first have
 * been read from the table before it can be deleted.
 */
package com.dralatix.conference.myschedule.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.myschedule.model.QMMySchedule;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * Schedule entries from the my_schedule table; events are stored under the event type name.
 */
public class MyScheduleDAOImpl implements MyScheduleDAO {

    private final QMDatabaseManager mDatabaseManager;
    private final String mEventTypeName;

    public MyScheduleDAOImpl(QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager,
                             QMQuickEvent qmQuickEvent, String eventTypeName, String meetingTypeName) {
        mDatabaseManager = databaseManager;
        mEventTypeName = eventTypeName;
    }

    @Override
    public QMMySchedule init(Cursor cursor, int position) {
        // Returns null when the position is outside the cursor, for example position 5 of a 5-row
        // cursor.
        return cursor.moveToPosition(position) ? new QMMySchedule(cursor) : null;
    }

    @Override
    public QMMySchedule init(String objectId, String attendeeId) {
        // A null column list reads every column, which the QMMySchedule constructor needs; the
        // cursor closes on return, after the entry has copied its values.
        try (Cursor c = mDatabaseManager.getReadableDatabase().query("my_schedule", null, "objectId = ? AND attendeeId = ?",
                new String[]{objectId, attendeeId}, null, null, null)) {
            // If several rows match, only the first is used.
            return c.moveToFirst() ? new QMMySchedule(c) : null;
        }
    }

    @Override
    public Cursor getMySchedule(String attendeeId) {
        // The cursor is returned open, so the caller must close it.
        return mDatabaseManager.getReadableDatabase().query("my_schedule", null, "attendeeId = ?",
                new String[]{attendeeId}, null, null, null);
    }

    @Override
    public void add(QMEvent event, String attendeeId) {
        ContentValues values = new ContentValues();
        values.put("objectId", event.getEventId());
        values.put("objectType", mEventTypeName);
        values.put("attendeeId", attendeeId);
        values.put("title", event.getTitle());
        values.put("startTime", event.getStartTime());
        values.put("endTime", event.getEndTime());
        mDatabaseManager.getWritableDatabase().insert("my_schedule", null, values);
    }

    @Override
    public void delete(QMMySchedule mySchedule) {
        // Matches the _id that the entry read from its row.
        mDatabaseManager.getWritableDatabase().delete("my_schedule", "_id = ?", new String[]{String.valueOf(mySchedule.getId())});
    }
}
