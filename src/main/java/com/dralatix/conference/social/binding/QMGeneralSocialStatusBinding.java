/*
 * Declares the binding for the qm_social_widget layout: seven view fields, public and final, and
 * ten bindable variables kept in protected fields with public getters. The setters are abstract,
 * so a subclass decides which views each value reaches and when. Apart from the social status and
 * social widget objects, the variables are boxed Integer, Boolean and String types, so each getter
 * can return null until its setter is called with a value. Instances come from the static inflate
 * or bind factories, which target R.layout.qm_social_widget and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dralatix.conference.social.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.widget.social.QMSocialWidget;

public abstract class QMGeneralSocialStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView commentButton;
    @NonNull
    public final TextView commentCountLabel;
    @NonNull
    public final LinearLayout commentsLayout;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final TextView likeCountLabel;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final LinearLayout photoSocialActions;
    @Bindable
    protected QMSocialStatusObject mSocialStatus;
    @Bindable
    protected QMSocialWidget mSocialWidget;
    /**
     * The colours are boxed Integers and may be unset. A caller unboxing getTextColor() or
     * getBackgroundColor() must check for null first, or the unboxing throws NullPointerException.
     */
    @Bindable
    protected Integer mTextColor;
    @Bindable
    protected Integer mBackgroundColor;
    /**
     * These four flags are Boolean, not boolean, so each has three states including null. Code
     * reading them through the getters must not unbox without a null check.
     */
    @Bindable
    protected Boolean mIsAbleToSeeWhoLikes;
    @Bindable
    protected Boolean mIsAbleToSeeComments;
    @Bindable
    protected Boolean mIsLikesEnabled;
    @Bindable
    protected Boolean mIsCommentsEnabled;
    /**
     * Both strings are null until their setters are called.
     */
    @Bindable
    protected String mLikeButtonContentDescription;
    @Bindable
    protected String mCommentButtonContentDescription;

    /**
     * Only stores the view references and leaves every variable null. _localFieldCount tells the
     * base class how many observable slots the subclass will register.
     */
    protected QMGeneralSocialStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView commentButton, TextView commentCountLabel, LinearLayout commentsLayout, ImageView likeButton, TextView likeCountLabel, LinearLayout likesLayout, LinearLayout photoSocialActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentButton = commentButton;
        this.commentCountLabel = commentCountLabel;
        this.commentsLayout = commentsLayout;
        this.likeButton = likeButton;
        this.likeCountLabel = likeCountLabel;
        this.likesLayout = likesLayout;
        this.photoSocialActions = photoSocialActions;
    }

    @Nullable
    public QMSocialStatusObject getSocialStatus() {
        return mSocialStatus;
    }

    @Nullable
    public QMSocialWidget getSocialWidget() {
        return mSocialWidget;
    }

    @Nullable
    public Integer getTextColor() {
        return mTextColor;
    }

    @Nullable
    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    @Nullable
    public Boolean getIsAbleToSeeWhoLikes() {
        return mIsAbleToSeeWhoLikes;
    }

    @Nullable
    public Boolean getIsAbleToSeeComments() {
        return mIsAbleToSeeComments;
    }

    @Nullable
    public Boolean getIsLikesEnabled() {
        return mIsLikesEnabled;
    }

    @Nullable
    public Boolean getIsCommentsEnabled() {
        return mIsCommentsEnabled;
    }

    @Nullable
    public String getLikeButtonContentDescription() {
        return mLikeButtonContentDescription;
    }

    @Nullable
    public String getCommentButtonContentDescription() {
        return mCommentButtonContentDescription;
    }

    /**
     * Each setter is abstract. The stored field changes only when a subclass implementation
     * assigns it.
     */
    public abstract void setSocialStatus(@Nullable QMSocialStatusObject socialStatus);

    public abstract void setSocialWidget(@Nullable QMSocialWidget socialWidget);

    public abstract void setTextColor(@Nullable Integer textColor);

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    public abstract void setIsAbleToSeeWhoLikes(@Nullable Boolean isAbleToSeeWhoLikes);

    public abstract void setIsAbleToSeeComments(@Nullable Boolean isAbleToSeeComments);

    public abstract void setIsLikesEnabled(@Nullable Boolean isLikesEnabled);

    public abstract void setIsCommentsEnabled(@Nullable Boolean isCommentsEnabled);

    public abstract void setLikeButtonContentDescription(@Nullable String likeButtonContentDescription);

    public abstract void setCommentButtonContentDescription(@Nullable String commentButtonContentDescription);

    @NonNull
    public static QMGeneralSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.qm_social_widget. root supplies layout parameters and receives the view
     * only when attachToRoot is true.
     */
    @NonNull
    public static QMGeneralSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QMGeneralSocialStatusBinding>inflate(inflater, R.layout.qm_social_widget, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QMGeneralSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attach, so the caller must add the returned root view to a hierarchy.
     */
    @NonNull
    public static QMGeneralSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QMGeneralSocialStatusBinding>inflate(inflater, R.layout.qm_social_widget, null, false, bindingComponent);
    }

    public static QMGeneralSocialStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view that is the root of a qm_social_widget layout, since the
     * binding is obtained for that layout id.
     */
    public static QMGeneralSocialStatusBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (QMGeneralSocialStatusBinding)bind(bindingComponent, view, R.layout.qm_social_widget);
    }
}
