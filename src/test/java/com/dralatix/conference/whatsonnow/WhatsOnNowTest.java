/*
 * Tests the What's On Now list. Events already running or starting soon are listed and later ones
 * are left out. A tap opens the event in a detail activity or, on a tablet, in a pane beside the
 * list. Events are inserted with start offsets in minutes relative to now, and
 * TestEvents.startAndLoad brings up the screen and returns its sticky-header list. Expected times
 * are formatted from the stored rows instead of being written out by hand.
 */
package com.dralatix.conference.whatsonnow;

import static com.dralatix.TestEvents.insertEvent;
import static com.dralatix.TestEvents.startAndLoad;
import static com.dralatix.TestEvents.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dralatix.TestEvents;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMDetailFragmentActivity;
import com.dralatix.utility.DateTimeExtensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DateFormat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class WhatsOnNowTest {

    /**
     * Builds a row view straight from the adapter, with no view to recycle and the inner ListView
     * as parent, so a row can be checked without scrolling or layout.
     */
    public static View row(StickyListHeadersListView list, int position) {
        return list.getAdapter().getView(position, null, list.getWrappedList());
    }

    /**
     * Reads an event's stored start and end times and formats them as "start - end", matching the
     * first text row of a list item; try-with-resources closes the cursor.
     */
    public static String times(String eventId) {
        Context context = RuntimeEnvironment.getApplication();
        try (Cursor c = TestEvents.db().rawQuery("SELECT startTime, endTime FROM events WHERE eventId = ?", new String[]{eventId})) {
            c.moveToFirst();
            return DateTimeExtensions.formatTime(context, c.getString(0)) + " - " + DateTimeExtensions.formatTime(context, c.getString(1));
        }
    }

    @Test
    public void listsTheEventsOnNowAndSoonAndATapOpensTheEvent() throws Exception {
        insertEvent("now", "Opening keynote", -30, "Main hall", null);
        insertEvent("soon", "Android workshop", 45, "Room 2", null);
        // 24 * 60 minutes puts this event a full day away, and the count of 2 shows that it is
        // left out.
        insertEvent("tomorrow", "Closing party", 24 * 60, "Roof terrace", null);

        StickyListHeadersListView list = startAndLoad();

        assertEquals(2, list.getAdapter().getCount());
        View now = row(list, 0);
        assertEquals(times("now"), text(now, R.id.multiTextRow1));
        assertEquals("Opening keynote", text(now, R.id.multiTextRow2));
        assertEquals("Main hall", text(now, R.id.multiTextRow3));
        // Only the running event carries the "On now" badge; the event 45 minutes ahead has none,
        // so text returns null for it.
        assertEquals("On now", text(now, R.id.rightBadge));
        View soon = row(list, 1);
        assertEquals("Android workshop", text(soon, R.id.multiTextRow2));
        assertEquals(null, text(soon, R.id.rightBadge));

        long soonId = list.getAdapter().getItemId(1);
        // The click goes to the wrapped ListView, which handles item clicks; the started intent
        // must target QMDetailFragmentActivity and carry the row's adapter id in its "ID" extra.
        list.getWrappedList().performItemClick(soon, 1, soonId);
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(QMDetailFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(soonId, detail.getLongExtra("ID", 0));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletATapShowsTheEventBesideTheList() throws Exception {
        insertEvent("now", "Opening keynote", -30, "Main hall", null);
        StickyListHeadersListView list = startAndLoad();
        Activity screen = (Activity) list.getContext();

        list.getWrappedList().performItemClick(row(list, 0), 0, list.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();

        // No activity is started; the detail container beside the list becomes visible and shows
        // the tapped event.
        assertNull(shadowOf(screen).getNextStartedActivity());
        View detail = screen.findViewById(R.id.detailFragmentContainer);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Opening keynote", text(detail, R.id.multiTextRow2));
    }

    @Test
    public void anEventRunningPastMidnightIsOnUntilItsEndTheNextDay() throws Exception {
        // began a minute ago; ends a second before that time of day, so on the next day
        insertEvent("night", "Night hackathon", -1, "Lab", null);
        // SQLite's time(startTime, '-1 second') sets the end one second before the start's time of
        // day, for example a start of 10:00:00 gives an end of 09:59:59. Because the end reads
        // earlier than the start it must be taken as the next day, so the event, begun a minute
        // ago, is still on.
        TestEvents.db().execSQL("UPDATE events SET endTime = time(startTime, '-1 second')");

        assertEquals(1, startAndLoad().getAdapter().getCount());
    }

    @Test
    public void theEventDetailShowsTheFullDateAndItsLikesToggle() {
        insertEvent("soon", "Android workshop", 45, "Room 2", null);
        Context context = RuntimeEnvironment.getApplication();
        // Looks up the database id of "soon" through the events DAO, and the component then builds
        // the intent its list click handler returns for position 0 with no view.
        long id = TestEvents.event().getQuickEventComponent().getEventsComponent().getEventDAO().init("soon").getId();
        QMWhatsOnNowComponent whatsOn = (QMWhatsOnNowComponent) TestEvents.event().getQMComponentsByKey().get(QMWhatsOnNowComponent.getComponentKey());
        Intent tap = whatsOn.getListFragmentInterface().getOnListItemClickedIntent(context, 0, id, null);

        View screen = Robolectric.buildActivity(QMDetailFragmentActivity.class, tap).setup().get().getWindow().getDecorView();

        String fullDate;
        try (Cursor date = TestEvents.db().rawQuery("SELECT eventDate FROM events WHERE eventId = 'soon'", null)) {
            date.moveToFirst();
            // The FULL style in English spells out the whole date; the first text row is expected
            // to be that date, a comma, and then the time range.
            fullDate = DateTimeExtensions.formatLocaleDate(date.getString(0), DateFormat.FULL, "en");
        }
        assertEquals(fullDate + ", " + times("soon"), text(screen, R.id.multiTextRow1));
        ImageView like = screen.findViewById(R.id.likeButton);
        // The first tap likes the event, giving "1 like" and the selected icon; the second tap
        // undoes it, clearing the label and restoring the plain icon, which is checked through the
        // drawable's resource id.
        like.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 like", text(screen, R.id.likeCountLabel));
        assertEquals(R.drawable.icon_like_selected, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, text(screen, R.id.likeCountLabel));
        assertEquals(R.drawable.icon_like, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmptyDatabaseShowsTheEmptyTitleAndMessage() throws Exception {
        // No events are inserted; the empty view sits beside the list, so it is found through the
        // list's parent.
        View empty = ((View) startAndLoad().getParent()).findViewById(R.id.emptyDetailsView);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nothing on now", text(empty, R.id.title_textView));
        assertEquals("No session is on now or starting soon. Check back later.", text(empty, R.id.subtitle_textView));
        assertTrue(((ImageView) empty.findViewById(R.id.background_icon_imageView)).getDrawable() != null);
    }
}
