package com.dralatix.quickstart.configuration;

import android.app.Application;

/**
 * Builds the app component and loads the container event when the process starts.
 */
public class QMApplication extends Application {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        final QMMultiEventManager multiEventManager = new QMMultiEventManager();
        mAppComponent = new AppComponent() {
            @Override
            public QMMultiEventManager getMultiEventManager() {
                return multiEventManager;
            }
        };
        multiEventManager.loadContainerQuickEvent(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
