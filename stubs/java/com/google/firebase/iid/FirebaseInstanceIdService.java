// Stand-in for Firebase (com.google.firebase): push messages come from a Firebase server this
// build and its runs cannot reach, and this old instance-id API is no longer served, so this is
// a plain stand-in written from the app's calls. The service told of a new token: the host (a run) calls onTokenRefresh on it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
