/*
 * Builds one event from its settings JSON. The shared services (style sheet, strings, locale,
 * database, user, images, analytics and navigator) are made first. Then one component is made per
 * entry of the "components" array, kept by key in settings order. Every component is created and
 * given its settings entry before any is set up, then all get setup, then all get onPostSetup, so
 * the last pass can count on every component having finished setup. The typed accessor and the
 * by-key map read the same map, and tearDown runs every component's tearDown before the database
 * closes.
 */
package com.dralatix.quickstart.configuration;

import android.content.Context;

import com.dralatix.conference.activityfeed.QMActivityFeedComponent;
import com.dralatix.conference.analytics.v2.QMAnalyticsHelperV2;
import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.conference.events.QMEventsComponent;
import com.dralatix.conference.gallery.QMGalleryComponent;
import com.dralatix.conference.logon.QMLogonComponent;
import com.dralatix.conference.myschedule.QMMyScheduleComponent;
import com.dralatix.conference.pushmessaging.QMPushMessagingComponent;
import com.dralatix.conference.quickmeetings.QMQuickMeetingsComponent;
import com.dralatix.conference.social.QMSocialComponent;
import com.dralatix.conference.whatsonnow.QMWhatsOnNowComponent;
import com.dralatix.core.QMContext;
import com.dralatix.core.conference.navigation.QMComponentNavigator;
import com.dralatix.core.dagger.subcomponents.QuickEventComponent;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.tools.log.QL;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.quickstart.localization.Localer;
import com.dralatix.utility.picasso.QPicQMContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event of the app: its names, style sheet, strings, database and components, built from the
 * event settings.
 */
public class QMQuickEvent {

    private final QMContext mQMContext;
    private final String mAppShortName;
    private final QMStyleSheet mStyleSheet;
    private final Localer mLocaler;
    private final QMLocaleManager mLocaleManager;
    private final QMDatabaseManager mDatabaseManager;
    private final QMUserManager mUserManager;
    private final QPicQMContext mQPicContext;
    private final QMAnalyticsHelperV2 mAnalyticsHelper;
    /**
     * Insertion-ordered, so setup, onPostSetup, tearDown and the exposed map follow the settings
     * array. A repeated key replaces the earlier component but keeps its original position, and
     * the replaced component is never set up.
     */
    private final Map<String, QMComponent> mComponentsByKey = new LinkedHashMap<>();
    private final QMComponentNavigator mComponentNavigator;

    /** The same components, by type. */
    private final QuickEventComponent mQuickEventComponent = new QuickEventComponent() {
        @Override
        public QMComponentNavigator getComponentNavigator() {
            // Read at call time, not when the field initializer runs, which happens before the
            // constructor assigns the navigator.
            return mComponentNavigator;
        }

        @Override
        public QMEventsComponent getEventsComponent() {
            // Null when the settings have no entry for this key or the entry was skipped. Every
            // component is in the map before setup runs, so this also answers during setup.
            return (QMEventsComponent) mComponentsByKey.get(QMEventsComponent.getComponentKey());
        }

        @Override
        public QMQuickMeetingsComponent getQuickMeetingsComponent() {
            return (QMQuickMeetingsComponent) mComponentsByKey.get(QMQuickMeetingsComponent.getComponentKey());
        }

        @Override
        public QMSocialComponent getSocialComponent() {
            return (QMSocialComponent) mComponentsByKey.get(QMSocialComponent.getComponentKey());
        }
    };

