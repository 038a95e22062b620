/*
 * Checks that the photo upload fragment loads the picture whose file Uri it receives in its
 * arguments and that the rotate-left button turns the image view. The fragment is hosted inside
 * the activity-feed list screen. The test copies a bundled drawable into the cache directory so
 * there is a real file to point at. It builds the host activity from the current event's
 * activity-feed intent and swaps the fragment in. It then drains the main looper before each
 * assertion so the image load and the rotation have landed.
 */
package com.dralatix.conference.gallery.view.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadFragmentTest {

    @Test
    public void showsTheGivenPictureAndTurnsItLeft() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "picture.png");
        try (InputStream in = context.getResources().openRawResource(R.drawable.icon_comment);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        QMQuickEvent event = new AppComponentAccessor(context).getAppComponent().getMultiEventManager().getCurrentQuickEvent();
        Intent host = ((QMActivityFeedComponent) event.getQMComponentsByKey().get(QMActivityFeedComponent.getComponentKey())).getMainViewIntent(context);
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class, host).setup().get();
        Bundle args = new Bundle();
        args.putParcelable(PhotoUploadFragment.PICTURE_URI, Uri.fromFile(file));
        activity.setFragmentContent(PhotoUploadFragment.newInstance(args));
        // Idling runs the queued main-thread work; asserting before it could still find the 48 px
        // placeholder in the view.
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = activity.findViewById(R.id.imageView);
        // the 32 px picture, not the 48 px placeholder
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.rotateLeftButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One left turn from zero is expected to read 270 degrees, which is a quarter turn
        // counter-clockwise expressed as a clockwise angle in the 0 to 360 range.
        assertEquals(270f, image.getRotation(), 0f);
    }
}
