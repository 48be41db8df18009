// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors. The clients answer whatever the account's consent; the app asks for consent first.
package com.google.android.gms.fitness;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {

    public static RecordingClient getRecordingClient(Activity activity, GoogleSignInAccount account) {
        return new RecordingClient();
    }

    public static HistoryClient getHistoryClient(Activity activity, GoogleSignInAccount account) {
        return new HistoryClient();
    }
}
