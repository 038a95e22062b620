/*
 * Tests the gallery component's main view end to end with rows inserted through TestEvents. The
 * user's gallery shows one thumbnail per photo, with a social-status banner only on the photo that
 * has likes and comments. Uploading through the library picker opens the upload form and stores
 * the photo with its caption. A camera result still reaches the form after the activity is
 * recreated. A gallery that is not the user's offers no upload and shows the empty view. gallery()
 * looks up the component in the current event, mainView() starts its screen, and uploadShown()
 * checks the menu.
 */
package com.dralatix.conference.gallery;

import static com.dralatix.TestEvents.db;
import static com.dralatix.TestEvents.event;
import static com.dralatix.TestEvents.insertGallery;
import static com.dralatix.TestEvents.insertPhoto;
import static com.dralatix.TestEvents.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatix.TestEvents;
import com.dralatix.common.QMBundleKeys;
import com.dralatix.conference.gallery.view.QMGalleryThumbnailsRecyclerViewFragment;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.localization.L;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class QMGalleryComponentTest {

    /**
     * Runs the tasks queued on the main looper so that dialogs, results and fragment changes land
     * before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static QMGalleryComponent gallery() {
        return (QMGalleryComponent) event().getQMComponentsByKey().get(QMGalleryComponent.getComponentKey());
    }

    private static ActivityController<QMStandardListFragmentActivity> mainView() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(QMStandardListFragmentActivity.class, gallery().getMainViewIntent(context)).setup();
    }

    /**
     * Inflates the thumbnails fragment's options menu into a fresh RoboMenu; the visibility of the
     * send item tells whether upload is offered.
     */
    private static boolean uploadShown(QMStandardListFragmentActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.getCurrentFragmentContent(QMGalleryThumbnailsRecyclerViewFragment.class).onCreateOptionsMenu(menu, new MenuInflater(activity));
        return menu.findItem(R.id.send).isVisible();
    }

    /**
     * Rewrites the same cache file on each call, so every call returns the same URI; this lets the
     * stored pictureUri be compared with a later call.
     */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.icon_comment);
             OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void showsTheUserGalleryAndUploadsAPhotoToIt() throws Exception {
        long userGallery = insertGallery(true);
        long liked = insertPhoto(userGallery, picture().toString());
        insertPhoto(userGallery, picture().toString());
        insertPhoto(userGallery, picture().toString());
        // The status row is keyed by the component name and the photo's row id as a string;
        // likeCount 2 and commentCount 1 make the banner show for that photo.
        ContentValues status = new ContentValues();
        status.put("componentName", gallery().getName());
        status.put("objectId", String.valueOf(liked));
        status.put("likeCount", 2);
        status.put("commentCount", 1);
        status.put("likeStatus", 0);
        db().insertOrThrow("social_status", null, status);

        QMStandardListFragmentActivity activity = mainView().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Thumbnails load in the background, so the grid is polled until all three are laid out.
        waitFor(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View thumbnail = grid.getChildAt(i);
            // the banner shows on the liked and commented photo only
            assertEquals(grid.getChildAdapterPosition(thumbnail) == 0 ? View.VISIBLE : View.GONE,
                    thumbnail.findViewById(R.id.socialStatusBanner).getVisibility());
        }
        assertTrue(uploadShown(activity));

        // upload: library -> picker -> the upload form with the picture
        shadowOf(activity).clickMenuItem(R.id.send);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture()));
        idle();
        assertNotNull(activity.getCurrentFragmentContent(PhotoUploadFragment.class));
        assertTrue(((ImageView) activity.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        TextView charactersLeft = activity.findViewById(R.id.charactersLeftTextView);
        assertEquals("250", charactersLeft.getText().toString());
        ((EditText) activity.findViewById(R.id.postText)).setText("Sunset");
        idle();
        // "Sunset" has 6 characters, so 250 - 6 = 244.
        assertEquals("244", charactersLeft.getText().toString());

        // post: stored in the user's gallery, the toast, back on the grid with a 4th thumbnail
        shadowOf(activity).clickMenuItem(PhotoUploadFragment.POST_MENU_ID);
        idle();
        // Matching on both galleryId and caption shows that the text became the caption of a photo
        // in the user's gallery.
        try (Cursor photo = db().query("photos", new String[]{"pictureUri"}, "galleryId = ? AND caption = ?",
                new String[]{String.valueOf(userGallery), "Sunset"}, null, null, null)) {
            assertTrue(photo.moveToFirst());
            assertEquals(picture().toString(), photo.getString(0));
        }
        assertEquals(event().getLocaler().getString(L.ALERT_PHOTO_UPLOAD_DONE_MESSAGE), ShadowToast.getTextOfLatestToast());
        // The grid is looked up again after posting, and the test waits for a fourth thumbnail.
        RecyclerView newGrid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> newGrid.getChildCount() == 4);
    }

    @Test
    public void aCameraPhotoReachesTheUploadFormAfterTheScreenIsRecreated() {
        // Clears FileProvider roots cached by earlier tests, since each test has its own files
        // folder.
        TestEvents.forgetFileProviderRoots();
        insertGallery(true);
        ActivityController<QMStandardListFragmentActivity> screen = mainView();
        shadowOf(screen.get()).clickMenuItem(R.id.send);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();

        // The result reaches a new activity instance with null data. The form must therefore get
        // its picture URI from state kept across recreation, and it must equal the camera intent's
        // EXTRA_OUTPUT.
        screen.recreate();
        shadowOf(screen.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        idle();

        PhotoUploadFragment form = screen.get().getCurrentFragmentContent(PhotoUploadFragment.class);
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), form.requireArguments().getParcelable(PhotoUploadFragment.PICTURE_URI));
    }

    @Test
    public void anotherGalleryHasNoUploadAndAnEmptyOneShowsTheEmptyView() throws Exception {
        QMStandardListFragmentActivity activity = mainView().get();
        Bundle args = new Bundle();
        args.putString(QMBundleKeys.COMPONENT_KEY, QMGalleryComponent.getComponentKey());
        // The gallery is not the user's and has no photos.
        args.putLong("ID", insertGallery(false));
        activity.setFragmentContent(QMGalleryThumbnailsRecyclerViewFragment.newInstance(args));
        View empty = activity.findViewById(R.id.emptyDetailsView);
        // Loading is asynchronous, so the test polls until the empty view shows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(event().getLocaler().getString(L.LABEL_EMPTY_GALLERY_MESSAGE),
                ((TextView) activity.findViewById(R.id.subtitle_textView)).getText().toString());
        // Upload is not offered for another user's gallery.
        assertFalse(uploadShown(activity));
    }
}
