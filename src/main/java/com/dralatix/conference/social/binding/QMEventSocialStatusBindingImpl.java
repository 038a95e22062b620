/*
 * Turns the four bindable variables of an event row into view state. Each setter stores its value,
 * sets that variable's dirty bit and asks for a rebind. The observable social status and schedule
 * status also register for change callbacks, so their own changes set the same bits through
 * onFieldChange. executeBindings then takes and clears the bits under the lock and redoes only the
 * parts whose bit, or the ALL bit, is set.
 */
package com.dralatix.conference.social.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralatix.conference.myschedule.model.QMMyScheduleStatus;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.conference13.BR;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.widget.presentation.text.QMEventWidget;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

/**
 * Binds an event row: the like and comment labels of its social status (each shown only above 0,
 * the hyphen only between two), their colour from the style sheet, the My Schedule indicator and
 * the sub-session start margin. Each variable owns one bit of mDirtyFlags; 0x10 rebinds all.
 */
public class QMEventSocialStatusBindingImpl extends QMEventSocialStatusBinding {

    private static final long SOCIAL_STATUS = 0x1L;
    private static final long STYLESHEET = 0x2L;
    private static final long MY_SCHEDULE_STATUS = 0x4L;
    private static final long SUB_SESSION_MARGIN = 0x8L;
    /**
     * Set by invalidateAll; every branch of executeBindings also tests it, so this one flag
     * redraws the whole row.
     */
    private static final long ALL = 0x10L;

    private final Localer mLocaler;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows it to ALL.
     */
    private long mDirtyFlags = -1L;

    public QMEventSocialStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a six-slot array, and the private
        // constructor picks the five it needs by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private QMEventSocialStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // two observed variables: socialStatus at local id 0, myScheduleStatus at 1
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        mLocaler = new Localer(root.getContext());
        // The layout tags used to find the views are cleared once the views are mapped; setRootTag
        // then ties this binding to the root view.
        root.setTag(null);
        this.socialStatusCommentView.setTag(null);
        this.socialStatusHyphenText.setTag(null);
        this.socialStatusLikeView.setTag(null);
        this.textViewsLayout.setTag(null);
        this.topRightImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so a caller can tell that the variable does not
        // belong to this layout.
        if (BR.socialStatus == variableId) {
            setSocialStatus((QMSocialStatusObject) variable);
        } else if (BR.stylesheet == variableId) {
            setStylesheet((QMStyleSheet) variable);
        } else if (BR.myScheduleStatus == variableId) {
            setMyScheduleStatus((QMMyScheduleStatus) variable);
        } else if (BR.subSessionMargin == variableId) {
            setSubSessionMargin((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSocialStatus(@Nullable QMSocialStatusObject socialStatus) {
        // Moves the listener of local field 0 from the old object to the new one, so only the
        // current status triggers onFieldChange.
        updateRegistration(0, socialStatus);
        this.mSocialStatus = socialStatus;
        markDirty(SOCIAL_STATUS, BR.socialStatus);
    }

    @Override
    public void setStylesheet(@Nullable QMStyleSheet stylesheet) {
        // The style sheet is not observed, so a change made to it after this call is not seen
        // until the setter runs again.
        this.mStylesheet = stylesheet;
        markDirty(STYLESHEET, BR.stylesheet);
    }

    @Override
    public void setMyScheduleStatus(@Nullable QMMyScheduleStatus myScheduleStatus) {
        updateRegistration(1, myScheduleStatus);
        this.mMyScheduleStatus = myScheduleStatus;
        markDirty(MY_SCHEDULE_STATUS, BR.myScheduleStatus);
    }

    @Override
    public void setSubSessionMargin(@Nullable Boolean subSessionMargin) {
        this.mSubSessionMargin = subSessionMargin;
        markDirty(SUB_SESSION_MARGIN, BR.subSessionMargin);
    }

    /**
     * The flag is set under the lock because onFieldChange and executeBindings also read and write
     * mDirtyFlags.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed variable refreshes what reads it
        synchronized (this) {
            // Any local field id other than 0 is taken as the schedule status, so
            // QMMyScheduleStatus.setInMySchedule(true) sets MY_SCHEDULE_STATUS and the indicator
            // reappears on the next pass; returning true asks for that rebind.
            mDirtyFlags |= localFieldId == 0 ? SOCIAL_STATUS : MY_SCHEDULE_STATUS;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a change that arrives while
            // the views are updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QMSocialStatusObject socialStatus = mSocialStatus;
        QMStyleSheet stylesheet = mStylesheet;
        QMMyScheduleStatus myScheduleStatus = mMyScheduleStatus;

        if ((dirtyFlags & (SOCIAL_STATUS | ALL)) != 0) {
            int likeCount = socialStatus != null ? socialStatus.getLikeCount() : 0;
            int commentCount = socialStatus != null ? socialStatus.getCommentCount() : 0;
            String likeText = null;
            String commentText = null;
            if (socialStatus != null) {
                // A count of exactly 1 uses the singular label. For example, 1 like and 0 comments
                // shows the like label and hides the hyphen and the comment label, while 3 likes
                // and 2 comments show all three. With no status both counts are 0, and all three
                // are hidden.
                likeText = mLocaler.getString(likeCount == 1 ? L.LABEL_LIKE_COUNT_ONE : L.LABEL_LIKE_COUNT, socialStatus.getScaledCountInString(likeCount));
                commentText = mLocaler.getString(commentCount == 1 ? L.LABEL_COMMENT_COUNT_ONE : L.LABEL_COMMENT_COUNT, socialStatus.getScaledCountInString(commentCount));
            }
            TextViewBindingAdapter.setText(this.socialStatusLikeView, likeText);
            TextViewBindingAdapter.setText(this.socialStatusCommentView, commentText);
            this.socialStatusLikeView.setVisibility(likeCount > 0 ? View.VISIBLE : View.GONE);
            this.socialStatusHyphenText.setVisibility(likeCount > 0 && commentCount > 0 ? View.VISIBLE : View.GONE);
            this.socialStatusCommentView.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
        }
        // With no style sheet, the text colours are left as they were.
        if ((dirtyFlags & (STYLESHEET | ALL)) != 0 && stylesheet != null) {
            this.socialStatusLikeView.setTextColor(stylesheet.getSubtitleColor());
            this.socialStatusHyphenText.setTextColor(stylesheet.getSubtitleColor());
            this.socialStatusCommentView.setTextColor(stylesheet.getSubtitleColor());
        }
        if ((dirtyFlags & (MY_SCHEDULE_STATUS | ALL)) != 0) {
            // A missing status counts as not in the schedule and hides the indicator.
            boolean inMySchedule = myScheduleStatus != null && myScheduleStatus.isInMySchedule();
            this.topRightImage.setVisibility(inMySchedule ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & (SUB_SESSION_MARGIN | ALL)) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset margin gives 0.
            float margin = safeUnbox(mSubSessionMargin) ? getRoot().getResources().getDimension(R.dimen.sub_session_margin) : 0f;
            QMEventWidget.setLayoutMarginStart(this.textViewsLayout, margin);
        }
    }
}
