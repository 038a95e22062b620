/*
 * Deletes the app's databases, its shared-preference files, and the contents of its internal and
 * external files directories. The directories themselves are kept.
 */
package com.dralatix.quickstart.configuration;

import android.content.Context;

import java.io.File;

/**
 * Brings the app's stored data back to a fresh install: its databases, shared preferences and
 * files are deleted.
 */
public class QMAppUpgrade {

    public void clearAppData(Context context) {
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
        // list() returns null when the folder does not exist, and the loop then does nothing.
        String[] preferences = new File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        for (int i = 0; preferences != null && i < preferences.length; i++) {
            // deleteSharedPreferences takes the name without its suffix, so "settings.xml" becomes
            // "settings".
            context.deleteSharedPreferences(preferences[i].replaceFirst("\\.xml$", ""));
        }
        deleteContents(context.getFilesDir());
        // The external directory can be null, which deleteContents treats as nothing to delete.
        deleteContents(context.getExternalFilesDir(null));
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Children are removed first, because File.delete fails on a folder that is not empty.
            deleteContents(files[i]);
            files[i].delete();
        }
    }
}
