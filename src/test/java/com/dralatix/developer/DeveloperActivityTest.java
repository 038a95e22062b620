/*
 * Verifies the developer screen's test-push button. The notification it posts should carry the
 * "Test Push" title. It should go out on the channel whose id is the component key passed to the
 * screen, here "my-schedule". That channel should exist with the name "My Schedule". The test
 * takes the first posted notification, expecting the click to produce it.
 */
package com.dralatix.developer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.eventapp15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    @Test
    public void testPushButtonPostsATestNotificationOnTheComponentsChannel() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DeveloperActivity.class).putExtra(QMBundleKeys.COMPONENT_KEY, "my-schedule");
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class, intent).setup().get();

        activity.findViewById(R.id.testPushButton).performClick();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test Push", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("my-schedule", notification.getChannelId());
        assertEquals("My Schedule", manager.getNotificationChannel("my-schedule").getName().toString());
    }
}
