/*
 * Opens one SQLite file per event, named "<app id>.db", and on first creation runs the statements
 * of res/raw/schema.sql one at a time, since execSQL runs a single statement per call.
 */
package com.dralatix.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dralatix.core.QMContext;
import com.dralatix.eventapp15.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The database of one event, named by its app id; its tables come from res/raw/schema.sql.
 */
public class QMDatabaseManager extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    private final Context mContext;

    public QMDatabaseManager(Context context, QMContext qmContext) {
        super(context, qmContext.getAppId() + ".db", null, VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = mContext.getResources().openRawResource(R.raw.schema);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";")) {
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                // Whitespace after the last ";" or between two semicolons trims to an empty piece
                // and is skipped.
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot throw a checked exception;
            // SQLiteOpenHelper runs onCreate in a transaction, so a failure leaves no half-built
            // schema.
            throw new IllegalStateException("Unreadable schema", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
