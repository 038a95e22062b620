/*
 * Builds the like-and-comment bar for one resource. It reads the resource's social status once, in
 * the constructor, and passes that status and this widget into the data binding, so the layout can
 * call likeAction, updateLikeText, whoLikesAction and commentsListAction. Every action goes
 * through the social component, and every label comes from the event's Localer.
 */
package com.dralatix.qmactivity.detailwidget.widget.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBinding;
import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

import java.util.List;

/**
 * The social bar of a detail screen (qm_social_widget): the like button with the like count, and
 * the comment button with the comment count, for one resource of a component. Its binding calls
 * the actions below.
 */
public class QMSocialWidget {

    private final Context mContext;
    private final QMSocialComponent mSocialComponent;
    private final Localer mLocaler;
    /**
     * Fetched once per widget; all actions and the binding use this same status object.
     */
    private final QMSocialStatusObject mSocialStatus;

    public QMSocialWidget(Context context, QMSocialComponent socialComponent, String componentName, String objectId) {
        mContext = context;
        mSocialComponent = socialComponent;
        mLocaler = socialComponent.getQMQuickEvent().getLocaler();
        mSocialStatus = socialComponent.getSocialStatusForResource(componentName, objectId);
    }

    /**
     * Inflates the bar for the parent (not attached to it) and returns its root.
     */
    public View createView(ViewGroup parent) {
        QMStyleSheet styleSheet = mSocialComponent.getQMQuickEvent().getStyleSheet();
        // One flag turns both likes and comments on or off, while seeing likers and seeing
        // comments are always allowed.
        boolean enabled = mSocialComponent.isSocialEnabled();
        QMGeneralSocialStatusBinding binding = QMGeneralSocialStatusBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.setBackgroundColor(styleSheet.getBackgroundColor());
        binding.setTextColor(styleSheet.getBodyTextColor());
        // Binding this widget lets the layout call the action methods below.
        binding.setSocialWidget(this);
        binding.setSocialStatus(mSocialStatus);
        binding.setIsLikesEnabled(enabled);
        binding.setIsCommentsEnabled(enabled);
        binding.setIsAbleToSeeWhoLikes(true);
        binding.setIsAbleToSeeComments(true);
        binding.setLikeButtonContentDescription(mLocaler.getString(L.LABEL_LIKE));
        binding.setCommentButtonContentDescription(mLocaler.getString(L.LABEL_COMMENTS));
        return binding.getRoot();
    }

    public void likeAction(View view) {
        // The toggling is left entirely to the social component, which receives the shared status
        // object.
        mSocialComponent.toggleLike(mSocialStatus);
    }

    /**
     * The like count's label, e.g. "1 like" or "1.2K likes".
     */
    public String updateLikeText(int likeCount) {
        // Only a count of exactly 1 picks the singular label; 0 and every other count use the
        // plural. The number itself is shown in the status's scaled form.
        return mLocaler.getString(likeCount == 1 ? L.LABEL_LIKE_COUNT_ONE : L.LABEL_LIKE_COUNT, mSocialStatus.getScaledCountInString(likeCount));
    }

    /**
     * Lists who likes the resource, the user first when they like it.
     */
    public void whoLikesAction(View view) {
        // The returned list is changed in place by the next lines, so it must allow adding.
        List<String> names = mSocialComponent.getLikerNames(mSocialStatus.getComponentName(), mSocialStatus.getObjectId());
        if (mSocialStatus.getLikeStatus()) {
            // "You" is added at index 0, so it comes before the component's names.
            names.add(0, mLocaler.getString(L.LABEL_YOU));
        }
        // The dialog is built from the tapped view's context. With a null listener, tapping a name
        // only closes the dialog.
        new AlertDialog.Builder(view.getContext())
                .setTitle(mLocaler.getString(L.LABEL_LIKES))
                .setItems(names.toArray(new String[0]), null)
                .show();
    }

    public void commentsListAction(View view) {
        List<String> comments = mSocialComponent.getComments(mSocialStatus.getComponentName(), mSocialStatus.getObjectId());
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(mLocaler.getString(L.LABEL_COMMENTS));
        // The message and the item list are alternatives: an empty list shows the no-comments text
        // and nothing else.
        if (comments.isEmpty()) {
            builder.setMessage(mLocaler.getString(L.LABEL_NO_COMMENTS));
        } else {
            builder.setItems(comments.toArray(new String[0]), null);
        }
        builder.show();
    }
}
