/*
 * When the process starts, it creates one QMMultiEventManager and wraps it in a hand-written
 * AppComponent. That component returns the manager and injects it into the two push services, each
 * along with a NotifierImpl. The container event is then loaded.
 */
package com.dralatix.quickstart.configuration;

import android.app.Application;

import com.dralatix.core.tools.notification.NotifierImpl;
import com.dralatix.push.GCMIntentService;
import com.dralatix.push.GCMIntentService_MembersInjector;
import com.dralatix.push.QMFirebaseMessagingService;
import com.dralatix.push.QMFirebaseMessagingService_MembersInjector;

/**
 * Builds the app component and loads the container event when the process starts.
 */
public class QMApplication extends Application {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This single manager instance is the one returned by getMultiEventManager and the one
        // given to both push services.
        final QMMultiEventManager multiEventManager = new QMMultiEventManager();
        mAppComponent = new AppComponent() {
            @Override
            public QMMultiEventManager getMultiEventManager() {
                return multiEventManager;
            }

            @Override
            public void inject(GCMIntentService service) {
                // Each time the provider is called, it builds a new NotifierImpl for this
                // application.
                GCMIntentService_MembersInjector.create(() -> multiEventManager, () -> new NotifierImpl(QMApplication.this)).injectMembers(service);
            }

            @Override
            public void inject(QMFirebaseMessagingService service) {
                new QMFirebaseMessagingService_MembersInjector(() -> multiEventManager, () -> new NotifierImpl(QMApplication.this)).injectMembers(service);
            }
        };
        // This runs after mAppComponent is set, so the component is already available while the
        // event loads.
        multiEventManager.loadContainerQuickEvent(this);
    }

    public AppComponent getAppComponent() {
        // Returns null until onCreate has run.
        return mAppComponent;
    }
}
