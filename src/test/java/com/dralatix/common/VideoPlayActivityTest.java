/*
 * Checks VideoPlayActivity's three outcomes for a video URI. YouTube links are handed to a browser
 * and the activity finishes. Other URIs play in the VideoView, whose media controller ends in a
 * Skip button that sets RESULT_OK, finishes and records a click in the analytics table. With no
 * active network, the activity finishes without ever setting a video URI.
 */
package com.dralatix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dralatix.TestEvents;
import com.dralatix.eventapp15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private VideoPlayActivity play(String uri) {
        Intent intent = new Intent(context, VideoPlayActivity.class)
                .putExtra(QMBundleKeys.VIDEOS_URI, uri)
                .putExtra(QMBundleKeys.COMPONENT_KEY, "events");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void youTubeLinksOpenInTheBrowser() {
        VideoPlayActivity activity = play("https://www.youtube.com/watch?v=abc");

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=abc"), browser.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherVideosPlayUntilSkipped() {
        VideoPlayActivity activity = play("content://com.example.videos/intro.mp4");
        VideoView videoView = activity.findViewById(R.id.VideoView);
        assertEquals("content://com.example.videos/intro.mp4", shadowOf(videoView).getVideoURIString());

        // The controller is read from VideoView's private mMediaController field. Anchoring it
        // makes it add its views, the last of which the test expects to be the Skip button, sized
        // to action_button_min_width.
        MediaController controller = ReflectionHelpers.getField(videoView, "mMediaController");
        controller.setAnchorView(videoView);
        Button skip = (Button) controller.getChildAt(controller.getChildCount() - 1);
        assertEquals("Skip", skip.getText().toString());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.action_button_min_width), skip.getMinimumWidth());
        skip.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Skipping must write one analytics row with condition "Click" and element "SkipButton".
        Cursor reported = TestEvents.db().rawQuery("SELECT condition, element FROM analytics", null);
        assertTrue(reported.moveToFirst());
        assertEquals("Click", reported.getString(0));
        assertEquals("SkipButton", reported.getString(1));
        reported.close();
    }

    @Test
    public void offlineFinishesAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        VideoPlayActivity activity = play("content://com.example.videos/intro.mp4");

        assertTrue(activity.isFinishing());
        // A null URI shows that playback was never started.
        assertNull(shadowOf(activity.<VideoView>findViewById(R.id.VideoView)).getVideoURIString());
    }
}
