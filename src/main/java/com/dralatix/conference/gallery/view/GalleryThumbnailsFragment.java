/*
 * Shows a grid of gallery photo thumbnails read from a database cursor, and swaps in a styled
 * empty view when the cursor has no rows. initUI reads an optional gallery id from the arguments,
 * picks the matching query and hands the cursor to a thumbnail adapter. The fragment listens on
 * the shared event bus from onCreate to onDestroy: a social status update hides the loading bar
 * and refreshes the grid, and a finished upload shows a toast. A social network scheduler runs
 * between resume and pause, and the grid's scroll state is saved on pause and restored on resume.
 */
package com.dralatix.conference.gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.adapter.GalleryThumbnailCursorAdapter;
import com.dralatix.conference.gallery.event.QMGalleryOnPhotoUploadedEvent;
import com.dralatix.conference.gallery.model.QMGallery;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.event.QMSocialStatusUpdateEvent;
import com.dralatix.conference.social.service.QMSocialNetworkScheduler;
import com.dralatix.core.tools.bus.QMEventBus;
import com.dralatix.core.tools.log.QL;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;
import com.squareup.otto.Subscribe;

@Deprecated
public class GalleryThumbnailsFragment  extends QMFragment {

    /**
     * Built on the first bindContents call and kept afterwards, so the event handler can refresh
     * it; null until then.
     */
    GalleryThumbnailCursorAdapter qmGalleryThumbnailCursorAdapter;
    private GridView mGridView;
    protected View mEmptyDetailsView;
    /**
     * Grid state captured in onPause; null before the first pause, so the first onResume restores
     * nothing.
     */
    private Parcelable mState;
    private QMSocialComponent qmSocialComponent;
    private QMSocialNetworkScheduler qmSocialNetworkScheduler;
    private Cursor mCursor;
    private QMGallery mGallery;
    private QMGalleryComponent mQPGalleryComponent;

    private Context mContext;

    public GalleryThumbnailsFragment() {
        // Required empty public constructor
    }


