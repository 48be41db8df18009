/*
 * Launch screen that saves the current messaging token, sends it to the server, and then routes
 * the user to the home page or the login choice. onCreate logs the signing key hash, initialises
 * the Facebook SDK, stores any fresh token, schedules a polling runnable and fires the token
 * update. All four DataManager callbacks just set updateToken, whatever the outcome. The runnable
 * waits three seconds and then rechecks that flag every second, so navigation happens only after
 * the server has answered or failed, and the saved login flag picks the destination.
 */
package dalletix.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonIOException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;

import dalletix.com.R;
import dalletix.com.Retro_Model.updatetokenRequest;
import dalletix.com.Retro_Model.updatetokenResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.SharedPrefrences;

public class Splash extends AppCompatActivity implements DataManager.updatetokenCallback {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Public and static, so any class can read it. It stays null if the SDK initialisation below
     * throws.
     */
    public static CallbackManager callbackManager ;
    private DataManager datamanager;
    /**
     * Written by every token-update callback and read by the polling runnable.
     */
    private boolean updateToken = false;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        datamanager = new DataManager();

        showHashKey(Splash.this);

        // facebook
        try {
            FacebookSdk.sdkInitialize(Splash.this);
            callbackManager = CallbackManager.Factory.create();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // A null token leaves any previously saved id in preferences, and that older value is what
        // the request below sends.
        if (refreshedToken != null) {
            SharedPrefrences.set_gcmid(Splash.this, refreshedToken);
        }
        Log.e("tag", "Refreshed token: " + refreshedToken);

        // start after 3 seconds, then poll every second until the token update has answered; a
        // screen that is destroyed first (left, or rotated) stops polling in onDestroy
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (updateToken){
                    // The flag that a successful signup stores decides between home and login.
                    if (SharedPrefrences.get_loginbool(Splash.this)) {
                        Intent i = new Intent(Splash.this, HomePage_Activity.class);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(Splash.this);
                        finish();
                    } else {
                        Intent i = new Intent(Splash.this, ChooseLogin.class);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(Splash.this);
                        finish();
                    }

                }else {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 3000);

        // Built from the stored id, so it picks up the token saved just above.
        updatetokenRequest request = new updatetokenRequest(
                SharedPrefrences.get_gcmid(Splash.this));
        datamanager.updatetoken(
                SharedPrefrences.get_uid(Splash.this),
                SharedPrefrences.get_clientid(Splash.this),
                SharedPrefrences.get_user_token(Splash.this),
                request, Splash.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MAin ACT", ">>> ");
    }

    /**
     * For every signing certificate of the package, digests the certificate bytes with SHA and
     * logs the result as Base64. Flag 0 is Base64.DEFAULT, which ends the text with a newline.
     */
    public static void showHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    "dalletix.com",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("KeyHash:", "===KeyHash: " + hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other three callbacks, this only releases the wait; the response is not inspected,
     * so a failed update still leads to navigation.
     */
    @Override
    public void onSuccess(int requestCode, updatetokenResponse response) throws JsonIOException {
        updateToken = true;
    }

    @Override
    public void onError(int requestCode, ResponseBody error) {
        updateToken = true;
    }

    @Override
    public void onFaliure() {
        updateToken = true;
    }

    @Override
    public void onNetworkFailure() {
        updateToken = true;
    }

}
