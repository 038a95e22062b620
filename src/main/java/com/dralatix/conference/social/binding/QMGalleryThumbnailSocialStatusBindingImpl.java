/*
 * Implements the gallery thumbnail binding by recording which inputs changed as bits in
 * mDirtyFlags and recomputing only the view properties that depend on them. Each setter stores its
 * variable, sets its own bit and requests a rebind. The social status is also registered as an
 * observable, so changes to its commentCount, likeCount and likeStatus arrive through
 * onFieldChange and set narrower bits. executeBindings then snapshots and clears the bits and
 * derives the comment badge, like badge and banner visibility from the gallery's social settings
 * and the counts. It also picks the like icon and formats the counts, and applies each result only
 * where its inputs were dirty.
 */
package com.dralatix.conference.social.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

public class QMGalleryThumbnailSocialStatusBindingImpl extends QMGalleryThumbnailSocialStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag, and land in slots 7 and 8 of
        // the nine-slot array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.commentsCountImageView, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated hierarchy into a nine-element array, with slot 0 holding the
     * root RelativeLayout.
     */
    public QMGalleryThumbnailSocialStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 1 banner, 2 like view, 3 like icon, 4 like label, 5 comment view, 6 comment
     * label, 7 thumbnail, 8 comment icon. The 1 passed to super reserves one observable slot,
     * which the social status uses.
     */
    private QMGalleryThumbnailSocialStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[7]
            );
        // Removes the tags used while mapping so they do not stay on the views.
        this.commentStatusView.setTag(null);
        this.commentsCountLabel.setTag(null);
        this.likeStatusView.setTag(null);
        this.likesCountImageView.setTag(null);
        this.likesCountLabel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.socialStatusBanner.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask that guards a view
                // update in executeBindings, so this forces every view property to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.galleryComponent == variableId) {
            setGalleryComponent((QMGalleryComponent) variable);
        }
        else if (BR.styleSheet == variableId) {
            setStyleSheet((QMStyleSheet) variable);
        }
        else if (BR.socialStatus == variableId) {
            setSocialStatus((QMSocialStatusObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGalleryComponent(@Nullable QMGalleryComponent GalleryComponent) {
        this.mGalleryComponent = GalleryComponent;
        synchronized(this) {
            // Bit 0x2 feeds the banner, comment badge and like badge visibility masks (0x5b, 0x4b,
            // 0x53), but not the text, colour or icon updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.galleryComponent);
        super.requestRebind();
    }
    @Override
    public void setStyleSheet(@Nullable QMStyleSheet StyleSheet) {
        this.mStyleSheet = StyleSheet;
        synchronized(this) {
            // Bit 0x4 only reaches mask 0x44, the caption colour applied to both count labels.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.styleSheet);
        super.requestRebind();
    }
    @Override
    public void setSocialStatus(@Nullable QMSocialStatusObject SocialStatus) {
        // Registers the new object at observable slot 0 and drops the listener on the previous
        // one, before the field is replaced. A null argument only unregisters.
        updateRegistration(0, SocialStatus);
        this.mSocialStatus = SocialStatus;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads socialStatus, so replacing the object refreshes
            // the counts, the icon and all three visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialStatus(QMSocialStatusObject SocialStatus, int fieldId) {
        // BR._all means the whole object changed, so it is treated like a newly set social status.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    // Bit 0x8 reaches the comment label (0x49), comment badge (0x4b) and banner
                    // (0x5b) masks, but none of the like parts.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.likeCount) {
            synchronized(this) {
                    // Bit 0x10 reaches the like label (0x51), like badge (0x53) and banner (0x5b)
                    // masks.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.likeStatus) {
            synchronized(this) {
                    // Bit 0x20 only reaches mask 0x61, which swaps the like icon.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for any other property tells the framework that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QMGalleryComponent galleryComponent = mGalleryComponent;
        QMStyleSheet styleSheet = mStyleSheet;
        QMSocialStatusObject socialStatus = mSocialStatus;
        // These defaults apply when a variable is null. A missing social status gives null label
        // text, a hidden comment badge and the unselected like icon.
        int photoGalleryCaptionColor = 0;
        boolean socialEnabled = false;
        boolean photoLikesEnabled = false;
        boolean photoCommentsEnabled = false;
        boolean likeStatusEnabled = false;
        int commentCount = 0;
        String commentCountScaled = null;
        QMSocialComponent socialComponent = null;
        int likeCount = 0;
        String likeCountScaled = null;
        Drawable likeIcon = null;
        boolean hasComments = false;
        boolean hasLikes = false;
        boolean hasSocialActivity = false;
        boolean commentStatusVisible = false;
        boolean likeStatusVisible = false;
        int commentStatusViewVisibility = 0;
        int likeStatusViewVisibility = 0;
        int socialStatusBannerVisibility = 0;


        // Mask 0x5b covers every input the banner depends on. A null gallery component leaves
        // socialEnabled false and socialComponent null, which hides both badges and the banner.
        if ((dirtyFlags & 0x5bL) != 0) {
                if (galleryComponent != null) {
                    // read galleryComponent.socialComponent
                    socialComponent = galleryComponent.getSocialComponent();
                    // read galleryComponent.socialEnabled
                    socialEnabled = galleryComponent.isSocialEnabled();
                }
                if((dirtyFlags & 0x5bL) != 0) {
                        if(socialEnabled) {
                                // Bit 0x4000 (social on) or 0x2000 (off) records the branch, so
                                // later steps compute hasComments and hasLikes only when the
                                // banner needs them.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
            if((dirtyFlags & 0x53L) != 0) {
                    if (socialComponent != null) {
                        // read galleryComponent.socialComponent.photoLikesEnabled
                        photoLikesEnabled = socialComponent.isPhotoLikesEnabled();
                    }
                    if((dirtyFlags & 0x53L) != 0) {
                            if(photoLikesEnabled) {
                                    // Bit 0x400000 records that photo likes are enabled, and only
                                    // then is hasLikes computed for the like badge.
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                    }
            }
            if((dirtyFlags & 0x4bL) != 0) {
                    if (socialComponent != null) {
                        // read galleryComponent.socialComponent.photoCommentsEnabled
                        photoCommentsEnabled = socialComponent.isPhotoCommentsEnabled();
                    }
                    if((dirtyFlags & 0x4bL) != 0) {
                            if(photoCommentsEnabled) {
                                    // Bit 0x100 records that photo comments are enabled, which,
                                    // like social being on, triggers computing hasComments.
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
            }
        }
        // With no style sheet the colour stays 0, and that value is still applied to both labels.
        if (((dirtyFlags & 0x44L) != 0)
                && (styleSheet != null)) {
                // read styleSheet.photoGalleryCaptionColor
                photoGalleryCaptionColor = styleSheet.getPhotoGalleryCaptionColor();
        }
        if ((dirtyFlags & 0x79L) != 0) {
            if((dirtyFlags & 0x61L) != 0) {
                    // A null social status leaves likeStatusEnabled false, which selects the
                    // like_gallery drawable rather than like_selected_gallery.
                    if (socialStatus != null) {
                        // read socialStatus.likeStatus
                        likeStatusEnabled = socialStatus.getLikeStatus();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                            if(likeStatusEnabled) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                    }

                    // read socialStatus.likeStatus ? @drawable/like_selected_gallery : @drawable/like_gallery
                    likeIcon = likeStatusEnabled ? getDrawableFromResource(likesCountImageView, R.drawable.like_selected_gallery)
                        : getDrawableFromResource(likesCountImageView, R.drawable.like_gallery);
            }
            if((dirtyFlags & 0x49L) != 0) {
                    if (socialStatus != null) {
                        // read socialStatus.commentCount
                        commentCount = socialStatus.getCommentCount();
                    }
                // The label text comes from the social status's own scaled-string formatting of
                // the count read just above. With no social status the text stays null.
                if (socialStatus != null) {
                    // read socialStatus.getScaledCountInString(socialStatus.commentCount)
                    commentCountScaled = socialStatus.getScaledCountInString(commentCount);
                }
            }
            if((dirtyFlags & 0x51L) != 0) {
                    if (socialStatus != null) {
                        // read socialStatus.likeCount
                        likeCount = socialStatus.getLikeCount();
                    }
                if (socialStatus != null) {
                    // read socialStatus.getScaledCountInString(socialStatus.likeCount)
                    likeCountScaled = socialStatus.getScaledCountInString(likeCount);
                }
            }
        }

        // Mask 0x404100 is the union of the social-on, photo-likes-on and photo-comments-on branch
        // bits, so counts are compared with zero only when some visibility depends on them.
        if((dirtyFlags & 0x404100L) != 0) {
                if((dirtyFlags & 0x4100L) != 0) {
                        // read socialStatus.commentCount > 0
                        hasComments = (socialStatus != null ? socialStatus.getCommentCount() : commentCount) > 0;
                        // When social is on, this records whether comments exist. Bit 0x20000
                        // (none) makes the banner fall back to checking likes.
                        if((dirtyFlags & 0x4000L) != 0) {
                                if(hasComments) {
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000L;
                                }
                        }
                }
                // Likes are counted here only for a like badge that can show. The banner's own
                // like check happens further down.
                if((dirtyFlags & 0x400000L) != 0) {
                        if(socialStatus != null) {
                                likeCount = socialStatus.getLikeCount();
                        }
                        // read socialStatus.likeCount > 0
                        hasLikes = likeCount > 0;
                }
        }
        if((dirtyFlags & 0x4bL) != 0) {
                // read photoCommentsEnabled ? socialStatus.commentCount > 0 : false
                commentStatusVisible = photoCommentsEnabled ? hasComments : false;
                if((dirtyFlags & 0x4bL) != 0) {
                        if(commentStatusVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                commentStatusViewVisibility = commentStatusVisible ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x53L) != 0) {
                // read photoLikesEnabled ? socialStatus.likeCount > 0 : false
                likeStatusVisible = photoLikesEnabled ? hasLikes : false;
                if((dirtyFlags & 0x53L) != 0) {
                        if(likeStatusVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
                // The like badge uses INVISIBLE rather than GONE, so it keeps its space when
                // hidden.
                likeStatusViewVisibility = likeStatusVisible ? View.VISIBLE : View.INVISIBLE;
        }
        // Runs only when social is on and there are no comments, so hasLikes is computed for the
        // banner even when photo likes are disabled. Example: social on, photo likes off, 0
        // comments and 3 likes give hasLikes true, a like badge that stays invisible, and a
        // visible banner.
        if((dirtyFlags & 0x20000L) != 0) {
                // read socialStatus.likeCount > 0
                hasLikes = (socialStatus != null ? socialStatus.getLikeCount() : likeCount) > 0;
        }
        if((dirtyFlags & 0x4000L) != 0) {
                // read socialStatus.commentCount > 0 ? true : socialStatus.likeCount > 0
                hasSocialActivity = hasComments ? true : hasLikes;
        }
        if((dirtyFlags & 0x5bL) != 0) {
                // read socialEnabled ? (commentCount > 0 || likeCount > 0) : false
                hasSocialActivity = socialEnabled ? hasSocialActivity : false;
                if((dirtyFlags & 0x5bL) != 0) {
                        if(hasSocialActivity) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                socialStatusBannerVisibility = hasSocialActivity ? View.VISIBLE : View.GONE;
        }
        // batch finished
                if((dirtyFlags & 0x4bL) != 0) {
                    this.commentStatusView.setVisibility(commentStatusViewVisibility);
                }
                if((dirtyFlags & 0x49L) != 0) {
                    TextViewBindingAdapter.setText(this.commentsCountLabel, commentCountScaled);
                }
                if((dirtyFlags & 0x44L) != 0) {
                    this.commentsCountLabel.setTextColor(photoGalleryCaptionColor);
                    this.likesCountLabel.setTextColor(photoGalleryCaptionColor);
                }
                if((dirtyFlags & 0x53L) != 0) {
                    this.likeStatusView.setVisibility(likeStatusViewVisibility);
                }
                if((dirtyFlags & 0x61L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.likesCountImageView, likeIcon);
                }
                if((dirtyFlags & 0x51L) != 0) {
                    TextViewBindingAdapter.setText(this.likesCountLabel, likeCountScaled);
                }
                if((dirtyFlags & 0x5bL) != 0) {
                    this.socialStatusBanner.setVisibility(socialStatusBannerVisibility);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