    public static GalleryThumbnailsFragment newInstance(Bundle args) {
        GalleryThumbnailsFragment thumbnailsFrag = new GalleryThumbnailsFragment();
        thumbnailsFrag.setArguments(args);
        return thumbnailsFrag;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the Subscribe handlers active even
        // while the fragment is paused.
        QMEventBus.getInstance().register(this);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mGridView = (GridView)mView.findViewById(R.id.myGrid);
        mEmptyDetailsView = mView.findViewById(R.id.emptyDetailsView);
        mQPGalleryComponent = (QMGalleryComponent) qmComponent;
        qmSocialComponent = (QMSocialComponent) qmQuickEvent.getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
        qmSocialNetworkScheduler = new QMSocialNetworkScheduler(qmSocialComponent);
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());
        // mContext must be set before setupActivity, because setUpEmptyLayout loads the
        // placeholder drawable with it. setupActivity must run before bindContents so that
        // mGallery is known when the query is chosen.
        mContext = getActivity();
        setupActivity();
        bindContents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.photo_thumbnail;
    }

    @Override
    protected void styleViews() {}


    protected void setupActivity(){
        setUpGallery();
        setUpEmptyLayout();

    }


    @Override
    protected void bindContents() {
        // Without an "ID" argument mGallery stays null, and the listing query is run without a
        // gallery id.
        if (mGallery == null) {
            mCursor = mQPGalleryComponent.getPhotoDAO().getListingData();
        } else {
            mCursor = mQPGalleryComponent.getPhotoDAO().getListingData(mGallery.getGalleryId());
        }
        updateLayout(mCursor);
        if(qmGalleryThumbnailCursorAdapter == null) {
            qmGalleryThumbnailCursorAdapter = new GalleryThumbnailCursorAdapter(mContext, mCursor, qmQuickEvent, mQPGalleryComponent, mGallery);
        }
        mGridView.setAdapter(qmGalleryThumbnailCursorAdapter);
        // When likes or comments are enabled, the loading bar stays up until
        // onGalleryLikeUpdateEvent hides it.
        if(qmSocialComponent!=null && (qmSocialComponent.isPhotoLikesEnabled() || qmSocialComponent.isPhotoCommentsEnabled())){
            setLoadingProgressBarVisible(true);
        }
    }

    private void setUpGallery() {
        Bundle args = getArguments();
        // Bundle.getLong returns 0 for a missing key, so containsKey is what separates "no
        // gallery" from an id of 0.
        if(args != null && args.containsKey("ID")) {
            long id = args.getLong("ID");
            mGallery = mQPGalleryComponent.getGalleryDAO().init(id);
        }
    }

    private void setUpEmptyLayout() {
        if(mEmptyDetailsView != null) {
            mEmptyDetailsView.setBackgroundColor(styleSheet.getBackgroundColor());
            ImageView backgroundIcon = (ImageView) mEmptyDetailsView.findViewById(R.id.background_icon_imageView); /* Icon */
            TextView titleText = (TextView) mEmptyDetailsView.findViewById(R.id.title_textView); /* Title */
            TextView subtitleText = (TextView) mEmptyDetailsView.findViewById(R.id.subtitle_textView);
            if (mQPGalleryComponent != null) { /* Placeholder */
                backgroundIcon.setImageDrawable(mQPGalleryComponent.getPlaceholderDrawable(mContext));
            } else {
                backgroundIcon.setImageResource(R.drawable.bg_gallery_no_photos);
            }
            TextUtility.setTextStylePrimary(titleText, styleSheet);
            TextUtility.setTextStylePrimary(subtitleText, styleSheet);
            // Only the subtitle is shown, carrying the localized empty-gallery message.
            titleText.setVisibility(View.GONE);
            TextUtility.setText(subtitleText, localer.getString(L.LABEL_EMPTY_GALLERY_MESSAGE));
        }
    }

    private void updateLayout(Cursor cursor) {
        // Example: a gallery with zero photos gives a count of 0, so the grid is hidden and the
        // empty view shown; any positive count reverses both.
        if (cursor.getCount() == 0) {
            mGridView.setVisibility(View.GONE);
            mEmptyDetailsView.setVisibility(View.VISIBLE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            mEmptyDetailsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Saving before the scheduler stops lets onResume put the grid back at the same scroll
        // position.
        mState = mGridView.onSaveInstanceState();
        qmSocialNetworkScheduler.stopScheduler();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mState != null) {
            mGridView.onRestoreInstanceState(mState);
        }
        qmSocialNetworkScheduler.startScheduler(mQPGalleryComponent.getName());
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the cursor, the gallery object and the scheduler; the null checks cover a
        // fragment destroyed before initUI assigned them.
        super.onDestroy();
        QMEventBus.getInstance().unregister(this);
        if (mCursor != null) {
            mCursor.close();
        }
        if (mGallery != null) {
            mGallery.invalidate();
        }
        if(qmSocialNetworkScheduler!=null){
            qmSocialNetworkScheduler.stopScheduler();
        }
    }

    @Subscribe
    public void onGalleryLikeUpdateEvent(QMSocialStatusUpdateEvent event){
        QL.tag(qmContext, "OnGalleryLikeUpdateEvent").d("Gallery Thumbnail View receives OnGalleryLikeUpdate Event");
        // View changes must happen on the main thread, so the update goes through runOnUiThread
        // whatever thread posted the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLoadingProgressBarVisible(false);
                if(qmGalleryThumbnailCursorAdapter!=null) {
                    qmGalleryThumbnailCursorAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe
    public void onPostPhoto(QMGalleryOnPhotoUploadedEvent event){
        ActivityUtility.showShortToastMessage(getContext(), localer.getString(L.ALERT_PHOTO_UPLOAD_DONE_MESSAGE));
    }
}
