// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). The outcome of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
