/*
 * Builds immutable loggers whose tag is "<app id>/<tag>" and whose messages carry an optional key
 * prefix; key() returns a new logger, so a shared instance is never changed by its users.
 */
package com.dralatix.core.tools.log;

import android.util.Log;

import com.dralatix.core.QMContext;

/**
 * Logs through android.util.Log, tagged with the event's app id and the class that logs.
 */
public class QL {

    private final String mTag;
    private final String mKey;

    private QL(String tag, String key) {
        mTag = tag;
        mKey = key;
    }

    public static QL with(QMContext qmContext, Object source) {
        return tag(qmContext, source.getClass().getSimpleName());
    }

    public static QL tag(QMContext qmContext, String tag) {
        String appId = qmContext == null ? null : qmContext.getAppId();
        // Without a context or app id the bare tag is used: tag(null, "Push") logs as "Push",
        // while an app id "app" gives "app/Push".
        return new QL(appId == null ? tag : appId + "/" + tag, "");
    }

    /**
     * Prefixes the messages with a key such as "[Push]".
     */
    public QL key(String key) {
        // The trailing space separates key and message: key("[Push]").d("sent") logs "[Push]
        // sent".
        return new QL(mTag, key + " ");
    }

    public void d(String message) {
        Log.d(mTag, mKey + message);
    }

    public void i(String message) {
        Log.i(mTag, mKey + message);
    }

    public void w(String message) {
        Log.w(mTag, mKey + message);
    }

    public void w(String message, Exception e) {
        Log.w(mTag, mKey + message, e);
    }

    public void e(String message) {
        Log.e(mTag, mKey + message);
    }
}
