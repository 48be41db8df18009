// Stand-in for Firebase (com.google.firebase): push messages come from a Firebase server this
// build and its runs cannot reach, and this old instance-id API is no longer served, so this is
// a plain stand-in written from the app's calls. The device's push token: a random id made once per process and kept for it.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
