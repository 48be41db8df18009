/*
 * The backend stand-in. The app talks to a REST backend that can't be had here, so this small
 * HTTP server (JDK HttpServer + Gson) on 127.0.0.1 plays it: every endpoint of ApiInterface, as
 * the app's calls and models imply them, with real storage (Store, in memory) and every answer
 * computed from what is stored. It also serves the terms
 * and privacy pages, a shop page per product and the product images.
 *
 * Rules it implements:
 * - Statuses are 200, 401, 404 and 422 only. Every 200 has a JSON body with no nulls ("" or "0"
 *   for strings, [] for lists, {} for objects); errors are {"errors": "text"}. "status" is
 *   "Success" or "Failure".
 * - Accounts: an email account's uid is its email (auth, sign-in by email and password, 422 for
 *   a taken email, a password under 8 characters or a bad address, 401 for a wrong password); a
 *   social account's uid is its Google or Facebook id (socialsignup; socialidcheck answers
 *   "Failure" for an unknown id). Each sign-in opens a session (client, access token) that
 *   auth/sign_out closes; tokens are not rotated. A session comes in the headers uid, client and
 *   access-token, or in the query (getmanualentries), or in the body fields uid, client and
 *   access_token (getuser, updateuser, addmanualentries, updatemanualentries); a bad one is 401.
 * - login_token tells a phone (uniq_id) which social account last signed in from it, with that
 *   account's provider as build_version.
 * - Profile: dob arrives as dd/MM/yyyy and getuser gives it back as MM/dd/yyyy; a height in feet
 *   is kept as "feet.inches".
 * - Readings: entry_type BPM (systolic, diastolic, bpm_pulse), Pulse (pulse, ecg_data, sort) or
 *   Weight (weight, weight_type), matched ignoring case. Dates arrive as dd/MM/yyyy (manual entry)
 *   or d-M-yyyy (device sync), times as "h:mm a" (hour 0 means 12); they are kept as sent and
 *   parsed to order and group the readings. An update changes only the fields it sends.
 * - getmanualentries: one row per month, newest first; "combined" is the month as yyyy-MM, which
 *   the app sends back as "date" to manualentriesbydate (that month's readings, newest first, with
 *   their averages). manualentriesbyweek: weekly = the last 7 days (a row per weekday with data),
 *   monthly = a row per day of this month, yearly = a row per month of this year, total = a row
 *   per month overall; averages are whole numbers, the weight average (avgp2) has one decimal.
 * - show_popup starts "false" and turns "true" once the user has stored five entries and has not
 *   answered the rate dialog yet; review_update_status stores review_status and the show_popup
 *   value it is sent (so an answered dialog stays closed).
 * - One device per type (BPM, Pulse): newdevicesetup creates or renames it; deletedevice removes
 *   it by type. Products come from products.json; their images are served at the relative paths
 *   device_image names, and device_website_link points at this server's shop page.
 * - Mail can't be sent here: exportmanualentries writes the CSV of the user's readings of that
 *   type between from_date and to_date ("MMM dd/yyyy") into the outbox folder (the system
 *   property stub.outbox, or a temporary folder) and remembers the address for get_export_emails;
 *   a password reset (POST auth/password) leaves its mail there too.
 */
