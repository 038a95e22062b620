/*
 * Posts a sample notification when a view is tapped or when run directly, so push display can be
 * checked without a server message. onClick only delegates to run, which gets the system
 * NotificationManager, builds a notification on the channel id of a QMNotificationChannel made for
 * the given component, and posts it under a random id.
 */
package com.dralatix.developer;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.dralatix.core.tools.notification.QMNotificationChannel;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.QMComponent;

import java.security.SecureRandom;
import java.util.Random;

public class ShowTestPush implements View.OnClickListener, Runnable {

    private final Context mContext;
    private final QMComponent mComponent;
    /**
     * Random notification ids mean repeated taps add new notifications instead of replacing one
     * with the same id, unless two draws happen to collide.
     */
    private final Random mRandom = new SecureRandom();

    ShowTestPush(Context context, QMComponent component) {
        mContext = context;
        mComponent = component;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        QMNotificationChannel channel = new QMNotificationChannel(mContext, mComponent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channel.getId());
        builder.setContentTitle("Test Push")
                .setContentText("This is a test")
                .setSmallIcon(R.drawable.icon_notification)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("Capicola swine sausage chuck meatloaf pork loin alcatra ball tip pastrami short loin. Ham hock filet mignon pork belly beef, pork loin bacon shoulder t-bone landjaeger tongue. Frankfurter strip steak t-bone picanha, meatball alcatra jerky tri-tip buffalo. Beef doner filet mignon strip steak leberkas jowl buffalo salami fatback meatball sausage capicola corned beef. Boudin hamburger filet mignon, beef ribs biltong pig short ribs. Ham ball tip pancetta ground round fatback. Chicken landjaeger tenderloin, venison sirloin jerky prosciutto short loin pastrami."));

        manager.notify(mRandom.nextInt(), builder.build());
    }
}
