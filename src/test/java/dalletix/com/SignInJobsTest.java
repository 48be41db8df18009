/*
 * Takes the user from the choose-login screen into LoginActivity and signs in each way the screen
 * offers. These are email and password, the "Continue as" dialog for this phone's last social
 * account, Facebook, Google and forgot password. logIn fills and submits the email form.
 * socialAccount registers a social account on the stub server through DataManager and blocks until
 * the server answers. Each sign-in path ends on HomePage_Activity, on Register_Activity2 for an
 * unknown social id, or on an alert the test reads back.
 */
package dalletix.com;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.DemoActivity;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.Activity.MainActivity;
import dalletix.com.Activity.Register_Activity2;
import dalletix.com.Retro_Model.Profile.SocialsignupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.SharedPrefrences;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Jobs 2 to 7: from the launcher to LoginActivity, then log in by email, "Continue as", Facebook, Google, forgot password. */
public class SignInJobsTest extends AppTest {

    /**
     * Fills both fields and presses the login button. Validation and the server call happen in the
     * activity.
     */
    private static void logIn(LoginActivity login, String email, String password) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_Login));
    }

    /** A social account that last signed in from this phone (socialsignup with its ANDROID_ID). */
    private static void socialAccount(String provider, String id, String email) throws Exception {
        // A one-element array lets the anonymous callback store the response, since it can only
        // capture effectively final locals.
        final signup_response[] answer = new signup_response[1];
        // Sending the emulated device's ANDROID_ID is what ties the account to this phone for the
        // "Continue as" offer.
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

    @Test
    public void chooseLoginOffersLogInAndSignUp() throws Exception {
        ChooseLogin choose = launch();
        // Sign up must start DemoActivity and Log in must start LoginActivity.
        click(choose.findViewById(R.id.btn_Signup));
        started(choose, DemoActivity.class);
        click(choose.findViewById(R.id.btn_login));
        started(choose, LoginActivity.class);
    }

    @Test
    public void logInWithEmailRemembersTheFieldsAndOpensHome() throws Exception {
        String email = signedUpUser();
        // Clearing the logged-in flag first keeps the login screen open, and shows that the later
        // true value was set by this login.
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_rmember)).setChecked(true);
        logIn(login, email, "password1");
        awaitStarted(login, HomePage_Activity.class);
        assertTrue(SharedPrefrences.get_loginbool(login));
        assertEquals(email, SharedPrefrences.get_uid(login));

        // next time: remember me filled the fields
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(email, text(again, R.id.et_email));
        assertEquals("password1", text(again, R.id.et_password));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_rmember)).isChecked());

        // without remember me, the password is not kept
        ((CheckBox) again.findViewById(R.id.cb_rmember)).setChecked(false);
        logIn(again, email, "password1");
        awaitStarted(again, HomePage_Activity.class);
        assertEquals("", SharedPrefrences.get_pswd(again));
    }

    @Test
    public void logInChecksTheInputAndShowsTheServersError() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        // Local checks run in order (empty email, email format, empty password) and alert at once.
        // Only the wrong password reaches the server, so that alert is awaited.
        logIn(login, "", "password1");
        assertEquals("Please enter email", latestAlert());
        logIn(login, "not-an-email", "password1");
        assertEquals("Incorrect Email Format", latestAlert());
        logIn(login, email, "");
        assertEquals("Please enter password", latestAlert());
        logIn(login, email, "wrong-password");
        assertEquals("Invalid login credentials. Please try again.", awaitAlert());
        // A failed login keeps the user on the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void eyeShowsAndHidesThePassword() throws Exception {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each eye click flips the password field between masked and plain text.
        click(login.findViewById(R.id.eyeClick));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.eyeClick));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void continueAsTheLastSocialAccountOfThisPhone() throws Exception {
        // nanoTime makes the id unique, so no earlier account on the server shares it.
        socialAccount("Google", "g-" + System.nanoTime(), newEmail());
        LoginActivity login = openLogin();
        // The dialog appears without any click and names the account "Sam Fox", from the first and
        // last name socialAccount registered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sam Fox", ((TextView) dialog.findViewById(R.id.googleText)).getText().toString());
        click(dialog.findViewById(R.id.btn_google));
        awaitStarted(login, HomePage_Activity.class);
        assertTrue(SharedPrefrences.get_loginbool(login));
    }

    @Test
    public void facebookUnknownAccountGoesToRegistrationKnownOneHome() throws Exception {
        LoginActivity login = openLogin();
        String id = "fb-" + System.nanoTime();
        // These extras are the Facebook account result that signIn hands to the activity.
        Intent account = new Intent().putExtra(CallbackManager.EXTRA_ID, id)
                .putExtra(CallbackManager.EXTRA_FIRST_NAME, "Tom").putExtra(CallbackManager.EXTRA_LAST_NAME, "Ray");
        signIn(login, R.id.btn_fb, account);
        // An id the server does not know leads to registration, carrying the names, the provider
        // type and the id.
        Intent register = awaitStarted(login, Register_Activity2.class);
        assertEquals("Tom", register.getStringExtra("Fname"));
        assertEquals("Ray", register.getStringExtra("Lname"));
        assertEquals("Facebook", register.getStringExtra("type"));
        assertEquals(id, register.getStringExtra("id"));

        // Once the server knows the id, the same sign-in goes home, and the stored uid is the
        // provider id rather than an email.
        socialAccount("Facebook", id, "");
        signIn(login, R.id.btn_fb, account);
        awaitStarted(login, HomePage_Activity.class);
        assertEquals(id, SharedPrefrences.get_uid(login));
    }

    @Test
    public void googleUnknownAccountGoesToRegistrationKnownOneHome() throws Exception {
        LoginActivity login = openLogin();
        String id = "g-" + System.nanoTime();
        String email = newEmail();
        // Google also passes the email, which must reach the registration screen.
        Intent account = new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, id).putExtra(GoogleSignInAccount.EXTRA_EMAIL, email)
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Kim").putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Lo");
        signIn(login, R.id.btn_google, account);
        Intent register = awaitStarted(login, Register_Activity2.class);
        assertEquals("Kim", register.getStringExtra("Fname"));
        assertEquals("Lo", register.getStringExtra("Lname"));
        assertEquals(email, register.getStringExtra("email"));
        assertEquals("Google", register.getStringExtra("type"));

        socialAccount("Google", id, email);
        signIn(login, R.id.btn_google, account);
        awaitStarted(login, HomePage_Activity.class);
        assertEquals(id, SharedPrefrences.get_uid(login));
    }

    @Test
    public void forgotPasswordSendsTheMailAndRefusesABadEmail() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_Forgot));
        // Forgot password opens MainActivity, which runs the same empty and format checks as the
        // login form.
        MainActivity forgot = next(login, MainActivity.class);
        EditText field = forgot.findViewById(R.id.et_email);
        click(forgot.findViewById(R.id.btn_submit));
        assertEquals("Please enter email", latestAlert());
        field.setText("nobody.example.com");
        click(forgot.findViewById(R.id.btn_submit));
        assertEquals("Incorrect Email Format", latestAlert());
        field.setText(email);
        click(forgot.findViewById(R.id.btn_submit));
        // A successful request shows an alert that names the email.
        assertTrue(awaitAlert().contains(email));
        File[] mails = server.outbox().listFiles((dir, name) -> name.startsWith("password-reset_" + email.replaceAll("[^A-Za-z0-9@._-]", "_")));
        assertEquals(1, mails.length);
    }
}
