/*
 * Keeps the preferences in one private shared preferences file named by PREFERENCES_NAME; each put
 * opens its own editor.
 */
package com.dralatix.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences kept in the app's shared preferences file.
 */
public class QMSPManagerImpl implements QMSharedPreferenceManager {

    static final String PREFERENCES_NAME = "qm_preferences";

    private final SharedPreferences mPreferences;

    public QMSPManagerImpl(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void putBooleanSharedPreferences(String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putStringSharedPreferences(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBooleanSharedPreferences(String key, boolean defaultValue) {
        // The default comes back for an absent key; a key stored as a string makes this throw
        // ClassCastException.
        return mPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean containsKey(String key) {
        return mPreferences.contains(key);
    }
}
