// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see below).
//
// The host's part: LoginButton starts an Activity for a result with an Intent of action
// ACTION_LOGIN and request code REQUEST_CODE. The host answers it (in a Robolectric run:
// shadowOf(activity).receiveResult(thatIntent, Activity.RESULT_OK, data)); the app's
// onActivityResult passes the result here. RESULT_OK with the account in the extras EXTRA_ID,
// EXTRA_FIRST_NAME, EXTRA_LAST_NAME and EXTRA_EMAIL calls the registered callback's onSuccess with
// a LoginResult holding that account; RESULT_CANCELED calls onCancel; RESULT_OK without an id
// calls onError.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_LAST_NAME = "last_name";
    public static final String EXTRA_EMAIL = "email";

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private FacebookCallback<LoginResult> callback;

    private CallbackManager() {
    }

    /** Called by LoginButton.registerCallback. */
    public void register(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** True when the result was the sign-in screen's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (callback == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_ID) != null) {
            callback.onSuccess(new LoginResult(new AccessToken(data.getExtras())));
        } else if (resultCode == Activity.RESULT_OK) {
            callback.onError(new FacebookException("The sign-in result carries no account"));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
