/*
 * Robolectric tests for the push messaging service. They feed it a RemoteMessage built from a
 * Bundle, then inspect the shadow NotificationManager, the push_messages table and the
 * qm_preferences store. The first test expects a message with a custom JSON payload to be both
 * shown and stored, and a later new token to be saved per user. The second expects a token that
 * arrives first, and a payload without custom, to leave no notification, row or token.
 */
package com.dralatix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import com.dralatix.TestEvents;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QMFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final SharedPreferences preferences = context.getSharedPreferences("qm_preferences", Context.MODE_PRIVATE);
    /**
     * Built through Robolectric's service controller, so onCreate has run before any test calls
     * the service.
     */
    private final QMFirebaseMessagingService service = Robolectric.buildService(QMFirebaseMessagingService.class).create().get();

    private static RemoteMessage message(String custom) {
        Bundle data = new Bundle();
        data.putString("appId", "eventapp15");
        data.putString("message", "Doors open at 9");
        data.putString("custom", custom);
        return new RemoteMessage(data, 1000L);
    }

    @Test
    public void messageIsShownAndSavedThenANewTokenIsRegisteredForTheUser() {
        // The source id ends in /42 and the notification is looked up under "42".hashCode(), so
        // the test expects the id to be taken from that suffix.
        String custom = "{\"pushMessageSourceId\":\"" + TestEvents.event().getAppUuid() + "/42\",\"deepLinkTarget\":\"qmlink://eventapp15/events/e1\"}";
        service.onMessageReceived(message(custom));

        Notification shown = shadowOf(notifications).getNotification("42".hashCode());
        assertEquals("DralaTix Events", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Doors open at 9", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        try (Cursor row = TestEvents.db().rawQuery("SELECT payload, timestamp, deeplinkUri FROM push_messages", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(custom, row.getString(0));
            // The 1000L sent time that message() passes in is expected back as the text "1000".
            assertEquals("1000", row.getString(1));
            assertEquals("qmlink://eventapp15/events/e1", row.getString(2));
        }

        service.onNewToken("device-token-1");

        assertEquals("device-token-1", preferences.getString("pushToken:user-token-1001", null));
    }

    @Test
    public void tokenBeforeAnyMessageAndAMessageLackingCustomDoNothing() {
        service.onNewToken("device-token-1");
        // Puts a null custom entry in the bundle. The token call above comes before any message
        // has been handled.
        service.onMessageReceived(message(null));

        assertFalse(preferences.contains("pushToken:user-token-1001"));
        assertEquals(0, shadowOf(notifications).size());
        try (Cursor rows = TestEvents.db().rawQuery("SELECT * FROM push_messages", null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
