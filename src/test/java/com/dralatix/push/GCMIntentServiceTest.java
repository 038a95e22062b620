/*
 * Covers the handling of incoming push messages. QMGCMBroadcastReceiver starts GCMIntentService,
 * which shows a notification, saves the message in the push_messages table of the event it belongs
 * to, or carries out a command. The event is chosen by the uuid before the slash in the custom
 * JSON's pushMessageSourceId, and the part after the slash becomes the message id. Each test
 * drives the receiver, catches the service intent it started and calls onHandleIntent by
 * reflection.
 */
package com.dralatix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralatix.TestEvents;
import com.dralatix.core.QMContext;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.quickstart.LauncherActivity;
import com.dralatix.utility.QMSPManagerImpl;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Builds the custom JSON payload: pushMessageSourceId is the uuid, a slash and message id 42,
     * and the deep link points at event e1.
     */
    private static String custom(String uuid) {
        return "{\"pushMessageSourceId\":\"" + uuid + "/42\",\"deepLinkTarget\":\"qmlink://eventapp15/events/e1\"}";
    }

    /**
     * A GCM receive intent for app eventapp15 carrying the message text, the custom payload and a
     * google.sent_time of 1000.
     */
    private static Intent push(String uuid) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("appId", "eventapp15")
                .putExtra("message", "Doors open at 9")
                .putExtra("custom", custom(uuid))
                .putExtra("google.sent_time", 1000L);
    }

    /** The receiver starts the service, which then handles the intent it was started with. */
    private void receive(Intent intent) {
        new QMGCMBroadcastReceiver().onReceive(context, intent);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, started).create().get();
        // onHandleIntent is a protected method, hence the reflection; calling it directly runs the
        // handling on the test thread so every effect is in place when receive returns.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, started));
    }

    /**
     * Counts the rows in the push_messages table of the given database.
     */
    private static int count(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM push_messages", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void pushForTheContainerIsShownAndSavedInItsNotificationCenter() {
        receive(push(TestEvents.event().getAppUuid()));

        // The notification id is the hash of "42", the message id after the slash.
        Notification shown = shadowOf(notifications).getNotification("42".hashCode());
        assertEquals("DralaTix Events", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Doors open at 9", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        try (Cursor row = TestEvents.db().rawQuery("SELECT payload, pushMessageId, timestamp, deeplinkUri FROM push_messages", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(custom(TestEvents.event().getAppUuid()), row.getString(0));
            assertEquals("42", row.getString(1));
            // The timestamp is stored as the text of google.sent_time, which is 1000.
            assertEquals("1000", row.getString(2));
            assertEquals("qmlink://eventapp15/events/e1", row.getString(3));
        }
    }

    @Test
    public void pushForAnotherListedEventIsSavedInItsDatabaseAndAnUnknownOneNowhere() {
        ContentValues other = new ContentValues();
        other.put("appID", "eventapp16");
        other.put("uuid", "uuid-16");
        // Registers a second event with appID eventapp16 and uuid-16 in container_quick_events, so
        // a push carrying that uuid can be routed to it.
        TestEvents.db().insert("container_quick_events", null, other);

        receive(push("uuid-16"));
        receive(push("uuid-unknown"));

        // Neither push lands in the current event's database; the uuid-16 push is found in
        // eventapp16's own database, opened through QMDatabaseManager with its own QMContext, and
        // the unknown one appears in neither.
        assertEquals(0, count(TestEvents.db()));
        SQLiteDatabase otherDb = new QMDatabaseManager(context, new QMContext("eventapp16")).getReadableDatabase();
        try (Cursor row = otherDb.rawQuery("SELECT uuid FROM push_messages", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("uuid-16", row.getString(0));
        }
    }

    @Test
    public void pushWithoutCustomIsShownUnderItsSentTimeAndNotSaved() {
        Intent push = push(TestEvents.event().getAppUuid());
        push.removeExtra("custom");

        receive(push);

        // Without custom there is no message id, so the notification id is the hash of the sent
        // time's text "1000", and nothing is saved.
        assertEquals("Doors open at 9", shadowOf(notifications).getNotification("1000".hashCode()).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, count(TestEvents.db()));
    }

    @Test
    public void wipeCommandDeletesTheAppsData() throws Exception {
        // Opening the database creates it, and together with the preference, the internal file and
        // the external file this leaves data for the wipe to remove.
        TestEvents.db();
        new QMSPManagerImpl(context).putBooleanSharedPreferences("kept", true);
        assertTrue(new File(context.getFilesDir(), "notes.txt").createNewFile());
        assertTrue(new File(context.getExternalFilesDir(null), "photo.jpg").createNewFile());

        // A WIPE command with an empty custom object must remove every database, the stored
        // preference and all files in both files directories.
        receive(push("x").putExtra("custom", "{}").putExtra("command", "WIPE"));

        assertEquals(0, context.databaseList().length);
        assertFalse(context.getSharedPreferences("qm_preferences", Context.MODE_PRIVATE).contains("kept"));
        assertEquals(0, context.getFilesDir().list().length);
        assertEquals(0, context.getExternalFilesDir(null).list().length);
    }

    @Test
    public void sendErrorShowsNothing() {
        // A message of type send error must post no notification.
        receive(push(TestEvents.event().getAppUuid()).putExtra("message_type", GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR));

        assertEquals(0, shadowOf(notifications).size());
    }
}
