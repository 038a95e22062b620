/*
 * A static wrapper around the system AlarmManager, fetched lazily from the first context passed
 * and then cached. Alarms are set as alarm clocks, and the same PendingIntent serves as both the
 * operation and the shown intent.
 */
package com.dralatix.conference.reminder.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class QMAlarmHelper {

    private static AlarmManager mAlarmManager;

    private static AlarmManager getAlarmMgr(Context context) {
        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        return mAlarmManager;
    }

    public static void cancel(Context context, PendingIntent pendingIntent) {
        getAlarmMgr(context).cancel(pendingIntent);
    }

    public static void set(Context context, int type, long timeMillis, PendingIntent pendingIntent) {
        // setAlarmClock fires exactly at the wall-clock time timeMillis, even in idle modes.
        getAlarmMgr(context).setAlarmClock(
                new AlarmManager.AlarmClockInfo(timeMillis, pendingIntent),
                pendingIntent
        );
    }

}
