package com.dralatix.conference.quickmeetings;

import android.content.Context;

import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The user's meetings; reminders and deep links name it by its key.
 */
public class QMQuickMeetingsComponent extends QMComponentBase {

    /**
     * Reminders and deep links name this component by this key, so they depend on it staying
     * unchanged.
     */
    private static final String COMPONENT_KEY = "quick-meetings";

    public QMQuickMeetingsComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
}
