// Stand-in for Firebase (com.google.firebase), which no registry serves, for this port.
// No push service reaches the device here: messages and tokens arrive when code (tests) calls
// onMessageReceived / onNewToken on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