    public QMQuickEvent(Context context, QMContext qmContext, JSONObject settings) {
        mQMContext = qmContext;
        mAppShortName = settings.optString("appShortName");
        mStyleSheet = new QMStyleSheet(settings.optJSONObject("styleSheet"));
        mLocaler = new Localer(context);
        mLocaleManager = new QMLocaleManager(settings.optString("language"));
        mDatabaseManager = new QMDatabaseManager(context, qmContext);
        mUserManager = new QMUserManager(settings.optJSONObject("user"));
        mQPicContext = new QPicQMContext(context);
        // Needs the database manager, so it must stay after the line that creates it.
        mAnalyticsHelper = new QMAnalyticsHelperV2(mDatabaseManager);
        mComponentNavigator = new QMComponentNavigator(qmContext.getAppId());

        // A missing or non-array "components" gives null, and the loop runs zero times, leaving an
        // event with no components.
        JSONArray components = settings.optJSONArray("components");
        for (int i = 0; components != null && i < components.length(); i++) {
            JSONObject componentSettings = components.optJSONObject(i);
            String key = componentSettings.optString("key");
            QMComponentBase component = createComponent(context, key);
            // A key that createComponent does not know is logged as a warning and left out; the
            // rest of the array still loads.
            if (component == null) {
                QL.with(qmContext, this).w("No component for key " + key);
                continue;
            }
            // getKey, getName, getTitle and the component's flags all read this entry, so it must
            // be in place before the setup pass.
            component.settings = componentSettings;
            mComponentsByKey.put(key, component);
        }
        // This is a separate loop, not part of the first, so that a component's setup can already
        // find every other component of the event in the map.
        for (QMComponent component : mComponentsByKey.values()) {
            ((QMComponentBase) component).setup(context);
        }
        for (QMComponent component : mComponentsByKey.values()) {
            ((QMComponentBase) component).onPostSetup(context);
        }
    }

    private QMComponentBase createComponent(Context context, String key) {
        // Compares the key with each known component key in turn. The first match builds the
        // component, bound to this event, whose fields are all assigned but whose map is still
        // being filled.
        if (QMEventsComponent.getComponentKey().equals(key)) {
            return new QMEventsComponent(context, this);
        } else if (QMMyScheduleComponent.getComponentKey().equals(key)) {
            return new QMMyScheduleComponent(context, this);
        } else if (QMQuickMeetingsComponent.getComponentKey().equals(key)) {
            return new QMQuickMeetingsComponent(context, this);
        } else if (QMPushMessagingComponent.getComponentKey().equals(key)) {
            return new QMPushMessagingComponent(context, this);
        } else if (QMLogonComponent.getComponentKey().equals(key)) {
            return new QMLogonComponent(context, this);
        } else if (QMSocialComponent.getComponentKey().equals(key)) {
            return new QMSocialComponent(context, this);
        } else if (QMGalleryComponent.getComponentKey().equals(key)) {
            return new QMGalleryComponent(context, this);
        } else if (QMActivityFeedComponent.getComponentKey().equals(key)) {
            return new QMActivityFeedComponent(context, this);
        } else if (QMWhatsOnNowComponent.getComponentKey().equals(key)) {
            return new QMWhatsOnNowComponent(context, this);
        }
        return null;
    }

    public QMContext getQMContext() {
        return mQMContext;
    }

    public String getAppId() {
        return mQMContext.getAppId();
    }

    public String getAppUuid() {
        return mQMContext.getAppUuid();
    }

    public String getAppShortName() {
        return mAppShortName;
    }

    public QMStyleSheet getStyleSheet() {
        return mStyleSheet;
    }

    public Localer getLocaler() {
        return mLocaler;
    }

    public QMLocaleManager getQMEventLocaleManager() {
        return mLocaleManager;
    }

    /**
     * The locale accessor the notification center asks for is the event's locale manager.
     */
    public QMLocaleManager getQMLocaleAccessor() {
        return mLocaleManager;
    }

    public QMDatabaseManager getDatabaseManager() {
        return mDatabaseManager;
    }

    public QuickEventComponent getQuickEventComponent() {
        return mQuickEventComponent;
    }

    public QMUserManager getQMUserManager() {
        return mUserManager;
    }

    public QPicQMContext getQPicContext() {
        return mQPicContext;
    }

    /**
     * The argument is not used: every component gets this event's one helper.
     */
    public QMAnalyticsHelperV2 getQMAnalyticsHelperV2(QMComponent component) {
        return mAnalyticsHelper;
    }

    public Map<String, QMComponent> getQMComponentsByKey() {
        // A read-only view of the live map, not a copy: it shows later changes, and put or remove
        // on it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(mComponentsByKey);
    }

    /**
     * Lets the components release what they hold and closes the database; both reopen on next use.
     */
    public void tearDown() {
        // Components go first, while the database is still open for anything they do on teardown.
        for (QMComponent component : mComponentsByKey.values()) {
            ((QMComponentBase) component).tearDown();
        }
        mDatabaseManager.close();
    }
}
