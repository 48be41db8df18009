/*
 * Drives the My Account, Change Password and Google Fit screens against the in-process stub
 * server. Each test signs up a new user through AppTest. It then reads or seeds that user's
 * Store.User record, opens screens with Robolectric, and checks both the screen text and the
 * fields the server stored. Session data written to SharedPrefrences by signedUpUser is what lets
 * the screens load the profile.
 */
package dalletix.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import dalletix.com.Activity.ChangepasswordActivity;
import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.IntregationActivity;
import dalletix.com.Activity.MyAccountActivity;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25 to 27: my account, change password, the Google Fit link. */
public class AccountJobsTest extends AppTest {

    /**
     * The button is a DialogInterface.BUTTON_ constant; click idles the main looper, so the
     * dialog's listener has run on return.
     */
    private static void answerAlert(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    /**
     * A non-empty first name means the profile answer has arrived and been shown, so callers can
     * read every field.
     */
    private static MyAccountActivity account() throws Exception {
        final MyAccountActivity a = fromHome(R.id.llacoount, MyAccountActivity.class);
        waitFor(() -> text(a, R.id.tv_firstName).length() > 0);
        return a;
    }

    /**
     * The save button hiding is the sign that the server answered and the screen has left edit
     * mode.
     */
    private static void save(final Activity a) throws Exception {
        click(a, R.id.btn_save);
        waitFor(() -> a.findViewById(R.id.btn_save).getVisibility() == View.GONE);
    }

    @Test
    public void editedProfileIsSavedAndReloaded() throws Exception {
        // The record is the server's live copy, so after a save its fields show exactly what the
        // app sent.
        Store.User u = server.user(signedUpUser());
        MyAccountActivity a = account();
        assertEquals("Lee", text(a, R.id.tv_lastName));
        // The server keeps dates day first ("01/02/1980" from sign-up), while the screen shows
        // them month first; 14/07/1985 and 07/14/1985 further down show the same swap.
        assertEquals("02/01/1980", text(a, R.id.tv_birthday));
        assertEquals("170 cm", text(a, R.id.etHeight));
        click(a, R.id.tvEdit);
        type(a, R.id.tv_firstName, "Anna");
        type(a, R.id.tv_lastName, "Berg");
        click(a, R.id.txtMale);
        pickDate(a, R.id.tv_birthday, LocalDate.of(1985, 7, 14));
        // The wheel rows act as digits: 1, 8, 2 give 182 cm, and below, 0, 7, 4, 5 give 74.5 kg,
        // as the stored 182.0 and 74.5 confirm.
        wheels(a, R.id.etHeight_rl, HEIGHT, 1, 8, 2);
        wheels(a, R.id.etWeight_rl, WEIGHT, 0, 7, 4, 5);
        save(a);
        // All the fields are joined into one string, so a single mismatch shows the whole saved
        // record.
        assertEquals("Anna Berg Male 14/07/1985 182.0 cm 74.5 kg", u.first_name + " " + u.last_name + " " + u.gender
                + " " + u.dob + " " + u.height + " " + u.height_type + " " + u.weight + " " + u.weight_type);
        assertEquals("07/14/1985", text(a, R.id.tv_birthday));
        assertEquals("74.5 kg", text(a, R.id.etWeight));
        assertFalse(a.findViewById(R.id.tv_firstName).isFocusable());

        click(a, R.id.tvEdit);
        // Switching the height unit also switches weight to lbs: 182 cm is stored as 6.0 feet and
        // shown with two spaces before "ft.".
        click(a, R.id.txtLabelHeight);
        save(a);
        assertEquals("6.0 feet lbs", u.height + " " + u.height_type + " " + u.weight_type);
        assertTrue(text(a, R.id.etHeight).startsWith("6  ft."));
    }

    @Test
    public void feetHeightIsFeetAndInchesThroughLoadWheelsAndUnitsInACommaLocale() throws Exception {
        // The default locale is restored in finally, so the German comma decimal cannot reach
        // later tests in the same process.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Store.User u = server.user(signedUpUser());
            // Seeding the record before the screen opens makes the load path show it: "6" feet
            // reads as 6 ft 0 in.
            u.height = "6";
            u.height_type = "feet";
            u.weight = "150";
            u.weight_type = "lbs";
            MyAccountActivity a = account();
            assertEquals("6  ft. 0  in.", text(a, R.id.etHeight).trim());
            click(a, R.id.tvEdit);
            // Rows 5, 0 and 10 give 5 ft 10 in, stored as "5.10" even under a comma locale; the
            // digits after the dot are inches, not a fraction.
            wheels(a, R.id.etHeight_rl, HEIGHT, 5, 0, 10);
            save(a);
            assertEquals("5.10 feet", u.height + " " + u.height_type);
            assertEquals("5  ft. 10  in.", text(a, R.id.etHeight).trim());
            click(a, R.id.tvEdit);
            click(a, R.id.txtLabelHeight);
            // 5 ft 10 in is 70 in × 2.54 = 177.8, shown as 177 cm.
            assertEquals("177 cm", text(a, R.id.etHeight));
            click(a, R.id.txtLabelHeight);
            // Switched back, the text uses single spaces, unlike the two spaces of the loaded
            // value at the top.
            assertEquals("5 ft. 10 in.", text(a, R.id.etHeight));
            save(a);
            // Toggling the unit twice and saving leaves the stored height unchanged.
            assertEquals("5.10 feet", u.height + " " + u.height_type);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void socialAccountAddsItsEmailAndCannotChangePassword() throws Exception {
        Store.User u = server.user(signedUpUser());
        // A social provider with an empty email hides the password row; the email field becomes
        // editable only in edit mode.
        u.provider = "Facebook";
        u.email = "";
        MyAccountActivity a = account();
        assertEquals(View.GONE, a.findViewById(R.id.rl_changepswd).getVisibility());
        assertFalse(a.findViewById(R.id.tv_email).isFocusable());
        click(a, R.id.tvEdit);
        assertTrue(a.findViewById(R.id.tv_email).isFocusable());
        type(a, R.id.tv_email, "not-an-email");
        click(a, R.id.btn_save);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // latestAlert dismisses this alert, so the later save is not judged against it.
        assertEquals("Email is not an email", latestAlert());
        String email = newEmail();
        type(a, R.id.tv_email, email);
        save(a);
        assertEquals(email, u.email);
    }

    @Test
    public void logOutSignsOutEverywhere() throws Exception {
        final Store.User u = server.user(signedUpUser());
        Auth.GoogleSignInApi.getSignInResultFromIntent(new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, "g1"));
        final MyAccountActivity a = account();
        click(a, R.id.tv_logout);
        assertEquals("Are you sure you want to log out?", latestAlert());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        // Both parts are awaited: the server dropping the session and the screen starting
        // ChooseLogin.
        waitFor(() -> u.sessions.isEmpty() && shadowOf(a).getNextStartedActivity() != null);
        started(a, ChooseLogin.class);
        assertNull(GoogleSignIn.getLastSignedInAccount(a));
        assertFalse(SharedPrefrences.get_loginbool(a));
    }

    /**
     * Builds the screen directly, fills current, new and confirmation fields, and submits; the
     * activity is returned so callers can check what it started.
     */
    private ChangepasswordActivity changePassword(String current, String password, String confirmation) {
        ChangepasswordActivity c = Robolectric.buildActivity(ChangepasswordActivity.class).setup().get();
        type(c, R.id.et_email, current);
        type(c, R.id.et_nwpaswd, password);
        type(c, R.id.et_cnwpaswd, confirmation);
        click(c, R.id.btn_submit);
        return c;
    }

    @Test
    public void passwordIsChangedFromMyAccount() throws Exception {
        final Store.User u = server.user(signedUpUser());
        MyAccountActivity a = account();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_changepswd).getVisibility());
        click(a, R.id.tv_changepswd);
        started(a, ChangepasswordActivity.class);
        // "password1" is the password signedUpUser registered.
        ChangepasswordActivity c = changePassword("password1", "password2", "password2");
        waitFor(() -> u.password.equals("password2") && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your password has been successfully updated.", latestAlert());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        started(c, HomePage_Activity.class);
    }

