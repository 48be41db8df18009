/*
 * Drives the manual entry screen against the stub server's Store. It checks which empty fields
 * block a save, what a saved entry holds, and how weight is converted between units. refused and
 * saved wrap the submit button: one expects a shake and an unchanged entry count, the other the
 * confirmation dialog. Each test opens the screen from a home button, which may preset and lock
 * the type spinner. It then fills the fields in order and reads the stored Store.Entry back from
 * the user's entries list.
 */
package dalletix.com;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Locale;

import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.ManualEntry_Activity;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 16: a manual reading (BP, pulse, weight) with date, time and notes; its checks and units. */
public class EntryJobsTest extends AppTest {

    /** Submits, and asserts that the field with the id shook and nothing was stored. */
    static void refused(Activity a, int field, Store.User u) throws Exception {
        // Counted before the click, so a refusal is proved by the size staying the same once
        // queued work has run.
        int before = u.entries.size();
        // Cleared first because refused is called again and again on one screen, sometimes for the
        // same field twice; a leftover animation would let the next check pass without a new
        // refusal.
        a.findViewById(field).clearAnimation();
        a.findViewById(R.id.btSubmit).performClick();
        assertNotNull("field shakes", a.findViewById(field).getAnimation());
        // Queued work runs before the recount, so a save that the click had started would show up
        // in the size.
        idle();
        assertEquals(before, u.entries.size());
    }

    /** Saves, and returns the "entry saved" dialog once the server has answered. */
    static Dialog saved(Activity a) throws Exception {
        a.findViewById(R.id.btSubmit).performClick();
        settle();
        // The latest dialog is the saved one; its R.id.click is the add-another button that later
        // tests press.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.click));
        return d;
    }

    /**
     * Follows the BP button on home through to the stored entry and back to home.
     */
    @Test
    public void bloodPressureReadingFromHomeIsStoredThenHome() throws Exception {
        final Store.User u = server.user(signedUpUser());
        ManualEntry_Activity a = fromHome(R.id.imgAddBp, ManualEntry_Activity.class);
        Spinner spinner = a.findViewById(R.id.spinnerCategory);
        // Opened from the BP button, the type is fixed at position 0 and cannot be changed.
        assertFalse(spinner.isEnabled());
        assertEquals(0, spinner.getSelectedItemPosition());

        type(a, R.id.editSys, "128");
        type(a, R.id.editDia, "84");
        type(a, R.id.editecgPulse, "71");
        pickDate(a, R.id.date, LocalDate.of(2024, 3, 5));
        pickTime(a, R.id.ettime, 15, 5);
        // 15:05 on the picker is shown in 12-hour form, so 3:05 PM.
        assertEquals("3:05 PM", text(a, R.id.ettime));
        type(a, R.id.etnotes, "after a walk");
        Dialog saved = saved(a);
        Store.Entry e = u.entries.get(0);
        // A BP reading is stored as type BPM, with its pulse in bpm_pulse rather than pulse; index
        // 0 works because the new user has no entries.
        assertEquals("BPM 128/84/71", e.entry_type + " " + e.systolic + "/" + e.diastolic + "/" + e.bpm_pulse);
        // The date is stored day first: 5 March 2024 becomes 05/03/2024.
        assertEquals("05/03/2024 3:05 PM after a walk", e.date + " " + e.time + " " + e.notes);

        // Cancel on the saved dialog leaves for home and finishes the form, unlike the add-another
        // button.
        saved.findViewById(R.id.cancel).performClick();
        started(a, HomePage_Activity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachTypeRefusesItsEmptyFields() throws Exception {
        final Store.User u = server.user(signedUpUser());
        ManualEntry_Activity a = fromHome(R.id.imgAdd, ManualEntry_Activity.class);
        Spinner spinner = a.findViewById(R.id.spinnerCategory);
        assertTrue(spinner.isEnabled());
        // Fields are refused in the order systolic, diastolic, pulse, date, time. Each one is
        // filled only after its own refusal, so every check shows that this field alone blocks the
        // save.
        refused(a, R.id.editSys, u);
        type(a, R.id.editSys, "120");
        refused(a, R.id.editDia, u);
        type(a, R.id.editDia, "80");
        refused(a, R.id.editecgPulse, u);
        type(a, R.id.editecgPulse, "70");
        refused(a, R.id.date, u);
        pickDate(a, R.id.date, LocalDate.of(2024, 2, 1));
        refused(a, R.id.ettime, u);

        // Another type asks for its own value and a new date and time.
        spinner.setSelection(2);
        // Position 2 is the weight type; after the switch the BP fields are gone and the weight
        // field shows.
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.editWeight).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.editSys).getVisibility());
        refused(a, R.id.editWeight, u);
        wheels(a, R.id.editWeight, WEIGHT, 0, 6, 5, 0);
        // The date is refused again, even though one was picked before the type changed.
        refused(a, R.id.date, u);

