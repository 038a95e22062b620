package com.dralatix.conference.pushmessaging;

import android.content.Context;

import com.dralatix.conference.pushmessaging.dao.PushMessageDAO;
import com.dralatix.conference.pushmessaging.dao.PushMessageDAOImpl;
import com.dralatix.quickstart.configuration.QMComponentBase;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.QMSPManagerImpl;

/**
 * Push messages of the event: registers the device's push token for the user and gives each
 * event's notification center. There is no server, so the registration is kept in the preferences.
 */
public class QMPushMessagingComponent extends QMComponentBase {

    private static final String COMPONENT_KEY = "push-messaging";
    /** The preference holding a user's push token, followed by the user's token. */
    private static final String PUSH_TOKEN_PREFERENCE = "pushToken:";

    public QMPushMessagingComponent(Context context, QMQuickEvent qmQuickEvent) {
        super(context, qmQuickEvent);
    }

    public static String getComponentKey() {
        return COMPONENT_KEY;
    }

    public void registerForPush(Context context, String userToken, String token) {
        // The key is the prefix plus the user token. For example, user token "abc" gives
        // "pushToken:abc". Registering again for the same user replaces the stored token.
        new QMSPManagerImpl(context).putStringSharedPreferences(PUSH_TOKEN_PREFERENCE + userToken, token);
    }

    public PushMessageDAO getPushMessageDAO(QMQuickEvent event) {
        // A new DAO on each call. It keeps only the event's database manager.
        return new PushMessageDAOImpl(event.getQMContext(), event.getQMLocaleAccessor(), event.getDatabaseManager());
    }
}
