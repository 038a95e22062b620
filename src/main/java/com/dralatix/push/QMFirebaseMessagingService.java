/*
 * Receives Firebase pushes and new push tokens. onMessageReceived accepts only data with appId,
 * message and custom, copies it into an Intent and shows a notification. saveMessage then stores
 * the message in the push-message table of the event named in custom, following the same steps as
 * the older GCM path. Dependencies are injected lazily inside saveMessage, so the notifier may be
 * built directly and onNewToken may fall back to the base class until a message has been saved.
 */
package com.dralatix.push;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dralatix.conference.pushmessaging.QMPushMessagingComponent;
import com.dralatix.conference.pushmessaging.dao.DataHolder;
import com.dralatix.conference.pushmessaging.dao.PushMessageDAO;
import com.dralatix.core.QMContext;
import com.dralatix.core.data.dao.MyContainerQuickEventDAOImpl;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.tools.log.QL;
import com.dralatix.core.tools.notification.Notifier;
import com.dralatix.core.tools.notification.NotifierImpl;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMLocaleManager;
import com.dralatix.quickstart.configuration.QMMultiEventManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class QMFirebaseMessagingService extends FirebaseMessagingService {
    private static String TAG = "QMFirebaseMessagingService";
    private AppComponentAccessor appComponentAccessor;
    @Inject
    QMMultiEventManager multiEventManager;
    @Inject
    Notifier mNotifier;

    /**
     * Called when a new push token is issued.
     *
     * @param token The new token.
     */
    @Override
    public void onNewToken(String token) {
        // In this class, injection happens only in saveMessage; before that, the token goes to the
        // base implementation and is not registered with an event.
        if (multiEventManager != null) {
            final QMQuickEvent quickEvent = multiEventManager.getCurrentQuickEvent();
            final String userToken = quickEvent.getQMUserManager().getUserAuthenticationToken();
            final QMPushMessagingComponent component = (QMPushMessagingComponent) quickEvent.getQMComponentsByKey().get(QMPushMessagingComponent.getComponentKey());
            if (component != null) {
                // Registration pairs the new token with the current event's user authentication
                // token.
                component.registerForPush(this, userToken, token);
            } else {
                QL.with(new QMContext(quickEvent.getAppId()), this).e("unable to register, PushComponent is null");
            }
        } else {
            super.onNewToken(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived()");
        final Map<String, String> data = remoteMessage.getData();

        // Data missing any of the three keys produces neither a notification nor a stored message.
        if (!(data.containsKey("appId") && data.containsKey("message") && data.containsKey("custom"))) {
            return;
        }

        final Bundle extras = new Bundle();
        // Every data value is copied as a String, which is why the sent time below is also a
        // String and saveMessage reads it with getString.
        for (String key: data.keySet()) {
            extras.putString(key, data.get(key));
            Log.d(TAG, "key = " + key + " => " + remoteMessage.getData().get(key));
        }
        // type 0 as an int passes the type check in saveMessage, matching what the GCM receiver
        // adds.
        extras.putInt("type", 0);
        extras.putString("google.sent_time", Long.toString(remoteMessage.getSentTime()));

        final Intent intent = new Intent();
        intent.putExtras(extras);

        final String uuid = extras.getString("appId", "");
        final QMContext qmContext = new QMContext(uuid);
        final String message = extras.getString("message");
        QL.with(qmContext, this).key("[Push]").i("Push for appId " + uuid + ", Message is " + message);
        final String custom = extras.getString("custom", "");
        String notificationIdSource;
        try {
            // Uses the same key rule as the GCM service: "app/42" gives "42", so repeats of one
            // push message share a notification id; otherwise the sent time string is used.
            notificationIdSource = new JSONObject(custom).getString("pushMessageSourceId").split("/")[1];
        } catch (final JSONException | IndexOutOfBoundsException e) {
            notificationIdSource = extras.getString("google.sent_time", "");
        }
        // The notifier can still be null here because injection is deferred to saveMessage, so a
        // plain NotifierImpl is built and kept for later messages.
        if (mNotifier == null) {
            mNotifier = new NotifierImpl(this);
        }
        mNotifier.showNotification(getApplicationContext(), null, notificationIdSource.hashCode(), getString(R.string.AppName), message, intent);
        saveMessage(intent.getExtras());
    }

    /**
     * Drops the message without error whenever a piece is missing: empty extras, a type other than
     * 0, no injected manager, no container event, bad custom JSON, an unknown target event or no
     * push component. The result of saveNotification is discarded.
     */
    private void saveMessage(final Bundle extras) {
        if (extras == null || extras.isEmpty())
            return;
        if (extras.containsKey("type")) {
            int type = extras.getInt("type");
            if (type == 0) {
                // A second null check follows because injection can leave the field unset, and
                // then the message is not stored.
                if (multiEventManager == null) {
                    // Inject dependencies if that has not happened yet
                    appComponentAccessor = new AppComponentAccessor(getApplicationContext());
                    appComponentAccessor.getAppComponent().inject(this);
                }
                if (multiEventManager == null) {
                    return;
                }
                QMQuickEvent containerQuickEvent = multiEventManager.getContainerQuickEvent();
                // The try/finally tears down whichever event containerQuickEvent refers to when
                // the method exits, early returns included.
                try {
                    if (containerQuickEvent == null) {
                        containerQuickEvent = multiEventManager.loadContainerQuickEvent(this);
                    }
                    if (containerQuickEvent == null) {
                        return;
                    }
                    final QMContext qmContext = containerQuickEvent.getQMContext();
                    final QMLocaleManager qmEventLocaleManager = containerQuickEvent.getQMEventLocaleManager();
                    final QMDatabaseManager databaseManager = containerQuickEvent.getDatabaseManager();
                    final String custom = extras.getString("custom");
                    String deeplinkUrl = null;

                    String appUuid;
                    String pushMessageId;

                    try {
                        // onMessageReceived guarantees custom is present, so parsing fails only on
                        // malformed JSON or a missing pushMessageSourceId.
                        final JSONObject payload = new JSONObject(custom);
                        final String pushMessageSourceId = payload.getString("pushMessageSourceId");
                        final String[] sourceIds = pushMessageSourceId.split("/");
                        appUuid = sourceIds[0];
                        // A source id without a slash makes this index fail, and the catch logs it
                        // and ends the save.
                        pushMessageId = sourceIds[1];

                        final Uri deeplinkUri = ActivityUtility.getDeeplinkUri(payload.optString("deepLinkTarget"), false);
                        if (deeplinkUri != null) {
                            deeplinkUrl = deeplinkUri.toString();
                        }

                    } catch (JSONException | IndexOutOfBoundsException e) {
                        QL.with(containerQuickEvent.getQMContext(), this).e(e.getMessage());
                        return;
                    }

                    // When the push targets a different event, the container database must hold
                    // exactly one row for its uuid; that row's appID and the uuid form the context
                    // used to load the event.
                    if (!TextUtility.equals(appUuid, containerQuickEvent.getAppUuid())) {
                        final MyContainerQuickEventDAOImpl myContainerQuickEventDAO = new MyContainerQuickEventDAOImpl(this, qmContext, qmEventLocaleManager, databaseManager);
                        final Cursor quickEventByUUID = myContainerQuickEventDAO.getQuickEventByUUID(appUuid);
                        if (!quickEventByUUID.moveToFirst() || quickEventByUUID.getCount() != 1) {
                            quickEventByUUID.close();
                            return;
                        }

                        // The cursor is closed in finally, so a failure while reading the row or
                        // loading the event does not leave it open.
                        try {
                            // The push belongs to another event inside the container app
                            String pushAppId = quickEventByUUID.getString(quickEventByUUID.getColumnIndex("appID"));
                            containerQuickEvent = multiEventManager.loadQuickEvent(this, new QMContext(pushAppId, appUuid));
                        } finally {
                            quickEventByUUID.close();
                        }
                    }

                    // If no event was loaded for the target, the message is dropped.
                    if (containerQuickEvent == null) {
                        return;
                    }

                    final QMPushMessagingComponent qmPushMessagingComponent = (QMPushMessagingComponent) containerQuickEvent.getQMComponentsByKey().get(QMPushMessagingComponent.getComponentKey());

                    if (qmPushMessagingComponent == null) {
                        return;
                    }

                    DataHolder data = new DataHolder.Builder()
                            .uuid(appUuid)
                            .payload(extras.getString("custom"))
                            .message(extras.getString("message"))
                            .timestamp(extras.getString("google.sent_time"))
                            .pushMessageId(pushMessageId)
                            .eventName(containerQuickEvent.getAppShortName())
                            .type(0)
                            .deeplinkUri(deeplinkUrl)
                            .build();
                    final PushMessageDAO pushMessageDAO = qmPushMessagingComponent.getPushMessageDAO(containerQuickEvent);
                    containerQuickEvent.tearDown();
                    pushMessageDAO.saveNotification(data);
                } finally {
                    if (containerQuickEvent != null) {
                        containerQuickEvent.tearDown();
                    }
                }
            }
        }
    }
}
