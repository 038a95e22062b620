package com.dralatix.conference.events;

import android.content.Context;

import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.dao.EventDAOImpl;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.core.dagger.subcomponents.QuickEventComponent;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The agenda: the events of the event database, and whether each is in the user's schedule.
 */
public class QMEventsComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "events";

    private EventDAO mEventDAO;

    public QMEventsComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    @Override
    public void setup(Context context) {
        QMQuickEvent event = getQMQuickEvent();
        mEventDAO = new EventDAOImpl(event.getQMContext(), event.getQMEventLocaleManager(), getDatabaseManager(), event);
    }

    public EventDAO getEventDAO() {
        return mEventDAO;
    }

    public QuickEventComponent getQuickEventComponent() {
        return getQMQuickEvent().getQuickEventComponent();
    }

    public boolean isEventInMySchedule(String eventId) {
        QMMyScheduleComponent mySchedule = (QMMyScheduleComponent) getQMQuickEvent().getQMComponentsByKey().get(QMMyScheduleComponent.getComponentKey());
        return mySchedule != null && mySchedule.getMyScheduleDAO().init(eventId, getQMQuickEvent().getQMUserManager().getUserAttendeeId()) != null;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
}
