/*
 * Stand-in for Firebase Cloud Messaging's service base
 * (com.google.firebase.messaging.FirebaseMessagingService); Firebase is not served here. As the real
 * base does, it turns each delivered message intent (action com.google.android.c2dm.intent.RECEIVE,
 * the message's data in the extras) into a RemoteMessage for onMessageReceived; there is no
 * messaging server, so only an intent sent on this device delivers one.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onMessageReceived and onDeletedMessages run here on the main thread, as onStartCommand
        // does, while the real service calls them on a background thread.
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages();
            } else if (intent.getExtras() != null) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }
}
