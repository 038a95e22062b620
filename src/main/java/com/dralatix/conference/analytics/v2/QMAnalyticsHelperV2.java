/*
 * Writes one row to the analytics table for each reported event, with the component type, object
 * id, condition and element as given and the time of the call in milliseconds.
 */
package com.dralatix.conference.analytics.v2;

import android.content.ContentValues;

import com.dralatix.core.database.QMDatabaseManager;

/**
 * Records analytics events in the event database; sending them on is a backend's work.
 */
public class QMAnalyticsHelperV2 {

    private final QMDatabaseManager mDatabaseManager;

    public QMAnalyticsHelperV2(QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * The values are stored as they come, with no check; the condition and element are texts such
     * as the names of QMAnalyticEvent's enum constants.
     */
    public void reportV2Event(String componentType, String objectId, String condition, String element) {
        ContentValues values = new ContentValues();
        values.put("componentType", componentType);
        values.put("objectId", objectId);
        values.put("condition", condition);
        values.put("element", element);
        values.put("timestamp", System.currentTimeMillis());
        mDatabaseManager.getWritableDatabase().insert("analytics", null, values);
    }
}
