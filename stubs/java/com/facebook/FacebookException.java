// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). A failed sign-in.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
