package com.dralatix.quickstart.localization;

import android.content.Context;

/**
 * Gives the text of an L key from the string resource of the same name, with its format
 * arguments.
 */
public class Localer {

    private final Context mContext;

    public Localer(Context context) {
        mContext = context;
    }

    public String getString(L key, Object... args) {
        // A key with no string resource of that name gives id 0, and getString then throws
        // Resources.NotFoundException.
        int id = mContext.getResources().getIdentifier(key.name(), "string", mContext.getPackageName());
        return mContext.getString(id, args);
    }
}
