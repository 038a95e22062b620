package com.dralatix.conference.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralatix.conference.gallery.dao.GalleryDAO;
import com.dralatix.conference.gallery.dao.PhotoDAO;
import com.dralatix.conference.gallery.view.QMGalleryThumbnailsRecyclerViewFragment;
import com.dralatix.conference.gallery.view.upload.GalleryPhotoUploadDialogFragment;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListProvider;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The event's photo galleries, in the local galleries and photos tables. Its main view is the
 * thumbnail grid: of the user's own gallery when the settings turn user uploads on (the grid then
 * offers the upload), else of all photos. It also leads the upload: the choice of camera or
 * library, then the upload form, which stores the photo in the user's gallery.
 */
public class QMGalleryComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "gallery";

    private GalleryDAO mGalleryDAO;
    private PhotoDAO mPhotoDAO;
    private QMGalleryRecyclerViewStandardListProvider mListProvider;

    public QMGalleryComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    @Override
    public void setup(Context context) {
        // The upload setting is read once, here, and kept by the DAO.
        mGalleryDAO = new GalleryDAO(getDatabaseManager(), isEnabled("userUploadEnabled"));
        mPhotoDAO = new PhotoDAO(getDatabaseManager());
        mListProvider = new QMGalleryRecyclerViewStandardListProvider(this);
    }

    public QMSocialComponent getSocialComponent() {
        return getQMQuickEvent().getQuickEventComponent().getSocialComponent();
    }

    public GalleryDAO getGalleryDAO() {
        return mGalleryDAO;
    }

    public PhotoDAO getPhotoDAO() {
        return mPhotoDAO;
    }

    @Override
    public Intent getMainViewIntent(Context context) {
        Intent intent = new Intent(context, QMStandardListFragmentActivity.class);
        intent.putExtras(prepareBundle(context));
        return intent;
    }

    @Override
    public QMFragment getMainFragment(Bundle args) {
        Bundle bundle = prepareBundle(args);
        // With uploads on, the grid opens on the user's own gallery; otherwise no "ID" is set and
        // it shows all photos.
        if (mGalleryDAO.isUserUploadEnabled()) {
            bundle.putLong("ID", mGalleryDAO.getUserGalleryId());
        }
        return QMGalleryThumbnailsRecyclerViewFragment.newInstance(bundle);
    }

    @Override
    public QMRecyclerViewStandardListProvider getRecyclerViewFragmentInterface() {
        return mListProvider;
    }

    @Override
    public Drawable getPlaceholderDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.bg_gallery_no_photos);
    }

    /**
     * Asks the fragment's user for the photo's source; the fragment hears the choice.
     */
    @SuppressWarnings("deprecation")
    public void showUploadOptions(Fragment fragment) {
        GalleryPhotoUploadDialogFragment dialog = new GalleryPhotoUploadDialogFragment();
        // The dialog reports to the fragment through its target, because it is shown in the
        // parent's manager rather than as a child.
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getParentFragmentManager(), null);
    }

    /**
     * Starts the chosen source for the fragment's result; returns the camera's output file, or
     * null for the library. The text is not used here.
     */
    public Uri photoUploadOptionSelected(Fragment fragment, int uploadOption, String text) {
        return GalleryPhotoUploadDialogFragment.startPhotoSource(fragment, uploadOption);
    }

    /**
     * Opens the upload form, in the fragment's place and with the way back to it, for the picture
     * the library picked or the camera took (into outputFileUri).
     */
    public void handleActivityResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data, Uri outputFileUri) {
        // A cancelled or failed pick opens nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The cast selects the Bundle overload of prepareBundle.
        Bundle args = prepareBundle((Bundle) null);
        // The camera's picture is in the file it was started with; the library's pick comes in
        // data.
        args.putParcelable(PhotoUploadFragment.PICTURE_URI,
                requestCode == GalleryPhotoUploadDialogFragment.PHOTO_FROM_CAMERA ? outputFileUri : data.getData());
        // The host layout must have fragmentContainer, and the back stack entry lets Back return
        // to the grid.
        fragment.getParentFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, PhotoUploadFragment.newInstance(args))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Stores a photo in the user's gallery: its picture, caption and quarter turns.
     */
    public void savePhoto(Uri picture, String caption, int rotation) {
        // Always goes into the user's own gallery, whatever the upload setting.
        mPhotoDAO.insert(mGalleryDAO.getUserGalleryId(), picture, caption, rotation);
    }
}
