/*
 * Stand-in for the backend's database (part of the stub server, see StubServer): users with their
 * sessions, readings, devices, reminders, fitness totals and export addresses, held in memory.
 */
package dalletix.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** Last id handed out; users, entries, devices and reminders share one counter. */
    public int last_id;
    public List<User> users = new ArrayList<>();
    /** uniq_id of a phone -> uid of the last social account that signed in from it. */
    public Map<String, String> last_social_login = new HashMap<>();

    public static class User {
        public String id;
        /** The email for email accounts, the Google or Facebook id for social ones. */
        public String uid;
        public String email = "";
        /** "" for social accounts: they cannot sign in with a password. */
        public String password = "";
        /** "email", "Google" or "Facebook". */
        public String provider = "email";
        public String first_name = "";
        public String last_name = "";
        public String gender = "";
        /** dd/MM/yyyy, as the app sends it. */
        public String dob = "";
        public String postal_code = "";
        public String height = "";
        public String height_type = "";
        public String weight = "";
        public String weight_type = "";
        public String device_token = "";
        public String device_type = "";
        public String google_fit = "Inactive";
        /** "" until the user answers the rate dialog. */
        public String review_status = "";
        public String show_popup = "false";
        /** client -> access token. */
        public Map<String, String> sessions = new LinkedHashMap<>();
        public List<Entry> entries = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
        public List<Reminder> reminders = new ArrayList<>();
        public List<Fitness> fitness = new ArrayList<>();
        public List<String> export_emails = new ArrayList<>();
    }

    /** One reading; every value is kept as the app sent it ("" when it sent none). */
    public static class Entry {
        public String id;
        public String user_id;
        /** "BPM", "Pulse" or "Weight". */
        public String entry_type;
        public String systolic = "";
        public String diastolic = "";
        public String bpm_pulse = "";
        public String pulse = "";
        public String weight = "";
        public String weight_type = "";
        public String date = "";
        public String time = "";
        public String notes = "";
        public String ecg_data = "";
        public String sort = "";
    }

    public static class Device {
        /** "BPM" or "Pulse". */
        public String device_type;
        public String device_name = "";
        public String device_id = "";
        public String user_type = "";
    }

    public static class Reminder {
        public String id;
        /** "BP", "ECG" or "Weight". */
        public String entry_type;
        public String reminder_days = "";
        public String reminder_time = "";
        public String reminder_status = "";
    }

    public static class Fitness {
        public String date = "";
        public String time = "";
        public String step_count = "";
        public String calories = "";
    }

    String nextId() {
        last_id++;
        return String.valueOf(last_id);
    }

    User byUid(String uid) {
        if (uid == null) {
            return null;
        }
        for (User u : users) {
            if (u.uid.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    User byEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }
}
