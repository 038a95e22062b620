/*
 * Writes a DataHolder as one new row of the push_messages table, one column per holder field, and
 * reports whether the insert went through.
 */
package com.dralatix.conference.pushmessaging.dao;

import android.content.ContentValues;

import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;

/**
 * The notification center kept in the push_messages table.
 */
public class PushMessageDAOImpl implements PushMessageDAO {

    private final QMDatabaseManager mDatabaseManager;

    public PushMessageDAOImpl(QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    @Override
    public boolean saveNotification(DataHolder data) {
        ContentValues values = new ContentValues();
        values.put("uuid", data.uuid);
        values.put("payload", data.payload);
        values.put("message", data.message);
        values.put("timestamp", data.timestamp);
        values.put("pushMessageId", data.pushMessageId);
        values.put("eventName", data.eventName);
        values.put("type", data.type);
        values.put("deeplinkUri", data.deeplinkUri);
        // SQLiteDatabase.insert returns -1 when the row could not be inserted, so any other value,
        // the new row id, means success; fields left null on the holder are stored as NULL.
        return mDatabaseManager.getWritableDatabase().insert("push_messages", null, values) != -1;
    }
}
