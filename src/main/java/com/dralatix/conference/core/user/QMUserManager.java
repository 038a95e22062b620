package com.dralatix.conference.core.user;

import org.json.JSONObject;

/**
 * The signed-in user of the event, as given by the user entry of the event settings.
 */
public class QMUserManager {

    private final JSONObject mUser;

    public QMUserManager(JSONObject user) {
        // A null user becomes an empty object, so the getters return empty strings and do not
        // throw.
        mUser = user == null ? new JSONObject() : user;
    }

    public String getUserAttendeeId() {
        return mUser.optString("attendeeId");
    }

    public String getUserAuthenticationToken() {
        return mUser.optString("token");
    }
}
