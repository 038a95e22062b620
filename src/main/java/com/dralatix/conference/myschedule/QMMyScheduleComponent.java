package com.dralatix.conference.myschedule;

import android.content.Context;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.myschedule.dao.MyScheduleDAO;
import com.dralatix.conference.myschedule.dao.MyScheduleDAOImpl;
import com.dralatix.conference.myschedule.exception.QMMyScheduleReadOnlyException;
import com.dralatix.conference.myschedule.model.QMMySchedule;
import com.dralatix.conference.reminder.QMMyReminderHelperImp;
import com.dralatix.core.networking.NetworkManagerException;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.L;

/**
 * The user's schedule: adding and removing events keeps their reminders in step, and refreshing it
 * (when its event starts as the app's event) reschedules the reminders of every entry.
 */
public class QMMyScheduleComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "my-schedule";
    /** The response header a refusal names its message key in. */
    private static final String ERROR_KEY_HEADER = "errorKey";

    private MyScheduleDAO mMyScheduleDAO;
    private QMMyReminderHelperImp mReminderHelper;

    public QMMyScheduleComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    @Override
    public void onPostSetup(Context context) {
        super.onPostSetup(context);
        // The event must have an events component, or events is null and the lines below fail.
        QMEventsComponent events = (QMEventsComponent) getQMQuickEvent().getQMComponentsByKey().get(QMEventsComponent.getComponentKey());
        mReminderHelper = new QMMyReminderHelperImp(context, events);
        QMQuickEvent event = getQMQuickEvent();
        mMyScheduleDAO = new MyScheduleDAOImpl(event.getQMContext(), event.getQMEventLocaleManager(), getDatabaseManager(), event,
                events.getEventDAO().getObjectTypeName(), null);
    }

    /**
     * Sets the reminders of every entry again, if reminders are on.
     */
    @Override
    public void refresh() {
        // While reminders are off, nothing is rescheduled.
        if (mReminderHelper.isMyReminderEnabled()) {
            mReminderHelper.turnOnMyReminder(mMyScheduleDAO.getMySchedule(getAttendeeId()));
        }
    }

    public MyScheduleDAO getMyScheduleDAO() {
        return mMyScheduleDAO;
    }

    public boolean isAvailable() {
        return isEnabled("available");
    }

    public boolean isPubliclyAvailable() {
        return isEnabled("publiclyAvailable");
    }

    public void addToMySchedule(QMEvent event, QMCallback<Boolean> callback) {
        // The entry is read back after adding, so the reminder gets the stored entry.
        mMyScheduleDAO.add(event, getAttendeeId());
        mReminderHelper.addToMyReminder(mMyScheduleDAO.init(event.getEventId(), getAttendeeId()));
        // Reports true once both steps have returned.
        callback.done(true, null);
    }

    public boolean isAllowedToDeleteMySchedule(QMMySchedule mySchedule) {
        return !mySchedule.isReadOnly();
    }

    public void deleteFromMySchedule(QMMySchedule mySchedule, QMCallback<Boolean> callback) {
        // A read-only entry is refused through the callback, without throwing, and nothing is
        // deleted.
        if (!isAllowedToDeleteMySchedule(mySchedule)) {
            callback.done(false, new QMMyScheduleReadOnlyException());
            return;
        }
        mMyScheduleDAO.delete(mySchedule);
        // The alarm of an entry is known by the hash of its object id, as the reminder helper sets it.
        mReminderHelper.removeFromMyReminder(mySchedule.getMyScheduleObjectId().hashCode());
        callback.done(true, null);
    }

    /**
     * The message key a refusal names, or the general one.
     */
    public L getErrorStringKey(NetworkManagerException e) {
        // With no errorKey header the key is null and matches no name, so the general key is used.
        // Matching is exact against the enum names.
        String key = e.getResponseHeaders().get(ERROR_KEY_HEADER);
        for (L candidate : L.values()) {
            if (candidate.name().equals(key)) {
                return candidate;
            }
        }
        return L.ALERT_MY_SCHEDULE_NOT_CHANGED_MESSAGE;
    }

    private String getAttendeeId() {
        return getQMQuickEvent().getQMUserManager().getUserAttendeeId();
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }
}