        // The ECG button locks the type to Pulse.
        a = fromHome(R.id.imgAddEcg, ManualEntry_Activity.class);
        spinner = a.findViewById(R.id.spinnerCategory);
        assertFalse(spinner.isEnabled());
        // Position 1 is Pulse, which uses editPulse, a different field from editecgPulse on the BP
        // form.
        assertEquals(1, spinner.getSelectedItemPosition());
        refused(a, R.id.editPulse, u);
        type(a, R.id.editPulse, "66");
        pickDate(a, R.id.date, LocalDate.of(2024, 2, 2));
        refused(a, R.id.ettime, u);
        // 0:30 on the picker is stored as 12:30 AM.
        pickTime(a, R.id.ettime, 0, 30);
        Dialog saved = saved(a);
        // Index 0 again, because every earlier attempt on this user was refused.
        Store.Entry e = u.entries.get(0);
        assertEquals("Pulse 66 02/02/2024 12:30 AM", e.entry_type + " " + e.pulse + " " + e.date + " " + e.time);

        // "Add another" empties the form and stays.
        saved.findViewById(R.id.click).performClick();
        // Joining the three texts into one empty string checks that all three were cleared at
        // once.
        assertEquals("", text(a, R.id.editPulse) + text(a, R.id.date) + text(a, R.id.ettime));
        assertFalse(a.isFinishing());
    }

    @Test
    public void weightFromTheWheelInPoundsOrKilograms() throws Exception {
        final Store.User u = server.user(signedUpUser());
        ManualEntry_Activity a = fromHome(R.id.imgAddWeight, ManualEntry_Activity.class);
        // The weight button preselects position 2.
        assertEquals(2, ((Spinner) a.findViewById(R.id.spinnerCategory)).getSelectedItemPosition());
        // The wheel values 1, 5, 4, 3 read as 154.3, in pounds, the unit the form starts in.
        wheels(a, R.id.editWeight, WEIGHT, 1, 5, 4, 3);
        assertEquals("154.3 lbs", text(a, R.id.editWeight));
        a.findViewById(R.id.txtLabelHeight).performClick();
        // Tapping the label converts the shown value: 154.3 × 0.4536 ≈ 69.99, shown to one decimal
        // as 70.0 kg.
        assertEquals("70.0 kg", text(a, R.id.editWeight));
        assertEquals("Go back to lbs", text(a, R.id.txtLabelHeight));
        pickDate(a, R.id.date, LocalDate.of(2024, 1, 3));
        pickTime(a, R.id.ettime, 8, 0);
        saved(a).findViewById(R.id.click).performClick();
        // The stored weight has two decimals, 70.00, with unit kg.
        assertEquals("70.00 kg", u.entries.get(0).weight + " " + u.entries.get(0).weight_type);

        // The next one picked in kilograms and saved in pounds.
        wheels(a, R.id.editWeight, WEIGHT, 1, 0, 2, 5);
        // The unit is still kg from the last toggle, so 1, 0, 2, 5 reads 102.5 kg.
        assertEquals("102.5 kg", text(a, R.id.editWeight));
        a.findViewById(R.id.txtLabelHeight).performClick();
        // 102.5 ÷ 0.4536 ≈ 225.97 lbs, shown to one decimal as 226.0.
        assertEquals("226.0 lbs", text(a, R.id.editWeight));
        pickDate(a, R.id.date, LocalDate.of(2024, 1, 4));
        pickTime(a, R.id.ettime, 9, 0);
        saved(a);
        // The store gets 225.97, not the 226.0 shown, so the saved figure is not simply the text
        // of the field.
        assertEquals("225.97 lbs", u.entries.get(1).weight + " " + u.entries.get(1).weight_type);
    }

    @Test
    public void weightIsSentWithADecimalPointUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; the assertion proves the value still
        // reaches the store with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            final Store.User u = server.user(signedUpUser());
            ManualEntry_Activity a = fromHome(R.id.imgAddWeight, ManualEntry_Activity.class);
            wheels(a, R.id.editWeight, WEIGHT, 1, 5, 4, 3);
            pickDate(a, R.id.date, LocalDate.of(2024, 1, 3));
            pickTime(a, R.id.ettime, 8, 0);
            saved(a);
            assertEquals("154.30 lbs", u.entries.get(0).weight + " " + u.entries.get(0).weight_type);
        } finally {
            // Restored in finally so the changed default locale cannot leak into later tests in
            // the same JVM.
            Locale.setDefault(locale);
        }
    }
}
