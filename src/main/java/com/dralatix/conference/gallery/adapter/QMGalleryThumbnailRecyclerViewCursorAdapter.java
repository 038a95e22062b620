/*
 * Shows each row of a photo cursor as a RecyclerView thumbnail. The adapter moves its one cursor
 * to the bound position and builds a QMPhoto from that row. The nested holder then sets the
 * photo's social status and loads its picture with its rotation. The holder is public and static,
 * so the GridView rows of GalleryThumbnailCursorAdapter reuse it through their view tags.
 */
package com.dralatix.conference.gallery.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.gallery.model.QMPhoto;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBinding;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The photos of a cursor as thumbnails (gallery_thumbnail), each with its likes and comments.
 */
public class QMGalleryThumbnailRecyclerViewCursorAdapter extends RecyclerView.Adapter<QMGalleryThumbnailRecyclerViewCursorAdapter.QMGalleryThumbnailViewHolder> {

    /**
     * Shared by all rows and never replaced; its position is wherever the last bind left it.
     */
    private final Cursor mCursor;
    private final QMQuickEvent mQMQuickEvent;
    private final QMGalleryComponent mGalleryComponent;

    public QMGalleryThumbnailRecyclerViewCursorAdapter(Cursor cursor, QMQuickEvent qmQuickEvent, QMGalleryComponent galleryComponent) {
        mCursor = cursor;
        mQMQuickEvent = qmQuickEvent;
        mGalleryComponent = galleryComponent;
    }

    @NonNull
    @Override
    public QMGalleryThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QMGalleryThumbnailSocialStatusBinding binding = QMGalleryThumbnailSocialStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QMGalleryThumbnailViewHolder(binding, mQMQuickEvent, mGalleryComponent);
    }

    @Override
    public void onBindViewHolder(@NonNull QMGalleryThumbnailViewHolder holder, int position) {
        // QMPhoto reads the row the cursor is on, so the move must come first: position 3 reads
        // the fourth photo in the DAO's _id order.
        mCursor.moveToPosition(position);
        holder.bind(new QMPhoto(mCursor));
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }

    /**
     * One thumbnail: the picture, and the banner with the photo's like and comment counts.
     */
    public static class QMGalleryThumbnailViewHolder extends RecyclerView.ViewHolder {

        private final QMGalleryThumbnailSocialStatusBinding mBinding;
        private final QMQuickEvent mQMQuickEvent;
        private final QMGalleryComponent mGalleryComponent;

        public QMGalleryThumbnailViewHolder(QMGalleryThumbnailSocialStatusBinding binding, QMQuickEvent qmQuickEvent, QMGalleryComponent galleryComponent) {
            super(binding.getRoot());
            mBinding = binding;
            mQMQuickEvent = qmQuickEvent;
            mGalleryComponent = galleryComponent;
            binding.setGalleryComponent(galleryComponent);
            binding.setStyleSheet(qmQuickEvent.getStyleSheet());
        }

        /**
         * Shows the photo, with its status as the social component has it now.
         */
        public void bind(QMPhoto photo) {
            // With no social component, the status is null. Otherwise it is looked up by the
            // component's name and the photo's row id as text, so photo 42 is resource "42".
            QMSocialComponent socialComponent = mGalleryComponent.getSocialComponent();
            mBinding.setSocialStatus(socialComponent == null ? null
                    : socialComponent.getSocialStatusForResource(mGalleryComponent.getName(), String.valueOf(photo.getId())));
            // Forces the status into the views now rather than on the next frame, so a recycled
            // holder does not briefly show the previous photo's counts.
            mBinding.executePendingBindings();
            mQMQuickEvent.getQPicContext().load(photo.getPictureUri(), photo.getRotation(), mBinding.thumbnail);
        }

        public ImageView getImageView() {
            return mBinding.thumbnail;
        }
    }
}
