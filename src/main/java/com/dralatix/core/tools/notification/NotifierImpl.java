/*
 * Builds each notification on its component's channel and posts it under the caller's id, so a
 * later call with the same id replaces the earlier notification. A tap opens the given intent, or
 * the app's launch intent when that one is null or unresolvable. The context passed to each call
 * is not used; the application context kept from the constructor serves for everything.
 */
package com.dralatix.core.tools.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.QMComponent;

/**
 * Posts notifications with NotificationCompat on the channel of their component.
 */
public class NotifierImpl implements Notifier {

    private final Context mContext;

    public NotifierImpl(Context context) {
        // The application context is kept so the notifier holds no reference to an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public void showNotification(Context context, QMComponent component, int id, String title, String text, Intent intent) {
        showNotification(context, component, id, title, text, intent, null, null);
    }

    @Override
    public void showNotification(Context context, QMComponent component, int id, String title, String text, Intent intent,
                                 Uri sound, Bitmap largeIcon) {
        // getLaunchIntentForPackage can itself return null, which is why the content intent is set
        // only under the null check further down.
        if (intent == null || intent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
            intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        }
        // Constructing QMNotificationChannel creates the channel on Android 8 and later before the
        // builder uses its id; creating an existing channel again does not duplicate it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, new QMNotificationChannel(mContext, component).getId())
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setLargeIcon(largeIcon)
                .setAutoCancel(true);
        if (sound != null) {
            builder.setSound(sound);
        }
        if (intent != null) {
            // The notification id doubles as the request code, so each id gets its own
            // PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras when an id is reused;
            // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
            builder.setContentIntent(PendingIntent.getActivity(mContext, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
