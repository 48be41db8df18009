// Stand-in for Firebase (com.google.firebase): push messages come from a Firebase server this
// build and its runs cannot reach, and this old instance-id API is no longer served, so this is
// a plain stand-in written from the app's calls. Analytics: the app only obtains the instance, and nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
