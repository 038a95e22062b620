/*
 * Keeps a row of social controls (like button and count label, comment button and count label,
 * their two layouts and the enclosing layout) in step with ten bound values. Each setter stores
 * its value, ORs one bit into mDirtyFlags, notifies observers and asks for a rebind. The
 * observable socialStatus object is also watched in slot 0, so changes to its likeStatus,
 * likeCount and commentCount set their own bits through onChangeSocialStatus. executeBindings
 * later takes and clears the flags, computes only the values whose bits are set, and writes them
 * to the views. Clicks go through three reusable listener objects that forward to the social
 * widget.
 */
package com.dralatix.conference.social.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dralatix.conference13.BR;
import com.dralatix.eventapp15.R;

/**
 * Binds seven views; the view fields and the m-prefixed variable fields written by the setters
 * belong to the parent class.
 */
public class QMGeneralSocialStatusBindingImpl extends QMGeneralSocialStatusBinding  {

    /**
     * Null because the layout includes no other layouts; mapBindings reads this to know there are
     * none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all seven views arrive through the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Listener objects are kept across binds and retargeted with setValue, so each is created only
     * on the first bind that has a non-null widget.
     */
    private OnClickListenerImpl1 mSocialWidgetLikeActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl mSocialWidgetWhoLikesActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSocialWidgetCommentsListActionAndroidViewViewOnClickListener;

