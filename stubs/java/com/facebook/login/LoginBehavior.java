// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). How the sign-in screen is shown; the host's screen is the only one here.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
