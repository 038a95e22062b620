package com.dralatix.quickstart.configuration;

import android.content.Context;

/**
 * Reaches the app component from any context of this application.
 */
public class AppComponentAccessor {

    private final Context mContext;

    public AppComponentAccessor(Context context) {
        mContext = context;
    }

    public AppComponent getAppComponent() {
        // This works only while the application class is QMApplication; otherwise the cast fails.
        return ((QMApplication) mContext.getApplicationContext()).getAppComponent();
    }

    public QMAppUpgrade getAppUpgrade() {
        // A new instance on each call.
        return new QMAppUpgrade();
    }
}
