/*
 * Agenda component. setup creates the events DAO and the list provider, so getEventDAO and
 * getListFragmentInterface return null before it runs. The list and search screens use the
 * standard list activity with EventsStandardListFragmentImpl, and details go through
 * EventDetailFragment, both given the component's bundle from prepareBundle. Schedule membership
 * is asked of the My Schedule component, found by its key among the event's components, and
 * mirrored in one shared status object per event id.
 */
package com.dralatix.conference.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.dao.EventDAOImpl;
import com.dralatix.conference.events.view.EventDetailFragment;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.myschedule.model.QMMyScheduleStatus;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.whatsonnow.view.WhatsOnListFragment;
import com.dralatix.core.dagger.subcomponents.QuickEventComponent;
import com.dralatix.core.database.QMObject;
import com.dralatix.qmactivity.QMDetailFragmentActivity;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.QMStandardListProvider;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The agenda: the events of the event database, their list and detail screens, and whether each
 * is in the user's schedule.
 */
public class QMEventsComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "events";

    private EventDAO mEventDAO;
    private EventsStandardListFragmentImpl mListFragmentProvider;
    /** The statuses rows are bound to, so a change shows at once. */
    private final Map<String, QMMyScheduleStatus> mMyScheduleStatuses = new HashMap<>();

    public QMEventsComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    @Override
    public void setup(Context context) {
        QMQuickEvent event = getQMQuickEvent();
        // The DAO is built from the event's context, locale manager and this component's database
        // manager.
        mEventDAO = new EventDAOImpl(event.getQMContext(), event.getQMEventLocaleManager(), getDatabaseManager(), event);
        mListFragmentProvider = new EventsStandardListFragmentImpl(this);
    }

    public EventDAO getEventDAO() {
        return mEventDAO;
    }

    public QuickEventComponent getQuickEventComponent() {
        return getQMQuickEvent().getQuickEventComponent();
    }

    public QMSocialComponent getSocialComponent() {
        return getQMQuickEvent().getQuickEventComponent().getSocialComponent();
    }

    public boolean isEventInMySchedule(String eventId) {
        QMMyScheduleComponent mySchedule = (QMMyScheduleComponent) getQMQuickEvent().getQMComponentsByKey().get(QMMyScheduleComponent.getComponentKey());
        // False when the event has no My Schedule component; otherwise true when the schedule DAO
        // finds an entry for this event and the user's attendee id.
        return mySchedule != null && mySchedule.getMyScheduleDAO().init(eventId, getQMQuickEvent().getQMUserManager().getUserAttendeeId()) != null;
    }

    /**
     * The event's status, read again from the schedule.
     */
    public QMMyScheduleStatus getMyScheduleStatusObject(String eventId) {
        // The object is created on first use, so later calls return the same instance.
        QMMyScheduleStatus status = mMyScheduleStatuses.get(eventId);
        if (status == null) {
            status = new QMMyScheduleStatus();
            mMyScheduleStatuses.put(eventId, status);
        }
        // Overwritten on each call from the schedule, so an earlier value set through
        // setIsInMySchedule lasts only until the next call.
        status.setInMySchedule(isEventInMySchedule(eventId));
        return status;
    }

    public void setIsInMySchedule(String eventId, boolean isInMySchedule) {
        // The schedule is read first and then overridden with the given value, so bound views show
        // the change before the next read.
        getMyScheduleStatusObject(eventId).setInMySchedule(isInMySchedule);
    }

    @Override
    public Intent getDetailIntent(Context context, QMObject qmDetailObject) {
        Intent intent = new Intent(context, QMDetailFragmentActivity.class).putExtras(prepareBundle(context));
        // Without an object no ID extra is added; the list provider adds the tapped row id itself.
        if (qmDetailObject != null) {
            intent.putExtra("ID", qmDetailObject.getId());
        }
        return intent;
    }

    @Override
    public QMFragment getDetailFragment(Context context, QMObject qmDetailObject) {
        Bundle args = prepareBundle(context);
        if (qmDetailObject != null) {
            // The row id, read by EventDetailFragment under "ID".
            args.putLong("ID", qmDetailObject.getId());
        }
        QMFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Intent getMainViewIntent(Context context) {
        return new Intent(context, QMStandardListFragmentActivity.class).putExtras(prepareBundle(context));
    }

    @Override
    public QMFragment getMainFragment(Bundle args) {
        // The main fragment is the what's-on list, while getMainViewIntent opens the standard list
        // screen.
        QMFragment fragment = new WhatsOnListFragment();
        fragment.setArguments(prepareBundle(args));
        return fragment;
    }

    /**
     * The agenda list for the query its caller puts in the SearchManager.QUERY extra.
     */
    @Override
    public Intent getSearchIntent(Context context) {
        // Same screen as the main view with ACTION_SEARCH set; EventsStandardListFragmentImpl
        // reads the query extra from this intent.
        return getMainViewIntent(context).setAction(Intent.ACTION_SEARCH);
    }

    @Override
    public QMStandardListProvider getListFragmentInterface() {
        return mListFragmentProvider;
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
}
