/*
 * Checks the blood-pressure and pulse trend charts against values computed independently in the
 * test. Entries are stored at fixed day offsets from today, and each tab's expected series is
 * rebuilt by grouping those rows into the tab's date range, by day or by month, and averaging each
 * group. The header numbers are checked against the mean of every row in the range, not against
 * the group means. Separate tests cover the empty chart and a screen recreated while the month
 * chart is still loading, with an expired token.
 */
package dalletix.com;

import android.content.Intent;
import android.view.View;

import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import dalletix.com.Activity.Graph_Activity;
import dalletix.com.Utils.SharedPrefrences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: the trend charts (week, month, year, total) of BPM and Pulse, opened from Home. */
public class ChartJobsTest extends AppTest {

    /**
     * Tabs are visited in this order, and the range rules in groups() key off these same ids.
     */
    private static final int[] TABS = {R.id.txtWeek, R.id.txtMonth, R.id.txtYear, R.id.txtTotal};
    /** Days before today, then systolic, diastolic, pulse (BPM) or the pulse (Pulse). */
    private static final int[][] BPM = {{0, 120, 80, 70}, {0, 130, 90, 80}, {2, 140, 100, 90}, {400, 110, 70, 60}};
    /**
     * Each row holds days before today, then the pulse; the row 40 days back can never fall in the
     * current week or month.
     */
    private static final int[][] PULSE = {{0, 70}, {40, 90}};

    /**
     * Collects each point's y value so a whole series can be compared with one equals call.
     */
    private static List<Number> values(Line line) {
        List<Number> values = new ArrayList<>();
        for (Mapping.Point point : line.getPoints()) {
            values.add(point.getValue());
        }
        return values;
    }

    /** The rows of a tab's range, grouped by day (week, month) or by month (year, total). */
    private static TreeMap<LocalDate, List<int[]>> groups(int[][] rows, int tab) {
        // Week keeps offsets 0 to 6, seven days. Month keeps rows in today's calendar month, and
        // year keeps rows in today's calendar year. Any other tab, which is Total, keeps every
        // row. The BPM row 400 days back is always in an earlier year, so it appears only under
        // Total.
        LocalDate today = LocalDate.now();
        TreeMap<LocalDate, List<int[]>> groups = new TreeMap<>();
        for (int[] row : rows) {
            LocalDate day = today.minusDays(row[0]);
            boolean in = tab == R.id.txtWeek ? row[0] <= 6
                    : tab == R.id.txtMonth ? YearMonth.from(day).equals(YearMonth.from(today))
                    : tab != R.id.txtYear || day.getYear() == today.getYear();
            if (in) {
                // Week and month group by exact day; year and total group by the first of the
                // month. The TreeMap then orders groups oldest first, which is the order the
                // chart's points are expected in.
                LocalDate key = tab == R.id.txtWeek || tab == R.id.txtMonth ? day : day.withDayOfMonth(1);
                if (!groups.containsKey(key)) {
                    groups.put(key, new ArrayList<int[]>());
                }
                groups.get(key).add(row);
            }
        }
        return groups;
    }

    /**
     * The average is rounded to the nearest whole number: for example, (120 + 130 + 140) / 3 gives
     * 130 and (70 + 80) / 2 gives 75.
     */
    private static long mean(List<int[]> rows, int column) {
        double sum = 0;
        for (int[] row : rows) {
            sum += row[column];
        }
        return Math.round(sum / rows.size());
    }

