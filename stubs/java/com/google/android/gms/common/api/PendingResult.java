// Stand-in for Google Play services sign-in (com.google.android.gms): a sign-in service that cannot
// be had here, so a plain stand-in written from the app's calls. It does no sign-in of its own:
// the sign-in screen is the host's (see GoogleSignIn). Status, ResultCallback and ConnectionResult
// are the real ones from play-services-basement. A result handed to its callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
