package dalletix.com;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;


import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.Activity.MainActivity;
import dalletix.com.Activity.Register_Activity2;
import dalletix.com.Activity.Splash;
import dalletix.com.Retro_Model.Profile.SocialsignupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.SharedPrefrences;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 7: from the launcher to LoginActivity, then log in by email, "Continue as", Facebook, Google, forgot password. */
public class SignInJobsTest extends AppTest {

    /** The phone: its ANDROID_ID, location allowed; ButterKnife's click debounce re-armed (a static the looper reset can leave off). */
    @Before
    public void phone() throws Exception {
        preparePhone();
    }

    static void preparePhone() throws Exception {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks there). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The launcher, as a user starts the app: Splash waits for updatetoken, then ChooseLogin. */
    static ChooseLogin launch() throws Exception {
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> {
            advance(1000);
            return splash.isFinishing();
        });
        return next(splash, ChooseLogin.class);
    }

    static LoginActivity openLogin() throws Exception {
        ChooseLogin choose = launch();
        click(choose.findViewById(R.id.btn_login));
        return next(choose, LoginActivity.class);
    }

    /** The next alert the server's answer brings (latestAlert dismissed the one before). */
    static String awaitAlert() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return latestAlert();
    }

    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        String text = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return text;
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_Login));
    }

    /** A social account that last signed in from this phone (socialsignup with its ANDROID_ID). */
    private static void socialAccount(String provider, String id, String email) throws Exception {
        final signup_response[] answer = new signup_response[1];
        String phone = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        new DataManager().Sociallogin(new SocialsignupRequest(email, "", "Sam", "Fox", "Male", "03/04/1990", "170", "70.0",
                provider, id, "cm", "kg", "token", "android", phone), new DataManager.Socialcallback() {
            public void onSucess(int code, signup_response response) { answer[0] = response; }
            public void onError(int code, ResponseBody error) { fail("socialsignup " + code); }
            public void onNetworkFailur() { fail("network"); }
            public void onFailure() { fail("failure"); }
        });
        waitFor(() -> answer[0] != null);
    }

    private static void waitForStart(final Activity activity, final Class<?> screen) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            started[0] = shadowOf(activity).peekNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void chooseLoginOffersLogInAndSignUp() throws Exception {
        ChooseLogin choose = launch();
        click(choose.findViewById(R.id.btn_Signup));
        assertEquals("dalletix.com.Activity.DemoActivity", shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        click(choose.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithEmailRemembersTheFieldsAndOpensHome() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_rmember)).setChecked(true);
        logIn(login, email, "password1");
        waitForStart(login, HomePage_Activity.class);
        assertTrue(SharedPrefrences.get_loginbool(login));
        assertEquals(email, SharedPrefrences.get_uid(login));

        // next time: remember me filled the fields
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(email, ((TextView) again.findViewById(R.id.et_email)).getText().toString());
        assertEquals("password1", ((TextView) again.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_rmember)).isChecked());
    }

    @Test
    public void logInChecksTheInputAndShowsTheServersError() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        logIn(login, "", "password1");
        assertEquals("Please enter email", latestAlert());
        logIn(login, "not-an-email", "password1");
        assertEquals("Incorrect Email Format", latestAlert());
        logIn(login, email, "");
        assertEquals("Please enter password", latestAlert());
        logIn(login, email, "wrong-password");
        assertEquals("Invalid login credentials. Please try again.", awaitAlert());
        assertFalse(login.isFinishing());
    }

    @Test
    public void eyeShowsAndHidesThePassword() throws Exception {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.eyeClick));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.eyeClick));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void continueAsTheLastSocialAccountOfThisPhone() throws Exception {
        socialAccount("Google", "g-" + System.nanoTime(), newEmail());
        LoginActivity login = openLogin();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sam Fox", ((TextView) dialog.findViewById(R.id.googleText)).getText().toString());
        click(dialog.findViewById(R.id.btn_google));
        waitForStart(login, HomePage_Activity.class);
        assertTrue(SharedPrefrences.get_loginbool(login));
    }

    /** The provider's button, then the host's sign-in screen answers with the account. */
    static void signIn(Activity screen, int button, Intent account) {
        click(screen.findViewById(button));
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertNull(request.getComponent());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, account);
    }

    @Test
    public void facebookUnknownAccountGoesToRegistrationKnownOneHome() throws Exception {
        LoginActivity login = openLogin();
        String id = "fb-" + System.nanoTime();
        Intent account = new Intent().putExtra(CallbackManager.EXTRA_ID, id)
                .putExtra(CallbackManager.EXTRA_FIRST_NAME, "Tom").putExtra(CallbackManager.EXTRA_LAST_NAME, "Ray");
        signIn(login, R.id.btn_fb, account);
        waitForStart(login, Register_Activity2.class);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals("Tom", register.getStringExtra("Fname"));
        assertEquals("Ray", register.getStringExtra("Lname"));
        assertEquals("Facebook", register.getStringExtra("type"));
        assertEquals(id, register.getStringExtra("id"));

        socialAccount("Facebook", id, "");
        signIn(login, R.id.btn_fb, account);
        waitForStart(login, HomePage_Activity.class);
        assertEquals(id, SharedPrefrences.get_uid(login));
    }

    @Test
    public void googleUnknownAccountGoesToRegistrationKnownOneHome() throws Exception {
        LoginActivity login = openLogin();
        String id = "g-" + System.nanoTime();
        String email = newEmail();
        Intent account = new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, id).putExtra(GoogleSignInAccount.EXTRA_EMAIL, email)
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Kim").putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Lo");
        signIn(login, R.id.btn_google, account);
        waitForStart(login, Register_Activity2.class);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals("Kim", register.getStringExtra("Fname"));
        assertEquals("Lo", register.getStringExtra("Lname"));
        assertEquals(email, register.getStringExtra("email"));
        assertEquals("Google", register.getStringExtra("type"));

        socialAccount("Google", id, email);
        signIn(login, R.id.btn_google, account);
        waitForStart(login, HomePage_Activity.class);
        assertEquals(id, SharedPrefrences.get_uid(login));
    }

    @Test
    public void forgotPasswordSendsTheMailAndRefusesABadEmail() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_Forgot));
        MainActivity forgot = next(login, MainActivity.class);
        EditText field = forgot.findViewById(R.id.et_email);
        click(forgot.findViewById(R.id.btn_submit));
        assertEquals("Please enter email", latestAlert());
        field.setText("nobody.example.com");
        click(forgot.findViewById(R.id.btn_submit));
        assertEquals("Incorrect Email Format", latestAlert());
        field.setText(email);
        click(forgot.findViewById(R.id.btn_submit));
        assertTrue(awaitAlert().contains(email));
        File[] mails = server.outbox().listFiles((dir, name) -> name.startsWith("password-reset_" + email.replaceAll("[^A-Za-z0-9@._-]", "_")));
        assertEquals(1, mails.length);
    }
}
