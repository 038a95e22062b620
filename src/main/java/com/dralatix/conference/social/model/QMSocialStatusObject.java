package com.dralatix.conference.social.model;

import androidx.databinding.BaseObservable;

import com.dralatix.conference13.BR;

/**
 * The likes and comments of one resource (an event, a photo, ...) and whether the user likes it.
 * Bindings that show it refresh when a count or the like status changes.
 */
public class QMSocialStatusObject extends BaseObservable {

    private final String mComponentName;
    private final String mObjectId;
    private int mLikeCount;
    /**
     * Only the like count and like status change after construction; the comment count stays as
     * given.
     */
    private final int mCommentCount;
    private boolean mLikeStatus;

    public QMSocialStatusObject(String componentName, String objectId, int likeCount, int commentCount, boolean likeStatus) {
        mComponentName = componentName;
        mObjectId = objectId;
        mLikeCount = likeCount;
        mCommentCount = commentCount;
        mLikeStatus = likeStatus;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    /**
     * Each setter notifies with its own BR id, so only bindings on that property refresh. The
     * constructor sets values without notifying.
     */
    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
        notifyPropertyChanged(BR.likeCount);
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public boolean getLikeStatus() {
        return mLikeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        mLikeStatus = likeStatus;
        notifyPropertyChanged(BR.likeStatus);
    }

    /**
     * A count as shown next to an icon: 999 stays "999", 1200 is "1.2K", 3000000 is "3M".
     */
    public String getScaledCountInString(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Exactly 1000000 is shown as "1M", not "1000K".
        boolean millions = count >= 1000000;
        // tenths of the unit, truncated: 1290 -> 12 -> "1.2K"
        int tenths = count / (millions ? 100000 : 100);
        // A tenth of 0 drops the ".0": 2050 gives 20 tenths, so "2K". 999999 gives 9999 tenths, so
        // "999.9K".
        String value = tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
        return value + (millions ? "M" : "K");
    }
}
