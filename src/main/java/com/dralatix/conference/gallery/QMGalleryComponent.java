package com.dralatix.conference.gallery;

import android.content.Context;

import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;

/**
 * The event's photo galleries. For now it only tells the thumbnails whether and how to show likes
 * and comments.
 */
public class QMGalleryComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "gallery";

    public QMGalleryComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    public QMSocialComponent getSocialComponent() {
        return (QMSocialComponent) getQMQuickEvent().getQMComponentsByKey().get(QMSocialComponent.getComponentKey());
    }
}
