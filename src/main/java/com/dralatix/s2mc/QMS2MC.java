package com.dralatix.s2mc;

import android.content.Context;
import android.os.Bundle;

import com.dralatix.quickstart.configuration.QMAppUpgrade;

/**
 * A server-to-mobile command carried by a push message in its "command" extra.
 */
public class QMS2MC {

    private final String mCommand;
    private final Context mContext;

    public QMS2MC(Bundle extras, Context context) {
        // Null when the message carries no "command" extra.
        mCommand = extras.getString("command");
        // Kept for wipe, which runs after construction.
        mContext = context;
    }

    public String getCommand() {
        return mCommand;
    }

    /**
     * Deletes the app's data, as a fresh install would have it.
     */
    public void wipe(QMAppUpgrade appUpgrade) {
        appUpgrade.clearAppData(mContext);
    }
}
