/*
 * Handles legacy cloud-messaging intents on the IntentService worker thread and dispatches on the
 * message type. Send-error and deleted events go to empty hooks, so only ordinary messages are
 * acted on. For a message it injects the multi-event manager and notifier, shows a status-bar
 * notification, runs a wipe command when one is present, and stores the message in the
 * push-message table of the event it belongs to. handleS2MC reads the appComponentAccessor field
 * that onMessage sets, so it must run after onMessage's injection step.
 */
package com.dralatix.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dralatix.conference.pushmessaging.QMPushMessagingComponent;
import com.dralatix.conference.pushmessaging.dao.DataHolder;
import com.dralatix.conference.pushmessaging.dao.PushMessageDAO;
import com.dralatix.core.QMContext;
import com.dralatix.core.data.dao.MyContainerQuickEventDAOImpl;
import com.dralatix.core.database.QMDatabaseManager;
import com.dralatix.core.tools.log.QL;
import com.dralatix.core.tools.notification.Notifier;
import com.dralatix.eventapp15.R;
import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.configuration.QMLocaleManager;
import com.dralatix.quickstart.configuration.QMMultiEventManager;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.s2mc.QMS2MC;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.TextUtility;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteException;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class GCMIntentService extends IntentService {

	private AppComponentAccessor appComponentAccessor;
	@Inject
	QMMultiEventManager multiEventManager;
	@Inject
	Notifier mNotifier;

	public GCMIntentService() {
		// The string is only the name IntentService gives its worker thread.
		super("748182375722");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// Intents with no extras are not dispatched, but they still reach the completion call
		// below.
		if (extras != null && !extras.isEmpty()) {
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				onError(this, extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				onDeletedMessages(this, -1);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				onMessage(getApplicationContext(), intent);
			}
		}
		// Reports completion to the WakefulBroadcastReceiver helper for this intent on every path,
		// whatever the message type.
		QMGCMBroadcastReceiver.completeWakefulIntent(intent);
	}

	protected void onDeletedMessages(Context context, int total) {
		// NO IMPL
	}

	public void onError(Context context, String error) {
		// NO IMPL
	}

	protected void onMessage(Context context, Intent intent) {
		// Injection happens on each message and fills multiEventManager and mNotifier before they
		// are used below and in saveMessage.
		appComponentAccessor = new AppComponentAccessor(context.getApplicationContext());
		appComponentAccessor.getAppComponent().inject(this);

		// onMessage Contains appId, message, and custom fields
		String appUUID = intent.getExtras().getString("appId");
		QMContext qmContext = new QMContext(appUUID);
		String message = intent.getExtras().getString("message");
		QL.with(qmContext, this).key("[Push]").i("Push for appId " + appUUID + ", Message is " + message);
		String notificationIdSource;
		final String custom = intent.getExtras().getString("custom", "");
		try {
			// The id after the slash is the notification key. A pushMessageSourceId of "app/42"
			// yields "42", so repeats of one push message reuse the id "42".hashCode() and replace
			// each other.
			notificationIdSource = new JSONObject(custom).getString("pushMessageSourceId").split("/")[1];
		} catch (final JSONException | IndexOutOfBoundsException e) {
			// Falls back to the send time when custom is missing, not JSON, lacks the key or has
			// no slash.
			notificationIdSource = intent.getExtras().get("google.sent_time").toString();
		}

		// show the notification in the status bar
		mNotifier.showNotification(context, null, notificationIdSource.hashCode(), context.getString(R.string.AppName), message, intent);

		// Runs before saving, so a wipe command is acted on even when the save later fails or
		// returns early.
		handleS2MC(context, intent.getExtras());

		// A database failure while saving is only logged, and the notification already shown stays
		// up.
		try {
			saveMessage(intent.getExtras());
		} catch (SQLiteException e) {
			QL.with(qmContext, this).e("SQLiteException saving push msg");
		}

	}

	protected void handleS2MC(Context context, Bundle extras) {
		String appUUID = extras.getString("appId");
		QMContext qmContext = new QMContext(appUUID);
		// Check for S2MC content
		String command = extras.getString("command");
		// Messages without a command field skip the wipe check; only a command equal to WIPE,
		// ignoring case, triggers an action.
		if (!TextUtils.isEmpty(command)) {
			QL.with(qmContext, this).key("[S2MC]").i("Received an S2MC message: Command is " + command);
			QMS2MC s2mcMessage = new QMS2MC(extras, context);
			if (s2mcMessage.getCommand().equalsIgnoreCase("WIPE")) {
				QL.with(qmContext, this).key("[S2MC]").i("Executing Wipe command");
				s2mcMessage.wipe(appComponentAccessor.getAppUpgrade());
			}
		}
	}

	/**
	 * Returns true only when the DAO reports a save. It returns false for empty extras, a type
	 * other than 0, no container event, unparsable custom data, an unknown target event or a
	 * missing push component.
	 */
	private boolean saveMessage(final Bundle extras) throws SQLiteException {
		if (extras == null || extras.isEmpty())
			return false;
		if (extras.containsKey("type")) {
			// The receiver adds type 0 as an int for RECEIVE broadcasts, and 0 is the only type
			// stored here.
			int type = extras.getInt("type");
			if (type == 0) {
				QMQuickEvent containerQuickEvent = multiEventManager.getContainerQuickEvent();
				if (containerQuickEvent == null) {
					// Loads the container event when none is held in memory; if that also yields
					// nothing, the message is dropped.
					containerQuickEvent = multiEventManager.loadContainerQuickEvent(this);
				}
				if (containerQuickEvent == null) {
					return false;
				}
				final QMContext qmContext = containerQuickEvent.getQMContext();
				final QMLocaleManager qmEventLocaleManager = containerQuickEvent.getQMEventLocaleManager();
				final QMDatabaseManager databaseManager = containerQuickEvent.getDatabaseManager();
				final String custom = extras.getString("custom");
				String deeplinkUrl = null;

				String appUuid = null;
				String pushMessageId = null;

				try {
					final JSONObject payload = new JSONObject(custom);
					final String pushMessageSourceId = payload.getString("pushMessageSourceId");
					// pushMessageSourceId has the form appUuid/pushMessageId. With no slash,
					// sourceIds[1] throws and the catch below ends the save.
					final String[] sourceIds = pushMessageSourceId.split("/");
					appUuid = sourceIds[0];
					pushMessageId = sourceIds[1];

					final String deeplink = payload.optString("deepLinkTarget");
					final Uri deeplinkUri = ActivityUtility.getDeeplinkUri(deeplink, false);
					if (deeplinkUri != null) {
						deeplinkUrl = deeplinkUri.toString();
					}

				} catch (JSONException | IndexOutOfBoundsException | NullPointerException e) {
					e.printStackTrace();
					QL.with(containerQuickEvent.getQMContext(), this).e(e.getMessage());
					containerQuickEvent.tearDown();
					return false;
				}

				// When the push names an event other than the container, the container's database
				// must hold exactly one row for that uuid before the event is loaded.
				if (!TextUtility.equals(appUuid, containerQuickEvent.getAppUuid())) {
					final MyContainerQuickEventDAOImpl myContainerQuickEventDAO = new MyContainerQuickEventDAOImpl(this, qmContext, qmEventLocaleManager, databaseManager);
					final Cursor quickEventByUUID = myContainerQuickEventDAO.getQuickEventByUUID(appUuid);
					if (!quickEventByUUID.moveToFirst() || quickEventByUUID.getCount() != 1) {
						quickEventByUUID.close();
						containerQuickEvent.tearDown();
						return false;
					}
					// The push belongs to another event inside the container app
					String pushAppId = quickEventByUUID.getString(quickEventByUUID.getColumnIndex("appID"));
					quickEventByUUID.close();
					containerQuickEvent = multiEventManager.loadQuickEvent(this, new QMContext(pushAppId, appUuid));
				}

				final QMPushMessagingComponent qmPushMessagingComponent = (QMPushMessagingComponent) containerQuickEvent.getQMComponentsByKey().get(QMPushMessagingComponent.getComponentKey());

				if (qmPushMessagingComponent == null) {
					containerQuickEvent.tearDown();
					return false;
				}

				DataHolder data = new DataHolder.Builder()
						.uuid(appUuid)
						.payload(extras.getString("custom"))
						.message(extras.getString("message"))
						.timestamp(Long.toString(extras.getLong("google.sent_time", 0)))
						.pushMessageId(pushMessageId)
						.eventName(containerQuickEvent.getAppShortName())
						.type(0)
						.deeplinkUri(deeplinkUrl)
						.build();
				final PushMessageDAO pushMessageDAO = qmPushMessagingComponent.getPushMessageDAO(containerQuickEvent);
				// The event is torn down after the DAO is obtained but before the save is made
				// through it.
				containerQuickEvent.tearDown();
				return pushMessageDAO.saveNotification(data);
			}
		}
		return false;
	}
}
