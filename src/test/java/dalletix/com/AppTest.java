package dalletix.com;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.anychart.AnyChartView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.fitness.FitStore;
import com.wx.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;
import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.Graph_Activity;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.Activity.Splash;
import dalletix.com.BPM.BPMManager;
import dalletix.com.Retro_Model.addmanualrequest;
import dalletix.com.Retro_Model.addmanualresponse;
import dalletix.com.Retro_Model.signupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.ApiClient;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;
import dalletix.stubserver.StubServer;
import de.greenrobot.event.EventBus;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in-process on the port of ApiClient's base URL,
 * the host plays the phone, and the helpers wait for the server's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final AtomicInteger users = new AtomicInteger();
    static final int[] HEIGHT = {R.id.firstHeightWheel, R.id.secondHeightWheel, R.id.thirldHeightWheel};
    static final int[] WEIGHT = {R.id.firstweight, R.id.secondweight, R.id.thirdweight, R.id.fourthweight};

    /** The host's part for every test: the phone, and a clean slate of what outlives a test in the process. */
    @Before
    public void host() throws Exception {
        // An installed app is signed (Splash logs its key hash); Robolectric's package has no signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("dalletix.com").signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        // The phone: its own ANDROID_ID; the user allowed location (Home asks for it, for the Bluetooth scans).
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A spinner reports its selection at layout, as on a phone (Robolectric's default reports it at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // ButterKnife's click debounce is a static flag that a main-looper post turns back on; a
        // test that ended before that post must not silence the next test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The stand-ins keep their state for the process: no Google account and no Fit grant (the
        // first revoke forgets the last account and its grants, the second those given to no
        // account), no Fit data.
        Auth.GoogleSignInApi.revokeAccess(null);
        Auth.GoogleSignInApi.revokeAccess(null);
        FitStore.clear();
        // A new default EventBus: screens an earlier test left open stay registered on the old one
        // (a Home would take this test's ECG records), and its main-thread poster can be stuck on a
        // post the looper reset dropped.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (server == null) {
            try {
                server = StubServer.start(URI.create(ApiClient.BASE_URL).getPort());
            } catch (BindException e) {
                fail("port of " + ApiClient.BASE_URL + " is taken: run with -Dstub.port=<free port>");
            }
        }
    }

    /** Answers still on their way arrive in this test; the one BPMManager of the process lets its monitor go. */
    @After
    public void settleAndFreeTheMonitor() throws Exception {
        settle();
        BPMManager.getBPMManager(context()).disconnect().enqueue();
        advance(100);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Runs what is due on the main looper (dialog button clicks arrive there). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock forward (delayed posts, such as Splash's wait). */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits until every request sent so far has been answered on the main looper. */
    static void settle() throws Exception {
        final Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        do {
            waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** The steps with the server unreachable; it then starts again on its port, with an empty store. */
    static void offline(ThrowingRunnable steps) throws Throwable {
        int port = server.port();
        server.stop();
        try {
            steps.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks there). */
    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The activity the screen started last, checked to be the screen. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Waits for the activity to start another (a server's answer starts it) and checks it is the screen. */
    static Intent awaitStarted(final Activity from, Class<?> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from, screen);
    }

    /** Opens the screen as a tap on a fresh Home's button or drawer row does; Home is closed and the screen's answers are in. */
    static <T extends Activity> T fromHome(int button, Class<T> screen) throws Exception {
        ActivityController<HomePage_Activity> home = Robolectric.buildActivity(HomePage_Activity.class).setup();
        click(home.get(), button);
        Intent intent = started(home.get(), screen);
        home.destroy();
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return a;
    }

    /** Home, once the text view shows the text (its readings come from the server). */
    static HomePage_Activity home(final int textId, final String shown) throws Exception {
        final HomePage_Activity home = Robolectric.buildActivity(HomePage_Activity.class).setup().get();
        waitFor(() -> text(home, textId).equals(shown));
        return home;
    }

    /** The day through the date picker the field opens. */
    static void pickDate(Activity a, int field, LocalDate day) {
        click(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void pickTime(Activity a, int field, int hour, int minute) {
        click(a, field);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the bottom sheet of the field, turns its wheels to the rows and confirms; the sheet closes. */
    static void wheels(Activity a, int field, int[] wheels, int... rows) {
        click(a, field);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < rows.length; i++) {
            ((WheelView<?>) sheet.findViewById(wheels[i])).setSelection(rows[i]);
        }
        click(sheet.findViewById(R.id.confirm));
        assertFalse(sheet.isShowing());
    }

    /** The alert showing now: its message; it is dismissed, so the next alert can be awaited. */
    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        String text = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return text;
    }

    /** The next alert the server's answer brings. */
    static String awaitAlert() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return latestAlert();
    }

    protected static String newEmail() {
        return "user" + users.incrementAndGet() + "." + System.nanoTime() + "@example.com";
    }

    /** Signs a new email account up through DataManager and stores its session as sign-up does. */
    protected static String signedUpUser() throws Exception {
        final String email = newEmail();
        final signup_response[] answer = new signup_response[1];
        new DataManager().signup(new signupRequest(email, "password1", "Ann", "Lee", "Female", "01/02/1980", "",
                "170", "65.0", "android", "token", 1.0f, email, "email", "cm", "kg"), new DataManager.Signupcallback() {
            public void onSucess(int code, signup_response response) { answer[0] = response; }
            public void onError(int code, ResponseBody error) { fail("signup " + code); }
            public void onNetworkFailur() { fail("network"); }
            public void onFailure() { fail("failure"); }
        });
        waitFor(() -> answer[0] != null);
        Context c = context();
        SharedPrefrences.set_user_id(c, answer[0].getData().getId());
        SharedPrefrences.set_user_token(c, answer[0].getData().getToken());
        SharedPrefrences.set_uid(c, answer[0].getData().getUid());
        SharedPrefrences.set_clientid(c, answer[0].getData().getClient());
        SharedPrefrences.set_loginbool(c, true);
        assertTrue(SharedPrefrences.get_loginbool(c));
        return email;
    }

    /** The launcher, as a user starts the app: Splash waits for updatetoken, then ChooseLogin. */
    static ChooseLogin launch() throws Exception {
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> {
            advance(1000);
            return splash.isFinishing();
        });
        return next(splash, ChooseLogin.class);
    }

    static LoginActivity openLogin() throws Exception {
        ChooseLogin choose = launch();
        click(choose, R.id.btn_login);
        return next(choose, LoginActivity.class);
    }

    /** The provider's button, then the host's sign-in screen answers with the account. */
    static void signIn(Activity screen, int button, Intent account) {
        click(screen, button);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertNull(request.getComponent());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, account);
    }

    /** Stores a reading of the signed-in user through the API, as the app's entry screens do. */
    static void add(String type, String a, String b, String c, String date, String time, String ecg, String sort) throws Exception {
        final boolean[] done = new boolean[1];
        Context x = context();
        boolean bpm = type.equals("BPM");
        new DataManager().AddManual(new addmanualrequest(SharedPrefrences.get_user_id(x), bpm ? a : "", bpm ? b : "",
                type.equals("Pulse") ? a : "", type, type.equals("Weight") ? a : "", date, time, "", SharedPrefrences.get_uid(x),
                SharedPrefrences.get_clientid(x), SharedPrefrences.get_user_token(x), bpm ? c : "",
                type.equals("Weight") ? "kg" : "", ecg, sort), new DataManager.AddManualCallback() {
            public void onSucess(int code, addmanualresponse response) { done[0] = true; }
            public void onError(int code, ResponseBody error) { fail("add " + code); }
            public void onNetworkFailure() { fail("network"); }
            public void onFaliure() { fail("failure"); }
        });
        waitFor(() -> done[0]);
    }

    /** A BPM or Pulse reading of the day at 9:30 AM (a pulse's rhythm "Normal"), dated as the app's screens date it. */
    static void add(String type, String a, String b, String c, LocalDate day) throws Exception {
        add(type, a, b, c, String.format("%02d/%02d/%04d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()),
                "9:30 AM", "", type.equals("Pulse") ? "Normal" : "");
    }

    /** A device set up in the user's account on the server. */
    static Store.Device device(Store.User user, String type, String name, String id) {
        Store.Device d = new Store.Device();
        d.device_type = type;
        d.device_name = name;
        d.device_id = id;
        user.devices.add(d);
        return d;
    }

    /** Clicks a chart's range tab (the week is shown on opening) and waits for its fragment's chart. */
    static AnyChartView showTab(final Graph_Activity graph, int tab) throws Exception {
        if (tab != R.id.txtWeek) {
            graph.findViewById(tab).performClick();
        }
        waitFor(() -> ((AnyChartView) graph.findViewById(R.id.imgWeekGraph)).getChart() != null);
        return graph.findViewById(R.id.imgWeekGraph);
    }

    static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** The blood-pressure monitor connects, shows its Blood Pressure service; its measurement characteristic. */
    static BluetoothGattCharacteristic monitorConnects(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(BPMManager.BP_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(uuid16(0x2A35), BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(gatt.getDevice().getAddress());
        advance(2000);
        return measurement;
    }

    /** An ECG recorder's frame in CallBack's framing, result codes 9 and 1; each sample's high byte has its unused top bit set. */
    static byte[] frame(int records, int heartRate, int... samples) {
        byte[] f = new byte[13 + samples.length * 2];
        f[0] = (byte) 0xA5;
        f[1] = (byte) records;
        f[2] = 9;
        f[3] = 1;
        f[8] = (byte) heartRate;
        f[9] = (byte) samples.length;
        f[10] = (byte) (samples.length >> 8);
        f[11] = sum(f, 0, 11);
        for (int i = 0; i < samples.length; i++) {
            f[12 + 2 * i] = (byte) samples[i];
            f[13 + 2 * i] = (byte) ((samples[i] >> 8) | 0x80);
        }
        f[f.length - 1] = sum(f, 12, samples.length * 2);
        return f;
    }

    private static byte sum(byte[] b, int from, int count) {
        int s = 0;
        for (int i = from; i < from + count; i++)
            s += b[i] & 0xFF;
        return (byte) s;
    }
}
