/*
 * Schedules and cancels local reminder alarms for saved schedule entries. Each QMMySchedule entry
 * is resolved through the event or meeting DAO into a date, start and end time and location. From
 * these the code builds notification text and a deep link, then hands them to one shared
 * QMReminderBroadcastReceiver that sets an alarm 15 minutes before the start. The
 * shared-preference flag "myScheduleReminderIsActive" is read as true when absent and gates
 * addToMyReminder. turnOnMyReminder and turnOffMyReminder flip that flag and clear every tracked
 * alarm first, while a second flag records whether the reminder feature is visible at all.
 */
package com.dralatix.conference.reminder;

import android.content.Context;
import android.database.Cursor;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.dao.EventDAO;
import com.dralatix.conference.events.model.QMEvent;
import com.dralatix.conference.myschedule.dao.MyScheduleDAO;
import com.dralatix.conference.myschedule.dao.MyScheduleDAOImpl;
import com.dralatix.conference.myschedule.model.QMMySchedule;
import com.dralatix.conference.quickmeetings.dao.MeetingDAO;
import com.dralatix.conference.quickmeetings.dao.MeetingDAOImpl;
import com.dralatix.conference.quickmeetings.model.QMMeeting;
import com.dralatix.conference.reminder.service.QMReminderBroadcastReceiver;
import com.dralatix.core.conference.navigation.QMComponentNavigator;
import com.dralatix.core.dagger.subcomponents.QuickEventComponent;
import com.dralatix.core.tools.log.QL;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.QMSPManagerImpl;
import com.dralatix.utility.QMSharedPreferenceManager;
import com.dralatix.utility.TextUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QMMyReminderHelperImp implements QMMyReminderHelper {

    /**
     * Subtracted from the parsed start; a start of 10:00:00 gives an alarm at 09:45:00.
     */
    private static final int REMINDER_MINUTES_BEFORE = 15;

    /**
     * Static, so every helper instance calls the same receiver object, which here only serves as
     * the entry point for setting and cancelling alarms.
     */
    private static final QMReminderBroadcastReceiver mAlarm = new QMReminderBroadcastReceiver();
    private Context mContext;
    private Localer mLocaler;

    private QuickEventComponent mQuickEventComponent;
    private QMQuickEvent mQMQuickEvent;
    private QMComponentNavigator mComponentNavigator;

    private QMSharedPreferenceManager mQMSharedPreferenceManager;
    private MyScheduleDAO mMyScheduleDAO;
    private EventDAO mEventDAO;
    private MeetingDAO mMeetingDAO;


    /**
     * The schedule DAO is built last among the DAOs because it needs the object type names of the
     * event and meeting DAOs; moving it above them would pass uninitialised fields.
     */
    public QMMyReminderHelperImp(Context context, QMEventsComponent eventsComponent) {
        mContext = context;
        mQMQuickEvent = eventsComponent.getQMQuickEvent();
        mQuickEventComponent = mQMQuickEvent.getQuickEventComponent();

        mEventDAO = eventsComponent.getEventDAO();
        mMeetingDAO = new MeetingDAOImpl(mQMQuickEvent.getQMContext(),
                mQMQuickEvent.getQMEventLocaleManager(),
                mQMQuickEvent.getDatabaseManager());
        mMyScheduleDAO = new MyScheduleDAOImpl(
                mQMQuickEvent.getQMContext(),
                mQMQuickEvent.getQMEventLocaleManager(),
                mQMQuickEvent.getDatabaseManager(),
                mQMQuickEvent,
                mEventDAO.getObjectTypeName(),
                mMeetingDAO.getObjectTypeName());
        mLocaler = mQMQuickEvent.getLocaler();

        // Built on the application context, so the preferences outlive the passed context.
        mQMSharedPreferenceManager = new QMSPManagerImpl(
                mContext.getApplicationContext());

        mComponentNavigator = mQuickEventComponent.getComponentNavigator();
    }

    @Override
    public void turnOffMyReminder() {
        // The flag is written before cancelling, so any later addToMyReminder call returns early
        // instead of re-creating an alarm.
        mQMSharedPreferenceManager.putBooleanSharedPreferences("myScheduleReminderIsActive", false);
        mAlarm.cancelAllAlarms(mContext.getApplicationContext());
    }


    @Override
    public void turnOnMyReminder(Cursor myScheduleCursor) {
        // The flag must be true before the loop, since addToMyReminder returns without scheduling
        // while it is false.
        mQMSharedPreferenceManager.putBooleanSharedPreferences("myScheduleReminderIsActive", true);
        // Every tracked alarm is cleared first, so entries no longer in the cursor lose their
        // reminder and the loop below rebuilds the full set.
        mAlarm.cancelAllAlarms(mContext.getApplicationContext());

        if (myScheduleCursor != null) {
            // Rows are read by index through the DAO, and the cursor is closed afterwards, so the
            // caller must not reuse it. A null cursor only sets the flag and clears alarms.
            for (int i = 0; i < myScheduleCursor.getCount(); i++) {
                QMMySchedule qmMySchedule = mMyScheduleDAO.init(myScheduleCursor, i);
                addToMyReminder(qmMySchedule);
            }
            myScheduleCursor.close();
        }
    }

    @Override
    public void addToMyReminder(QMMySchedule mySchedule) {
        // A missing preference counts as active, so reminders are scheduled until the user turns
        // them off.
        boolean myReminderIsActive = mQMSharedPreferenceManager.getBooleanSharedPreferences("myScheduleReminderIsActive", true);
        if(!myReminderIsActive){
            return;
        }

        String eventDate;
        String startTime;
        String endTime;
        String location;
        String objectId;

        // Events supply their own times, while meetings take start and end from the schedule entry
        // and the id from the meeting itself. Any other type is logged and gets no alarm.
        if (mySchedule.getObjectType().equals(mEventDAO.getObjectTypeName())) {
            QMEvent reminderEvent = null;
            try {
                reminderEvent = mEventDAO.init(mySchedule.getMyScheduleObjectId());
                eventDate = reminderEvent.getEventDate();
                startTime = reminderEvent.getStartTime();
                endTime = reminderEvent.getEndTime();
                location = reminderEvent.getLocation();
                objectId = mySchedule.getMyScheduleObjectId();
            } finally {
                // Invalidation runs in finally, so the loaded object is released even if a getter
                // throws.
                if (reminderEvent != null) {
                    reminderEvent.invalidate();
                }
            }
        }else if (mySchedule.getObjectType().equals(mMeetingDAO.getObjectTypeName())) {
            QMMeeting reminderMeeting = null;
            try {
                reminderMeeting = mMeetingDAO.init(mySchedule.getMyScheduleObjectId());
                eventDate = reminderMeeting.getMeetingDate();
                startTime = mySchedule.getStartTime();
                endTime = mySchedule.getEndTime();
                location = reminderMeeting.getLocation();
                objectId = reminderMeeting.getMeetingId();
            } finally {
                if (reminderMeeting != null) {
                    reminderMeeting.invalidate();
                }
            }
        } else {
            QL.with(mQMQuickEvent.getQMContext(), this).e("The object passed to reminder is not recognized");
            return;
        }

        // The concatenation must look like "yyyy-MM-dd HH:mm:ss" and is parsed in the default time
        // zone; a mismatch throws ParseException, which is logged below with no alarm set.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date calendarDate = null;
        try {
            calendarDate = formatter.parse(eventDate + " " + startTime);

            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(calendarDate);
            calendar.add(Calendar.MINUTE, -QMMyReminderHelperImp.REMINDER_MINUTES_BEFORE);
            // The check below still schedules a reminder up to one minute after its time. With the
            // reminder at T, a call at T+30s sets the alarm, while a call at T+90s skips it.
            long reminderTimeInMillis = calendar.getTimeInMillis();

            // Only adds reminder if it is not overdue
            if (System.currentTimeMillis() <= reminderTimeInMillis + (60 * 1000)) {
                // Set the alarm here.
                int notificationId = mySchedule.getMyScheduleObjectId().hashCode();
                // The notification id above is the hash of the schedule object id, so adding the
                // same entry again reuses the request code and replaces the pending alarm.
                String title = mQMQuickEvent.getAppShortName();
                StringBuilder message = new StringBuilder();
                message.append(mySchedule.getTitle()).append(System.getProperty("line.separator"));
                // Removes the last three characters, the seconds, so "09:30:00" becomes "09:30";
                // the time strings must therefore be at least three characters long.
                startTime = startTime.substring(0, startTime.length() - 3);
                endTime = endTime.substring(0, endTime.length() - 3);

                message.append(startTime).append(" - ").append(endTime);
                if (!TextUtility.isEmpty(location)) {
                    message.append(System.getProperty("line.separator")).append(location);
                }

                // The branches mirror the type test above. A meeting link uses the meeting's own
                // id, and an event link uses the schedule object id.
                String uri = null;
                if (mySchedule.getObjectType().equals(mEventDAO.getObjectTypeName())) {
                    uri = mComponentNavigator.createDeepLinkUri(mQuickEventComponent.getEventsComponent(), objectId).toString();
                } else if (mySchedule.getObjectType().equals(mMeetingDAO.getObjectTypeName())) {
                    uri = mComponentNavigator.createDeepLinkUri(mQuickEventComponent.getQuickMeetingsComponent(), objectId).toString();
                }

                // Uses the application context so the pending intent does not hold a shorter-lived
                // context.
                mAlarm.setAlarm(mContext.getApplicationContext(), reminderTimeInMillis, notificationId, title,
                        message.toString(), uri, mQMQuickEvent.getAppUuid());
            }
        } catch (ParseException e) {
            QL.with(mQMQuickEvent.getQMContext(), this).e(e.getLocalizedMessage());
        }
    }

    @Override
    public void removeFromMyReminder(int objectId) {
        // objectId must be the same hash used as the notification id when the alarm was set, or no
        // matching pending intent is cancelled.
        mAlarm.cancelAlarm(mContext.getApplicationContext(), objectId);
    }

    @Override
    public boolean isMyReminderEnabled() {
        return mQMSharedPreferenceManager.getBooleanSharedPreferences(
                "myScheduleReminderIsActive", true);
    }

    public boolean reminderFeatureIsActive() {
        // A separate flag from the active flag, and also treated as true when never stored.
        return mQMSharedPreferenceManager.getBooleanSharedPreferences("applicationLocalReminderVisibility", true);
    }

    public void enableReminderFeature(boolean enable) {
        mQMSharedPreferenceManager.putBooleanSharedPreferences("applicationLocalReminderVisibility", enable);

        // The active flag is written only when absent, so a stored user choice is never
        // overwritten and first use starts with reminders off rather than the read default of
        // true.
        if (!mQMSharedPreferenceManager.containsKey("myScheduleReminderIsActive")) {
            mQMSharedPreferenceManager.putBooleanSharedPreferences("myScheduleReminderIsActive", false);
        }
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setMeetingDAO(MeetingDAO meetingDAO) {
        this.mMeetingDAO = meetingDAO;
    }

    public void setMyScheduleDAO(MyScheduleDAO myScheduleDAO) {
        this.mMyScheduleDAO = myScheduleDAO;
    }

    public void setEventDAO(EventDAO eventDAO) {
        this.mEventDAO = eventDAO;
    }

    public void setEventsComponent(QMEventsComponent eventsComponent) {
        // Replaces only the quick event component; the DAOs, the navigator and mQMQuickEvent keep
        // their constructor values.
        this.mQuickEventComponent = eventsComponent.getQuickEventComponent();
    }

    public void setLocaler(Localer localer) {
        this.mLocaler = localer;
    }

    public void setQMSharedPreferenceManager(QMSharedPreferenceManager sharedPreferenceManager) {
        this.mQMSharedPreferenceManager = sharedPreferenceManager;
    }

}
