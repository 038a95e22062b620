package com.dralatix.conference.reminder;

import android.database.Cursor;

import com.dralatix.conference.myschedule.model.QMMySchedule;

/**
 * Keeps a reminder alarm before each entry of the user's schedule while reminders are on.
 */
public interface QMMyReminderHelper {

    void turnOffMyReminder();

    /**
     * Turns reminders on and sets an alarm for each entry the cursor holds.
     */
    void turnOnMyReminder(Cursor myScheduleCursor);

    /**
     * Sets the alarm for one entry.
     */
    void addToMyReminder(QMMySchedule mySchedule);

    /**
     * @param objectId the alarm id: the hash code of the entry's object id
     */
    void removeFromMyReminder(int objectId);

    boolean isMyReminderEnabled();
}
