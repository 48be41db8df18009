/*
 * Robolectric tests that walk through sign-up, from ChooseLogin or a Google log-in to
 * HomePage_Activity, using the screen helpers it inherits from AppTest. openRegister fills
 * DemoActivity with valid names, an email and a password and returns the Register_Activity2 that
 * opens next. Each test then sets the birthday, height and weight on that screen and checks both
 * the text each field shows and the values the stub server stored through server.user.
 * signUpAndFinish is the shared ending: accept the terms, sign up, wait for the finish dialog,
 * then go home.
 */
package dalletix.com;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.LocalDate;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.DemoActivity;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.Activity.Register_Activity2;
import dalletix.com.Activity.WebviewActivity;
import dalletix.com.Server.ApiClient;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: sign up by email or after a social log-in, and the terms and privacy pages. */
public class SignUpJobsTest extends AppTest {

    /** ChooseLogin's sign-up, DemoActivity filled in, then Register_Activity2. */
    private static Register_Activity2 openRegister(String email) throws Exception {
        ChooseLogin choose = launch();
        click(choose.findViewById(R.id.btn_Signup));
        DemoActivity demo = next(choose, DemoActivity.class);
        ((EditText) demo.findViewById(R.id.et_fname)).setText("Ann");
        ((EditText) demo.findViewById(R.id.et_lname)).setText("Lee");
        ((EditText) demo.findViewById(R.id.et_email)).setText(email);
        ((EditText) demo.findViewById(R.id.et_password)).setText("password1");
        // All four fields are already filled when next is pressed, because demoChecksEachField
        // shows that any empty or badly formed field stops here with an alert.
        click(demo.findViewById(R.id.btn_next));
        return next(demo, Register_Activity2.class);
    }

