package com.dralatix.core.tools.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dralatix.quickstart.configuration.QMComponent;

/**
 * Shows the app's notifications.
 */
public interface Notifier {

    /**
     * @param component whose channel the notification goes to; null for the app's general channel
     * @param intent    what a tap opens; null or one no activity handles opens the app
     */
    void showNotification(Context context, QMComponent component, int id, String title, String text, Intent intent);

    /**
     * @param sound      played instead of the channel's sound, if not null
     * @param largeIcon  shown beside the text, if not null
     */
    void showNotification(Context context, QMComponent component, int id, String title, String text, Intent intent,
                          Uri sound, Bitmap largeIcon);
}
