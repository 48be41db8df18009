/*
 * Exercises the two export screens, one opened from the drawer and one from a chart. Each sends a
 * CSV of one reading type over a date range to an email address. sent taps send and waits for the
 * answer alert. mail finds the CSV in the stub server's outbox by its file name prefix and returns
 * its lines. Readings are dated relative to today, so the picked ranges hold whenever the tests
 * run.
 */
package dalletix.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import dalletix.com.Activity.ExportdataActivity;
import dalletix.com.Activity.ExportdataHIstoryActivity;
import dalletix.com.Activity.Graph_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: export of one type's readings in a date range, from the drawer and from a chart. */
public class ExportJobsTest extends AppTest {

    /**
     * Fixed once per class load; every reading and range below is an offset from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private static AlertDialog sent(Activity screen) throws Exception {
        click(screen, R.id.btn_send);
        settle();
        // Polled, because the answer alert only appears after the server call returns.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> mail(String address) throws Exception {
        // Returns the first matching file in listing order, or null when no name matches.
        for (File f : server.outbox().listFiles()) {
            // The trailing underscore keeps one address from matching a longer address that starts
            // with it.
            if (f.getName().startsWith("export_" + address + "_")) {
                return Files.readAllLines(f.toPath());
            }
        }
        return null;
    }

    @Test
    public void exportFromTheDrawerSendsTheChosenReadingsToMyEmail() throws Exception {
        String email = signedUpUser();
        // Only the pulse from three days ago falls inside the range picked below, ten days back to
        // today; the 30-day-old pulse and the BP reading stay out.
        add("Pulse", "70", "", "", TODAY.minusDays(3));
        add("Pulse", "90", "", "", TODAY.minusDays(30));
        add("BPM", "120", "80", "70", TODAY);
        ExportdataActivity screen = fromHome(R.id.llExporting, ExportdataActivity.class);

        // Ticking the box fills the field with the account's address and disables it.
        screen.findViewById(R.id.checkbox).performClick();
        idle();
        AutoCompleteTextView field = screen.findViewById(R.id.email);
        assertEquals(email, field.getText().toString());
        assertFalse(field.isEnabled());
        ((Spinner) screen.findViewById(R.id.spinnerCategory)).setSelection(1);
        pickDate(screen, R.id.fromedate, TODAY.minusDays(10));
        pickDate(screen, R.id.to_date, TODAY);
        AlertDialog answer = sent(screen);

        assertEquals("Success", shadowOf(answer).getTitle().toString());
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("1 Pulse readings"));
        List<String> csv = mail(email);
        // A header plus one row, matching the single reading named in the success message.
        assertEquals(2, csv.size());
        // The row holds the pulse value followed by a status column.
        assertTrue(csv.get(1).contains(",70,Normal"));
    }

    @Test
    public void exportFromAChartGoesToAnotherAddressSuggestedNextTime() throws Exception {
        signedUpUser();
        add("BPM", "120", "80", "70", TODAY);
        // The chart is built with type BPM, so the export screen it opens works on blood pressure
        // readings.
        Graph_Activity graph = Robolectric.buildActivity(Graph_Activity.class, new Intent().putExtra("type", "BPM")).setup().get();
        showTab(graph, R.id.txtWeek);
        graph.findViewById(R.id.export).performClick();
        ExportdataHIstoryActivity screen = next(graph, ExportdataHIstoryActivity.class);
        settle();
        // The account's address ticked, then unticked: the field is free for another one.
        screen.findViewById(R.id.checkbox).performClick();
        // The second click unticks the box and releases the field.
        screen.findViewById(R.id.checkbox).performClick();
        assertTrue(screen.findViewById(R.id.email).isEnabled());

        // nanoTime makes the address unique, so neither the outbox lookup nor the suggestion check
        // can pick up another test's data.
        String doctor = "doctor." + System.nanoTime() + "@example.com";
        ((AutoCompleteTextView) screen.findViewById(R.id.email)).setText(doctor);
        pickDate(screen, R.id.fromedate, TODAY);
        pickDate(screen, R.id.to_date, TODAY);
        AlertDialog answer = sent(screen);
        assertEquals("Success", shadowOf(answer).getTitle().toString());
        // The BP header names three value columns; the row below must hold 120, 80 and 70 in that
        // order.
        assertEquals(Arrays.asList("Date,Time,Systolic,Diastolic,Pulse,Notes"), mail(doctor).subList(0, 1));
        assertTrue(mail(doctor).get(1).contains(",120,80,70"));

        // A fresh screen is built to check that the address just used is now offered first.
        ExportdataHIstoryActivity again = Robolectric.buildActivity(ExportdataHIstoryActivity.class).setup().get();
        final AutoCompleteTextView field = again.findViewById(R.id.email);
        // Waits, because the field has no adapter right after setup.
        waitFor(() -> field.getAdapter() != null);
        assertEquals(doctor, field.getAdapter().getItem(0));
    }

    @Test
    public void checksShowTheirDialogsOnBothScreens() throws Exception {
        String email = signedUpUser();
        // Both screens must refuse in the same order: empty email, bad format, missing from date,
        // missing to date.
        for (Class<? extends Activity> type : Arrays.asList(ExportdataActivity.class, ExportdataHIstoryActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            settle();
            AutoCompleteTextView field = screen.findViewById(R.id.email);
            // Every failed send raises a new alert, and sent returns the latest one.
            assertEquals("Please enter email", shadowOf(sent(screen)).getMessage().toString());
            field.setText("not-an-email");
            assertEquals("Incorrect Email Format", shadowOf(sent(screen)).getMessage().toString());
            field.setText(email);
            assertEquals("Please enter from date", shadowOf(sent(screen)).getMessage().toString());
            pickDate(screen, R.id.fromedate, TODAY);
            assertEquals("Please enter to date", shadowOf(sent(screen)).getMessage().toString());
        }
        // No attempt got through, so no export address was recorded for the user.
        assertTrue(server.user(email).export_emails.isEmpty());
    }
}
