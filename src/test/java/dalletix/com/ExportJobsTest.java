package dalletix.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import dalletix.com.Activity.ExportdataActivity;
import dalletix.com.Activity.ExportdataHIstoryActivity;
import dalletix.com.Activity.Graph_Activity;
import dalletix.com.Activity.HomePage_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: export of one type's readings in a date range, from the drawer and from a chart. */
public class ExportJobsTest extends AppTest {

    private static final LocalDate TODAY = LocalDate.now();

    private static void idle() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's listener takes the next tap only after a post on the main looper. */
    private static void tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void pick(Activity screen, int field, LocalDate day) throws Exception {
        tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static AlertDialog sent(Activity screen) throws Exception {
        tap(screen, R.id.btn_send);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> mail(String address) throws Exception {
        for (File f : server.outbox().listFiles()) {
            if (f.getName().startsWith("export_" + address + "_")) {
                return Files.readAllLines(f.toPath());
            }
        }
        return null;
    }

    @Test
    public void exportFromTheDrawerSendsTheChosenReadingsToMyEmail() throws Exception {
        String email = signedUpUser();
        ChartJobsTest.add("Pulse", "70", "", "", TODAY.minusDays(3));
        ChartJobsTest.add("Pulse", "90", "", "", TODAY.minusDays(30));
        ChartJobsTest.add("BPM", "120", "80", "70", TODAY);
        HomePage_Activity home = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        home.findViewById(R.id.llExporting).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExportdataActivity.class.getName(), next.getComponent().getClassName());
        ExportdataActivity screen = Robolectric.buildActivity(ExportdataActivity.class, next).setup().get();
        idle();

        tap(screen, R.id.checkbox);
        AutoCompleteTextView field = screen.findViewById(R.id.email);
        assertEquals(email, field.getText().toString());
        assertFalse(field.isEnabled());
        ((Spinner) screen.findViewById(R.id.spinnerCategory)).setSelection(1);
        pick(screen, R.id.fromedate, TODAY.minusDays(10));
        pick(screen, R.id.to_date, TODAY);
        AlertDialog answer = sent(screen);

        assertEquals("Success", shadowOf(answer).getTitle().toString());
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("1 Pulse readings"));
        List<String> csv = mail(email);
        assertEquals(2, csv.size());
        assertTrue(csv.get(1).contains(",70,Normal"));
    }

    @Test
    public void exportFromAChartGoesToAnotherAddressSuggestedNextTime() throws Exception {
        signedUpUser();
        ChartJobsTest.add("BPM", "120", "80", "70", TODAY);
        Graph_Activity graph = Robolectric.buildActivity(Graph_Activity.class, new Intent().putExtra("type", "BPM")).setup().get();
        ChartJobsTest.showTab(graph, R.id.txtWeek);
        graph.findViewById(R.id.export).performClick();
        Intent next = shadowOf(graph).getNextStartedActivity();
        assertEquals(ExportdataHIstoryActivity.class.getName(), next.getComponent().getClassName());
        ExportdataHIstoryActivity screen = Robolectric.buildActivity(ExportdataHIstoryActivity.class, next).setup().get();
        idle();

        String doctor = "doctor." + System.nanoTime() + "@example.com";
        ((AutoCompleteTextView) screen.findViewById(R.id.email)).setText(doctor);
        pick(screen, R.id.fromedate, TODAY);
        pick(screen, R.id.to_date, TODAY);
        AlertDialog answer = sent(screen);

        assertEquals("Success", shadowOf(answer).getTitle().toString());
        assertEquals(Arrays.asList("Date,Time,Systolic,Diastolic,Pulse,Notes"), mail(doctor).subList(0, 1));
        assertTrue(mail(doctor).get(1).contains(",120,80,70"));

        ExportdataHIstoryActivity again = Robolectric.buildActivity(ExportdataHIstoryActivity.class).setup().get();
        final AutoCompleteTextView field = again.findViewById(R.id.email);
        waitFor(() -> field.getAdapter() != null);
        assertEquals(doctor, field.getAdapter().getItem(0));
    }

    @Test
    public void checksShowTheirDialogsOnBothScreens() throws Exception {
        String email = signedUpUser();
        for (Class<? extends Activity> type : Arrays.asList(ExportdataActivity.class, ExportdataHIstoryActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            idle();
            AutoCompleteTextView field = screen.findViewById(R.id.email);
            assertEquals("Please enter email", shadowOf(sent(screen)).getMessage().toString());
            field.setText("not-an-email");
            assertEquals("Incorrect Email Format", shadowOf(sent(screen)).getMessage().toString());
            field.setText(email);
            assertEquals("Please enter from date", shadowOf(sent(screen)).getMessage().toString());
            pick(screen, R.id.fromedate, TODAY);
            assertEquals("Please enter to date", shadowOf(sent(screen)).getMessage().toString());
        }
        assertTrue(server.user(email).export_emails.isEmpty());
    }
}
