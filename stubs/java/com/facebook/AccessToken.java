// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). A signed-in account: the fields the sign-in screen handed back.
package com.facebook;

import android.os.Bundle;

public class AccessToken {

    private final Bundle account;

    AccessToken(Bundle account) {
        this.account = account;
    }

    Bundle getAccount() {
        return account;
    }
}
