// Stand-in for Google Play services sign-in (com.google.android.gms): a sign-in service that cannot
// be had here, so a plain stand-in written from the app's calls. It does no sign-in of its own:
// the sign-in screen is the host's (see GoogleSignIn). Status, ResultCallback and ConnectionResult
// are the real ones from play-services-basement. Sign-in, sign-out and revoking access (see GoogleSignIn for the host's part).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** The action of the Intent the app starts for the host's sign-in screen. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Reads the account from the result; a successful one becomes the last signed-in account. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account != null) {
            GoogleSignIn.signedIn(account);
        }
        return new GoogleSignInResult(account);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        GoogleSignIn.signedIn(null);
        return new PendingResult<Status>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        GoogleSignIn.revoke();
        return new PendingResult<Status>(Status.RESULT_SUCCESS);
    }
}
