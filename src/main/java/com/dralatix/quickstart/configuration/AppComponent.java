package com.dralatix.quickstart.configuration;

import com.dralatix.push.GCMIntentService;
import com.dralatix.push.QMFirebaseMessagingService;

/**
 * The application-wide object graph, written by hand: it hands out the event manager and sets the
 * injected fields of the push services.
 */
public interface AppComponent {

    QMMultiEventManager getMultiEventManager();

    /**
     * Sets the service's injected fields; call it before the service uses them.
     */
    void inject(GCMIntentService service);

    void inject(QMFirebaseMessagingService service);
}
