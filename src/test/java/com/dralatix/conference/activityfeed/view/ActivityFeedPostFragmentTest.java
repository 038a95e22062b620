/*
 * Drives the activity feed's post screen, opened from the component's main view intent, from
 * typing to posting. Typing lowers the characters-left counter from 250. The photo button's dialog
 * leads to the content picker, and the picked image is shown. Two right rotations give 180
 * degrees. The post menu item stores a "posts" row with the text, picture URI and rotation, then
 * finishes the activity.
 */
package com.dralatix.conference.activityfeed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedPostFragmentTest {

    /**
     * Runs the tasks queued on the main looper so that listeners, dialogs and delivered results
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsTheTextTurnsThePictureAndStoresThePost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        QMQuickEvent event = new AppComponentAccessor(context).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
        Intent mainView = ((QMActivityFeedComponent) event.getQMComponentsByKey().get(QMActivityFeedComponent.getComponentKey())).getMainViewIntent(context);
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class, mainView).setup().get();
        TextView charactersLeft = activity.findViewById(R.id.charactersLeftTextView);
        assertEquals("250", charactersLeft.getText().toString());

        ((EditText) activity.findViewById(R.id.postText)).setText("Hello world!");
        idle();
        // "Hello world!" has 12 characters, so 250 - 12 = 238 remain.
        assertEquals("238", charactersLeft.getText().toString());

        // the photo icon offers camera and library; the library's picture shows
        activity.findViewById(R.id.postPhotoButton).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Copies a drawable resource's bytes into a cache file, so the picker result points at a
        // real, decodable image.
        File file = new File(context.getCacheDir(), "picture.png");
        try (InputStream in = context.getResources().openRawResource(R.drawable.event_placeholder);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageLayoutView).getVisibility());

        // Each press turns the picture 90 degrees, so two presses give 180.
        activity.findViewById(R.id.rotateRightButton).performClick();
        activity.findViewById(R.id.rotateRightButton).performClick();
        idle();
        assertEquals(180f, activity.findViewById(R.id.imageView).getRotation(), 0f);

        shadowOf(activity).clickMenuItem(PhotoUploadFragment.POST_MENU_ID);
        // The stored row must keep the typed text, the picked file's URI and the rotation as the
        // integer 180.
        try (Cursor post = event.getDatabaseManager().getReadableDatabase().query("posts",
                new String[]{"text", "pictureUri", "rotation"}, null, null, null, null, null)) {
            assertTrue(post.moveToFirst());
            assertEquals("Hello world!", post.getString(0));
            assertEquals(Uri.fromFile(file).toString(), post.getString(1));
            assertEquals(180, post.getInt(2));
        }
        assertTrue(activity.isFinishing());
    }
}
