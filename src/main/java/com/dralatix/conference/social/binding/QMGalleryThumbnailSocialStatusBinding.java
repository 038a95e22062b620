/*
 * Declares the binding for the gallery_thumbnail layout. It holds the layout's eight views as
 * public final fields and three bindable variables: a gallery component, a style sheet and a
 * social status. The setters are left abstract for QMGalleryThumbnailSocialStatusBindingImpl,
 * which turns the variables into visibility, text, colour and icon values on the views. Callers
 * get an instance from the static inflate or bind factories and then set the variables. Any
 * factory called without a DataBindingComponent uses DataBindingUtil.getDefaultComponent().
 */
package com.dralatix.conference.social.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

public abstract class QMGalleryThumbnailSocialStatusBinding extends ViewDataBinding {
    /**
     * The views are assigned once, in the constructor, from the array the subclass maps out of the
     * inflated hierarchy.
     */
    @NonNull
    public final RelativeLayout commentStatusView;
    @NonNull
    public final ImageView commentsCountImageView;
    @NonNull
    public final TextView commentsCountLabel;
    @NonNull
    public final RelativeLayout likeStatusView;
    @NonNull
    public final ImageView likesCountImageView;
    @NonNull
    public final TextView likesCountLabel;
    @NonNull
    public final RelativeLayout socialStatusBanner;
    @NonNull
    public final ImageView thumbnail;
    /**
     * Supplies the social-enabled switch and the social component whose photo-likes and
     * photo-comments flags decide which badges and whether the banner show.
     */
    @Bindable
    protected QMGalleryComponent mGalleryComponent;
    /**
     * Only its photo gallery caption colour is read, and it is used for both count labels.
     */
    @Bindable
    protected QMStyleSheet mStyleSheet;
    /**
     * Source of the comment count, like count and like status. Unlike the other two variables it
     * is observed, so its property changes also trigger a rebind.
     */
    @Bindable
    protected QMSocialStatusObject mSocialStatus;

    /**
     * _localFieldCount is the number of observable variables the subclass tracks. The impl passes
     * 1, for the social status.
     */
    protected QMGalleryThumbnailSocialStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout commentStatusView, ImageView commentsCountImageView, TextView commentsCountLabel, RelativeLayout likeStatusView, ImageView likesCountImageView, TextView likesCountLabel, RelativeLayout socialStatusBanner, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentStatusView = commentStatusView;
        this.commentsCountImageView = commentsCountImageView;
        this.commentsCountLabel = commentsCountLabel;
        this.likeStatusView = likeStatusView;
        this.likesCountImageView = likesCountImageView;
        this.likesCountLabel = likesCountLabel;
        this.socialStatusBanner = socialStatusBanner;
        this.thumbnail = thumbnail;
    }

    /**
     * Each getter returns the value last passed to its setter, or null before any setter call.
     */
    @Nullable
    public QMGalleryComponent getGalleryComponent() {
        return mGalleryComponent;
    }

    @Nullable
    public QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }

    @Nullable
    public QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }

    public abstract void setGalleryComponent(@Nullable QMGalleryComponent galleryComponent);

    public abstract void setStyleSheet(@Nullable QMStyleSheet styleSheet);

    public abstract void setSocialStatus(@Nullable QMSocialStatusObject socialStatus);

    @NonNull
    public static QMGalleryThumbnailSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root is used to build the inflated view's layout parameters. The view is also added to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static QMGalleryThumbnailSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QMGalleryThumbnailSocialStatusBinding>inflate(inflater, R.layout.gallery_thumbnail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QMGalleryThumbnailSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static QMGalleryThumbnailSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QMGalleryThumbnailSocialStatusBinding>inflate(inflater, R.layout.gallery_thumbnail, null, false, bindingComponent);
    }

    public static QMGalleryThumbnailSocialStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view is the root of a gallery_thumbnail layout, since the binding is
     * obtained for that layout id.
     */
    public static QMGalleryThumbnailSocialStatusBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (QMGalleryThumbnailSocialStatusBinding)bind(bindingComponent, view, R.layout.gallery_thumbnail);
    }
}
