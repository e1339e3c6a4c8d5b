// Stands in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): the
// service an app extends, declared in its manifest for the action com.google.firebase.MESSAGING_EVENT,
// to receive messages. The FirebaseMessaging stand-in creates it for each message that reaches this
// device and calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
