/*
 * Part of the stub server (see StubServer): reads the dates and times the app sends, and works out
 * the counts and averages of a group of readings the way the app's screens show them.
 */
package dalletix.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Readings {

    private static final Pattern NUMERIC_DATE = Pattern.compile("(\\d{1,2})\\s*[/-]\\s*(\\d{1,2})\\s*[/-]\\s*(\\d{4})");
    private static final Pattern ISO_DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern MONTH_NAME_DATE = Pattern.compile("([A-Za-z]{3,})\\.?\\s*(\\d{1,2})\\s*[/,]?\\s*(\\d{4})");
    private static final Pattern TIME = Pattern.compile("(\\d{1,2})\\s*:\\s*(\\d{1,2})(?:\\s*:\\s*\\d{1,2})?\\s*([AaPp])?\\.?\\s*[Mm]?\\.?");

    private Readings() {
    }

    /**
     * dd/MM/yyyy (manual entry), d-M-yyyy (device sync), yyyy-MM-dd, or "MMM dd/yyyy" (the export
     * and Fit dates); null when it is none of these.
     */
    static LocalDate date(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        try {
            Matcher m = ISO_DATE.matcher(s);
            if (m.matches()) {
                return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            }
            m = NUMERIC_DATE.matcher(s);
            if (m.matches()) {
                return LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
            }
            m = MONTH_NAME_DATE.matcher(s);
            if (m.matches()) {
                Month month = monthByName(m.group(1));
                if (month != null) {
                    return LocalDate.of(Integer.parseInt(m.group(3)), month, Integer.parseInt(m.group(2)));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static Month monthByName(String name) {
        String n = name.toLowerCase(Locale.US);
        for (Month month : Month.values()) {
            String full = month.getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(Locale.US);
            if (n.length() >= 3 && full.startsWith(n)) {
                return month;
            }
        }
        return null;
    }

    /**
     * "h:mm a" in its loose forms: "3:05 PM", "0:5 PM" (Calendar.HOUR, where hour 0 means 12) and
     * "15:05"; null when it has no hour and minute.
     */
    static LocalTime time(String s) {
        if (s == null) {
            return null;
        }
        Matcher m = TIME.matcher(s.trim());
        if (!m.matches()) {
            return null;
        }
        int hour = Integer.parseInt(m.group(1));
        int minute = Integer.parseInt(m.group(2));
        if (minute > 59) {
            return null;
        }
        if (m.group(3) != null) {
            if (hour > 12) {
                return null;
            }
            hour = hour % 12 + (m.group(3).equalsIgnoreCase("p") ? 12 : 0);
        } else if (hour > 23) {
            return null;
        }
        return LocalTime.of(hour, minute);
    }

    /** When a reading was taken; readings with no readable date sort first. */
    static LocalDateTime when(Store.Entry e) {
        LocalDate d = date(e.date);
        if (d == null) {
            return LocalDateTime.MIN;
        }
        LocalTime t = time(e.time);
        return d.atTime(t == null ? LocalTime.MIDNIGHT : t);
    }

    static final Comparator<Store.Entry> OLDEST_FIRST = new Comparator<Store.Entry>() {
        @Override
        public int compare(Store.Entry a, Store.Entry b) {
            int c = when(a).compareTo(when(b));
            return c != 0 ? c : Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id));
        }
    };

    static String monthShort(LocalDate d) {
        return d.getMonth().getDisplayName(TextStyle.SHORT, Locale.US);
    }

    static Double number(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            double v = Double.parseDouble(s.trim().replace(',', '.'));
            return Double.isNaN(v) || Double.isInfinite(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The weight of a reading in the given unit ("kg" or "lbs"). */
    static Double weightIn(Store.Entry e, String unit) {
        Double w = number(e.weight);
        if (w == null) {
            return null;
        }
        String from = e.weight_type == null || e.weight_type.isEmpty() ? unit : e.weight_type;
        if (from.equalsIgnoreCase(unit)) {
            return w;
        }
        return from.equalsIgnoreCase("lbs") ? w / 2.20462 : w * 2.20462;
    }

    /**
     * Counts and averages of a group of readings of one type, as the app reads them: avgp is the
     * systolic (BPM), the pulse (Pulse) or the weight (Weight); avgd the diastolic; avgbpm the
     * pulse taken with a blood pressure; all whole numbers ("0" when there is none). avgp2 is the
     * weight to one decimal, in the user's unit.
     */
    static final class Stats {
        private final List<Double> p = new ArrayList<>();
        private final List<Double> d = new ArrayList<>();
        private final List<Double> bpm = new ArrayList<>();
        private final List<Double> weight = new ArrayList<>();
        private int count;

        Stats(List<Store.Entry> entries, String weightUnit) {
            for (Store.Entry e : entries) {
                count++;
                if (e.entry_type.equals("BPM")) {
                    add(p, number(e.systolic));
                    add(d, number(e.diastolic));
                    add(bpm, number(e.bpm_pulse));
                } else if (e.entry_type.equals("Pulse")) {
                    add(p, number(e.pulse));
                } else {
                    Double w = weightIn(e, weightUnit);
                    add(p, w);
                    add(weight, w);
                }
            }
        }

        private static void add(List<Double> list, Double v) {
            if (v != null) {
                list.add(v);
            }
        }

        private static double mean(List<Double> list) {
            double sum = 0;
            for (double v : list) {
                sum += v;
            }
            return list.isEmpty() ? 0 : sum / list.size();
        }

        private static String whole(List<Double> list) {
            return String.valueOf(Math.round(mean(list)));
        }

        int count() {
            return count;
        }

        /** avgp, avgd, avgbpm and, when withCount, count. */
        JsonObject averages(boolean withCount) {
            JsonObject o = new JsonObject();
            o.addProperty("avgp", whole(p));
            o.addProperty("avgd", whole(d));
            o.addProperty("avgbpm", whole(bpm));
            if (withCount) {
                o.addProperty("count", String.valueOf(count));
            }
            return o;
        }

        /** averages(true) plus avgp2. */
        JsonObject all() {
            JsonObject o = averages(true);
            o.addProperty("avgp2", weight.isEmpty() ? "0" : String.format(Locale.US, "%.1f", mean(weight)));
            return o;
        }
    }
}
