/*
 * Robolectric tests for the overflow menu on an event row and for how parent events and their
 * sessions are listed. Each test starts from the upcoming event "soon" added in setUp and opens
 * the list through TestEvents.startAndLoad. The menu tests drive the popup with tapMenuItem, which
 * finds the popup as the newest window and clicks its first item. Results are read back from the
 * my_schedule DAO, the shadow AlarmManager, the row's indicator, a toast and events posted on the
 * shared bus.
 */
package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import static com.dralatix.TestEvents.insertEvent;
import static com.dralatix.TestEvents.startAndLoad;
import static com.dralatix.TestEvents.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.dralatix.TestEvents;
import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.events.event.MyScheduleChangeFromListEvent;
import com.dralatix.conference.myschedule.dao.MyScheduleDAO;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class QMEventWidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMyScheduleChange(MyScheduleChangeFromListEvent event) {
        posted.add(event.getEventId());
    }

    @Before
    public void setUp() {
        // Runs before every test. The event added here is the first row that the menu tests act
        // on.
        TestEvents.resetReminders();
        insertEvent("soon", "Android workshop", 45, "Room 2", null);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth-first in child order, and the first match wins. The instanceof test in
        // the loop condition makes a leaf that is not a ViewGroup end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the first row's overflow menu, checks its one item and taps it. */
    private static void tapMenuItem(StickyListHeadersListView list, String title) {
        list.getWrappedList().getChildAt(0).findViewById(R.id.rightOverflowMenu).performClick();
        // Idling the main looper lets the popup opened by the click actually show before its
        // window is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's window manager shadow keeps every added window view in order, so the last
        // one is the popup just opened.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(((Activity) list.getContext()).getWindowManager())).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        assertEquals(title, ((MenuItemImpl) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        // Idles again so that work the menu click posts to the main looper has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyScheduleDAO mySchedule() {
        // Looks the component up by its key and casts it. The tests treat a null from init as the
        // event not being in the attendee's schedule.
        return ((QMMyScheduleComponent) TestEvents.event().getQMComponentsByKey().get(QMMyScheduleComponent.getComponentKey())).getMyScheduleDAO();
    }

    private static String attendee() {
        return TestEvents.event().getQMUserManager().getUserAttendeeId();
    }

    @Test
    public void overflowAddsTheEventToMyScheduleAndThenRemovesIt() throws Exception {
        // The bus is shared, so the finally block undoes this registration even when an assertion
        // fails.
        QMEventBus.getInstance().register(this);
        StickyListHeadersListView list = startAndLoad();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Taken once, before the taps, so the later checks expect this same row view to be updated
        // in place.
        View indicator = list.getWrappedList().getChildAt(0).findViewById(R.id.topRightImage);
        try {
            tapMenuItem(list, "Add to My Schedule");
            assertTrue(mySchedule().init("soon", attendee()) != null);
            assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
            assertEquals(View.VISIBLE, indicator.getVisibility());

            tapMenuItem(list, "Remove from My Schedule");
            assertNull(mySchedule().init("soon", attendee()));
            assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
            assertEquals(View.GONE, indicator.getVisibility());
            assertEquals(2, posted.size());
        } finally {
            QMEventBus.getInstance().unregister(this);
        }
    }

    @Test
    public void aReadOnlyEntryIsNotRemoved() throws Exception {
        ContentValues entry = new ContentValues();
        entry.put("objectId", "soon");
        entry.put("objectType", "Event");
        entry.put("attendeeId", attendee());
        // A readOnly flag of 1 is what the test expects to block removal through the menu.
        entry.put("readOnly", 1);
        TestEvents.db().insert("my_schedule", null, entry);

        tapMenuItem(startAndLoad(), "Remove from My Schedule");

        assertEquals("This entry of your schedule is read-only and cannot be removed.", ShadowToast.getTextOfLatestToast());
        assertTrue(mySchedule().init("soon", attendee()) != null);
    }

    @Test
    public void offlineTheMenuDoesNothing() throws Exception {
        // A null active network makes the device look offline to the code under test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tapMenuItem(startAndLoad(), "Add to My Schedule");

        assertNull(mySchedule().init("soon", attendee()));
    }

    @Test
    public void aParentEventCountsItsSessionsInWhatsOnAndListsThemInTheAgenda() throws Exception {
        insertEvent("keynote", "Keynote", -10, "Main hall", null);
        for (int i = 1; i <= 3; i++) {
            insertEvent("talk" + i, "Talk " + i, -10 + i, "Main hall", "keynote");
        }
        insertEvent("breakfast", "Breakfast", -90, "Foyer", null);

        // What's On lists neither the sessions nor what has ended
        StickyListHeadersListView whatsOn = startAndLoad();
        // Two rows, keynote and the setUp event. The talks have keynote as their parent, and
        // breakfast at -90 counts as ended.
        assertEquals(2, whatsOn.getAdapter().getCount());
        assertEquals("Keynote (Sessions: 3)", text(whatsOn.getWrappedList().getChildAt(0), R.id.multiTextRow2));

        QMEventsComponent events = TestEvents.event().getQuickEventComponent().getEventsComponent();
        // The query "Key" matches only the keynote title, hence the single row below.
        Intent search = events.getSearchIntent(context).putExtra(SearchManager.QUERY, "Key");
        Activity agenda = Robolectric.buildActivity(QMStandardListFragmentActivity.class, search).setup().visible().get();
        StickyListHeadersListView list = agenda.findViewById(R.id.list);
        // Loading is asynchronous, so this waits until the adapter is set and a row is laid out.
        TestEvents.waitFor(() -> list.getAdapter() != null && list.getWrappedList().getChildCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getWrappedList().getChildAt(0);
        assertEquals("Keynote", text(row, R.id.multiTextRow2));
        // Each session is expected as one child of the first view inside subSessionParent.
        ViewGroup sessions = (ViewGroup) ((ViewGroup) row.findViewById(R.id.subSessionParent)).getChildAt(0);
        assertEquals(3, sessions.getChildCount());
    }
}
