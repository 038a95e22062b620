package com.dralatix.core.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.configuration.QMLocaleManager;

/**
 * The events a container app holds, kept in its container_quick_events table by app id (appID)
 * and uuid.
 */
public class MyContainerQuickEventDAOImpl {

    private final QMDatabaseManager mDatabaseManager;

    public MyContainerQuickEventDAOImpl(Context context, QMContext qmContext, QMLocaleManager localeManager, QMDatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * The rows of the event with that uuid; the caller closes the cursor.
     */
    public Cursor getQuickEventByUUID(String uuid) {
        // The uuid is bound as an argument, not written into the SQL. An unknown uuid gives an
        // empty cursor, and the caller still has to close it.
        return mDatabaseManager.getReadableDatabase().rawQuery("SELECT appID, uuid FROM container_quick_events WHERE uuid = ?", new String[]{uuid});
    }
}
