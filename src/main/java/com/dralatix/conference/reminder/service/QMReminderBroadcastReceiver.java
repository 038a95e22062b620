/*
 * Turns reminder alarms into notifications and also schedules and cancels those alarms. setAlarm
 * and setRepeatedAlarm build a broadcast to this receiver that carries the id, title, text and
 * optionally a deep link and uuid, using the notification id as the PendingIntent request code.
 * Both record the id in a static map, and cancelAllAlarms walks that map. onReceive shows at most
 * one notification per id within a minute, and then stores the message through the push message
 * DAO when the deep link contains a known component key.
 */
package com.dralatix.conference.reminder.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.pushmessaging.dao.DataHolder;
import com.dralatix.conference.pushmessaging.dao.PushMessageDAOImpl;
import com.dralatix.conference.quickmeetings.QMQuickMeetingsComponent;
import com.dralatix.core.tools.notification.Notifier;
import com.dralatix.core.tools.notification.NotifierImpl;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.TextUtility;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class QMReminderBroadcastReceiver extends BroadcastReceiver {

    /**
     * Extra keys shared by the setters and onReceive; changing one breaks delivery of alarms that
     * are already pending.
     */
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_TEXT = "notification_text";
    public static final String NOTIFICATION_DEEP_LINK_URI = "notification_deep_link_uri";
    public static final String NOTIFICATION_UUID = "notification_uuid";

    /**
     * For preventing multiple notifications of the same alarm.
     */
    private static Map<Integer, Boolean> mAlarmShownListMap = new HashMap<>();

    /**
     * Created lazily on the first save from the current quick event and then reused. It stays
     * null, and creation is retried on the next save, while no event is current.
     */
    private static PushMessageDAOImpl mPushMessageDAO;

    static final String TAG = QMReminderBroadcastReceiver.class.getSimpleName();

    @Inject
    Notifier mNotifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts without extras are ignored.
        if (extras == null) {
            return;
        }
        String uuid = extras.getString(NOTIFICATION_UUID);
        // getInt yields 0 when the extra is missing.
        int id = extras.getInt(NOTIFICATION_ID);
        String title = extras.getString(NOTIFICATION_TITLE);
        String text = extras.getString(NOTIFICATION_TEXT);
        String uri = extras.getString(NOTIFICATION_DEEP_LINK_URI);

        // Only intents with text produce a notification.
        if (text != null) {
            Log.d(TAG, "onReceive() notification");
            // Falls back to a NotifierImpl on the receiving context when nothing was injected.
            if (mNotifier == null) {
                mNotifier = new NotifierImpl(context);
            }

            Intent viewIntent = null;
            // An empty or missing link leaves viewIntent null, and it is passed to the notifier as
            // is.
            if (!TextUtility.isEmpty(uri)) {
                viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.addCategory("com.dralatix.eventapp15");
                Uri deepLinkUri = Uri.parse(uri);
                viewIntent.setData(deepLinkUri);
            }
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);

            Boolean alarmShown = mAlarmShownListMap.get(id);
            // Shows the notification at most once per id until the entry is reset one minute
            // later. This suppresses duplicate deliveries of the same alarm.
            if (alarmShown == null || !alarmShown) {
                mNotifier.showNotification(context, null, id, title, text, viewIntent, null, largeIcon);
                mAlarmShownListMap.put(id, true);
            }

            // Saving runs on every delivery, including ones whose notification was suppressed
            // above.
            boolean saveResult = saveOnNotificationCenter(context, uuid, String.valueOf(id), title, text, uri);
            if(!saveResult) {
                Log.d(TAG,"Unavailable to save on Notification Center.");
            }

            // Forget the shown state of this alarm after a minute; the id stays tracked, so
            // cancelAllAlarms still cancels a repeating alarm.
            // The Handler binds to the main looper that onReceive runs on. If the process dies
            // before the minute passes, the entry is lost anyway.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // replace changes only an existing entry, so an id removed by cancelAlarm or
                    // cancelAllAlarms within the minute is not re-added.
                    mAlarmShownListMap.replace(id, false);
                }
            }, 60000); // one minute


        }
    }

    /**
     * Fires first immediately and then every delayInMillis. With flags 0, an existing pending
     * intent for this request code keeps its old extras. Without a uri or uuid, saving in
     * onReceive returns false.
     */
    public void setRepeatedAlarm(Context context, long delayInMillis, int notificationId, String title, String text) {
        Intent alarmIntent = new Intent(context, QMReminderBroadcastReceiver.class);
        alarmIntent.putExtra(NOTIFICATION_ID, notificationId);
        alarmIntent.putExtra(NOTIFICATION_TITLE, title);
        alarmIntent.putExtra(NOTIFICATION_TEXT, text);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, alarmIntent, 0);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), delayInMillis, pendingIntent);

        //mark that alarm is not shown
        if (!mAlarmShownListMap.containsKey(notificationId)) {
            mAlarmShownListMap.put(notificationId, false);
        }
    }

    public void cancelAllAlarms(Context context) {
        // Cancellation matches pending intents by request code and target component, not by
        // extras, so this bare intent finds alarms set with full extras.
        Intent alarmIntent = new Intent(context, QMReminderBroadcastReceiver.class);
        for (Map.Entry<Integer, Boolean> entry : mAlarmShownListMap.entrySet()) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entry.getKey(), alarmIntent, 0);
            QMAlarmHelper.cancel(context, pendingIntent);
        }
        // Only ids present in the map are cancelled; the map is then emptied.
        mAlarmShownListMap.clear();
    }

    public void cancelAlarm(Context context, int objectId) {
        Intent alarmIntent = new Intent(context, QMReminderBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, objectId, alarmIntent, 0);
        QMAlarmHelper.cancel(context, pendingIntent);
        // Also drops the shown state, so a later setAlarm for this id starts fresh.
        mAlarmShownListMap.remove(objectId);
    }

    public void setAlarm(Context context, long timeInMillis, int notificationId, String title, String text, String uri, String applicationUUID) {
        Intent intent = new Intent(context, QMReminderBroadcastReceiver.class);
        intent.putExtra(NOTIFICATION_ID, notificationId);
        intent.putExtra(NOTIFICATION_TITLE, title);
        intent.putExtra(NOTIFICATION_TEXT, text);
        intent.putExtra(NOTIFICATION_DEEP_LINK_URI, uri);
        intent.putExtra(NOTIFICATION_UUID, applicationUUID);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code, so rescheduling an id also updates its text and link.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // timeInMillis is wall-clock time in milliseconds.
        QMAlarmHelper.set(context, AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);

        //mark that alarm is not yet shown
        if (!mAlarmShownListMap.containsKey(notificationId)) {
            mAlarmShownListMap.put(notificationId, false);
        }
    }

    public boolean isEmpty() {
        return mAlarmShownListMap.isEmpty();
    }

    public boolean isInAlarmList(int notificationId) {
        return mAlarmShownListMap.containsKey(notificationId);
    }

    /**
     * Save on notification center as reminder; the type is chosen from the component key
     * found in the deep link uri.
     * @return whether the notification was saved
     */
    private boolean saveOnNotificationCenter(
            Context context,
            String applicationUUID,
            String pushMessageId,
            String eventName,
            String message,
            String deeplinkUri) {

        if (mPushMessageDAO == null) {
            QMQuickEvent event = new AppComponentAccessor(context.getApplicationContext()).getAppComponent()
                    .getMultiEventManager().getCurrentQuickEvent();
            if (event != null) {
                mPushMessageDAO = new PushMessageDAOImpl(
                        event.getQMContext(),
                        event.getQMLocaleAccessor(),
                        event.getDatabaseManager());
            }
        }

        if (mPushMessageDAO != null) {

            DataHolder.Builder builder = new DataHolder.Builder()
                    .uuid(applicationUUID)
                    .timestamp(System.currentTimeMillis())
                    .pushMessageId(pushMessageId)
                    .eventName(eventName)
                    .message(message)
                    .deeplinkUri(deeplinkUri);

        // Without a deep link no type can be chosen, so nothing is saved.
        if (deeplinkUri == null) {
            return false;
        }
        // Keys are tested in order: quick meetings first, then my schedule, then events. The first
        // match decides, so a link containing the meetings key gets type 4 even if it also
        // contains another key.
        if (deeplinkUri.contains(QMQuickMeetingsComponent.getComponentKey())) {
            builder.type(4);
        } else if (deeplinkUri.contains(QMMyScheduleComponent.getComponentKey())){
                builder.type(1);
           } else if (deeplinkUri.contains(QMEventsComponent.getComponentKey())){
                builder.type(1);
           } else {
           return false;
           }
        return mPushMessageDAO.saveNotification(builder.build());
      }
      // Reached only when no current quick event existed to build the DAO.
      return false;
    }
}
