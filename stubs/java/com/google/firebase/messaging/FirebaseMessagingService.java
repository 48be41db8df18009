// Stand-in for Firebase (com.google.firebase): push messages come from a Firebase server this
// build and its runs cannot reach, and this old instance-id API is no longer served, so this is
// a plain stand-in written from the app's calls. The service a push is handed to: a push arrives as the host (a run) calling
// onMessageReceived with a RemoteMessage it built.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
