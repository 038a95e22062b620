package com.dralatix.quickstart.configuration;

/**
 * The application-wide object graph, written by hand: it hands out the event manager.
 */
public interface AppComponent {

    QMMultiEventManager getMultiEventManager();
}
