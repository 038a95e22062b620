package com.dralatix.core.tools.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.QMComponent;

/**
 * The notification channel of a component (or the app's general channel for none), created on
 * Android 8 and later when first asked for.
 */
public class QMNotificationChannel {

    private final String mId;

    public QMNotificationChannel(Context context, QMComponent component) {
        // The component key is the channel id, so each component's notifications can be muted
        // separately in the system settings.
        mId = component == null ? "general" : component.getKey();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This name is what the system settings show: the component's title, or the app name
            // for the general channel.
            String name = component == null ? context.getString(R.string.AppName) : component.getTitle();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating an existing channel again keeps the user's settings for it and only updates
            // the name.
            manager.createNotificationChannel(new NotificationChannel(mId, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public String getId() {
        return mId;
    }
}