package dalletix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern MONTH_KEY = Pattern.compile("(\\d{4})-(\\d{1,2})");
    private static final int MIN_PASSWORD = 8;

    private final HttpServer http;
    private final Store store;
    private final File outbox;
    private final JsonArray catalogue;
    private final Map<String, Route> routes = new HashMap<>();
    private int mails;

    private interface Route {
        Reply handle(Req r) throws IOException;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port), storage in memory. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    private StubServer(int port) throws IOException {
        this.store = new Store();
        String out = System.getProperty("stub.outbox");
        if (out != null && !out.isEmpty()) {
            outbox = new File(out);
            outbox.mkdirs();
        } else {
            outbox = Files.createTempDirectory("stub-outbox").toFile();
        }
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/products.json"), StandardCharsets.UTF_8)) {
            catalogue = GSON.fromJson(in, JsonArray.class);
        }
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The folder that receives the exports (and password-reset mails). */
    public File outbox() {
        return outbox;
    }

    /** The stored user with that uid or email, or null; read it only between requests. */
    public Store.User user(String uidOrEmail) {
        synchronized (store) {
            Store.User u = store.byUid(uidOrEmail);
            return u != null ? u : store.byEmail(uidOrEmail);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        final StubServer s = start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/ (storage in memory)"
                + ", outbox " + s.outbox().getAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    private void addRoutes() {
        routes.put("POST auth", this::signup);
        routes.put("POST auth/sign_in", this::signIn);
        routes.put("POST login_token", this::loginToken);
        routes.put("POST socialidcheck", this::socialIdCheck);
        routes.put("POST socialsignup", this::socialSignup);
        routes.put("POST auth/password", this::forgotPassword);
        routes.put("PUT auth/password", this::changePassword);
        routes.put("DELETE auth/sign_out", this::signOut);
        routes.put("POST getuser", this::getUser);
        routes.put("PUT updateuser", this::updateUser);
        routes.put("POST addmanualentries", this::addEntry);
        routes.put("PUT updatemanualentries", this::updateEntry);
        routes.put("POST getmanualentries", this::months);
        routes.put("POST manualentriesbydate", this::monthEntries);
        routes.put("DELETE deletemanualentries", this::deleteEntry);
        routes.put("POST manualentriesbyweek", this::charts);
        routes.put("GET getentrieswithdevice", this::dashboard);
        routes.put("POST review_update_status", this::review);
        routes.put("POST addfitnessentry", this::addFitness);
        routes.put("POST update_user_device_status", this::googleFitStatus);
        routes.put("GET getuserdevices", this::devices);
        routes.put("POST newdevicesetup", this::setupDevice);
        routes.put("DELETE deletedevice", this::deleteDevice);
        routes.put("GET getproducts", this::products);
        routes.put("GET allproducts", this::products);
        routes.put("POST exportmanualentries", this::export);
        routes.put("GET get_export_emails", this::exportEmails);
        routes.put("GET reminders", this::reminders);
        routes.put("POST addreminders", this::addReminder);
        routes.put("POST reminder_status_update", this::reminderStatus);
        routes.put("GET week_days", this::weekDays);
        routes.put("POST updatetoken", this::updateToken);
        routes.put("POST ecg_chart", this::ecgChart);
        routes.put("GET termsandconditions", this::terms);
        routes.put("GET privacy_policy", this::privacy);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        private JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.US);
            String p = ex.getRequestURI().getPath();
            p = p == null ? "" : p.trim();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = p.trim();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                body = new JsonObject();
            } else {
                try {
                    JsonElement e = GSON.fromJson(text, JsonElement.class);
                    body = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (JsonParseException e) {
                    body = null;
                }
            }
        }

        JsonObject body() {
            if (body == null) {
                throw new Fail(422, "The request body is not a JSON object");
            }
            return body;
        }

        /** A body field as text; null when it is absent or null. */
        String b(String name) {
            return text(body(), name);
        }

        /** A body field as trimmed text, "" when absent. */
        String bt(String name) {
            String v = b(name);
            return v == null ? "" : v.trim();
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** A session value from the headers, else the query, else the body. */
        String cred(String name, String bodyName) {
            String v = header(name);
            if (v.isEmpty()) {
                v = q(name);
            }
            if (v.isEmpty() && body != null) {
                v = bt(bodyName);
            }
            return v;
        }

        String host() {
            String h = header("Host");
            return h.isEmpty() ? "127.0.0.1:" + port() : h;
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (store) {
                Req r = new Req(ex);
                reply = route(r);
            }
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(422, "The request could not be processed: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.bytes);
        }
    }

    private Reply route(Req r) throws IOException {
        Route route = routes.get(r.method + " " + r.path);
        if (route != null) {
            return route.handle(r);
        }
        if (r.method.equals("GET") && r.path.startsWith("images/")) {
            return image(r.path.substring("images/".length()));
        }
        if (r.method.equals("GET") && r.path.startsWith("shop/")) {
            return shop(r.path.substring("shop/".length()));
        }
        throw new Fail(404, "No such endpoint: " + r.method + " /" + r.path);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errors", message);
        return Reply.json(status, o);
    }

    private static JsonObject status(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", success ? "Success" : "Failure");
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(JsonObject o) {
        return Reply.json(200, o);
    }

    // ---------------------------------------------------------------- accounts and sessions

    private Store.User session(Req r) {
        Store.User u = store.byUid(r.cred("uid", "uid"));
        String client = r.cred("client", "client");
        String token = r.cred("access-token", "access_token");
        if (u == null || client.isEmpty() || token.isEmpty() || !token.equals(u.sessions.get(client))) {
            throw new Fail(401, "You need to sign in or sign up before continuing.");
        }
        return u;
    }

    /** Opens a session and returns {id, uid, email, client, access_token}. */
    private static JsonObject newSession(Store.User u) {
        String client = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        u.sessions.put(client, token);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.uid);
        o.addProperty("email", u.email);
        o.addProperty("client", client);
        o.addProperty("access_token", token);
        return o;
    }

    private static void checkEmail(String email) {
        if (email.isEmpty()) {
            throw new Fail(422, "Email can't be blank");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new Fail(422, "Email is not an email");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < MIN_PASSWORD) {
            throw new Fail(422, "Password is too short (minimum is " + MIN_PASSWORD + " characters)");
        }
    }

    /** "5.11" for 5 ft 11 in: a feet height always gets its point (and a comma becomes one). */
    private static String height(String height, String type) {
        String h = height.trim().replace(',', '.');
        if (type.equalsIgnoreCase("feet") && !h.isEmpty() && !h.contains(".")) {
            h = h + ".0";
        }
        return h;
    }

    /** Sets the profile fields the body holds (signup, socialsignup, updateuser). */
    private static void profile(Store.User u, Req r) {
        String dob = r.bt("dob");
        if (!dob.isEmpty()) {
            if (Readings.date(dob) == null) {
                throw new Fail(422, "Date of birth is invalid");
            }
            u.dob = dob;
        }
        if (r.b("first_name") != null) {
            u.first_name = r.bt("first_name");
        }
        if (r.b("last_name") != null) {
            u.last_name = r.bt("last_name");
        }
        if (r.b("gender") != null) {
            u.gender = r.bt("gender");
        }
        if (r.b("postal_code") != null) {
            u.postal_code = r.bt("postal_code");
        }
        if (r.b("height_type") != null) {
            u.height_type = r.bt("height_type");
        }
        if (r.b("height") != null) {
            u.height = height(r.bt("height"), u.height_type);
        }
        if (r.b("weight") != null) {
            u.weight = r.bt("weight").replace(',', '.');
        }
        if (r.b("weight_type") != null) {
            u.weight_type = r.bt("weight_type");
        }
        if (r.b("device_token") != null) {
            u.device_token = r.bt("device_token");
        }
        if (r.b("device_type") != null) {
            u.device_type = r.bt("device_type");
        }
    }

    private static JsonObject signupData(Store.User u) {
        JsonObject data = newSession(u);
        data.addProperty("token", data.get("access_token").getAsString());
        JsonObject o = status(true, "Account created");
        o.add("data", data);
        return o;
    }

    private Reply signup(Req r) {
        String email = r.bt("email");
        checkEmail(email);
        if (store.byEmail(email) != null || store.byUid(email) != null) {
            throw new Fail(422, "Email has already been taken");
        }
        String password = r.b("password") == null ? "" : r.b("password");
        checkPassword(password);
        Store.User u = new Store.User();
        u.uid = email;
        u.email = email;
        u.password = password;
        u.provider = "email";
        profile(u, r);
        u.id = store.nextId();
        store.users.add(u);
        return ok(signupData(u));
    }

    private Reply socialSignup(Req r) {
        String uid = r.bt("uid");
        if (uid.isEmpty()) {
            throw new Fail(422, "Uid can't be blank");
        }
        if (store.byUid(uid) != null) {
            throw new Fail(422, "This account is already registered");
        }
        String email = r.bt("email");
        if (!email.isEmpty()) {
            checkEmail(email);
            if (store.byEmail(email) != null || store.byUid(email) != null) {
                throw new Fail(422, "Email has already been taken");
            }
        }
        Store.User u = new Store.User();
        u.uid = uid;
        u.email = email;
        u.password = r.b("password") == null ? "" : r.b("password");
        u.provider = r.bt("provider").isEmpty() ? "Google" : r.bt("provider");
        profile(u, r);
        u.id = store.nextId();
        store.users.add(u);
        if (!r.bt("uniq_id").isEmpty()) {
            store.last_social_login.put(r.bt("uniq_id"), u.uid);
        }
        return ok(signupData(u));
    }

    private Reply signIn(Req r) {
        Store.User u = store.byEmail(r.bt("email"));
        String password = r.b("password") == null ? "" : r.b("password");
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            throw new Fail(401, "Invalid login credentials. Please try again.");
        }
        if (r.b("device_token") != null) {
            u.device_token = r.bt("device_token");
        }
        if (r.b("device_type") != null) {
            u.device_type = r.bt("device_type");
        }
        JsonObject o = status(true, "Signed in");
        o.add("data", newSession(u));
        return ok(o);
    }

    private Reply loginToken(Req r) {
        Store.User u = store.byUid(store.last_social_login.get(r.bt("uniq_id")));
        JsonObject o;
        JsonObject user = new JsonObject();
        if (u == null) {
            o = status(false, "No account has signed in from this device");
        } else {
            o = status(true, "");
            user.addProperty("id", u.id);
            user.addProperty("uid", u.uid);
            user.addProperty("email", u.email);
            user.addProperty("full_name", (u.first_name + " " + u.last_name).trim());
            user.addProperty("build_version", u.provider);
        }
        o.add("user", user);
        return ok(o);
    }

    private Reply socialIdCheck(Req r) {
        Store.User u = store.byUid(r.q("uid"));
        if (u != null && u.provider.equalsIgnoreCase("email")) {
            u = null;
        }
        JsonObject o;
        if (u == null) {
            o = status(false, "User not found");
            o.add("user", new JsonObject());
        } else {
            if (!r.q("device_token").isEmpty()) {
                u.device_token = r.q("device_token");
            }
            if (!r.q("device_type").isEmpty()) {
                u.device_type = r.q("device_type");
            }
            if (!r.q("uniq_id").isEmpty()) {
                store.last_social_login.put(r.q("uniq_id"), u.uid);
            }
            o = status(true, "Signed in");
            o.add("user", newSession(u));
        }
        return ok(o);
    }

    private Reply forgotPassword(Req r) throws IOException {
        String email = r.bt("email");
        if (email.isEmpty()) {
            throw new Fail(422, "You must provide an email address.");
        }
        Store.User u = store.byEmail(email);
        if (u == null) {
            throw new Fail(404, "Unable to find user with email '" + email + "'.");
        }
        mails++;
        String mail = "To: " + u.email + "\nSubject: Reset password instructions\n\n"
                + "Someone asked to reset the password of your account. Open the app and sign in "
                + "again, or ignore this mail if it was not you.\n";
        Files.write(new File(outbox, "password-reset_" + fileSafe(u.email) + "_" + mails + ".txt").toPath(),
                mail.getBytes(StandardCharsets.UTF_8));
        return ok(status(true, "An email has been sent to '" + u.email + "' containing instructions for resetting your password."));
    }

    private Reply changePassword(Req r) {
        Store.User u = session(r);
        String current = r.b("current_password") == null ? "" : r.b("current_password");
        String password = r.b("password") == null ? "" : r.b("password");
        String confirmation = r.b("password_confirmation") == null ? "" : r.b("password_confirmation");
        if (u.password.isEmpty() || !u.password.equals(current)) {
            throw new Fail(422, "Current password is invalid");
        }
        checkPassword(password);
        if (!password.equals(confirmation)) {
            throw new Fail(422, "Password confirmation doesn't match Password");
        }
        u.password = password;
        return ok(status(true, "Your password has been successfully updated."));
    }

    private Reply signOut(Req r) {
        Store.User u = session(r);
        u.sessions.remove(r.cred("client", "client"));
        return ok(status(true, "Signed out"));
    }

    private Reply getUser(Req r) {
        Store.User u = session(r);
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("uid", u.uid);
        data.addProperty("email", u.email);
        data.addProperty("first_name", u.first_name);
        data.addProperty("last_name", u.last_name);
        LocalDate dob = Readings.date(u.dob);
        data.addProperty("dob", dob == null ? "" : String.format(Locale.US, "%02d/%02d/%04d", dob.getMonthValue(), dob.getDayOfMonth(), dob.getYear()));
        data.addProperty("gender", u.gender);
        data.addProperty("postal_code", u.postal_code);
        data.addProperty("provider", u.provider);
        data.addProperty("height", u.height);
        data.addProperty("height_type", u.height_type);
        data.addProperty("weight", u.weight);
        data.addProperty("weight_type", u.weight_type);
        JsonObject o = status(true, "");
        o.add("data", data);
        return ok(o);
    }

    private Reply updateUser(Req r) {
        Store.User u = session(r);
        if (r.b("first_name") != null && r.bt("first_name").isEmpty()) {
            return ok(status(false, "First name can't be blank"));
        }
        String email = r.bt("email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (!EMAIL.matcher(email).matches()) {
                return ok(status(false, "Email is not an email"));
            }
            if (store.byEmail(email) != null) {
                return ok(status(false, "Email has already been taken"));
            }
            u.email = email;
        }
        if (!r.bt("dob").isEmpty() && Readings.date(r.bt("dob")) == null) {
            return ok(status(false, "Date of birth is invalid"));
        }
        profile(u, r);
        return ok(status(true, "Profile updated"));
    }

    private Reply updateToken(Req r) {
        Store.User u = session(r);
        u.device_token = r.bt("device_token");
        return ok(status(true, "Device token updated"));
    }

    // ---------------------------------------------------------------- readings

    /** "BPM", "Pulse" or "Weight" for entry_type in any case; 422 otherwise. */
    private static String entryType(String type) {
        if (type != null) {
            for (String t : new String[]{"BPM", "Pulse", "Weight"}) {
                if (t.equalsIgnoreCase(type.trim())) {
                    return t;
                }
            }
        }
        throw new Fail(422, "Entry type must be BPM, Pulse or Weight");
    }

    private static String weightUnit(Store.User u) {
        return u.weight_type.equalsIgnoreCase("lbs") ? "lbs" : "kg";
    }

    private static List<Store.Entry> ofType(Store.User u, String type) {
        List<Store.Entry> list = new ArrayList<>();
        for (Store.Entry e : u.entries) {
            if (e.entry_type.equals(type) && Readings.date(e.date) != null) {
                list.add(e);
            }
        }
        Collections.sort(list, Readings.OLDEST_FIRST);
        return list;
    }

    private static void checkReading(Store.Entry e) {
        if (Readings.date(e.date) == null) {
            throw new Fail(422, "Date is invalid");
        }
        if (Readings.time(e.time) == null) {
            throw new Fail(422, "Time is invalid");
        }
        if (e.entry_type.equals("BPM") && (Readings.number(e.systolic) == null || Readings.number(e.diastolic) == null)) {
            throw new Fail(422, "Systolic and diastolic are required");
        }
        if (e.entry_type.equals("Pulse") && Readings.number(e.pulse) == null) {
            throw new Fail(422, "Pulse is required");
        }
        if (e.entry_type.equals("Weight") && Readings.number(e.weight) == null) {
            throw new Fail(422, "Weight is required");
        }
    }

    private static final String[] ENTRY_FIELDS = {"systolic", "diastolic", "bpm_pulse", "pulse", "weight",
            "weight_type", "date", "time", "notes", "ecg_data", "sort"};

    /** Copies the reading fields the body holds into the entry; absent ones stay as they are. */
    private static void readingFields(Store.Entry e, Req r) {
        for (String f : ENTRY_FIELDS) {
            String v = r.b(f);
            if (v == null) {
                continue;
            }
            v = f.equals("notes") || f.equals("ecg_data") ? v : v.trim();
            try {
                Store.Entry.class.getField(f).set(e, v);
            } catch (ReflectiveOperationException x) {
                throw new IllegalStateException(x);
            }
        }
        if (r.b("entry_type") != null) {
            e.entry_type = entryType(r.b("entry_type"));
        }
    }

    private Reply addEntry(Req r) {
        Store.User u = session(r);
        Store.Entry e = new Store.Entry();
        e.entry_type = entryType(r.b("entry_type"));
        readingFields(e, r);
        checkReading(e);
        e.user_id = u.id;
        e.id = store.nextId();
        u.entries.add(e);
        return ok(status(true, "Entry added"));
    }

    private static Store.Entry entry(Store.User u, String id) {
        for (Store.Entry e : u.entries) {
            if (e.id.equals(id == null ? "" : id.trim())) {
                return e;
            }
        }
        throw new Fail(404, "Entry not found");
    }

    private Reply updateEntry(Req r) {
        Store.User u = session(r);
        Store.Entry e = entry(u, r.b("id"));
        Store.Entry changed = GSON.fromJson(GSON.toJson(e), Store.Entry.class);
        readingFields(changed, r);
        checkReading(changed);
        u.entries.set(u.entries.indexOf(e), changed);
        return ok(status(true, "Entry updated"));
    }

    private Reply deleteEntry(Req r) {
        Store.User u = session(r);
        u.entries.remove(entry(u, r.q("id")));
        return ok(status(true, "Entry deleted"));
    }

    /** The readings of a type grouped by month, oldest month first. */
    private static Map<YearMonth, List<Store.Entry>> byMonth(List<Store.Entry> entries) {
        Map<YearMonth, List<Store.Entry>> months = new LinkedHashMap<>();
        for (Store.Entry e : entries) {
            YearMonth m = YearMonth.from(Readings.date(e.date));
            if (!months.containsKey(m)) {
                months.put(m, new ArrayList<Store.Entry>());
            }
            months.get(m).add(e);
        }
        return months;
    }

    private Reply months(Req r) {
        Store.User u = session(r);
        String type = entryType(r.q("entry_type"));
        List<Map.Entry<YearMonth, List<Store.Entry>>> months = new ArrayList<>(byMonth(ofType(u, type)).entrySet());
        Collections.reverse(months);
        JsonArray data = new JsonArray();
        for (Map.Entry<YearMonth, List<Store.Entry>> m : months) {
            JsonObject row = new Readings.Stats(m.getValue(), weightUnit(u)).all();
            row.addProperty("combined", m.getKey().toString());
            row.addProperty("month", Readings.monthShort(m.getKey().atDay(1)));
            row.addProperty("year", String.valueOf(m.getKey().getYear()));
            data.add(row);
        }
        return list(data, "No " + type + " readings yet");
    }

    private static JsonObject detail(Store.Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("user_id", e.user_id);
        o.addProperty("entry_type", e.entry_type);
        o.addProperty("systolic", e.systolic);
        o.addProperty("diastolic", e.diastolic);
        o.addProperty("bpm_pulse", e.bpm_pulse);
        o.addProperty("pulse", e.pulse);
        o.addProperty("weight", e.weight);
        o.addProperty("weight_type", e.weight_type);
        o.addProperty("date", e.date);
        o.addProperty("time", e.time);
        o.addProperty("notes", e.notes);
        LocalDate d = Readings.date(e.date);
        o.addProperty("needed_date", d == null ? "" : d.toString());
        o.addProperty("date_for_update", e.date);
        o.addProperty("ecg_data", e.ecg_data);
        o.addProperty("sort", e.sort);
        return o;
    }

    private Reply monthEntries(Req r) {
        Store.User u = session(r);
        String type = entryType(r.b("entry_type"));
        Matcher m = MONTH_KEY.matcher(r.bt("date"));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            throw new Fail(422, "Date is invalid");
        }
        YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        List<Store.Entry> list = byMonth(ofType(u, type)).get(month);
        if (list == null) {
            list = new ArrayList<>();
        }
        List<Store.Entry> newestFirst = new ArrayList<>(list);
        Collections.reverse(newestFirst);
        JsonArray data = new JsonArray();
        for (Store.Entry e : newestFirst) {
            data.add(detail(e));
        }
        JsonObject o = status(!list.isEmpty(), list.isEmpty() ? "No " + type + " readings in that month" : "");
        o.add("data", data);
        o.add("avg", new Readings.Stats(list, weightUnit(u)).all());
        return ok(o);
    }

    /** Rows of (label, readings) with their averages; the label goes under labelKey. */
    private static JsonArray rows(Map<String, List<Store.Entry>> groups, String labelKey, String unit) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, List<Store.Entry>> g : groups.entrySet()) {
            JsonObject row = new Readings.Stats(g.getValue(), unit).averages(true);
            row.addProperty(labelKey, g.getKey());
            rows.add(row);
        }
        return rows;
    }

    private static void put(Map<String, List<Store.Entry>> groups, String key, Store.Entry e) {
        if (!groups.containsKey(key)) {
            groups.put(key, new ArrayList<Store.Entry>());
        }
        groups.get(key).add(e);
    }

    private static String mdy(LocalDate d) {
        return d.getMonthValue() + "/" + d.getDayOfMonth() + "/" + d.getYear();
    }

    private Reply charts(Req r) {
        Store.User u = session(r);
        String unit = weightUnit(u);
        List<Store.Entry> all = ofType(u, entryType(r.b("entry_type")));
        LocalDate today = LocalDate.now();
        List<Store.Entry> week = new ArrayList<>();
        List<Store.Entry> month = new ArrayList<>();
        List<Store.Entry> year = new ArrayList<>();
        Map<String, List<Store.Entry>> days = new LinkedHashMap<>();
        Map<String, String> dayNames = new HashMap<>();
        Map<String, List<Store.Entry>> monthDays = new LinkedHashMap<>();
        Map<String, List<Store.Entry>> yearMonths = new LinkedHashMap<>();
        Map<String, List<Store.Entry>> totalMonths = new LinkedHashMap<>();
        for (Store.Entry e : all) {
            LocalDate d = Readings.date(e.date);
            String monthLabel = Readings.monthShort(d) + " " + d.getYear();
            if (!d.isBefore(today.minusDays(6)) && !d.isAfter(today)) {
                week.add(e);
                put(days, mdy(d), e);
                dayNames.put(mdy(d), d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            }
            if (YearMonth.from(d).equals(YearMonth.from(today))) {
                month.add(e);
                put(monthDays, mdy(d), e);
            }
            if (d.getYear() == today.getYear()) {
                year.add(e);
                put(yearMonths, monthLabel, e);
            }
            put(totalMonths, monthLabel, e);
        }
        JsonArray weekly = rows(days, "weekly_date", unit);
        for (JsonElement row : weekly) {
            JsonObject w = row.getAsJsonObject();
            w.addProperty("weekly_day", dayNames.get(w.get("weekly_date").getAsString()));
        }
        JsonObject o = status(true, "");
        o.add("weekly", weekly);
        o.add("weeklyfull", new Readings.Stats(week, unit).averages(false));
        o.add("monthly", rows(monthDays, "year_date", unit));
        o.add("monthlyfull", new Readings.Stats(month, unit).averages(false));
        o.add("yearly", rows(yearMonths, "year_date", unit));
        o.add("yearlyfull", new Readings.Stats(year, unit).averages(false));
        o.add("total", rows(totalMonths, "combined", unit));
        o.add("totalfull", new Readings.Stats(all, unit).averages(false));
        return ok(o);
    }

    private Reply dashboard(Req r) {
        Store.User u = session(r);
        JsonArray entryData = new JsonArray();
        for (String type : new String[]{"BPM", "Pulse", "Weight"}) {
            List<Store.Entry> list = ofType(u, type);
            if (list.isEmpty()) {
                continue;
            }
            entryData.add(detail(list.get(list.size() - 1)));
        }
        JsonArray deviceData = new JsonArray();
        for (Store.Device d : u.devices) {
            JsonObject o = new JsonObject();
            o.addProperty("device_type", d.device_type);
            o.addProperty("device_name", d.device_name);
            o.addProperty("device_id", d.device_id);
            deviceData.add(o);
        }
        JsonObject fitness = new JsonObject();
        if (!u.fitness.isEmpty()) {
            Store.Fitness f = u.fitness.get(u.fitness.size() - 1);
            fitness.addProperty("date", f.date);
            fitness.addProperty("time", f.time);
            fitness.addProperty("step_count", f.step_count);
            fitness.addProperty("calories", f.calories);
        }
        JsonObject deviceStatus = new JsonObject();
        deviceStatus.addProperty("google_fit", u.google_fit);
        JsonObject o = status(true, "");
        o.add("entry_data", entryData);
        o.add("device_data", deviceData);
        o.add("fitness_entry", fitness);
        o.add("user_device_status", deviceStatus);
        boolean popup = u.review_status.isEmpty() && u.entries.size() >= 5;
        o.addProperty("show_popup", popup ? "true" : u.show_popup);
        o.addProperty("weight_type", u.weight_type);
        return ok(o);
    }

    private Reply review(Req r) {
        Store.User u = session(r);
        u.review_status = r.bt("review_status");
        u.show_popup = r.bt("show_popup").isEmpty() ? "false" : r.bt("show_popup");
        return ok(status(true, "Review status saved"));
    }

    private Reply export(Req r) throws IOException {
        Store.User u = session(r);
        String type = entryType(r.b("entry_type"));
        String email = r.bt("email");
        checkEmail(email);
        LocalDate from = Readings.date(r.bt("from_date"));
        LocalDate to = Readings.date(r.bt("to_date"));
        if (from == null) {
            throw new Fail(422, "From date is invalid");
        }
        if (to == null) {
            throw new Fail(422, "To date is invalid");
        }
        if (from.isAfter(to)) {
            throw new Fail(422, "From date must not be after to date");
        }
        List<Store.Entry> chosen = new ArrayList<>();
        for (Store.Entry e : ofType(u, type)) {
            LocalDate d = Readings.date(e.date);
            if (!d.isBefore(from) && !d.isAfter(to)) {
                chosen.add(e);
            }
        }
        String range = r.bt("from_date") + " to " + r.bt("to_date");
        if (chosen.isEmpty()) {
            return ok(status(false, "No " + type + " readings from " + range + "."));
        }
        StringBuilder csv = new StringBuilder();
        if (type.equals("BPM")) {
            csv.append("Date,Time,Systolic,Diastolic,Pulse,Notes\n");
        } else if (type.equals("Pulse")) {
            csv.append("Date,Time,Pulse,Result,Notes\n");
        } else {
            csv.append("Date,Time,Weight,Unit,Notes\n");
        }
        for (Store.Entry e : chosen) {
            LocalDate d = Readings.date(e.date);
            String date = String.format(Locale.US, "%02d/%02d/%04d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
            String[] cells;
            if (type.equals("BPM")) {
                cells = new String[]{date, e.time, e.systolic, e.diastolic, e.bpm_pulse, e.notes};
            } else if (type.equals("Pulse")) {
                cells = new String[]{date, e.time, e.pulse, e.sort, e.notes};
            } else {
                cells = new String[]{date, e.time, e.weight, e.weight_type, e.notes};
            }
            for (int i = 0; i < cells.length; i++) {
                csv.append(i == 0 ? "" : ",").append(csvCell(cells[i]));
            }
            csv.append('\n');
        }
        mails++;
        File file = new File(outbox, "export_" + fileSafe(email) + "_" + type + "_" + mails + ".csv");
        Files.write(file.toPath(), csv.toString().getBytes(StandardCharsets.UTF_8));
        for (Iterator<String> it = u.export_emails.iterator(); it.hasNext(); ) {
            if (it.next().equalsIgnoreCase(email)) {
                it.remove();
            }
        }
        u.export_emails.add(email);
        return ok(status(true, chosen.size() + " " + type + " readings from " + range + " were sent to " + email + "."));
    }

    private static String csvCell(String s) {
        if (s == null) {
            return "";
        }
        if (s.contains(",") || s.contains("\"") || s.contains("\n")) {
            return "\"" + s.replace("\"", "\"\"") + "\"";
        }
        return s;
    }

    private static String fileSafe(String s) {
        return s.replaceAll("[^A-Za-z0-9@._-]", "_");
    }

    private Reply exportEmails(Req r) {
        Store.User u = session(r);
        JsonArray data = new JsonArray();
        for (String e : u.export_emails) {
            JsonObject o = new JsonObject();
            o.addProperty("email", e);
            data.add(o);
        }
        JsonObject o = status(true, "");
        o.add("data", data);
        return ok(o);
    }

    private Reply ecgChart(Req r) {
        session(r);
        JsonArray samples = new JsonArray();
        JsonElement raw = r.body().get("ecg_data");
        if (raw != null && raw.isJsonArray()) {
            JsonArray bytes = raw.getAsJsonArray();
            for (int i = 0; i + 1 < bytes.size(); i += 2) {
                int low = bytes.get(i).getAsInt() & 0xFF;
                int high = bytes.get(i + 1).getAsInt() & 0x7F;
                samples.add((high << 8) | low);
            }
        }
        JsonObject o = status(true, "");
        o.add("data", samples);
        return ok(o);
    }

    // ---------------------------------------------------------------- Google Fit

    private Reply addFitness(Req r) {
        Store.User u = session(r);
        JsonElement data = r.body().get("data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            throw new Fail(422, "No fitness data");
        }
        for (JsonElement el : data.getAsJsonArray()) {
            if (!el.isJsonObject()) {
                continue;
            }
            JsonObject d = el.getAsJsonObject();
            Store.Fitness f = new Store.Fitness();
            f.date = text(d, "date") == null ? "" : text(d, "date");
            f.time = text(d, "time") == null ? "" : text(d, "time");
            f.step_count = text(d, "step_count") == null ? "" : text(d, "step_count");
            f.calories = text(d, "calories") == null ? "" : text(d, "calories");
            for (Iterator<Store.Fitness> it = u.fitness.iterator(); it.hasNext(); ) {
                if (it.next().date.equals(f.date)) {
                    it.remove();
                }
            }
            u.fitness.add(f);
        }
        return ok(status(true, "Fitness data saved"));
    }

    private Reply googleFitStatus(Req r) {
        Store.User u = session(r);
        String s = r.bt("google_fit");
        if (!s.equalsIgnoreCase("Active") && !s.equalsIgnoreCase("Inactive")) {
            throw new Fail(422, "google_fit must be Active or Inactive");
        }
        u.google_fit = s.equalsIgnoreCase("Active") ? "Active" : "Inactive";
        return ok(status(true, "Google Fit is " + u.google_fit));
    }

    // ---------------------------------------------------------------- devices and products

    /** "BPM" or "Pulse" (BP and ECG accepted too); null otherwise. */
    private static String deviceType(String type) {
        String t = type == null ? "" : type.trim();
        if (t.equalsIgnoreCase("BPM") || t.equalsIgnoreCase("BP")) {
            return "BPM";
        }
        if (t.equalsIgnoreCase("Pulse") || t.equalsIgnoreCase("ECG")) {
            return "Pulse";
        }
        return null;
    }

    private static Store.Device device(Store.User u, String type) {
        for (Store.Device d : u.devices) {
            if (d.device_type.equals(type)) {
                return d;
            }
        }
        return null;
    }

    private Reply devices(Req r) {
        return list(GSON.toJsonTree(session(r).devices).getAsJsonArray(), "No devices set up yet");
    }

    /**
     * A list reply: "Success" with its rows, or "Failure" with the message and [] when there are none.
     */
    private static Reply list(JsonArray data, String none) {
        JsonObject o = status(data.size() > 0, data.size() > 0 ? "" : none);
        o.add("data", data);
        return ok(o);
    }

    private static Reply setupFailure(String errors) {
        JsonObject e = new JsonObject();
        e.addProperty("errors", errors);
        return ok(status(false, GSON.toJson(e)));
    }

    private Reply setupDevice(Req r) {
        Store.User u = session(r);
        String type = deviceType(r.b("device_type"));
        if (type == null) {
            return setupFailure("Device type must be BPM or Pulse");
        }
        if (r.bt("device_name").isEmpty()) {
            return setupFailure("Device name can't be blank");
        }
        Store.Device d = device(u, type);
        boolean added = d == null;
        if (added) {
            if (r.bt("device_id").isEmpty()) {
                return setupFailure("Device id can't be blank");
            }
            d = new Store.Device();
            d.device_type = type;
            u.devices.add(d);
        }
        d.device_name = r.bt("device_name");
        if (!r.bt("device_id").isEmpty()) {
            d.device_id = r.bt("device_id");
        }
        if (r.b("user_type") != null) {
            d.user_type = r.bt("user_type");
        }
        return ok(status(true, added ? "Device added" : "Device updated"));
    }

    private Reply deleteDevice(Req r) {
        Store.User u = session(r);
        Store.Device d = device(u, deviceType(r.q("device_type")));
        if (d == null) {
            throw new Fail(404, "Device not found");
        }
        u.devices.remove(d);
        return ok(status(true, "Device removed"));
    }

    private Reply products(Req r) throws IOException {
        session(r);
        String type = r.path.equals("getproducts") ? r.q("device_type") : "";
        JsonArray products = new JsonArray();
        for (JsonElement el : catalogue) {
            JsonObject p = el.getAsJsonObject().deepCopy();
            if (!type.isEmpty() && !p.get("device_type").getAsString().equalsIgnoreCase(type)) {
                continue;
            }
            p.addProperty("device_website_link", "http://" + r.host() + "/shop/"
                    + URLEncoder.encode(p.get("device_name").getAsString(), "UTF-8").replace("+", "%20"));
            products.add(p);
        }
        JsonObject o = status(true, "");
        o.add("products", products);
        return ok(o);
    }

    // ---------------------------------------------------------------- reminders

    private static String reminderType(String type) {
        String t = type == null ? "" : type.trim();
        for (String k : new String[]{"BP", "ECG", "Weight"}) {
            if (k.equalsIgnoreCase(t)) {
                return k;
            }
        }
        throw new Fail(422, "Entry type must be BP, ECG or Weight");
    }

    private static Store.Reminder reminder(Store.User u, String type) {
        for (Store.Reminder m : u.reminders) {
            if (m.entry_type.equals(type)) {
                return m;
            }
        }
        return null;
    }

    private Reply reminders(Req r) {
        return list(GSON.toJsonTree(session(r).reminders).getAsJsonArray(), "No reminders yet");
    }

    private Reply addReminder(Req r) {
        Store.User u = session(r);
        String type = reminderType(r.b("entry_type"));
        if (r.bt("reminder_days").isEmpty()) {
            throw new Fail(422, "Choose at least one day");
        }
        if (Readings.time(r.bt("reminder_time")) == null) {
            throw new Fail(422, "Reminder time is invalid");
        }
        Store.Reminder m = reminder(u, type);
        if (m == null) {
            m = new Store.Reminder();
            m.id = store.nextId();
            m.entry_type = type;
            u.reminders.add(m);
        }
        m.reminder_days = r.bt("reminder_days");
        m.reminder_time = r.bt("reminder_time");
        m.reminder_status = r.bt("reminder_status").isEmpty() ? "Active" : r.bt("reminder_status");
        JsonObject o = status(true, "Reminder saved");
        o.add("data", new JsonArray());
        return ok(o);
    }

    private Reply reminderStatus(Req r) {
        Store.User u = session(r);
        Store.Reminder m = reminder(u, reminderType(r.b("entry_type")));
        if (m == null) {
            return ok(status(false, "No reminder of that type"));
        }
        String s = r.bt("reminder_status");
        if (!s.equalsIgnoreCase("Active") && !s.equalsIgnoreCase("Inactive")) {
            throw new Fail(422, "Reminder status must be Active or Inactive");
        }
        m.reminder_status = s.equalsIgnoreCase("Active") ? "Active" : "Inactive";
        return ok(status(true, "Reminder is " + m.reminder_status));
    }

    private Reply weekDays(Req r) {
        session(r);
        JsonArray data = new JsonArray();
        DayOfWeek d = DayOfWeek.SUNDAY;
        for (int i = 0; i < 7; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("day", d.getDisplayName(TextStyle.FULL, Locale.US));
            data.add(o);
            d = d.plus(1);
        }
        JsonObject o = status(true, "");
        o.add("data", data);
        return ok(o);
    }

    // ---------------------------------------------------------------- pages and images

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head>\n<body style=\"font-family: sans-serif; margin: 16px\">\n"
                + "<h2>" + title + "</h2>\n" + body + "\n</body></html>\n";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply terms(Req r) {
        return page(200, "Terms and conditions",
                "<p>The app records blood pressure, pulse, ECG and weight readings that you enter or that your "
                        + "devices send, and shows them back to you as history and charts.</p>\n"
                        + "<p>The readings are for your own records. They are not a diagnosis; ask a doctor about "
                        + "any reading that worries you.</p>\n"
                        + "<p>Keep your password to yourself. You may remove readings and devices, or stop using the "
                        + "app, at any time.</p>");
    }

    private Reply privacy(Req r) {
        return page(200, "Privacy policy",
                "<p>We keep your profile (name, email, birthday, gender, height and weight), your readings, "
                        + "your devices and your reminders so that the app can show them to you.</p>\n"
                        + "<p>Readings leave the app only when you export them to an email address you choose.</p>\n"
                        + "<p>Google Fit steps and calories are read only while you keep the Google Fit link on.</p>");
    }

    private Reply shop(String rawName) throws IOException {
        String name = URLDecoder.decode(rawName, "UTF-8");
        for (JsonElement el : catalogue) {
            JsonObject p = el.getAsJsonObject();
            if (p.get("device_name").getAsString().equalsIgnoreCase(name)) {
                String type = p.get("device_type").getAsString().equals("BP") ? "Blood pressure monitor" : "ECG recorder";
                return page(200, p.get("custom_name").getAsString(),
                        "<p><img src=\"/" + p.get("device_image").getAsString() + "\" alt=\"" + name + "\"></p>\n"
                                + "<p>" + type + " " + p.get("device_name").getAsString()
                                + ". It pairs with the app over Bluetooth.</p>");
            }
        }
        return page(404, "Not found", "<p>There is no product named " + name.replaceAll("[<>&\"]", "") + ".</p>");
    }

    private Reply image(String name) throws IOException {
        if (name.matches("[A-Za-z0-9_.-]+\\.png")) {
            InputStream in = StubServer.class.getResourceAsStream("/images/" + name);
            if (in != null) {
                try {
                    return new Reply(200, "image/png", readAll(in));
                } finally {
                    in.close();
                }
            }
        }
        throw new Fail(404, "No such image: " + name);
    }
}