    /**
     * The checkbox must be ticked first, or signup only alerts "Please Select Terms & Conditons.",
     * as registrationChecksConvertsUnitsAndShowsATakenEmail shows.
     */
    private static void signUpAndFinish(Register_Activity2 register) throws Exception {
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.signup));
        // The dialog holding txtFinish only appears once sign-up has gone through, so this polls
        // instead of reading the latest dialog at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtFinish) != null);
        // The log-in flag is already set before Finish is pressed. When the server refuses the
        // email, it stays false.
        assertTrue(SharedPrefrences.get_loginbool(register));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtFinish));
        started(register, HomePage_Activity.class);
    }

    @Test
    public void signUpByEmailInFeetAndPounds() throws Exception {
        // No unit toggle is pressed, so this test uses the defaults of feet and pounds.
        String email = newEmail();
        Register_Activity2 register = openRegister(email);
        click(register.findViewById(R.id.txtFemale));
        pickDate(register, R.id.et_bday, LocalDate.of(1985, 6, 15));
        assertEquals("06/15/1985", text(register, R.id.et_bday));
        wheels(register, R.id.et_height, HEIGHT, 5, 0, 6);
        assertEquals("5 ft 6 in", text(register, R.id.et_height));
        // Each wheel gives one digit, so 1, 6, 5, 5 reads as 165.5 lbs.
        wheels(register, R.id.et_weight, WEIGHT, 1, 6, 5, 5);
        assertEquals("165.5 lbs", text(register, R.id.et_weight));
        signUpAndFinish(register);

        Store.User user = server.user(email);
        assertEquals("Ann", user.first_name);
        assertEquals("Female", user.gender);
        assertEquals("15/06/1985", user.dob);
        // The inches follow the point, so 5 ft 6 in is stored as "5.6" with the unit kept in
        // height_type.
        assertEquals("5.6", user.height);
        assertEquals("feet", user.height_type);
        assertEquals("165.5", user.weight);
        assertEquals("lbs", user.weight_type);
        assertEquals(email, SharedPrefrences.get_uid(register));
    }

    @Test
    public void signUpAfterAnUnknownGoogleAccountInCentimetresAndKilograms() throws Exception {
        LoginActivity login = openLogin();
        // The nanoTime suffix makes the Google id new on each run, so the server does not know it
        // and the app goes on to registration.
        String id = "g-" + System.nanoTime();
        signIn(login, R.id.btn_google, new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, id)
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, newEmail()).putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Kim").putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Lo"));
        // The activity is built from the Intent the login screen started, so it receives whatever
        // extras the Google step passed along.
        Register_Activity2 register = Robolectric.buildActivity(Register_Activity2.class, awaitStarted(login, Register_Activity2.class)).setup().get();
        // A single toggle switches height to cm and weight to kg, as the later weight text shows.
        click(register.findViewById(R.id.txtLabelHeight));
        pickDate(register, R.id.et_bday, LocalDate.of(1990, 1, 2));
        wheels(register, R.id.et_height, HEIGHT, 1, 7, 5);
        // The wheels 1, 7, 5 show as "1 75 cm" but are stored as "175".
        assertEquals("1 75 cm", text(register, R.id.et_height));
        wheels(register, R.id.et_weight, WEIGHT, 0, 7, 2, 5);
        assertEquals("72.5 kg", text(register, R.id.et_weight));
        signUpAndFinish(register);

        // This user is looked up by the Google id, not by email, and the same id is what gets
        // saved as the uid.
        Store.User user = server.user(id);
        assertEquals("Google", user.provider);
        assertEquals("Kim", user.first_name);
        assertEquals("175", user.height);
        assertEquals("cm", user.height_type);
        assertEquals("72.5", user.weight);
        assertEquals("kg", user.weight_type);
        assertEquals(id, SharedPrefrences.get_uid(register));
    }

    @Test
    public void registrationChecksConvertsUnitsAndShowsATakenEmail() throws Exception {
        String email = signedUpUser();
        SharedPrefrences.set_loginbool(context(), false);
        Register_Activity2 register = openRegister(email);
        // Each press with a field still missing alerts for the first missing one, in this order:
        // birthday, height, weight, terms. Filling that field moves on to the next alert.
        click(register.findViewById(R.id.signup));
        assertEquals("Please enter birthday", latestAlert());
        pickDate(register, R.id.et_bday, LocalDate.of(1970, 12, 31));
        click(register.findViewById(R.id.signup));
        assertEquals("Please enter height", latestAlert());
        wheels(register, R.id.et_height, HEIGHT, 5, 0, 6);
        click(register.findViewById(R.id.signup));
        assertEquals("Please enter weight", latestAlert());
        wheels(register, R.id.et_weight, WEIGHT, 1, 6, 5, 5);
        click(register.findViewById(R.id.signup));
        assertEquals("Please Select Terms & Conditons.", latestAlert());

        click(register.findViewById(R.id.txtLabelHeight));
        // 5 ft 6 in is 66 in, or 167.64 cm, and the field shows 167.
        assertEquals("167 cm", text(register, R.id.et_height));
        // 165.5 lbs at 0.45359237 is about 75.07 kg, and the field shows 75.1.
        assertEquals("75.1 kg", text(register, R.id.et_weight));

        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.signup));
        // The taken-email answer comes from the server, so this waits for the alert. The local
        // checks above read the latest alert straight away.
        assertEquals("Email has already been taken", awaitAlert());
        assertFalse(SharedPrefrences.get_loginbool(register));
    }

    @Test
    public void heightIsFeetAndInchesThroughTheUnitToggle() throws Exception {
        String email = newEmail();
        Register_Activity2 register = openRegister(email);
        pickDate(register, R.id.et_bday, LocalDate.of(1985, 6, 15));
        click(register.findViewById(R.id.txtLabelHeight));
        // 170 cm toggled back to feet shows 5 ft 7 in, since 170 / 2.54 is about 66.9 in.
        wheels(register, R.id.et_height, HEIGHT, 1, 7, 0);
        click(register.findViewById(R.id.txtLabelHeight));
        assertEquals("5 ft 7 in", text(register, R.id.et_height));
        wheels(register, R.id.et_height, HEIGHT, 5, 0, 11);
        // 5 ft 11 in is 71 in, or 180.34 cm, shown as 180. Toggling back gives 5 ft 11 in again.
        click(register.findViewById(R.id.txtLabelHeight));
        assertEquals("180 cm", text(register, R.id.et_height));
        click(register.findViewById(R.id.txtLabelHeight));
        assertEquals("5 ft 11 in", text(register, R.id.et_height));
        wheels(register, R.id.et_weight, WEIGHT, 1, 6, 5, 5);
        signUpAndFinish(register);
        // 11 inches is stored as "5.11": the digits after the point count inches, not tenths of a
        // foot.
        assertEquals("5.11 feet", server.user(email).height + " " + server.user(email).height_type);
    }

    @Test
    public void demoChecksEachField() throws Exception {
        ChooseLogin choose = launch();
        click(choose.findViewById(R.id.btn_Signup));
        DemoActivity demo = next(choose, DemoActivity.class);
        // Each row names a field, the value to put into it, and the alert expected before that
        // value is set. The first email row leaves a malformed address, which produces the next
        // row's "Incorrect Email Format".
        String[][] steps = {{"et_fname", "Ann", "Please enter first name"}, {"et_lname", "Lee", "Please enter last name"},
                {"et_email", "ann.example.com", "Please enter email"}, {"et_email", newEmail(), "Incorrect Email Format"},
                {"et_password", "password1", "Please enter password"}};
        // Each pass presses next, checks the alert for the current gap, then fills it.
        // getIdentifier turns the id name in the table into a view id at run time.
        for (String[] step : steps) {
            click(demo.findViewById(R.id.btn_next));
            assertEquals(step[2], latestAlert());
            ((EditText) demo.findViewById(demo.getResources().getIdentifier(step[0], "id", demo.getPackageName()))).setText(step[1]);
        }
        // Every field is now valid, so next starts Register_Activity2.
        click(demo.findViewById(R.id.btn_next));
        started(demo, Register_Activity2.class);
    }

    @Test
    public void termsAndPrivacyPagesFromRegistration() throws Exception {
        Register_Activity2 register = openRegister(newEmail());
        // Each row holds the link's id name, the page title, the path after BASE_URL, and the
        // heading the page must contain.
        String[][] pages = {{"term_condition", "Terms & Conditions", "termsandconditions", "Terms and conditions"},
                {"privacy", "Privacy Policy", "privacy_policy", "Privacy policy"}};
        for (String[] page : pages) {
            click(register.findViewById(register.getResources().getIdentifier(page[0], "id", register.getPackageName())));
            WebviewActivity web = next(register, WebviewActivity.class);
            assertEquals(page[1], text(web, R.id.text));
            // The shadow WebView records the URL without loading it, so the test fetches that URL
            // from the stub server itself and checks for the page's h2 heading.
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(ApiClient.BASE_URL + page[2], url);
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, http.getResponseCode());
            try (InputStream in = http.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + page[3] + "</h2>"));
            }
        }
    }
}
