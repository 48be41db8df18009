/*
 * Checks the home dashboard, the rate-us dialog, session expiry, and the drawer rows of home and
 * of every other drawer screen. Readings, devices and fitness data are written straight into the
 * stub server's user record before home loads them; entry builds one such reading with a distinct
 * id. ROWS maps each drawer row to what it should open. opened clicks a row and reduces the next
 * started intent to a class, the SHARE marker or null, so each screen can be checked against that
 * single table.
 */
package dalletix.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import dalletix.com.Activity.AddDevice_Activity;
import dalletix.com.Activity.ExportdataActivity;
import dalletix.com.Activity.ExportdataHIstoryActivity;
import dalletix.com.Activity.HelpWebviewActivity;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.IntregationActivity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.Activity.ManualEntry_Activity;
import dalletix.com.Activity.MyAccountActivity;
import dalletix.com.Activity.MydeviceActivity;
import dalletix.com.Activity.NewHistoryActivity;
import dalletix.com.Activity.Reminder_Activity;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 to 12: the home dashboard, the rate-us dialog, the side drawer with share and help. */
public class HomeJobsTest extends AppTest {

    /**
     * A marker compared by reference with the results of opened.
     */
    static final String SHARE = "share";
    /** Drawer row -> the screen it opens (SHARE: the share chooser; null: nothing). */
    static final Map<Integer, Object> ROWS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so rows are clicked and mismatches listed in a
        // fixed order.
        ROWS.put(R.id.llhome, HomePage_Activity.class);
        ROWS.put(R.id.llhistory, NewHistoryActivity.class);
        ROWS.put(R.id.llmanualentry, ManualEntry_Activity.class);
        ROWS.put(R.id.llExporting, ExportdataActivity.class);
        ROWS.put(R.id.llReminder, Reminder_Activity.class);
        ROWS.put(R.id.llDevice, AddDevice_Activity.class);
        ROWS.put(R.id.llmyDevice, MydeviceActivity.class);
        ROWS.put(R.id.llacoount, MyAccountActivity.class);
        ROWS.put(R.id.llintegration, IntregationActivity.class);
        ROWS.put(R.id.llHelp, HelpWebviewActivity.class);
        ROWS.put(R.id.llShare, SHARE);
        // The review row is expected to start no activity.
        ROWS.put(R.id.llReview, null);
    }

    static Store.Entry entry(String type, String date, String time, String a, String b, String c) {
        Store.Entry e = new Store.Entry();
        // nanoTime gives each entry its own id within one run.
        e.id = String.valueOf(System.nanoTime());
        e.entry_type = type;
        e.date = date;
        e.time = time;
        // a, b and c go to the fields of the given type only; any other type gets none of them.
        if (type.equals("BPM")) { e.systolic = a; e.diastolic = b; e.bpm_pulse = c; }
        if (type.equals("Pulse")) e.pulse = a;
        if (type.equals("Weight")) { e.weight = a; e.weight_type = b; }
        return e;
    }

    /** Clicks a row; what it opened: the activity's class, SHARE for the share chooser, or null. */
    static Object opened(Activity a, int row) throws Exception {
        a.findViewById(row).performClick();
        // Robolectric hands out each started intent once, so this click is judged only by what it
        // started.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        // Share goes through a chooser that wraps a send intent whose text must contain the app's
        // store link.
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=dalletix.com"));
            return SHARE;
        }
        // Any other intent is turned into its target class, for comparison with the values in
        // ROWS.
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void dashboardShowsLatestReadingsDevicesAndFitness() throws Exception {
        Store.User u = server.user(signedUpUser());
        u.entries.add(entry("BPM", "02/03/2024", "8:15 AM", "121", "79", "66"));
        // Two BP readings; the 02/03 one at 8:15 AM is the one the dashboard is expected to show.
        u.entries.add(entry("BPM", "01/03/2024", "9:00 AM", "130", "85", "70"));
        u.entries.add(entry("Weight", "02/03/2024", "8:20 AM", "64.5", "kg", null));
        u.entries.add(entry("Pulse", "02/03/2024", "8:30 AM", "71", null, null));
        device(u, "BPM", "Arm monitor", "00:11:22:33:44:55");
        device(u, "Pulse", "Pocket ECG", "00:11:22:33:44:66");
        Store.Fitness fit = new Store.Fitness();
        fit.date = "Mar 02/2024"; fit.time = "9:00 PM"; fit.step_count = "8000"; fit.calories = "310.5";
        u.fitness.add(fit);
        u.google_fit = "Active";

        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        assertEquals("121", text(home, R.id.txtSysNumber));
        assertEquals("79", text(home, R.id.txtDiaNumber));
        assertEquals("66", text(home, R.id.txtPulseNumberBP));
        // Date and time are joined by three spaces.
        assertEquals("02/03/2024   8:15 AM", text(home, R.id.txtDateTimeBP));
        assertEquals("64.5", text(home, R.id.txtkgNumber));
        assertEquals("kg", text(home, R.id.txtWeightType));
        assertEquals("71", text(home, R.id.txtPulseecgs));
        assertEquals("Pocket ECG", text(home, R.id.txtPluseDeviceName));
        // Loading home stores both devices' addresses in shared preferences.
        assertEquals("00:11:22:33:44:55", SharedPrefrences.get_DeviceId(home));
        assertEquals("00:11:22:33:44:66", SharedPrefrences.get_EcgDeviceId(home));
        // The fitness row shows because the user's google_fit status is Active.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_googlefit).getVisibility());
        assertEquals("8000", text(home, R.id.txtfitstepNumber));
        assertEquals("310.5", text(home, R.id.txtcalNumber));
    }

    @Test
    public void expiredSessionLogsOutToLogin() throws Exception {
        signedUpUser();
        Context c = context();
        // The saved token is replaced, so home's first request is refused and raises the expiry
        // alert.
        SharedPrefrences.set_user_token(c, "expired");
        final HomePage_Activity home = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The alert cannot be dismissed; only its button leads away.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        started(home, LoginActivity.class);
        // The login flag is cleared on the way out.
        assertFalse(SharedPrefrences.get_loginbool(c));
    }

    @Test
    public void rateUsDialogSendsEachAnswer() throws Exception {
        final Store.User u = server.user(signedUpUser());
        // Five pulse readings dated 01/03 to 05/03; home counts as loaded once it shows 75.
        for (int i = 1; i <= 5; i++) u.entries.add(entry("Pulse", "0" + i + "/03/2024", "8:00 AM", "7" + i, null, null));
        // Each pair is the button's id name and the status the server must record for it.
        String[][] buttons = {{"click", "reviewed"}, {"cancel", "not_now"}, {"later", "no_thanks"}};
        for (final String[] b : buttons) {
            // Cleared every round so the dialog shows again and the wait sees only the new status.
            u.review_status = "";
            final HomePage_Activity home = home(R.id.txtPulseecgs, "75");
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            assertNotNull(rate.findViewById(R.id.later));
            // The button is looked up by its id name in the app's package.
            rate.findViewById(home.getResources().getIdentifier(b[0], "id", "dalletix.com")).performClick();
            waitFor(() -> b[1].equals(u.review_status));
            waitFor(() -> !rate.isShowing());
            assertEquals("false", u.show_popup);
            Intent store = shadowOf(home).getNextStartedActivity();
            // Only the reviewed answer opens the market page; the other two start nothing.
            assertEquals(b[0].equals("click") ? "market://details?id=dalletix.com" : null, store == null ? null : store.getDataString());
        }

        // Asked again while Home is open: coming back to Home shows the dialog once more.
        u.review_status = "";
        ActivityController<HomePage_Activity> c = Robolectric.buildActivity(HomePage_Activity.class).setup();
        settle();
        final Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.later).performClick();
        waitFor(() -> !rate.isShowing());
        // Cleared again after answering, so the coming resume finds the question open.
        u.review_status = "";
        c.pause().resume();
        settle();
        // Resume alone, without a new activity, brings the same dialog back.
        assertTrue(rate.isShowing());
    }

    @Test
    public void homeDrawerRowsShareAndHelp() throws Exception {
        signedUpUser();
        HomePage_Activity home = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        // Opens the drawer before the rows are clicked.
        home.findViewById(R.id.imgDrawer).performClick();
        assertEquals(HomePage_Activity.class, opened(home, R.id.llhome));
        assertEquals(NewHistoryActivity.class, opened(home, R.id.llhistory));
        assertEquals(ManualEntry_Activity.class, opened(home, R.id.llmanualentry));
        assertEquals(ExportdataActivity.class, opened(home, R.id.llExporting));
        assertEquals(Reminder_Activity.class, opened(home, R.id.llReminder));
        assertEquals(AddDevice_Activity.class, opened(home, R.id.llDevice));
        assertEquals(MydeviceActivity.class, opened(home, R.id.llmyDevice));
        assertEquals(MyAccountActivity.class, opened(home, R.id.llacoount));
        assertEquals(IntregationActivity.class, opened(home, R.id.llintegration));
        assertEquals(SHARE, opened(home, R.id.llShare));
        assertNull(opened(home, R.id.llReview));
        assertEquals(HelpWebviewActivity.class, opened(home, R.id.llHelp));

        HelpWebviewActivity help = Robolectric.buildActivity(HelpWebviewActivity.class).setup().get();
        assertEquals("Help", text(help, R.id.text));
        // The help screen loads the contact page into its web view.
        assertEquals("https://www.healthstore.example/pages/contact-us", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void drawerRowsOfEveryOtherScreen() throws Exception {
        signedUpUser();
        // each screen with the drawer, and the row naming that screen (it may only close the drawer)
        Object[][] screens = {{AddDevice_Activity.class, R.id.llDevice}, {ExportdataActivity.class, R.id.llExporting},
                {ExportdataHIstoryActivity.class, R.id.llExporting}, {HelpWebviewActivity.class, R.id.llHelp},
                {IntregationActivity.class, R.id.llintegration}, {ManualEntry_Activity.class, R.id.llmanualentry},
                {MyAccountActivity.class, R.id.llacoount}, {MydeviceActivity.class, R.id.llmyDevice},
                {NewHistoryActivity.class, R.id.llhistory}, {Reminder_Activity.class, R.id.llReminder}};
        // Mismatches are gathered instead of asserted one by one, so a single run lists every
        // wrong row.
        StringBuilder wrong = new StringBuilder();
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            Activity a = Robolectric.buildActivity(screen).setup().get();
            for (Map.Entry<Integer, Object> row : ROWS.entrySet()) {
                Object got = opened(a, row.getKey());
                // A screen's own row may reopen that screen or just close the drawer; either
                // counts as right.
                boolean own = row.getKey().equals(s[1]) && (got == null || got == screen);
                // Compared by reference: each class object is unique and SHARE is one constant.
                if (!own && got != row.getValue())
                    wrong.append(screen.getSimpleName()).append(' ').append(a.getResources().getResourceEntryName(row.getKey()))
                            .append(" -> ").append(got).append('\n');
            }
        }
        // Empty only if every row on every screen matched.
        assertEquals("", wrong.toString());
    }
}
