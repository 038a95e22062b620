/*
 * Declares the binding for the qm_event_widget layout. It holds the five views that the subclass
 * updates and the four bindable variables that drive them, and leaves each setter to that
 * subclass. inflate builds the layout through DataBindingUtil, which creates the concrete binding
 * and returns it as this type.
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

import com.dralatix.conference.myschedule.model.QMMyScheduleStatus;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.eventapp15.R;
import com.dralatix.qmstylesheet.QMStyleSheet;

/**
 * Base binding for the qm_event_widget layout: an event row with its like and comment counts, its
 * My Schedule indicator and its sub-session margin. The fields are the views the Impl binds; the
 * row's other views are found by id.
 */
public abstract class QMEventSocialStatusBinding extends ViewDataBinding {
    /**
     * Set once from the mapped views; the subclass sets their text and hides or shows them as the
     * counts change.
     */
    @NonNull
    public final TextView socialStatusCommentView;
    @NonNull
    public final TextView socialStatusHyphenText;
    @NonNull
    public final TextView socialStatusLikeView;
    @NonNull
    public final LinearLayout textViewsLayout;
    @NonNull
    public final ImageView topRightImage;
    /**
     * Protected so the subclass's executeBindings can read the current value; these fields are
     * written only through the setters.
     */
    @Bindable
    protected QMSocialStatusObject mSocialStatus;
    /**
     * Lower-case "s": this is BR.stylesheet (12), not the styleSheet (3) of the other bindings.
     */
    @Bindable
    protected QMStyleSheet mStylesheet;
    @Bindable
    protected QMMyScheduleStatus mMyScheduleStatus;
    @Bindable
    protected Boolean mSubSessionMargin;

    /**
     * _localFieldCount is the number of observable variables the binding registers for change
     * callbacks; the views arrive already cast from the mapped view array.
     */
    protected QMEventSocialStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView socialStatusCommentView, TextView socialStatusHyphenText, TextView socialStatusLikeView, LinearLayout textViewsLayout, ImageView topRightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialStatusCommentView = socialStatusCommentView;
        this.socialStatusHyphenText = socialStatusHyphenText;
        this.socialStatusLikeView = socialStatusLikeView;
        this.textViewsLayout = textViewsLayout;
        this.topRightImage = topRightImage;
    }

    public abstract void setSocialStatus(@Nullable QMSocialStatusObject socialStatus);

    public abstract void setStylesheet(@Nullable QMStyleSheet stylesheet);

    public abstract void setMyScheduleStatus(@Nullable QMMyScheduleStatus myScheduleStatus);

    public abstract void setSubSessionMargin(@Nullable Boolean subSessionMargin);

    @NonNull
    public static QMEventSocialStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view itself.
        return DataBindingUtil.<QMEventSocialStatusBinding>inflate(inflater, R.layout.qm_event_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