    @Test
    public void bpmAndPulseChartsShowStoredEntries() throws Exception {
        signedUpUser();
        for (int[] r : BPM) {
            // Two BPM rows share today, so in the week tab they form one group: systolic 125,
            // diastolic 85, pulse 75.
            add("BPM", "" + r[1], "" + r[2], "" + r[3], LocalDate.now().minusDays(r[0]));
        }
        for (int[] r : PULSE) {
            // Pulse entries fill only the first value field and leave the other two empty.
            add("Pulse", "" + r[1], "", "", LocalDate.now().minusDays(r[0]));
        }
        for (String type : new String[]{"BPM", "Pulse"}) {
            boolean bpm = type.equals("BPM");
            // The pulse chart is reached through the ECG card and is titled "ECG".
            Graph_Activity graph = fromHome(type.equals("BPM") ? R.id.rl_bloodPressure : R.id.llECG, Graph_Activity.class);
            assertEquals(bpm ? "Blood Pressure" : "ECG", text(graph, R.id.txtTitle));
            for (int tab : TABS) {
                List<Line> series = showTab(graph, tab).getChart().getSeries();
                TreeMap<LocalDate, List<int[]>> groups = groups(bpm ? BPM : PULSE, tab);
                List<int[]> all = new ArrayList<>();
                for (List<int[]> g : groups.values()) {
                    all.addAll(g);
                }
                assertEquals(View.GONE, graph.findViewById(R.id.txtError).getVisibility());
                String[] names = bpm ? new String[]{"SYS", "DIA", "PULSE"} : new String[]{"PULSE"};
                assertEquals(names.length, series.size());
                for (int s = 0; s < names.length; s++) {
                    List<Number> expected = new ArrayList<>();
                    for (List<int[]> g : groups.values()) {
                        // The cast boxes the mean as Integer; the Long returned by mean() would
                        // never equal an Integer in the list comparison.
                        expected.add((int) mean(g, s + 1));
                    }
                    assertEquals(names[s], series.get(s).getName());
                    // The message names the type, the tab id and the series, so a failure shows
                    // which chart was wrong.
                    assertEquals(type + " " + tab + " " + names[s], expected, values(series.get(s)));
                }
                if (bpm) {
                    // The header is the mean over all rows in range. For the week tab that is rows
                    // 0, 0 and 2: systolic 130 and diastolic 90, giving "130/90".
                    assertEquals(mean(all, 1) + "/" + mean(all, 2), text(graph, R.id.txtSysNumber));
                }
                // Column 3 holds the pulse for BPM and column 1 for Pulse; for the week tab the
                // values are 80 and 70.
                assertEquals("" + mean(all, bpm ? 3 : 1), text(graph, R.id.txtbpmNumber));
            }
        }
    }

    @Test
    public void emptyRangesShowTheNoEntriesText() throws Exception {
        // No entries are added, so every tab of both charts covers an empty range.
        signedUpUser();
        for (String type : new String[]{"BPM", "Pulse"}) {
            Graph_Activity graph = fromHome(type.equals("BPM") ? R.id.rl_bloodPressure : R.id.llECG, Graph_Activity.class);
            for (int tab : TABS) {
                List<Line> series = showTab(graph, tab).getChart().getSeries();
                assertEquals(View.VISIBLE, graph.findViewById(R.id.txtError).getVisibility());
                assertEquals("0", text(graph, R.id.txtbpmNumber));
                // One empty point keeps the axis; nothing is plotted.
                assertEquals(Arrays.asList((Number) null), values(series.get(0)));
                // The placeholder point still has an x label, even though its value is null.
                assertTrue(series.get(0).getPoints().get(0).getX().length() > 0);
            }
        }
    }

    /** The screen turned while the month chart loads: the left chart's answer (an ended session) crashes nothing; the turned screen shows it. */
    @Test
    public void chartTurnedWhileItLoads() throws Exception {
        signedUpUser();
        // The token is replaced so that the next server request fails with an ended session.
        SharedPrefrences.set_user_token(context(), "expired");
        ActivityController<Graph_Activity> graph = Robolectric.buildActivity(Graph_Activity.class,
                new Intent(context(), Graph_Activity.class).putExtra("type", "Pulse")).setup();
        settle();
        // The result is discarded; only the alert read after the screen turns is checked.
        latestAlert();
        graph.get().findViewById(R.id.txtMonth).performClick();
        // The month request is issued just before recreate, so its answer can come back to the
        // activity instance that has been torn down.
        graph.recreate();
        settle();
        assertEquals("You need to sign in or sign up before continuing.", latestAlert());
    }
}
