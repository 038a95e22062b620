package com.dralatix.core.conference.navigation;

import android.net.Uri;

import com.dralatix.quickstart.configuration.QMComponent;

/**
 * Makes the deep links that lead to an object of a component:
 * qmlink://&lt;app id&gt;/&lt;component key&gt;/&lt;object id&gt;.
 */
public class QMComponentNavigator {

    public static final String SCHEME = "qmlink";

    private final String mAppId;

    public QMComponentNavigator(String appId) {
        mAppId = appId;
    }

    public Uri createDeepLinkUri(QMComponent component, String objectId) {
        return new Uri.Builder().scheme(SCHEME).authority(mAppId)
                .appendPath(component.getKey()).appendPath(objectId).build();
    }
}
