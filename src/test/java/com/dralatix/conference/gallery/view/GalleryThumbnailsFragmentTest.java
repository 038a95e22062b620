/*
 * Places GalleryThumbnailsFragment for a given gallery id in the gallery's main-view activity and
 * checks which view it shows. A gallery with photos shows them in a grid and hides the empty view;
 * an empty gallery hides the grid and shows the empty view.
 */
package com.dralatix.conference.gallery.view;

import static com.dralatix.TestEvents.event;
import static com.dralatix.TestEvents.insertGallery;
import static com.dralatix.TestEvents.insertPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryThumbnailsFragmentTest {

    /**
     * Starts the gallery main view and then replaces its content with a thumbnails fragment whose
     * arguments carry the component key and the gallery id under "ID".
     */
    private static QMStandardListFragmentActivity show(long galleryId) {
        QMGalleryComponent gallery = (QMGalleryComponent) event().getQMComponentsByKey().get(QMGalleryComponent.getComponentKey());
        QMStandardListFragmentActivity activity = Robolectric.buildActivity(QMStandardListFragmentActivity.class,
                gallery.getMainViewIntent(RuntimeEnvironment.getApplication())).setup().get();
        Bundle args = new Bundle();
        args.putString(QMBundleKeys.COMPONENT_KEY, QMGalleryComponent.getComponentKey());
        args.putLong("ID", galleryId);
        activity.setFragmentContent(GalleryThumbnailsFragment.newInstance(args));
        return activity;
    }

    @Test
    public void showsTheGalleryPhotosOrItsEmptyView() {
        // Three photos go into the shown gallery and one into another gallery, so a count of 3
        // proves the grid keeps only the shown gallery's photos.
        long photos = insertGallery(false);
        for (int i = 0; i < 3; i++) {
            insertPhoto(photos, "file:///photo" + i + ".png");
        }
        insertPhoto(insertGallery(false), "file:///other.png");

        QMStandardListFragmentActivity activity = show(photos);
        // the spinner waits for the social scheduler's first refresh
        assertTrue(activity.isLoadingProgressBarVisible());
        // Running the queued main-thread work lets that refresh finish and hide the spinner.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isLoadingProgressBarVisible());
        GridView grid = activity.findViewById(R.id.myGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // Both the adapter's count and the laid-out children must be 3.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyDetailsView).getVisibility());

        // The empty gallery is checked straight after show, without idling the looper.
        activity = show(insertGallery(false));
        assertEquals(View.GONE, activity.findViewById(R.id.myGrid).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyDetailsView).getVisibility());
    }
}
