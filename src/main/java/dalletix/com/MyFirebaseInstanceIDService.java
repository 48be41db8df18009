/*
 * Handles Firebase instance ID token refreshes by fetching the current token and handing it to
 * SharedPrefrences.set_gcmid, logging only whether the token is non-null, never its value.
 */
package dalletix.com;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import dalletix.com.Utils.SharedPrefrences;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static String TAG = "MyFirebaseInstanceID";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("tag", "Refreshed token received: " + (refreshedToken != null));
        // Runs on every token refresh, so each new token overwrites the stored one; a null token
        // is passed on as is.
        SharedPrefrences.set_gcmid(this,refreshedToken);
        Log.e(TAG, "---------MY token stored: "+(SharedPrefrences.get_gcmid(getApplicationContext()) != null));
        } }
