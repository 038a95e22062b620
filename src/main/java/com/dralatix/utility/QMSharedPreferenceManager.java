/*
 * Stores boolean and string values by key; booleans read back with a default, and containsKey
 * tells whether any value is stored.
 */
package com.dralatix.utility;

/**
 * The app's stored preferences.
 */
public interface QMSharedPreferenceManager {

    void putBooleanSharedPreferences(String key, boolean value);

    void putStringSharedPreferences(String key, String value);

    boolean getBooleanSharedPreferences(String key, boolean defaultValue);

    boolean containsKey(String key);
}
