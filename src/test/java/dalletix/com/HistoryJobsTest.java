/*
 * Covers the history screens: the monthly summary per reading type, one month's entries with
 * delete and edit, the edit form, and the ECG report. Helpers reach each screen the way a user
 * does. month opens the history, switches tab unless it is BP, taps a row, and builds the detail
 * activity from the intent that tap started. row renders a list row through the adapter and joins
 * the texts of chosen views. Deletes go through confirmDelete, which answers the latest alert and
 * checks that the server's entry list shrank by one only on yes. Readings carry fixed day-first
 * dates, so each monthly group and average can be traced by hand.
 */
package dalletix.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.anychart.AnyChartView;
import com.anychart.data.Mapping;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalletix.com.Activity.GraphECG_Activity;
import dalletix.com.Activity.HistorydetailActivity;
import dalletix.com.Activity.NewHistoryActivity;
import dalletix.com.Activity.UpdateManualEntry_Activity;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 to 20: monthly history, one month's entries and deleting, editing an entry, the ECG report. */
public class HistoryJobsTest extends AppTest {

    static ListView list(Activity a) {
        return a.findViewById(R.id.list_history);
    }

    /** The texts of a list row with the given view ids, joined by spaces. */
    static String row(Activity a, int position, int... ids) {
        ListView l = list(a);
        // Takes a new view from the adapter rather than an on-screen child, so it works without
        // any layout pass.
        View v = l.getAdapter().getView(position, null, l);
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The separator is added only after the first text, so the result has no leading
            // space.
            s.append(s.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** Clicks a tab of the history and waits for its answer. */
    static void tab(Activity h, int tab) throws Exception {
        h.findViewById(tab).performClick();
        settle();
    }

    /** The month at row of a history tab, opened as the user does by tapping it. */
    static ActivityController<HistorydetailActivity> month(int tab, int position) throws Exception {
        NewHistoryActivity h = Robolectric.buildActivity(NewHistoryActivity.class).setup().get();
        settle();
        // BP is the tab the history opens on, so clicking it is skipped.
        if (tab != R.id.rl_bpm) {
            tab(h, tab);
        }
        ListView l = list(h);
        // The click passes a newly made row view, with the position also used as the id.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        // Robolectric does not launch started activities itself, so the intent the history started
        // is handed to a new detail activity.
        ActivityController<HistorydetailActivity> c = Robolectric.buildActivity(HistorydetailActivity.class, started(h, HistorydetailActivity.class)).setup();
        settle();
        return c;
    }

    /** Confirms the latest "delete this entry?" question and waits for the list to reload. */
    static void confirmDelete(final Activity d, final List<Store.Entry> entries, int answer) throws Exception {
        AlertDialog q = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this entry?", shadowOf(q).getMessage());
        // Read before the click so the change can be measured afterwards.
        final int before = entries.size();
        q.getButton(answer).performClick();
        settle();
        // Yes must remove exactly one entry and No none: three entries become two after Yes and
        // stay three after No.
        assertEquals(before - (answer == DialogInterface.BUTTON_POSITIVE ? 1 : 0), entries.size());
    }

    /**
     * Builds monthly rows per tab from three BP readings in two months and one pulse reading.
     */
    @Test
    public void monthlyHistoryPerTypeFromTheDrawer() throws Exception {
        signedUpUser();
        add("BPM", "120", "80", "70", "05/03/2024", "8:00 AM", "", "");
        add("BPM", "131", "91", "81", "06/03/2024", "9:00 AM", "", "");
        add("BPM", "110", "70", "60", "01/02/2024", "8:00 AM", "", "");
        add("Pulse", "66", "", "", "02/02/2024", "8:00 AM", "", "");

        NewHistoryActivity h = fromHome(R.id.llhistory, NewHistoryActivity.class);
        assertEquals(2, list(h).getAdapter().getCount());
        // March averages 120 and 131 to 125.5, 80 and 91 to 85.5, 70 and 81 to 75.5, shown as
        // 126/86 76, so halves round up.
        assertEquals("Mar 2024 2 126/86 76", row(h, 0, R.id.tv_month, R.id.tv_year, R.id.tv_entry, R.id.tv_presure, R.id.tv_pulse));
        assertEquals("Feb 2024 1 110/70 60", row(h, 1, R.id.tv_month, R.id.tv_year, R.id.tv_entry, R.id.tv_presure, R.id.tv_pulse));

        tab(h, R.id.rl_pulse);
        assertEquals(1, list(h).getAdapter().getCount());
        // The pulse tab holds only the February pulse, with its hint label after the average.
        assertEquals("Feb 2024 1 66 Avg. Pulse", row(h, 0, R.id.tv_month, R.id.tv_year, R.id.tv_entry, R.id.tv_pulse, R.id.tv_hintpulse));

        tab(h, R.id.rl_weight);
        // With no weight readings the list is hidden and the error text points to connecting a
        // scale.
        assertEquals(View.GONE, list(h).getVisibility());
        assertTrue(text(h, R.id.errordata).contains("Connect your scale"));
    }

    /** The history's spinner ends when the server can't be reached, and when it answers 503 (down for maintenance). */
    @Test
    public void historyStopsWaitingWhenTheServerFails() throws Throwable {
        signedUpUser();
        final NewHistoryActivity h = Robolectric.buildActivity(NewHistoryActivity.class).setup().get();
        settle();
        // The loading dialog from the first load; later tab loads are judged by whether this same
        // dialog is still showing.
        final Dialog spinner = ShadowDialog.getLatestDialog();
        // Kept so a second server can listen on the same port while the stub is offline.
        final int port = server.port();
        offline(() -> {
            tab(h, R.id.rl_pulse);
            // Even with nothing answering, a failed request must close the spinner.
            assertFalse(spinner.isShowing());

            HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            down.createContext("/", ex -> {
                // The message sits under an errors key, and the alert is expected to show exactly
                // that text.
                byte[] body = "{\"errors\": \"Down for maintenance\"}".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(503, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            down.start();
            try {
                tab(h, R.id.rl_weight);
                assertFalse(spinner.isShowing());
                assertEquals("Down for maintenance", latestAlert());
            } finally {
                // Stopped in finally so the port is freed even when an assertion fails.
                down.stop(0);
            }
        });
    }

    @Test
    public void monthKeepsItsTypeAndDeletesAfterConfirmation() throws Exception {
        final Store.User u = server.user(signedUpUser());
        add("BPM", "120", "80", "70", "05/02/2024", "8:00 AM", "", "");
        add("Pulse", "60", "", "", "02/02/2024", "8:00 AM", "", "");
        add("Pulse", "70", "", "", "03/02/2024", "8:00 AM", "", "");

        // In February the pulse tab has two pulses, so the month shows 2 entries averaging (60 +
        // 70) / 2 = 65.
        ActivityController<HistorydetailActivity> c = month(R.id.rl_pulse, 0);
        HistorydetailActivity d = c.get();
        assertEquals("Feb 2024 2 65", text(d, R.id.tv_month) + " " + text(d, R.id.tv_year) + " "
                + text(d, R.id.tv_entry) + " " + text(d, R.id.tv_avpulse));
        // Only the month row shows figures, not the unfilled summary above it.
        assertTrue(d.findViewById(R.id.tv_entry).isShown() && !d.findViewById(R.id.tv_entries).isShown());
        assertEquals(2, list(d).getAdapter().getCount());
        // Newest day first: 03/02 comes before 02/02.
        assertEquals("03/02/2024 70", row(d, 0, R.id.tv_year, R.id.tv_pulse));
        // Coming back to the screen reloads the same type.
        c.pause().resume();
        // After pause and resume, the first row must still show pulse data and not fall back to
        // BP.
        settle();
        assertEquals("03/02/2024 70", row(d, 0, R.id.tv_year, R.id.tv_pulse));

        // The row's delete button asks first; "No" keeps the entry.
        ListView l = list(d);
        // Delete on the first row, the 03/02 reading of 70.
        l.getAdapter().getView(0, null, l).findViewById(R.id.rlDelete).performClick();
        // No is tried before Yes on the same row, so the final count only holds if No left the
        // entry in place.
        confirmDelete(d, u.entries, DialogInterface.BUTTON_NEGATIVE);
        l.getAdapter().getView(0, null, l).findViewById(R.id.rlDelete).performClick();
        confirmDelete(d, u.entries, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list(d).getAdapter().getCount());
        // What remains is one entry, and the average is recomputed as 60.
        assertEquals("02/02/2024 60 1 60", row(d, 0, R.id.tv_year, R.id.tv_pulse) + " " + text(d, R.id.tv_entry) + " " + text(d, R.id.tv_avpulse));
        // The BP reading of the same month is untouched and now leads the list.
        assertEquals("BPM", u.entries.get(0).entry_type);
    }

    @Test
    public void aReadingWithoutPressureNotesOrEcgShowsAndDeletesItself() throws Exception {
        final Store.User u = server.user(signedUpUser());
        add("Pulse", "60", "", "", "02/02/2024", "8:00 AM", "", "");
        add("Pulse", "70", "", "", "03/02/2024", "8:00 AM", "", "");
        // The backend may leave out the values a pulse reading doesn't have.
        Store.Entry bare = u.entries.get(0);
        // Nulled in the store itself, so the next load serves this reading without these values.
        bare.systolic = bare.diastolic = bare.notes = bare.ecg_data = null;
        HistorydetailActivity d = month(R.id.rl_pulse, 0).get();
        ListView l = list(d);
        // The 03/02 row's view reused for the 02/02 reading.
        View v = l.getAdapter().getView(1, l.getAdapter().getView(0, null, l), l);
        assertEquals("02/02/2024 60", ((TextView) v.findViewById(R.id.tv_year)).getText() + " " + ((TextView) v.findViewById(R.id.tv_pulse)).getText());
        v.findViewById(R.id.rlDelete).performClick();
        confirmDelete(d, u.entries, DialogInterface.BUTTON_POSITIVE);
        // Only the 70 reading is left, so the bare reading was deleted despite its null fields.
        assertEquals("70", u.entries.get(0).pulse);
    }

    /** Clicks the item with the title in the swipe menu of the row, opened as a left swipe does. */
    static void swipeMenu(SwipeMenuListView l, int position, String title) {
        // The list has no child rows until it is measured and laid out; 1080 by 1920 is just large
        // enough to hold every row.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 1920);
        l.openMenu(position);
        // Children are indexed from the first visible row, hence the subtraction.
        ViewGroup row = (ViewGroup) l.getChildAt(position - l.getFirstVisiblePosition());
        // The menu is taken to be the row's last child.
        ViewGroup menu = (ViewGroup) row.getChildAt(row.getChildCount() - 1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(title)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no menu item has that title.
        fail("no " + title);
    }

    @Test
    public void swipeMenuItemsDoWhatTheirTitlesSay() throws Exception {
        final Store.User u = server.user(signedUpUser());
        add("BPM", "120", "80", "70", "05/02/2024", "8:00 AM", "", "");
        add("BPM", "140", "90", "75", "06/02/2024", "8:00 AM", "", "");
        HistorydetailActivity d = month(R.id.rl_bpm, 0).get();
        SwipeMenuListView l = d.findViewById(R.id.list_history);

        // Record on a BP row starts nothing.
        swipeMenu(l, 0, "Record");
        assertNull(shadowOf(d).getNextStartedActivity());
        swipeMenu(l, 0, "Edit");
        Intent edit = started(d, UpdateManualEntry_Activity.class);
        // Row 0 is the newer 06/02 reading with 140, carried to the edit screen in the Sys and
        // date extras; opening the edit changes no entry.
        assertEquals("140 06/02/2024", edit.getStringExtra("Sys") + " " + edit.getStringExtra("date"));
        assertEquals(2, u.entries.size());

        // Row 1 is the older 05/02 reading; after deleting it, the 140 reading leads both the
        // store and the list.
        swipeMenu(l, 1, "Delete");
        confirmDelete(d, u.entries, DialogInterface.BUTTON_POSITIVE);
        assertEquals("140", u.entries.get(0).systolic);
        assertEquals("06/02/2024 140/90", row(d, 0, R.id.tv_year, R.id.tv_presure));
    }

    @Test
    public void editedEntryShowsInTheMonth() throws Exception {
        final Store.User u = server.user(signedUpUser());
        add("Weight", "70", "", "", "05/03/2024", "8:00 AM", "", "");
        add("BPM", "120", "80", "70", "06/03/2024", "8:00 AM", "", "");
        // The weight tab's March holds only the weight; the BP reading of 06/03 stays off this
        // list.
        ActivityController<HistorydetailActivity> c = month(R.id.rl_weight, 0);
        HistorydetailActivity d = c.get();
        ListView l = list(d);
        l.getAdapter().getView(0, null, l).findViewById(R.id.rlEdit).performClick();
        Intent next = started(d, UpdateManualEntry_Activity.class);
        // Paused and stopped as when the user leaves for the edit form, so the later restart runs
        // the return path.
        c.pause().stop();
        UpdateManualEntry_Activity e = Robolectric.buildActivity(UpdateManualEntry_Activity.class, next).setup().get();
        // The form opens filled from the row: 70 kg, its date and its time.
        assertEquals("70 kg 05/03/2024 8:00 AM", text(e, R.id.editWeight) + " " + text(e, R.id.date) + " " + text(e, R.id.ettime));

        // An emptied time is refused.
        type(e, R.id.ettime, "");
        e.findViewById(R.id.btSubmit).performClick();
        assertNotNull(e.findViewById(R.id.ettime).getAnimation());
        settle();
        // The empty time shakes, and the stored time stays 8:00 AM.
        assertEquals("8:00 AM", u.entries.get(0).time);

        // The form is in kg, so 0, 7, 2, 5 reads 72.5 and is stored as 72.50.
        wheels(e, R.id.editWeight, WEIGHT, 0, 7, 2, 5);
        pickDate(e, R.id.date, LocalDate.of(2024, 3, 20));
        // 18:45 on the picker becomes 6:45 PM.
        pickTime(e, R.id.ettime, 18, 45);
        type(e, R.id.etnotes, "edited");
        e.findViewById(R.id.btSubmit).performClick();
        settle();
        // A successful update finishes the edit screen.
        assertTrue(e.isFinishing());
        Store.Entry s = u.entries.get(0);
        assertEquals("72.50 kg 20/03/2024 6:45 PM edited", s.weight + " " + s.weight_type + " " + s.date + " " + s.time + " " + s.notes);

        // Back on the month, its weights are loaded again.
        c.restart().resume();
        settle();
        // Moving the reading to 20/03 keeps it in March, so the month still has one row, now with
        // the new values.
        assertEquals(1, list(d).getAdapter().getCount());
        // In this row the time sits in tv_month and the date in tv_year.
        assertEquals("6:45 PM 20/03/2024 72.50 kg edited", row(d, 0, R.id.tv_month, R.id.tv_year, R.id.tv_pulse, R.id.notes));
    }

    @Test
    public void editedPoundsTurnToKilogramsUnderACommaLocale() throws Exception {
        final Store.User u = server.user(signedUpUser());
        add("Weight", "150", "", "", "05/03/2024", "8:00 AM", "", "");
        // The unit is changed in the store so the form opens in pounds.
        u.entries.get(0).weight_type = "lbs";
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            HistorydetailActivity d = month(R.id.rl_weight, 0).get();
            ListView l = list(d);
            l.getAdapter().getView(0, null, l).findViewById(R.id.rlEdit).performClick();
            UpdateManualEntry_Activity e = next(d, UpdateManualEntry_Activity.class);
            // The toggle turns 150 lbs into kilograms, and under the German locale the store must
            // still get 68.00 with a point.
            click(e, R.id.txtLabelHeight);
            e.findViewById(R.id.btSubmit).performClick();
            settle();
            assertEquals("68.00 kg", u.entries.get(0).weight + " " + u.entries.get(0).weight_type);
        } finally {
            // Restored in finally so the locale does not reach other tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void ecgReportOfAPulseEntry() throws Exception {
        signedUpUser();
        add("Pulse", "66", "", "", "01/02/2024", "8:00 AM", "", "");
        // This pulse has ECG samples, a result and a dash-separated date, so it is the only one
        // with a report.
        add("Pulse", "72", "", "", "2-2-2024", "9:15 AM", "[10, 20, 30]", "Normal Sinus Rhythm");
        HistorydetailActivity d = month(R.id.rl_pulse, 0).get();
        ListView l = list(d);
        // Row 0 is the 02/02 ECG reading, its pulse marked with an asterisk; row 1 has no ECG data
        // and no report button.
        assertEquals("72* 66", row(d, 0, R.id.tv_pulse) + " " + row(d, 1, R.id.tv_pulse));
        assertEquals(View.GONE, l.getAdapter().getView(1, null, l).findViewById(R.id.rlReport).getVisibility());
        View report = l.getAdapter().getView(0, null, l).findViewById(R.id.rlReport);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();

        GraphECG_Activity g = next(d, GraphECG_Activity.class);
        // The report shows the date exactly as stored, dashes included.
        assertEquals("72 2-2-2024 9:15 AM Normal Sinus Rhythm", text(g, R.id.txtPulse) + " " + text(g, R.id.txtDate) + " "
                + text(g, R.id.txtTime) + " " + text(g, R.id.txtResult));
        List<Number> wave = new ArrayList<>();
        // The first series' points are the ECG samples, in order.
        for (Mapping.Point p : ((AnyChartView) g.findViewById(R.id.imgEcgGraph)).getChart().getSeries().get(0).getPoints()) {
            wave.add(p.getValue());
        }
        assertEquals("[10, 20, 30]", wave.toString());
    }
}
