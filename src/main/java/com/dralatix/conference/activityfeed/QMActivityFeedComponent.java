package com.dralatix.conference.activityfeed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment;
import com.dralatix.qmactivity.QMFragment;
import com.dralatix.qmactivity.QMStandardListFragmentActivity;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The event's activity feed. Its main view is the form for a new post, which it stores in the
 * local posts table.
 */
public class QMActivityFeedComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "activity-feed";

    public QMActivityFeedComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    @Override
    public Intent getMainViewIntent(Context context) {
        // Opens the standard list activity with the extras prepareBundle builds for this
        // component.
        Intent intent = new Intent(context, QMStandardListFragmentActivity.class);
        intent.putExtras(prepareBundle(context));
        return intent;
    }

    @Override
    public QMFragment getMainFragment(Bundle args) {
        QMFragment fragment = new ActivityFeedPostFragment();
        fragment.setArguments(prepareBundle(args));
        return fragment;
    }

    /**
     * Stores a post: its text, its picture (may be null) turned by the rotation, and the time now.
     */
    public void savePost(String text, Uri picture, int rotation) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        // A null picture is stored as SQL NULL, so a text-only post has no pictureUri.
        values.put("pictureUri", picture == null ? null : picture.toString());
        values.put("rotation", rotation);
        // Milliseconds since the epoch, by the device clock.
        values.put("time", System.currentTimeMillis());
        getDatabaseManager().getWritableDatabase().insert("posts", null, values);
    }
}
