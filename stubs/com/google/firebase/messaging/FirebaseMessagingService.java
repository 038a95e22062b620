// Stand-in for Firebase Cloud Messaging: a service base class that never receives anything.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** Never called here: the stand-in has no token server. */
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Real Firebase returns a binder here.
        return null;
    }
}
