package com.dralatix.conference.events.event;

/**
 * Posted on the event bus when a list row adds an event to, or removes it from, My Schedule.
 */
public class MyScheduleChangeFromListEvent {

    private final String mEventId;

    /**
     * Carries only the event id, not whether the event was added or removed.
     */
    public MyScheduleChangeFromListEvent(String eventId) {
        mEventId = eventId;
    }

    public String getEventId() {
        return mEventId;
    }
}
