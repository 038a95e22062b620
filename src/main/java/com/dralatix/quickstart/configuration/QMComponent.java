package com.dralatix.quickstart.configuration;

/**
 * A feature of the event (agenda, gallery, ...), named by the key it has in the event settings.
 */
public interface QMComponent {

    /**
     * The same key the event's component map uses for this component.
     */
    String getKey();

    String getName();

    String getTitle();
}