    /**
     * Bit map: 0x1 socialStatus object, 0x2 textColor, 0x4 socialWidget, 0x8 isLikesEnabled, 0x10
     * backgroundColor, 0x20 isAbleToSeeWhoLikes, 0x40 comment content description, 0x80
     * isAbleToSeeComments, 0x100 isCommentsEnabled, 0x200 like content description. The three
     * socialStatus fields use 0x400 (likeStatus), 0x800 (likeCount) and 0x1000 (commentCount), and
     * 0x2000 means "rebind everything". The starting value of -1 keeps hasPendingBindings true
     * until the first bind.
     */
    private long mDirtyFlags = -1L;
    public QMGeneralSocialStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, indices 0 to 6, which the private constructor
        // casts to the seven views in a fixed order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QMGeneralSocialStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 used by updateRegistration and
        // onFieldChange for socialStatus.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to find views while mapping are cleared, and the root is then tagged with
        // this binding.
        this.commentButton.setTag(null);
        this.commentCountLabel.setTag(null);
        this.commentsLayout.setTag(null);
        this.likeButton.setTag(null);
        this.likeCountLabel.setTag(null);
        this.likesLayout.setTag(null);
        this.photoSocialActions.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass writes every view after all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x2000,
                // so this one bit reruns each branch and other bits would add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the start because the flags begin at -1, and false only after
            // executeBindings has cleared them with no change since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id must match the id passed to notifyPropertyChanged in the matching setter. An
        // id not listed here returns false, which tells the caller the variable does not belong
        // to this layout. A value of the wrong type throws ClassCastException.
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (BR.socialWidget == variableId) {
            setSocialWidget((com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget) variable);
        }
        else if (BR.isLikesEnabled == variableId) {
            setIsLikesEnabled((Boolean) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (BR.isAbleToSeeWhoLikes == variableId) {
            setIsAbleToSeeWhoLikes((Boolean) variable);
        }
        else if (BR.commentButtonContentDescription == variableId) {
            setCommentButtonContentDescription((String) variable);
        }
        else if (BR.isAbleToSeeComments == variableId) {
            setIsAbleToSeeComments((Boolean) variable);
        }
        else if (BR.isCommentsEnabled == variableId) {
            setIsCommentsEnabled((Boolean) variable);
        }
        else if (BR.likeButtonContentDescription == variableId) {
            setLikeButtonContentDescription((String) variable);
        }
        else if (BR.socialStatus == variableId) {
            setSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextColor(@Nullable Integer TextColor) {
        // Each setter keeps the same order: store the field, set its bit under the lock, notify
        // through its BR id, then schedule executeBindings; no view is touched here. A null text
        // color is kept and later unboxed to 0.
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setSocialWidget(@Nullable com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget SocialWidget) {
        // Bit 0x4 feeds all three click listeners and the like count text, so a widget change
        // rebuilds all of them.
        this.mSocialWidget = SocialWidget;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.socialWidget);
        super.requestRebind();
    }
    @Override
    public void setIsLikesEnabled(@Nullable Boolean IsLikesEnabled) {
        // Only likesLayout visibility depends on bit 0x8; a null value counts as false and hides
        // the layout.
        this.mIsLikesEnabled = IsLikesEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLikesEnabled);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setIsAbleToSeeWhoLikes(@Nullable Boolean IsAbleToSeeWhoLikes) {
        // Bit 0x20 reinstalls the who-likes listener on likeCountLabel together with its
        // clickability.
        this.mIsAbleToSeeWhoLikes = IsAbleToSeeWhoLikes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isAbleToSeeWhoLikes);
        super.requestRebind();
    }
    @Override
    public void setCommentButtonContentDescription(@Nullable String CommentButtonContentDescription) {
        this.mCommentButtonContentDescription = CommentButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.commentButtonContentDescription);
        super.requestRebind();
    }
    @Override
    public void setIsAbleToSeeComments(@Nullable Boolean IsAbleToSeeComments) {
        // Bit 0x80 reinstalls the comments listener on commentCountLabel together with its
        // clickability.
        this.mIsAbleToSeeComments = IsAbleToSeeComments;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isAbleToSeeComments);
        super.requestRebind();
    }
    @Override
    public void setIsCommentsEnabled(@Nullable Boolean IsCommentsEnabled) {
        // Only commentsLayout visibility depends on bit 0x100; null counts as false and gives
        // View.GONE.
        this.mIsCommentsEnabled = IsCommentsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isCommentsEnabled);
        super.requestRebind();
    }
    @Override
    public void setLikeButtonContentDescription(@Nullable String LikeButtonContentDescription) {
        this.mLikeButtonContentDescription = LikeButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.likeButtonContentDescription);
        super.requestRebind();
    }
    @Override
    public void setSocialStatus(@Nullable com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus) {
        // Runs before the field is stored so that slot 0 stops listening to the previous object
        // and starts on this one; later property changes on it reach onFieldChange.
        updateRegistration(0, SocialStatus);
        this.mSocialStatus = SocialStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.socialStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false; a true result makes the base class
        // schedule executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialStatus((com.dralatix.conference.social.model.QMSocialStatusObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialStatus(com.dralatix.conference.social.model.QMSocialStatusObject SocialStatus, int fieldId) {
        // BR._all maps to 0x1, the same bit as replacing the object, so every socialStatus-derived
        // value is recomputed. An unrelated property id returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.likeStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.likeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any work, so a change arriving
        // mid-pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColorSafeUnboxed = 0;
        // Fields are read into locals once so the whole pass uses one set of values; the defaults
        // declared here are what a null or skipped value yields.
        java.lang.Integer textColor = mTextColor;
        java.lang.String scaledCountInStringCommentCount = null;
        java.lang.String likeCountLabelAndroidStringLikeCount = null;
        com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget socialWidget = mSocialWidget;
        java.lang.Boolean isLikesEnabled = mIsLikesEnabled;
        boolean socialStatusLikeStatus = false;
        java.lang.Integer backgroundColor = mBackgroundColor;
        java.lang.Boolean isAbleToSeeWhoLikes = mIsAbleToSeeWhoLikes;
        android.graphics.drawable.Drawable socialStatusLikeStatusLikeSelectedLikeButtonAndroidDrawableIconLike = null;
        java.lang.String commentButtonContentDescription = mCommentButtonContentDescription;
        java.lang.Boolean isAbleToSeeComments = mIsAbleToSeeComments;
        java.lang.Boolean isCommentsEnabled = mIsCommentsEnabled;
        java.lang.String likeButtonContentDescription = mLikeButtonContentDescription;
        com.dralatix.conference.social.model.QMSocialStatusObject socialStatus = mSocialStatus;
        int isLikesEnabledViewVISIBLEViewGONE = 0;
        boolean isAbleToSeeWhoLikesClickable = false;
        int socialStatusCommentCountGt0ViewVISIBLEViewGONE = 0;
        boolean isAbleToSeeCommentsClickable = false;
        int isCommentsEnabledViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener socialWidgetLikeActionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener socialWidgetWhoLikesActionAndroidViewViewOnClickListener = null;
        int socialStatusLikeCountGt0ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener socialWidgetCommentsListActionAndroidViewViewOnClickListener = null;

        // A null textColor unboxes to 0, so both count labels get color 0.
        if ((dirtyFlags & 0x2002L) != 0) {
            // read textColor.safeUnbox()
            textColorSafeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }
        // 0x28a5 joins the three listener masks below with 0x800 and 0x1; only the inner masks
        // decide which listener is rebuilt.
        if (((dirtyFlags & 0x28a5L) != 0)) {
                // Rebuilt when the widget or isAbleToSeeWhoLikes changes, because both are written
                // together to likeCountLabel. With a null widget the local stays null and the
                // label loses its listener.
                if ((dirtyFlags & 0x2024L) != 0) {
                    if (socialWidget != null) {
                        // read socialWidget::whoLikesAction
                        socialWidgetWhoLikesActionAndroidViewViewOnClickListener = (((mSocialWidgetWhoLikesActionAndroidViewViewOnClickListener == null) ? (mSocialWidgetWhoLikesActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSocialWidgetWhoLikesActionAndroidViewViewOnClickListener).setValue(socialWidget));
                    }
                }
                if ((dirtyFlags & 0x2004L) != 0) {
                    if (socialWidget != null) {
                        // read socialWidget::likeAction
                        socialWidgetLikeActionAndroidViewViewOnClickListener = (((mSocialWidgetLikeActionAndroidViewViewOnClickListener == null) ? (mSocialWidgetLikeActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSocialWidgetLikeActionAndroidViewViewOnClickListener).setValue(socialWidget));
                    }
                }
                // Built under the isAbleToSeeComments bit as well as the widget bit, because
                // commentCountLabel gets this listener and its clickability in one call.
                if ((dirtyFlags & 0x2084L) != 0) {
                    if (socialWidget != null) {
                        // read socialWidget::commentsListAction
                        socialWidgetCommentsListActionAndroidViewViewOnClickListener = (((mSocialWidgetCommentsListActionAndroidViewViewOnClickListener == null) ? (mSocialWidgetCommentsListActionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSocialWidgetCommentsListActionAndroidViewViewOnClickListener).setValue(socialWidget));
                    }
                }
        }
        // A null isLikesEnabled unboxes to false, giving View.GONE for likesLayout.
        if ((dirtyFlags & 0x2008L) != 0) {
            // read isLikesEnabled.safeUnbox()
            boolean isLikesEnabled_safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLikesEnabled);
            if((dirtyFlags & 0x2008L) != 0) {
                if(isLikesEnabled_safeUnbox) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read isLikesEnabled.safeUnbox() ? View.VISIBLE : View.GONE
                isLikesEnabledViewVISIBLEViewGONE = ((isLikesEnabled_safeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Null unboxes to false, which makes likeCountLabel not clickable.
        if ((dirtyFlags & 0x2024L) != 0) {
            // read isAbleToSeeWhoLikes.safeUnbox()
            isAbleToSeeWhoLikesClickable = androidx.databinding.ViewDataBinding.safeUnbox(isAbleToSeeWhoLikes);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            // read isAbleToSeeComments.safeUnbox()
            isAbleToSeeCommentsClickable = androidx.databinding.ViewDataBinding.safeUnbox(isAbleToSeeComments);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // read isCommentsEnabled.safeUnbox()
            boolean isCommentsEnabled_safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isCommentsEnabled);
            if((dirtyFlags & 0x2100L) != 0) {
                if(isCommentsEnabled_safeUnbox) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read isCommentsEnabled.safeUnbox() ? View.VISIBLE : View.GONE
                isCommentsEnabledViewVISIBLEViewGONE = ((isCommentsEnabled_safeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x3c05 covers rebind-all, the three socialStatus property bits, the object bit and the
        // widget bit; the inner masks pick which of the like icon, comment count and like count to
        // recompute.
        if ((dirtyFlags & 0x3c05L) != 0) {


                // Mask 0x2401 is rebind-all, likeStatus or the socialStatus object itself. A null
                // socialStatus shows the unselected icon.
                if ((dirtyFlags & 0x2401L) != 0) {
                        // read socialStatus.likeStatus
                        socialStatusLikeStatus = (socialStatus != null) ? socialStatus.getLikeStatus() : false;
                    if((dirtyFlags & 0x2401L) != 0) {
                        if(socialStatusLikeStatus) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read socialStatus.likeStatus ? @drawable/icon_like_selected : @drawable/icon_like
                        socialStatusLikeStatusLikeSelectedLikeButtonAndroidDrawableIconLike = getDrawableFromResource(this.likeButton, ((socialStatusLikeStatus) ? (R.drawable.icon_like_selected) : (R.drawable.icon_like)));
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                        // read socialStatus.commentCount
                        int socialStatusCommentCount = 0;
                        // read socialStatus.commentCount > 0
                        boolean socialStatusCommentCountGt0 = false;
                        // Example: commentCount 0 gives false and View.GONE, 3 gives View.VISIBLE;
                        // a null socialStatus counts as 0 and leaves the text null.
                        socialStatusCommentCount = (socialStatus != null) ? socialStatus.getCommentCount() : 0;
                        socialStatusCommentCountGt0 = socialStatusCommentCount > 0;
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(socialStatusCommentCountGt0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        if ((dirtyFlags & 0x3001L) != 0) {
                                if(socialStatus != null) {
                                    // read socialStatus.getScaledCountInString(socialStatus.commentCount)
                                    scaledCountInStringCommentCount = socialStatus.getScaledCountInString(socialStatusCommentCount);
                                }
                        }


                        // read socialStatus.commentCount > 0 ? View.VISIBLE : View.GONE
                        socialStatusCommentCountGt0ViewVISIBLEViewGONE = ((socialStatusCommentCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The mask includes 0x4 because the label text comes from
                // socialWidget.updateLikeText, so a widget change alone recomputes the text.
                if ((dirtyFlags & 0x2805L) != 0) {
                        // read socialStatus.likeCount
                        int socialStatusLikeCount = 0;
                        socialStatusLikeCount = (socialStatus != null) ? socialStatus.getLikeCount() : 0;
                    // Visibility depends only on the count, so 0x4 is left out here. Example:
                    // likeCount 0 hides likeCountLabel, 5 shows it.
                    if ((dirtyFlags & 0x2801L) != 0) {
                        // read socialStatus.likeCount > 0
                        boolean socialStatusLikeCountGt0 = socialStatusLikeCount > 0;
                        if((dirtyFlags & 0x2801L) != 0) {
                            if(socialStatusLikeCountGt0) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // read socialStatus.likeCount > 0 ? View.VISIBLE : View.GONE
                        socialStatusLikeCountGt0ViewVISIBLEViewGONE = ((socialStatusLikeCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                        if ((dirtyFlags & 0x2805L) != 0) {
                                // With a null widget the text stays null even when socialStatus
                                // has a count.
                                if(socialWidget != null) {
                                    // read socialWidget.updateLikeText(socialStatus.likeCount)
                                    likeCountLabelAndroidStringLikeCount = socialWidget.updateLikeText(socialStatusLikeCount);
                                }
                        }
                }
        }

        if ((dirtyFlags & 0x2040L) != 0) {
            // Content description is written only when the build SDK level is at least DONUT, API
            // level 4.
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.DONUT) {
                this.commentButton.setContentDescription(commentButtonContentDescription);
            }
        }
        // Both button listeners follow the widget bit; the comment listener local was also built
        // under this bit, since 0x2084 contains 0x4.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.commentButton.setOnClickListener(socialWidgetCommentsListActionAndroidViewViewOnClickListener);
            this.likeButton.setOnClickListener(socialWidgetLikeActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Text is set even when the count is 0; the visibility on the next line hides the
            // label in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountLabel, scaledCountInStringCommentCount);
            this.commentCountLabel.setVisibility(socialStatusCommentCountGt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.commentCountLabel.setTextColor(textColorSafeUnboxed);
            this.likeCountLabel.setTextColor(textColorSafeUnboxed);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            // setOnClick installs the listener and then sets clickability from the flag, so a
            // false isAbleToSeeComments leaves the label not clickable even with a listener
            // present.
            ViewBindingAdapter.setOnClick(this.commentCountLabel, socialWidgetCommentsListActionAndroidViewViewOnClickListener, isAbleToSeeCommentsClickable);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Hides or shows the whole comments group, button and count together.
            this.commentsLayout.setVisibility(isCommentsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            if (getBuildSdkInt() >= android.os.Build.VERSION_CODES.DONUT) {
                this.likeButton.setContentDescription(likeButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // Uses the drawable chosen from likeStatus; any socialStatus object change rewrites
            // the icon.
            ImageViewBindingAdapter.setImageDrawable(this.likeButton, socialStatusLikeStatusLikeSelectedLikeButtonAndroidDrawableIconLike);
        }
        if ((dirtyFlags & 0x2805L) != 0) {
            // Runs on a widget change as well as a count change, because the text comes from the
            // widget.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountLabel, likeCountLabelAndroidStringLikeCount);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.likeCountLabel.setVisibility(socialStatusLikeCountGt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2024L) != 0) {
            ViewBindingAdapter.setOnClick(this.likeCountLabel, socialWidgetWhoLikesActionAndroidViewViewOnClickListener, isAbleToSeeWhoLikesClickable);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // Hides or shows the whole likes group, button and count together.
            this.likesLayout.setVisibility(isLikesEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            // A null backgroundColor unboxes to 0 and becomes a color drawable of color 0 on the
            // enclosing layout.
            ViewBindingAdapter.setBackground(this.photoSocialActions, Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Widget that receives whoLikesAction; it is replaced on every bind that passes a non-null
         * widget.
         */
        private com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value;
        /**
         * Returns null for a null widget so the caller installs no listener; otherwise it returns
         * this same instance, which is why one object serves every bind.
         */
        public OnClickListenerImpl setValue(com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance was handed out by setValue, since a null
            // widget makes setValue return null instead.
            this.value.whoLikesAction(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding to likeAction; it serves only the like
     * button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value;
        public OnClickListenerImpl1 setValue(com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.likeAction(view); 
        }
    }
    /**
     * Same pattern, forwarding to commentsListAction; one instance is shared by commentButton and
     * commentCountLabel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value;
        public OnClickListenerImpl2 setValue(com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.commentsListAction(view); 
        }
    }
}