    @Test
    public void passwordChecksAndAWrongCurrentPasswordAreRefused() throws Exception {
        Store.User u = server.user(signedUpUser());
        // Each of the first three cases fails a local check, so its alert shows at once without a
        // server round trip.
        changePassword("", "password2", "password2");
        assertEquals("Please enter current Password", latestAlert());
        changePassword("password1", "short", "short");
        assertEquals("New Password must be 8 characters", latestAlert());
        changePassword("password1", "password2", "password3");
        assertEquals("Password does not Match", latestAlert());
        // The dismissed mismatch dialog remains the latest until a new one appears, so waiting for
        // a different dialog detects the server's answer.
        final AlertDialog mismatch = ShadowAlertDialog.getLatestAlertDialog();
        changePassword("password9", "password2", "password2");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != mismatch);
        assertEquals("Current password is invalid", latestAlert());
        assertEquals("password1", u.password);
    }

    @Test
    public void googleFitLinkTurnsOnAndOff() throws Exception {
        final Store.User u = server.user(signedUpUser());
        FitStore.put(DataType.TYPE_STEP_COUNT_DELTA, 4321);
        FitStore.put(DataType.TYPE_CALORIES_EXPENDED, 210.5f);
        IntregationActivity fit = fromHome(R.id.llintegration, IntregationActivity.class);
        click(fit, R.id.sw_googlefit);
        // the consent screen is the host's: it grants the access
        Intent consent = shadowOf(fit).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_CONSENT, consent.getAction());
        shadowOf(fit).receiveResult(consent, Activity.RESULT_OK, new Intent());
        // Each pass moves the looper clock 500 ms so delayed read and upload steps can run.
        waitFor(() -> {
            advance(500);
            return u.google_fit.equals("Active") && !u.fitness.isEmpty();
        });
        assertEquals("4321 210.5", u.fitness.get(0).step_count + " " + u.fitness.get(0).calories);
        // A fresh Home shows the Fit panel only once the status is Active.
        final HomePage_Activity home = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.rl_googlefit).getVisibility() == View.VISIBLE);
        assertEquals("4321", text(home, R.id.txtfitstepNumber));

        // switched off, the link reads and uploads nothing more
        FitStore.put(DataType.TYPE_STEP_COUNT_DELTA, 5000);
        click(fit, R.id.sw_googlefit);
        waitFor(() -> u.google_fit.equals("Inactive"));
        // Settle, advance, settle: any delayed read or upload left after switching off gets to run
        // and finish before the check.
        settle();
        advance(500);
        settle();
        // The first record still holds 4321 steps, not the 5000 put in after switching off.
        assertEquals("4321 210.5", u.fitness.get(0).step_count + " " + u.fitness.get(0).calories);
        final HomePage_Activity after = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        // Home stores the server's Inactive status in preferences, and the panel is checked only
        // after that.
        waitFor(() -> "Inactive".equals(SharedPrefrences.get_googlefitstatus(after)));
        assertEquals(View.GONE, after.findViewById(R.id.rl_googlefit).getVisibility());
    }
}
