// Stand-in for Google Play services sign-in (com.google.android.gms): a sign-in service that cannot
// be had here, so a plain stand-in written from the app's calls. It does no sign-in of its own.
//
// The host's part (in a Robolectric run, answering with shadowOf(activity).receiveResult(
// startedIntent, resultCode, data)):
// - Sign-in: the app starts an Intent of action GoogleSignInApi.ACTION_SIGN_IN for a result. The
//   host answers with the account in the extras GoogleSignInAccount.EXTRA_ID, EXTRA_EMAIL,
//   EXTRA_GIVEN_NAME and EXTRA_FAMILY_NAME (no EXTRA_ID: the sign-in failed or was cancelled).
//   The account read back by getSignInResultFromIntent becomes the last signed-in account;
//   sign-out and revoking access forget it.
// - Consent to extra access (Google Fit): requestPermissions starts an Intent of action
//   ACTION_CONSENT, from a small headless fragment so the stand-in sees the answer. RESULT_OK
//   grants the access to the account (to the one in the result's extras if the host picked one,
//   which then becomes the last signed-in account; else to the account asked about, which may be
//   none) and is remembered for hasPermissions. The result then goes on to the activity's
//   onActivityResult with the app's request code, as a consent screen's result does.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignIn {

    public static final String ACTION_CONSENT = "com.google.android.gms.auth.CONSENT";

    private static GoogleSignInAccount lastAccount;
    private static final Map<String, List<GoogleSignInOptionsExtension>> grants =
            new HashMap<String, List<GoogleSignInOptionsExtension>>();

    private GoogleSignIn() {
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static synchronized boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        List<GoogleSignInOptionsExtension> granted = grants.get(key(account));
        return granted != null && granted.contains(extension);
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension extension) {
        ConsentFragment fragment = new ConsentFragment();
        fragment.account = account;
        fragment.extension = extension;
        activity.getFragmentManager().beginTransaction().add(fragment, ACTION_CONSENT).commitNow();
        fragment.startActivityForResult(new Intent(ACTION_CONSENT), requestCode);
    }

    static synchronized void signedIn(GoogleSignInAccount account) {
        lastAccount = account;
    }

    static synchronized void revoke() {
        grants.remove(key(lastAccount));
        lastAccount = null;
    }

    private static synchronized void grant(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        List<GoogleSignInOptionsExtension> granted = grants.get(key(account));
        if (granted == null) {
            granted = new ArrayList<GoogleSignInOptionsExtension>();
            grants.put(key(account), granted);
        }
        granted.add(extension);
    }

    private static String key(GoogleSignInAccount account) {
        return account != null ? account.getId() : "";
    }

    /** Receives the consent screen's answer, remembers a grant and hands the answer on. */
    public static class ConsentFragment extends Fragment {

        GoogleSignInAccount account;
        GoogleSignInOptionsExtension extension;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && extension != null) {
                GoogleSignInAccount picked = GoogleSignInAccount.fromIntent(data);
                if (picked != null) {
                    signedIn(picked);
                }
                grant(picked != null ? picked : account, extension);
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
