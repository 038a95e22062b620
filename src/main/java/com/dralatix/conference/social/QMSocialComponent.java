package com.dralatix.conference.social;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralatix.conference.social.model.QMSocialStatusObject;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes and comments of the event's resources, kept in local tables: social_status holds the
 * counts and the user's like per resource, social_likes and social_comments the names behind them.
 * Its settings flags turn likes and comments on for photos.
 */
public class QMSocialComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "social";
    /**
     * A resource is keyed by component name and object id together, in reads and in writes.
     */
    private static final String RESOURCE_SELECTION = "componentName = ? AND objectId = ?";

    public QMSocialComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    public boolean isPhotoLikesEnabled() {
        return isEnabled("photoLikesEnabled");
    }

    public boolean isPhotoCommentsEnabled() {
        return isEnabled("photoCommentsEnabled");
    }

    /**
     * The status of a resource of the named component; one without a row has no likes or comments.
     */
    public QMSocialStatusObject getSocialStatusForResource(String componentName, String objectId) {
        try (Cursor cursor = getDatabaseManager().getReadableDatabase().query("social_status",
                new String[]{"likeCount", "commentCount", "likeStatus"}, RESOURCE_SELECTION,
                new String[]{componentName, objectId}, null, null, null)) {
            if (cursor.moveToFirst()) {
                // likeStatus counts as liked only when it is exactly 1.
                return new QMSocialStatusObject(componentName, objectId, cursor.getInt(0), cursor.getInt(1), cursor.getInt(2) == 1);
            }
        }
        return new QMSocialStatusObject(componentName, objectId, 0, 0, false);
    }

    /**
     * Likes the resource, or takes the user's like back, and stores its new status.
     */
    public void toggleLike(QMSocialStatusObject status) {
        // The count follows the user's like. Liking at 4 gives 5, and taking the like back at 5
        // gives 4.
        boolean liked = !status.getLikeStatus();
        status.setLikeCount(status.getLikeCount() + (liked ? 1 : -1));
        // The in-memory status changes before the write, so it shows the new state whatever the
        // insert does.
        status.setLikeStatus(liked);
        ContentValues values = new ContentValues();
        values.put("componentName", status.getComponentName());
        values.put("objectId", status.getObjectId());
        values.put("likeCount", status.getLikeCount());
        values.put("commentCount", status.getCommentCount());
        values.put("likeStatus", liked ? 1 : 0);
        // The whole row is rewritten, so commentCount is written back from the in-memory status. A
        // clash on a unique constraint replaces the old row.
        getDatabaseManager().getWritableDatabase().insertWithOnConflict("social_status", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The names of the other people who like the resource.
     */
    public List<String> getLikerNames(String componentName, String objectId) {
        // Returns an empty list when nobody has liked the resource.
        return readLines("social_likes", new String[]{"userName"}, componentName, objectId);
    }

    /**
     * The comments on the resource, each as "author: text".
     */
    public List<String> getComments(String componentName, String objectId) {
        // The text is joined in SQL. A null author or text makes that whole line null.
        return readLines("social_comments", new String[]{"author || ': ' || text"}, componentName, objectId);
    }

    /**
     * Collects the first column of each matching row. The list is empty when no row matches.
     */
    private List<String> readLines(String table, String[] column, String componentName, String objectId) {
        List<String> lines = new ArrayList<>();
        try (Cursor cursor = getDatabaseManager().getReadableDatabase().query(table, column, RESOURCE_SELECTION,
                new String[]{componentName, objectId}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                lines.add(cursor.getString(0));
            }
        }
        return lines;
    }
}
