/*
 * Shows a gallery's photos as a grid of thumbnails and lets the user upload new ones. initData
 * resolves the gallery from the "ID" argument, hands it to the component's list provider and
 * starts a social network scheduler; onPause stops the scheduler and onResume restarts it. Uploads
 * go through the gallery component: a menu action opens upload options, and the chosen option
 * returns an output Uri. That Uri is kept across saved state and passed back to the component in
 * onActivityResult. The fragment listens on the event bus from onCreate to onDestroy and shows a
 * toast when an upload finishes.
 */
package com.dralatix.conference.gallery.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.QMGalleryRecyclerViewStandardListProvider;
import com.dralatix.conference.gallery.adapter.QMGalleryThumbnailRecyclerViewCursorAdapter;
import com.dralatix.conference.gallery.dao.GalleryDAO;
import com.dralatix.conference.gallery.event.QMGalleryOnPhotoUploadedEvent;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.gallery.view.upload.GalleryPhotoUploadDialogFragment;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.service.QMSocialNetworkScheduler;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.recyclerview.QMRecyclerViewStandardListFragment;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.squareup.otto.Subscribe;

public class QMGalleryThumbnailsRecyclerViewFragment extends QMRecyclerViewStandardListFragment<QMGalleryThumbnailRecyclerViewCursorAdapter,Cursor,QMPhoto> implements RecyclerView.RecyclerListener, GalleryPhotoUploadDialogFragment.GalleryPhotoUploadDialogFragmentListener {

    private GridLayoutManager mLayoutManager;
    /**
     * Target of the pending upload. photoUploadOptionSelected sets it, onSaveInstanceState stores
     * it, initData reads it back, and onActivityResult gives it to handleActivityResult.
     */
    protected Uri outputFileUri = null;
    private QMGalleryComponent mQPGalleryComponent;
    private QMSocialComponent mSocialComponent;
    private QMGallery mGallery;
    /**
     * Grid scroll state, captured in onPause and restored in onResume.
     */
    private Parcelable mState;
    private QMSocialNetworkScheduler qmSocialNetworkScheduler;

    public static QMGalleryThumbnailsRecyclerViewFragment newInstance(Bundle args) {
        QMGalleryThumbnailsRecyclerViewFragment fragment = new QMGalleryThumbnailsRecyclerViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy. Between the two calls, onPostPhoto receives upload
        // events.
        QMEventBus.getInstance().register(this);
    }

    @Override
    public void initData(Bundle sIS) {
        super.initData(sIS);

        if (sIS != null) {
            // Reads the Uri back under the same class-name key that onSaveInstanceState writes.
            this.outputFileUri = sIS.getParcelable(QMGalleryThumbnailsRecyclerViewFragment.class.getName());
        }
        mQPGalleryComponent = (QMGalleryComponent) qmComponent;

        mSocialComponent = qmQuickEvent.getQuickEventComponent().getSocialComponent();
        qmSocialNetworkScheduler = new QMSocialNetworkScheduler(mSocialComponent);
        // The scheduler is started here and again in each onResume. stopScheduler runs in onPause
        // and onDestroy.
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());

        Bundle receivedBundle = getArguments();
        // Without an "ID" argument, mGallery stays null, and null is what the provider receives
        // below.
        if (receivedBundle != null && receivedBundle.containsKey("ID")) {
            long galleryRemoteRecordId = receivedBundle.getLong("ID");
            mGallery = mQPGalleryComponent.getGalleryDAO().init(galleryRemoteRecordId);
        }

        //Let the recycler view fragment provider know about the current gallery
        ((QMGalleryRecyclerViewStandardListProvider) mQPGalleryComponent.getRecyclerViewFragmentInterface()).setGallery(mGallery);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(QMGalleryThumbnailsRecyclerViewFragment.class.getName(), this.outputFileUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.recycler_view_photo_thumbnail;
    }

    @Override
    protected void setupBaseListFragment() {
        super.setupBaseListFragment();

        setupBackgroundImage();

        mRecyclerView = findRecyclerView(mView);
        mEmptyDetailsView = mView.findViewById(R.id.emptyDetailsView);
        mLayoutManager = new GridLayoutManager(mContext, calculateColumnsCount());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        GridLayoutDecoration gridDecoration = new GridLayoutDecoration(mContext, 2f);
        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setRecyclerListener(this);
    }

