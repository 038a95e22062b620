package com.dralatix.core;

/**
 * Names the event an operation belongs to: its app id and, where known, its uuid.
 */
public class QMContext {

    private final String mAppId;
    private final String mAppUuid;

    public QMContext(String appId) {
        // When no uuid is given, getAppUuid returns null, and callers must allow for that.
        this(appId, null);
    }

    public QMContext(String appId, String uuid) {
        mAppId = appId;
        mAppUuid = uuid;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppUuid() {
        return mAppUuid;
    }
}
