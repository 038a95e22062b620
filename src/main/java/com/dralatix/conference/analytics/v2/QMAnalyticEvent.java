package com.dralatix.conference.analytics.v2;

/**
 * The values an analytics event is described with.
 */
public class QMAnalyticEvent {

    /**
     * The conditions an event can be reported with.
     */
    public enum ANALYTICS_CONDITION_VALUES {Start, Stop, Click}

    public enum ELEMENT_VALUES {View}
}