    /**
     * Fits as many fixed-width cells as the screen width in dp allows, truncating the result. A
     * 1080 px screen at density 3 is 360 dp, which gives 3 columns at 100 dp on a phone. An 800 dp
     * tablet gets 6 columns at 120 dp.
     */
    private int calculateColumnsCount() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int count;
        if (getResources().getBoolean(com.lumi.sdkui.R.bool.isTablet)) {
            count = (int) (dpWidth / 120);
        }
        else {
            count = (int) (dpWidth / 100);
        }
        return count;
    }

    @Override
    protected int getListViewFirstVisiblePosition() {
        return mLayoutManager == null ? 0 : mLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    protected void setListViewSelectionFromTop(int firstVisibleItemPosition, int topOfFirstVisibleItem) {
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, topOfFirstVisibleItem);
        }
    }

    /**
     * Puts equal spacing around every grid item.
     */
    private class GridLayoutDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        private GridLayoutDecoration(Context context, float dpSpace) {
            float density = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels and truncates. At density 3, the 2 dp passed from
            // setupBaseListFragment becomes 6 px.
            mSpace = (int)(dpSpace * density);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
            // Each item within the item count gets mSpace on all four sides. Neighbouring cells
            // therefore sit twice mSpace apart (12 px at density 3), while the outer edges get a
            // single mSpace. Any other view gets no offset.
            if (position < state.getItemCount()) {
                outRect.set(mSpace,mSpace,mSpace,mSpace);
            } else {
                outRect.setEmpty();
            }
        }
    }



    @Override
    public void onPause() {
        // Saves the scroll state before stopping the scheduler. onResume feeds this state back to
        // the same layout manager.
        mState = mLayoutManager.onSaveInstanceState();
        qmSocialNetworkScheduler.stopScheduler();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mState != null) {
            mLayoutManager.onRestoreInstanceState(mState);
        }
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGallery != null) {
            // mGallery is only non-null when GalleryDAO.init ran in initData, so invalidate is
            // called only in that case.
            mGallery.invalidate();
        }
        QMEventBus.getInstance().unregister(this);

        if(qmSocialNetworkScheduler != null) {
            qmSocialNetworkScheduler.stopScheduler();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Cancel request to pic context when the imageView is recycled
        getQMQuickEvent().getQPicContext().cancelRequest(((QMGalleryThumbnailRecyclerViewCursorAdapter.QMGalleryThumbnailViewHolder)holder).getImageView());
    }


    /**
     * Menu set up
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gallery_upload, menu);
        for(int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each inflated item's visibility comes from getMenuItemIsVisible, so send appears
            // only under the conditions checked there.
            item.setVisible(getMenuItemIsVisible(item.getItemId()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.send) {
            // The item is consumed whether or not the device is online. When offline, no upload
            // options open.
            if (ActivityUtility.isOnlineForAction(mContext)) {
                mQPGalleryComponent.showUploadOptions(this);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean getMenuItemIsVisible(int menuItemId){
        if (menuItemId == R.id.send) {
            GalleryDAO galleryDAO = ((QMGalleryComponent) qmComponent).getGalleryDAO();
            // Upload is offered only when both hold: the gallery is the user gallery and user
            // upload is enabled.
            return galleryDAO.isUserGallery(mGallery) && galleryDAO.isUserUploadEnabled();
        } else {
            return super.getMenuItemIsVisible(menuItemId);
        }
    }

    @Override
    public void photoUploadOptionSelected(int uploadOptionSelector) {
        // Keeps the Uri the component returns, so that onActivityResult can hand it back later.
        outputFileUri = mQPGalleryComponent.photoUploadOptionSelected(this, uploadOptionSelector,"");
    }

    @Override
    public void photoUploadDialogDismissed() {
        //Currently not used for gallery
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent upload) {
        super.onActivityResult(requestCode, resultCode, upload);
        // super runs first. Then the component gets the result together with the Uri from
        // photoUploadOptionSelected, which may have been restored from saved state.
        mQPGalleryComponent.handleActivityResult(mContext, this, requestCode, resultCode, upload,outputFileUri);
    }

    public void setGalleryComponent(QMGalleryComponent component) {
        // Always throws IllegalStateException in this class; getOutputFileUri below does the same.
        throw new IllegalStateException("this method can only be used in debug or test build");
    }
    public Uri getOutputFileUri() {
        throw new IllegalStateException("this method can only be used in debug or test build");
    }

    @Subscribe
    public void onPostPhoto(QMGalleryOnPhotoUploadedEvent event) {
        // Called by the Otto bus for each QMGalleryOnPhotoUploadedEvent while the fragment is
        // registered, and shows a localized short toast.
        ActivityUtility.showShortToastMessage(getContext(), localer.getString(L.ALERT_PHOTO_UPLOAD_DONE_MESSAGE));
    }
}
