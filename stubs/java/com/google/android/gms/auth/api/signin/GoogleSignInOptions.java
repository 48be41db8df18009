// Stand-in for Google Play services sign-in (com.google.android.gms): a sign-in service that cannot
// be had here, so a plain stand-in written from the app's calls. It does no sign-in of its own:
// the sign-in screen is the host's (see GoogleSignIn). Status, ResultCallback and ConnectionResult
// are the real ones from play-services-basement. What sign-in asks for; the host's screen decides what it hands back.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }

    private GoogleSignInOptions() {
    }
}
