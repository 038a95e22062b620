/*
 * Exercises the reminders that My Schedule drives. Adding, refreshing or removing schedule entries
 * sets or cancels AlarmManager alarms. Firing an alarm through QMReminderBroadcastReceiver posts a
 * notification and saves a row in push_messages. Robolectric's shadow alarm manager records the
 * scheduled alarms, so the tests can count them and pull out each saved PendingIntent to replay it
 * by hand. Each test starts from reset reminders and the shared test event, and writes rows
 * straight into the events, meetings and my_schedule tables to set up its data.
 */
package com.dralatix.conference.reminder;

import static com.dralatix.TestEvents.TIME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.dralatix.TestEvents;
import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.myschedule.exception.QMMyScheduleReadOnlyException;
import com.dralatix.conference.reminder.service.QMReminderBroadcastReceiver;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyScheduleRemindersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private QMQuickEvent event;
    private QMMyScheduleComponent mySchedule;
    /**
     * Shadow of the system alarm manager; its getScheduledAlarms lists only alarms still pending,
     * so a cancelled alarm drops out of the count.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // Called before the event is fetched so each test begins with reminders in their reset
        // state.
        TestEvents.resetReminders();
        event = TestEvents.event();
        mySchedule = (QMMyScheduleComponent) event.getQMComponentsByKey().get(QMMyScheduleComponent.getComponentKey());
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Inserts an event starting startsInMinutes from now, where a negative value means it has
     * already begun, and adds it to My Schedule; the callback asserts that the add succeeded.
     */
    private void addEvent(String eventId, int startsInMinutes) {
        TestEvents.insertEvent(eventId, "Keynote", startsInMinutes, "Hall A", null);
        QMEventsComponent events = (QMEventsComponent) event.getQMComponentsByKey().get(QMEventsComponent.getComponentKey());
        mySchedule.addToMySchedule(events.getEventDAO().init(eventId), (result, e) -> assertTrue(result));
    }

    /**
     * Replays an alarm by handing its saved intent directly to a new receiver instead of waiting
     * for the alarm time, then idles the main looper so any posted work completes.
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        new QMReminderBroadcastReceiver().onReceive(context, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledEventAndMeetingGetOneReminderEachThatNotifiesAndIsSaved() {
        // Three hours ahead, so the meeting's reminder time still lies in the future.
        long meetingStart = System.currentTimeMillis() + 3 * 3600000L;
        ContentValues meeting = new ContentValues();
        meeting.put("meetingId", "m1");
        meeting.put("meetingDate", TestEvents.DATE.format(new Date(meetingStart)));
        meeting.put("location", "Room 5");
        TestEvents.db().insert("meetings", null, meeting);
        ContentValues entry = new ContentValues();
        entry.put("objectId", "m1");
        entry.put("objectType", "Meeting");
        entry.put("attendeeId", event.getQMUserManager().getUserAttendeeId());
        entry.put("title", "Partner meeting");
        entry.put("startTime", TIME.format(new Date(meetingStart)));
        entry.put("endTime", TIME.format(new Date(meetingStart + 1800000L)));
        TestEvents.db().insert("my_schedule", null, entry);
        // starting the event reschedules the entries it has
        mySchedule.refresh();

        // The event two hours out supplies the second alarm.
        addEvent("e1", 120);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        Cursor row = TestEvents.db().rawQuery("SELECT eventDate, startTime, endTime FROM events WHERE eventId = 'e1'", null);
        row.moveToFirst();
        ShadowAlarmManager.ScheduledAlarm eventAlarm = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // An event's alarm is recognised by its notification id, which is the hash of the
            // event id, here "e1".hashCode().
            if ("e1".hashCode() == shadowOf(alarm.operation).getSavedIntent().getIntExtra(QMReminderBroadcastReceiver.NOTIFICATION_ID, 0)) {
                eventAlarm = alarm;
            }
        }
        // Integer division rounds the start down to whole seconds, for example 1 234 567 ms
        // becomes 1 234 000. The alarm is expected 15 minutes earlier, within a one-second
        // tolerance for the clock moving between insert and assert.
        long start = (System.currentTimeMillis() + 120 * 60000L) / 1000 * 1000;
        assertEquals(start - 15 * 60000L, eventAlarm.getTriggerAtMs(), 1000);

        fire(eventAlarm);

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification("e1".hashCode());
        assertEquals("DralaTix Events", shown.extras.getString(Notification.EXTRA_TITLE));
        // The expected body is the title, then the first five characters of the stored start and
        // end times joined by " - ", then the location, each on its own line; reading the times
        // from the row ties the expectation to what insertEvent stored.
        String expected = "Keynote\n" + row.getString(1).substring(0, 5) + " - " + row.getString(2).substring(0, 5) + "\nHall A";
        assertEquals(expected, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the same alarm again within the minute shows nothing new
        notifications.cancelAll();
        fire(eventAlarm);
        assertEquals(0, shadowOf(notifications).size());

        // With the event's alarm taken out of the list, the only alarm left is the meeting's.
        scheduled.remove(eventAlarm);
        fire(scheduled.get(0));
        Cursor saved = TestEvents.db().rawQuery("SELECT type, deeplinkUri FROM push_messages ORDER BY _id", null);
        assertTrue(saved.moveToFirst());
        // Rows are ordered by _id: the event reminder comes first with type 1 and an events deep
        // link, and the meeting reminder comes last with type 4 and a quick-meetings link.
        assertEquals(1, saved.getInt(0));
        assertEquals("qmlink://eventapp15/events/e1", saved.getString(1));
        assertTrue(saved.moveToLast());
        assertEquals(4, saved.getInt(0));
        assertEquals("qmlink://eventapp15/quick-meetings/m1", saved.getString(1));
        saved.close();
        row.close();
    }

    @Test
    public void overdueItemsGetNoReminder() {
        // The event began an hour ago, so no reminder time remains ahead of it.
        addEvent("past", -60);

        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void turningRemindersOffCancelsThemAndKeepsNewOnesOff() {
        addEvent("e1", 120);
        QMEventsComponent events = (QMEventsComponent) event.getQMComponentsByKey().get(QMEventsComponent.getComponentKey());

        // The helper is built on the events component; after turning reminders off, a newly added
        // event must also get no alarm, so the setting persists beyond the cancel.
        new QMMyReminderHelperImp(context, events).turnOffMyReminder();
        assertEquals(0, alarms.getScheduledAlarms().size());

        addEvent("e2", 120);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void removingAnEntryCancelsItsReminderButReadOnlyEntriesStay() {
        addEvent("e1", 120);
        String attendee = event.getQMUserManager().getUserAttendeeId();

        mySchedule.deleteFromMySchedule(mySchedule.getMyScheduleDAO().init("e1", attendee), (result, e) -> assertTrue(result));
        assertEquals(0, alarms.getScheduledAlarms().size());

        addEvent("e2", 120);
        // Marking every row read-only makes the next delete fail with
        // QMMyScheduleReadOnlyException, and e2's alarm has to stay scheduled.
        TestEvents.db().execSQL("UPDATE my_schedule SET readOnly = 1");
        mySchedule.deleteFromMySchedule(mySchedule.getMyScheduleDAO().init("e2", attendee),
                (result, e) -> assertTrue(!result && e instanceof QMMyScheduleReadOnlyException));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aRepeatingAlarmThatFiredIsStillCancelledWithTheRest() {
        QMReminderBroadcastReceiver receiver = new QMReminderBroadcastReceiver();
        // Sets up a repeating alarm with a 60 000 ms interval, fires it once and advances the main
        // looper by a minute, so cancelAllAlarms is checked after the alarm has gone off and time
        // has moved on.
        receiver.setRepeatedAlarm(context, 60000L, 7, "DralaTix Events", "Check in");
        fire(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        receiver.cancelAllAlarms(context);

        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void entriesOfAnUnknownTypeAreSkippedAndLogged() {
        ContentValues entry = new ContentValues();
        entry.put("objectId", "s1");
        // "Speaker" is not a reminder type, so refresh must schedule nothing and must log the
        // exact message checked below.
        entry.put("objectType", "Speaker");
        entry.put("attendeeId", event.getQMUserManager().getUserAttendeeId());
        TestEvents.db().insert("my_schedule", null, entry);

        mySchedule.refresh();

        assertEquals(0, alarms.getScheduledAlarms().size());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Using |= keeps logged true once any log entry has matched.
            logged |= item.msg.equals("The object passed to reminder is not recognized");
        }
        assertTrue(logged);
    }
}
