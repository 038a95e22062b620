/*
 * Forwards legacy cloud-messaging broadcasts to GCMIntentService and marks message broadcasts with
 * type 0 so the service stores them. The target is an explicit component in this package, and
 * subclasses can change its class name through getGCMIntentServiceClassName.
 */
package com.dralatix.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dralatix.utility.TextUtility;

@Deprecated
public class QMGCMBroadcastReceiver extends WakefulBroadcastReceiver {
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName comp = new ComponentName(context.getPackageName(), getGCMIntentServiceClassName(context));
		if (TextUtility.equals(intent.getAction(), "com.google.android.c2dm.intent.RECEIVE")) {
			intent.putExtra("type", 0);
		}
		ContextCompat.startForegroundService(context, intent.setComponent(comp));
		// Only ordered broadcasts carry a result, so RESULT_OK is set just for them.
		if (isOrderedBroadcast()) {
			setResultCode(Activity.RESULT_OK);
		}
	}
}
