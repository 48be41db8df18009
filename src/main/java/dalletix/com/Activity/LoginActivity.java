/*
 * Runs the login screen, which signs a user in by email and password, by Facebook or by Google,
 * all through DataManager requests that answer on this activity's callback methods. onCreate binds
 * the views, builds the Google client, restores remembered credentials, wires the field watchers
 * and the Facebook callback, then sends a login_token request for this device. The email path runs
 * checkFields, then datamager.login, then onSucess(loginResponse), which stores the session and
 * opens HomePage_Activity. Both social paths end in datamager.Socialcheck;
 * onSucess(SocialCheckResponse) then either opens registration or stores the session. The fields
 * Socialid, SocialEmail, FirstName, LastName and SocialType carry the social identity from the
 * sign-in callbacks to that result, so they must be set before Socialcheck is called.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.SocialCheckResponse;
import dalletix.com.Retro_Model.loginRequest;
import dalletix.com.Retro_Model.loginResponse;
import dalletix.com.Retro_Model.login_tokenRequest;
import dalletix.com.Retro_Model.login_tokenResponse;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Methods;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * DataManager answers on the interfaces listed here. The two onSucess overloads differ only by
 * response type, and login_token answers on onSuccess.
 */
public class LoginActivity extends AppCompatActivity implements DataManager.Logincallback, GoogleApiClient.OnConnectionFailedListener, DataManager.Socialcheckcallback, DataManager.login_tokenCallback {
    @BindView(R.id.btn_Login)
    rimouskisb_Button btnLogin;
    DataManager datamager;
    @BindView(R.id.et_email)
    rimouskisb_Edittext etEmail;
    @BindView(R.id.et_password)
    rimouskisb_Edittext etPassword;
    private progresBar progress;
    private View.OnClickListener listener;
    @BindView(R.id.tv_or)
    rimouskisb_TextView tvOr;
    @BindView(R.id.tv_Forgot)
    rimouskisb_TextView tvForgot;
    @BindView(R.id.tv_sign)
    rimouskisb_TextView tvSign;
    @BindView(R.id.llViewClick)
    LinearLayout llViewClick;
    @BindView(R.id.cb_rmember)
    CheckBox cb_rmember;
    /**
     * Parsed from versionName in onCreate and sent with the email login request. It stays null if
     * the package lookup fails.
     */
    Float Version;
    String versionName = "";
    /**
     * These flags only drive the Login button's look through FieldRequired. checkFields does the
     * real validation when the button is pressed.
     */
    private boolean emailFilled = false;
    private boolean passwordFilled = false;
    LoginButton loginButton;
    /**
     * Starts empty. The Facebook path never assigns it, so it is filled only by Google sign-in or
     * by the login_token result.
     */
    String SocialEmail = "";
    /**
     * Holds this activity, so anonymous listeners can pass it to Socialcheck where their own this
     * would mean the inner class.
     */
    DataManager.Socialcheckcallback callcheck;
    /**
     * Filled by the Facebook, Google or login_token callbacks and read by
     * onSucess(SocialCheckResponse) when registration is needed.
     */
    String FirstName, LastName, SocialType = "", Socialid, unique_id;
    @BindView(R.id.btn_fb)
    RelativeLayout btnFb;
    @BindView(R.id.btn_google)
    RelativeLayout btnGoogle;
    /**
     * Marks the Google sign-in result in onActivityResult. Every other request code is handed to
     * the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 7;
    private GoogleApiClient mGoogleApiClient;
    /**
     * "1" means the password is masked and "2" means it is shown. seteyepswd flips between the
     * two.
     */
    String showpswd = "1";
    @BindView(R.id.eyeClick)
    RelativeLayout eyeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set on the window before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login);
        // Must follow setContentView, so the @BindView fields resolve against the inflated layout.
        // Before this call they are all null.
        ButterKnife.bind(this);
        datamager = new DataManager();
        progress = new progresBar(LoginActivity.this);
        callcheck = this;
        // The device's ANDROID_ID serves as unique_id. It is sent with the email login, with every
        // Socialcheck and with the login_token request.
        unique_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("Device token ", "c " + unique_id);
        if (!Methods.checkPermissionForLocation(this)) {
            Methods.requestPermissionForLocation(this);
        }
        try {
            // Email is requested so handleSignInResult can read acct.getEmail(). If building
            // fails, the exception is swallowed and mGoogleApiClient stays null, which the later
            // null checks guard against.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mGoogleApiClient != null) {
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flags are set by hand here because the TextWatchers are attached only further down,
        // so these setText calls do not update them.
        if (SharedPrefrences.get_rememberbool(LoginActivity.this)) {
            etEmail.setText(SharedPrefrences.get_email(LoginActivity.this));
            etPassword.setText(SharedPrefrences.get_pswd(LoginActivity.this));
            emailFilled = true;
            passwordFilled = true;
            cb_rmember.setChecked(true);
            btnLogin.setBackgroundResource(R.drawable.blackhover);
        } else {
            etEmail.setText("");
            etPassword.setText("");
            cb_rmember.setChecked(false);
            emailFilled = false;
            passwordFilled = false;
            btnLogin.setBackgroundResource(R.drawable.greyfillhover);
        }

        // The version name is parsed as a float, so "2.1" becomes 2.1f. Only NameNotFoundException
        // is caught.
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            Version = Float.parseFloat(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any character, even a space, counts as filled. The button turns black only when
                // both fields are non-empty; otherwise it is grey.
                if (charSequence.length() >= 1) {
                    emailFilled = true;
                } else {
                    emailFilled = false;
                }
                if (FieldRequired()) {
                    btnLogin.setBackgroundResource(R.drawable.blackhover);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.greyfillhover);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the email watcher: it updates passwordFilled, then restyles the button
                // from both flags.
                if (charSequence.length() >= 1) {
                    passwordFilled = true;
                } else {
                    passwordFilled = false;
                }
                if (FieldRequired()) {
                    btnLogin.setBackgroundResource(R.drawable.blackhover);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.greyfillhover);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loginButton = findViewById(R.id.login_button);
        // WEB_ONLY forces the Facebook login through its web dialog. This widget is clicked in
        // code by btn_fb.
        loginButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
        List<String> permissionNeeds = Arrays.asList("user_photos", "user_birthday", "public_profile", "AccessToken");
        // Registered on Splash.callbackManager. onActivityResult forwards non-Google results to
        // that manager, which is what delivers onSuccess here.
        loginButton.registerCallback(Splash.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                System.out.println("onSuccess");

                // On success, a Graph "me" request fetches the id and names. Its callback stores
                // them and calls Socialcheck with an empty email. A missing field throws
                // JSONException, which is only printed, so no check is sent.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.i("LoginActivity", response.toString());
                                try {
                                    Socialid = object.getString("id");
                                    FirstName = object.getString("first_name");
                                    LastName = object.getString("last_name");
                                    SocialType = "Facebook";
                                    datamager.Socialcheck(Socialid, "", SharedPrefrences.get_gcmid(LoginActivity.this), "android", "Facebook", unique_id, callcheck);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("onError");
                Log.v("LoginActivity", String.valueOf(exception.getCause()));
            }
        });
        // Asks the server whether this device has an earlier social login. The answer arrives in
        // onSuccess(login_tokenResponse) and may open the reminder dialog.
        login_tokenRequest request = new login_tokenRequest(unique_id);
        datamager.login_token(request, this);
    }

    @OnClick(R.id.eyeClick)
    void seteyepswd() {
        // Switches between plain and masked text and swaps the end icon, so the icon always
        // matches the current state.
        if (showpswd.equals("1")) {
            //show password
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eyep, 0);
            showpswd = "2";
        } else {
            //hide password
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eyeclose, 0);
            showpswd = "1";
        }
    }

    @OnClick(R.id.llViewClick)
    void OnViewClick() {
        // A tap on the background layout closes the soft keyboard.
        CommonUtilities.hideSoftKeyboard(this);
    }

    /**
     * True only when both fields hold at least one character.
     */
    public boolean FieldRequired() {
        if (emailFilled == true && passwordFilled == true) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.btn_Login)
    void onBtnLoginClick() {
        // The remember flag is saved before the request goes out, so it reflects the checkbox at
        // submit time. The password itself is stored only in onSucess(loginResponse).
        if (checkFields()) {
            if (cb_rmember.isChecked()) {
                SharedPrefrences.set_rememberbool(LoginActivity.this, true);
            } else {
                SharedPrefrences.set_rememberbool(LoginActivity.this, false);
            }
            // The spinner is dismissed by onSucess(loginResponse), onError, onFaliure or
            // onNetworkFailure.
            progress.Show();
            loginRequest request = new loginRequest(etEmail.getText().toString(), etPassword.getText().toString(),
                    "android", SharedPrefrences.get_gcmid(LoginActivity.this), Version, unique_id);
            datamager.login(request, this);
        }
    }

    /**
     * Empty on purpose: the checkbox state is read only when Login is pressed.
     */
    @OnClick(R.id.cb_rmember)

    void cb_rmember() {

    }

    @OnClick(R.id.btn_google)
    void btn_google() {
        // Reconnects the Google client if needed, then signIn starts the account picker. The
        // answer comes back through onActivityResult.
        try {
            if (mGoogleApiClient != null) {
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        signIn();
    }

    @OnClick(R.id.btn_fb)
    void btn_fb() {

        // The custom Facebook layout forwards its click to the Facebook widget, so both start the
        // same callback flow.
        loginButton.performClick();
    }

    @OnClick(R.id.tv_Forgot)
    void ontv_Forgot() {
        // "Forgot" opens MainActivity with a swipe animation.
        startActivity(new Intent(this, MainActivity.class));
        Animatoo.animateSwipeLeft(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }

    /**
     * Checks run in a fixed order: empty email, then email format, then empty password. The first
     * failure shows its dialog and returns false. Values are trimmed, so an email of "   " counts
     * as empty and gets "Please enter email".
     */
    public boolean checkFields() {
        if (etEmail.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Please enter email")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;

        } else if (UtilsMethods.validateEmailId(etEmail.getText().toString().trim()) == false) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Incorrect Email Format")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        } else if (etPassword.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Password!")
                    .setMessage("Please enter password")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;

        }
        return true;
    }

    @Override
    public void onSucess(int statusCode, loginResponse response) throws JsonIOException {

        // Saves id, access token, uid and client from getData() as the session and marks the user
        // logged in. The password is saved only when remember is checked, else "" is stored.
        // finish() keeps the login screen off the back stack.
        progress.Dismiss();
        SharedPrefrences.set_user_id(LoginActivity.this, response.getData().getId());
        SharedPrefrences.set_user_token(LoginActivity.this, response.getData().getAccess_token());
        SharedPrefrences.set_uid(LoginActivity.this, response.getData().getUid());
        SharedPrefrences.set_clientid(LoginActivity.this, response.getData().getClient());

        SharedPrefrences.set_loginbool(LoginActivity.this, true);
        SharedPrefrences.set_email(LoginActivity.this, etEmail.getText().toString());
        SharedPrefrences.set_pswd(LoginActivity.this, cb_rmember.isChecked() ? etPassword.getText().toString() : "");
        startActivity(new Intent(this, HomePage_Activity.class));
        finish();
        Animatoo.animateSwipeLeft(this);

    }

    @Override
    public void onSucess(int statusCode, SocialCheckResponse response) throws JSONException {
        // A "Failure" status, in any case, means the social account is unknown, so registration
        // opens with the collected names, type and id and an empty password, and this screen stays
        // open. Any other status is treated as a sign-in and stores the session from getUser().
        if (response.getStatus().equalsIgnoreCase("Failure")) {
            Intent intent = new Intent(LoginActivity.this, Register_Activity2.class);
            intent.putExtra("Fname", FirstName);
            intent.putExtra("Lname", LastName);
            intent.putExtra("email", SocialEmail);
            intent.putExtra("pswd", "");
            intent.putExtra("type", SocialType);
            intent.putExtra("id", Socialid);
            startActivity(intent);
            Animatoo.animateSwipeLeft(LoginActivity.this);

        } else {
            SharedPrefrences.set_user_id(LoginActivity.this, response.getUser().getId());
            SharedPrefrences.set_user_token(LoginActivity.this, response.getUser().getAccess_token());
            SharedPrefrences.set_uid(LoginActivity.this, response.getUser().getUid());
            SharedPrefrences.set_clientid(LoginActivity.this, response.getUser().getClient());
            SharedPrefrences.set_loginbool(LoginActivity.this, true);
            startActivity(new Intent(LoginActivity.this, HomePage_Activity.class));
            finish();
            Animatoo.animateSwipeLeft(LoginActivity.this);

        }
    }

    @Override
    public void onSuccess(int statusCode, login_tokenResponse response) throws JsonIOException {
        // Acts only on a "Success" status whose build_version is "Google" or "Facebook". It keeps
        // the returned uid and email so the reminder dialog can call Socialcheck without a fresh
        // provider sign-in. Other values do nothing.
        if (response.getStatus().equalsIgnoreCase("Success")) {
            if (response.getUser().getBuild_version().equalsIgnoreCase("Google")) {
                Socialid = response.getUser().getUid();
                SocialEmail = response.getUser().getEmail();
                ShowReminderDialog("Google", response.getUser().getFull_name());
            } else if (response.getUser().getBuild_version().equalsIgnoreCase("Facebook")) {
                Socialid = response.getUser().getUid();
                SocialEmail = response.getUser().getEmail();
                ShowReminderDialog("Facebook", response.getUser().getFull_name());
            }

        }
    }

    @Override
    public void onError(int statusCode, okhttp3.ResponseBody body) {
        progress.Dismiss();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body.string());

            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Error!")
                    .setMessage(jsonObject.getString("errors"))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFaliure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }


    /**
     * Launches the Google account picker. The result is matched by RC_SIGN_IN in onActivityResult.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out of the Google client with an empty result callback.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                });
    }

    /**
     * Revokes the app's Google access with an empty result callback.
     */
    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {

                    }
                });
    }

    private void handleSignInResult(GoogleSignInResult result) {

        // A failed or cancelled sign-in does nothing. On success, the identity fields are set
        // before Socialcheck so that onSucess(SocialCheckResponse) can pass them to registration.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();

            SocialEmail = acct.getEmail();
            Socialid = acct.getId();
            FirstName = acct.getGivenName();
            LastName = acct.getFamilyName();
            SocialType = "Google";
            datamager.Socialcheck(Socialid, SocialEmail, SharedPrefrences.get_gcmid(LoginActivity.this), "android", "Google", unique_id, callcheck);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are handled here. Everything else goes to the shared Facebook callback
        // manager, which fires the LoginButton callback.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            Splash.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Offers to continue with the social account found by login_token. Only the button matching
     * loginType is shown, and any type other than "Google" shows the Facebook one. A tap sets
     * SocialType and runs Socialcheck with the stored Socialid and SocialEmail; Skip just closes
     * the dialog.
     */
    public void ShowReminderDialog(String loginType, String fullName) {

        final Dialog continueDialog = new Dialog(LoginActivity.this);
        continueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        continueDialog.setContentView(R.layout.remindme_dialog);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        continueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvText = continueDialog.findViewById(R.id.tvText);
        TextView tvSkip = continueDialog.findViewById(R.id.tvSkip);
        TextView tvFacebook = continueDialog.findViewById(R.id.facebookText);
        TextView tvGoogle = continueDialog.findViewById(R.id.googleText);
        RelativeLayout layoutGoogle = continueDialog.findViewById(R.id.btn_google);
        RelativeLayout layoutFb = continueDialog.findViewById(R.id.btn_fb);

        if (loginType.equalsIgnoreCase("Google")) {
            layoutGoogle.setVisibility(View.VISIBLE);
            layoutFb.setVisibility(View.GONE);
            tvGoogle.setText(fullName);
            tvText.setText("Would you like to continue as");
        } else {
            layoutGoogle.setVisibility(View.GONE);
            layoutFb.setVisibility(View.VISIBLE);
            tvFacebook.setText(fullName);
            tvText.setText("Would you like to continue as");
        }

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueDialog.dismiss();
            }
        });

        layoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueDialog.dismiss();
                SocialType = "Google";
                datamager.Socialcheck(Socialid, SocialEmail, SharedPrefrences.get_gcmid(LoginActivity.this), "android", "Google", unique_id, callcheck);

            }
        });

        layoutFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueDialog.dismiss();
                SocialType = "Facebook";
                datamager.Socialcheck(Socialid, SocialEmail, SharedPrefrences.get_gcmid(LoginActivity.this), "android", "Facebook", unique_id, callcheck);
            }
        });

        continueDialog.onBackPressed();
        continueDialog.show();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onNetworkFailur() {

    }

}
