/*
 * The form for a new activity feed post, run as a chain of callbacks. The photo icon opens the
 * source dialog; photoUploadOptionSelected starts the camera or the library and keeps the camera's
 * output Uri; onActivityResult takes the returned picture, resets the turn and shows it; the
 * rotate buttons turn it in quarter steps; the Post menu item hands text, picture and turn to the
 * activity feed component and closes the screen. mCameraUri is written to the saved state, so a
 * camera result can still be matched after the screen is recreated.
 */
package com.dralatix.conference.activityfeed.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.gallery.view.upload.GalleryPhotoUploadDialogFragment;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;

/**
 * The form for a new activity feed post (activityfeed_post): a text with the characters left and
 * an optional photo from the camera or the library, turned by quarter turns. The Post menu item
 * stores it.
 */
public class ActivityFeedPostFragment extends QMFragment implements GalleryPhotoUploadDialogFragment.GalleryPhotoUploadDialogFragmentListener {

    /**
     * Bundle key under which mCameraUri is kept across recreation.
     */
    private static final String CAMERA_URI = "cameraUri";

    private ActivityFeedPostFragmentBinding mBinding;
    /**
     * The file the camera writes to, set when a source is chosen and read when the camera result
     * arrives; for the library it holds what startPhotoSource returned, which is null.
     */
    private Uri mCameraUri;
    /**
     * The picture shown and stored with the post; null until a source returns RESULT_OK, and then
     * a post with no text can still be stored.
     */
    private Uri mPictureUri;
    /**
     * Turn of the picture in degrees, changed only through PhotoUploadFragment.turn and reset to 0
     * for each new picture.
     */
    private int mRotation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu is not built, so the Post item never appears.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // the camera may write its picture while this screen is recreated
            mCameraUri = savedInstanceState.getParcelable(CAMERA_URI);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI, mCameraUri);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mBinding = ActivityFeedPostFragmentBinding.bind(mView);
        // set before the first binding pass, which adds the watcher to the text
        mBinding.setWatcher(PhotoUploadFragment.countCharactersLeft(mBinding, styleSheet));
        mBinding.setFragment(this);
        mBinding.setStyleSheet(styleSheet);
        mBinding.setContentHint(localer.getString(L.LABEL_POST_HINT));
        mBinding.setPostPhotoIcon(ContextCompat.getDrawable(requireContext(), R.drawable.post_photo_icon));
        mBinding.setPostPhotoIconVisibility(View.VISIBLE);
        // The image stays hidden until a picture comes back; the icon for adding one shows from
        // the start.
        mBinding.setImageVisibility(View.GONE);
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // Bounds that bindContents passes to loadPicture: the full screen width and half its
        // height, so a 1080 by 2340 screen gives 1080 by 1170.
        mBinding.setImageMaxWidth(screen.widthPixels);
        mBinding.setImageMaxHeight(screen.heightPixels / 2);
        mBinding.setRotation(mRotation);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activityfeed_post;
    }

    @Override
    protected void styleViews() {
    }

    /**
     * Shows the picture of the post.
     */
    @Override
    protected void bindContents() {
        mBinding.setImageBitmap(PhotoUploadFragment.loadPicture(requireContext(), mPictureUri, mBinding.getImageMaxWidth(), mBinding.getImageMaxHeight()));
        mBinding.setRotation(mRotation);
        mBinding.setImageVisibility(View.VISIBLE);
    }

    public void onPostPhoto(View view) {
        // The user's choice of source comes back through photoUploadOptionSelected.
        new GalleryPhotoUploadDialogFragment().show(getChildFragmentManager(), null);
    }

    @Override
    public void photoUploadOptionSelected(int uploadOptionSelector) {
        // Kept in a field because the camera's result does not carry the Uri of the file it wrote.
        mCameraUri = GalleryPhotoUploadDialogFragment.startPhotoSource(this, uploadOptionSelector);
    }

    @Override
    public void photoUploadDialogDismissed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed source leaves the previous picture and turn as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A camera result is read from the file chosen earlier; a library result carries the
        // picked item's Uri in its data.
        mPictureUri = requestCode == GalleryPhotoUploadDialogFragment.PHOTO_FROM_CAMERA ? mCameraUri : data.getData();
        // A new picture starts unturned, whatever the previous one was turned to.
        mRotation = 0;
        bindContents();
    }

    public void onRotateLeftButton(View view) {
        // One quarter turn to the left; the binding is updated at once so the shown image follows.
        mRotation = PhotoUploadFragment.turn(mRotation, -90);
        mBinding.setRotation(mRotation);
    }

    public void onRotateRightButton(View view) {
        mRotation = PhotoUploadFragment.turn(mRotation, 90);
        mBinding.setRotation(mRotation);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        PhotoUploadFragment.addPostItem(menu, localer);
    }

    /**
     * Post stores the post, unless it has neither text nor picture, and closes the form.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Items other than Post go to the base class.
        if (item.getItemId() != PhotoUploadFragment.POST_MENU_ID) {
            return super.onOptionsItemSelected(item);
        }
        // Trimmed, so a text of spaces alone counts as empty.
        String text = mBinding.postText.getText().toString().trim();
        // Nothing to store: the item is still consumed and the form stays open.
        if (text.isEmpty() && mPictureUri == null) {
            return true;
        }
        ((QMActivityFeedComponent) qmComponent).savePost(text, mPictureUri, mRotation);
        ActivityUtility.showShortToastMessage(requireContext(), localer.getString(L.ALERT_POST_DONE_MESSAGE));
        // Closes the hosting screen once the post is stored and the toast is shown.
        requireActivity().finish();
        return true;
    }
}
