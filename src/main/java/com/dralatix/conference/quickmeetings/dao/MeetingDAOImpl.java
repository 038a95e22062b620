/*
 * Looks up meetings in the meetings table by their meeting id and names the object type that marks
 * meetings in schedule entries.
 */
package com.dralatix.conference.quickmeetings.dao;

import android.database.Cursor;

import com.dralatix.conference.quickmeetings.model.QMMeeting;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;

/**
 * Meetings from the meetings table.
 */
public class MeetingDAOImpl implements MeetingDAO {

    private final QMDatabaseManager mDatabaseManager;

    public MeetingDAOImpl(QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    @Override
    public QMMeeting init(String meetingId) {
        // Only the first matching row is read; the cursor closes on return, after QMMeeting has
        // copied its values.
        try (Cursor c = mDatabaseManager.getReadableDatabase().query("meetings", null, "meetingId = ?", new String[]{meetingId}, null, null, null)) {
            return c.moveToFirst() ? new QMMeeting(c) : null;
        }
    }

    @Override
    public String getObjectTypeName() {
        // This is fixed text, unlike the event type, which MyScheduleDAOImpl takes from its
        // constructor.
        return "Meeting";
    }
}
