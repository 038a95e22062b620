package com.dralatix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;


import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dralatix.conference.reminder.service.QMAlarmHelper;
import com.dralatix.conference.reminder.service.QMReminderBroadcastReceiver;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.LauncherActivity;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Test data: rows of the current event's database, stored as its DAOs read them.
 */
public final class TestEvents {

    /**
     * Locale.US keeps the digits and field layout the same whatever the device's default locale
     * is. Both formats use the default time zone, as System.currentTimeMillis-based dates in
     * insertEvent do.
     */
    public static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss", Locale.US);

    private TestEvents() {
    }

    /**
     * Reads the current event from the app component on every call, so it always follows whichever
     * event is current.
     */
    public static QMQuickEvent event() {
        return new AppComponentAccessor(RuntimeEnvironment.getApplication()).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
    }

    public static SQLiteDatabase db() {
        return event().getDatabaseManager().getWritableDatabase();
    }

    /**
     * Forgets the alarms that the reminder classes keep for the whole process, as a new process
     * would.
     */
    public static void resetReminders() {
        // These fields are set by name, so renaming them in the reminder classes breaks this at
        // run time, not at compile time.
        ReflectionHelpers.setStaticField(QMAlarmHelper.class, "mAlarmManager", null);
        ReflectionHelpers.setStaticField(QMReminderBroadcastReceiver.class, "mAlarmShownListMap", new HashMap<>());
        ReflectionHelpers.setStaticField(QMReminderBroadcastReceiver.class, "mPushMessageDAO", null);
    }

    /**
     * Forgets the file roots that FileProvider keeps for the whole process, as each test has its
     * own files folder.
     */
    public static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Runs the main looper until the condition holds, while background work goes on; fails after
     * five seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with a 20 ms sleep each gives about five seconds. The looper is idled before
        // each check so that posted results land first.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads time to post their work before the next idle.
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * The app started from its launcher, with its first screen's list loaded and laid out.
     */
    public static StickyListHeadersListView startAndLoad() throws InterruptedException {
        // The list screen is built from the intent the launcher started, so the test follows the
        // launcher's own routing.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity screen = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
        StickyListHeadersListView list = screen.findViewById(R.id.list);
        // The adapter is set only after loading finishes, not during setup.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The text of the view with that id, or null when it is not shown.
     */
    public static String text(View parent, int id) {
        TextView text = parent.findViewById(id);
        // Both INVISIBLE and GONE give null. An id missing from parent throws
        // NullPointerException.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    /**
     * An event that starts the given minutes from now and lasts an hour.
     */
    public static void insertEvent(String eventId, String title, int startsInMinutes, String location, String parentEventId) {
        // Written as 60000L so the product is a long. As an int it would overflow past 35791
        // minutes (2147483647 / 60000). Negative minutes give a start in the past.
        Date start = new Date(System.currentTimeMillis() + startsInMinutes * 60000L);
        ContentValues values = new ContentValues();
        values.put("eventId", eventId);
        values.put("parentEventId", parentEventId);
        values.put("title", title);
        values.put("eventDate", DATE.format(start));
        values.put("startTime", TIME.format(start));
        // 3600000 ms is one hour. A start after 23:00 wraps, for example 23:30:00 ends at 00:30:00
        // on the same eventDate.
        values.put("endTime", TIME.format(new Date(start.getTime() + 3600000L)));
        values.put("location", location);
        // insertOrThrow throws on a constraint failure instead of returning -1.
        db().insertOrThrow("events", null, values);
    }

    /**
     * A gallery, the user's own or another; returns its row id.
     */
    public static long insertGallery(boolean userGallery) {
        ContentValues values = new ContentValues();
        // Stored as 1 or 0, since SQLite has no boolean type.
        values.put("userGallery", userGallery ? 1 : 0);
        return db().insertOrThrow("galleries", null, values);
    }

    /**
     * A photo of the gallery; returns its row id.
     */
    public static long insertPhoto(long galleryId, String pictureUri) {
        ContentValues values = new ContentValues();
        values.put("galleryId", galleryId);
        values.put("pictureUri", pictureUri);
        values.put("rotation", 0);
        return db().insertOrThrow("photos", null, values);
    }
}
