/*
 * Robolectric tests of the three sync buttons on the home screen. Bluetooth is faked through
 * Robolectric's adapter, scanner, GATT and socket shadows, and Google Fit through FitStore. Before
 * each test, a new user with a registered blood-pressure monitor and ECG recorder is created and
 * Bluetooth is turned on. A test typically puts a device in range, presses sync, feeds the
 * device's data through the GATT callback or the socket's input stream, then polls the server's
 * Store.User until an entry appears. It finally checks what the home screen shows.
 */
package dalletix.com;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedOutputStream;
import java.util.UUID;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.DataType;

import dalletix.com.Activity.HomePage_Activity;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 to 15: the syncs of the blood-pressure monitor, the ECG recorder and Google Fit from the home screen. */
public class SyncJobsTest extends AppTest {

    /**
     * These are the only two addresses registered for the user. devicesNotInRangeAreNotFound
     * advertises from a third one.
     */
    static final String MONITOR = "00:11:22:33:44:55", RECORDER = "00:11:22:33:44:66";
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    Store.User user;

    /** A signed-in user with a monitor and a recorder set up; Bluetooth on. */
    @Before
    public void userWithDevices() throws Exception {
        user = server.user(signedUpUser());
        device(user, "BPM", "Arm monitor", MONITOR);
        device(user, "Pulse", "Pocket ECG", RECORDER);
        shadowOf(adapter).setEnabled(true);
    }

    /** A device advertising the Blood Pressure service comes in range. */
    void inRange(String address) throws Exception {
        // parseFromBytes is not public in ScanRecord, so it is reached by reflection. The same
        // advert is used for the ECG recorder as well.
        ScanRecord advertised = (ScanRecord) ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) new byte[]{3, 0x03, 0x10, 0x18});
        // The -50 is the RSSI and the 0 is the timestamp in nanoseconds.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(address), advertised, -50, 0));
    }

    /** Presses a sync button; the scan reports its first batch after a second. */
    static void sync(Activity home, int button) {
        home.findViewById(button).performClick();
        // 1100 ms lets the scan's first batch, due after a second, arrive before the test goes on.
        advance(1100);
    }

    /** The monitor connects, shows its Blood Pressure service and indicates each measurement. */
    void monitorSends(byte[]... measurements) {
        // This takes the first GATT connection the app opened to the monitor's address, so it
        // needs the sync to have connected once already.
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(MONITOR)).getBluetoothGatts().get(0);
        // monitorConnects returns the measurement characteristic whose changes the loop below
        // delivers.
        BluetoothGattCharacteristic measurement = monitorConnects(gatt);
        for (byte[] m : measurements)
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, m);
    }

    /**
     * user is the server's own record, so its entries list grows as the app posts. This waits
     * until the index exists.
     */
    Store.Entry stored(int index) throws Exception {
        waitFor(() -> user.entries.size() > index);
        return user.entries.get(index);
    }

    @Test
    public void bpMonitorSyncAddsTheMeasurement() throws Exception {
        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        inRange(MONITOR);
        sync(home, R.id.rlSyncBp);
        monitorSends(new byte[]{0x04, 121, 0, 80, 0, 93, 0, 72, 0}); // mmHg, pulse present: 121/80, pulse 72
        Store.Entry e = stored(0);
        assertEquals("BPM 121 80 72", e.entry_type + " " + e.systolic + " " + e.diastolic + " " + e.bpm_pulse);
        waitFor(() -> text(home, R.id.txtSysNumber).equals("121"));
        assertEquals("72", text(home, R.id.txtPulseNumberBP));
    }

    @Test
    public void bpSyncWithLocationDeniedClosesItsProgress() throws Exception {
        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        // With location denied, pressing sync still opens a progress dialog and asks for the
        // permission. The test then delivers the denial by hand through
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        home.findViewById(R.id.rlSyncBp).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(progress.isShowing());
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bpMeasurementWithoutPulseIsStored() throws Exception {
        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        inRange(MONITOR);
        sync(home, R.id.rlSyncBp);
        monitorSends(new byte[]{0x00, (byte) 135, 0, 88, 0, 104, 0}); // mmHg, no pulse: 135/88
        Store.Entry e = stored(0);
        // The trailing space means the stored pulse is empty when the measurement carries none.
        assertEquals("BPM 135 88 ", e.entry_type + " " + e.systolic + " " + e.diastolic + " " + e.bpm_pulse);
        waitFor(() -> text(home, R.id.txtSysNumber).equals("135"));
    }

    @Test
    public void devicesNotInRangeAreNotFound() throws Exception {
        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        inRange("00:11:22:33:44:77"); // another monitor, not the user's
        sync(home, R.id.rlSyncBp);
        AlertDialog bp = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(bp).getMessage().toString().startsWith("Your registered Blood Pressure Monitor was not found."));
        // No GATT was opened to the stranger, so the scan only connects to a registered address.
        assertTrue(shadowOf(adapter.getRemoteDevice("00:11:22:33:44:77")).getBluetoothGatts().isEmpty());
        // The recorder is not advertising either, so the ECG sync reports it as not found and
        // nothing is stored.
        sync(home, R.id.rlSyncEcg);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Your registered ECG was not found."));
        assertTrue(user.entries.isEmpty());
    }

    @Test
    public void ecgSyncAddsAPulseEntryPerRecord() throws Exception {
        HomePage_Activity home = home(R.id.txtPluseDeviceName, "Pocket ECG");
        inRange(RECORDER);
        BluetoothDevice recorder = adapter.getRemoteDevice(RECORDER);
        // the shadow hands out one socket per device, so this one is the app's too
        PipedOutputStream stream = shadowOf(recorder.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder();
        sync(home, R.id.rlSyncEcg);
        advance(2100); // the connect loop's first run, which connects 2 s after it stops the service
        // one record at a time: the app posts each as it comes, so two at once may reach the server in either order
        stream.write(frame(2, 72, 0x1234, 0x0005));
        stream.flush();
        Store.Entry first = stored(0);
        stream.write(frame(2, 65, 0x0210));
        stream.flush();
        Store.Entry second = stored(1);
        // The ECG words 0x1234 and 0x0005 come back as the decimals 4660 and 5.
        assertEquals("Pulse 72 [4660, 5] Bradycardia, Missed Beat", first.entry_type + " " + first.pulse + " " + first.ecg_data + " " + first.sort);
        assertEquals("Pulse 65 [528]", second.entry_type + " " + second.pulse + " " + second.ecg_data);
        // The home screen shows the pulse of the last record, 65.
        waitFor(() -> text(home, R.id.txtPulseecgs).equals("65"));
        advance(10000); // the loop ends
        stream.close();
    }

    @Test
    public void leavingHomeEndsTheRecordersConnection() throws Exception {
        // The controller is kept rather than using the home helper, so the test can pause, stop
        // and destroy the activity itself.
        final ActivityController<HomePage_Activity> c = Robolectric.buildActivity(HomePage_Activity.class).setup();
        waitFor(() -> text(c.get(), R.id.txtPluseDeviceName).equals("Pocket ECG"));
        inRange(RECORDER);
        BluetoothSocket socket = adapter.getRemoteDevice(RECORDER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        PipedOutputStream stream = shadowOf(socket).getInputStreamFeeder();
        sync(c.get(), R.id.rlSyncEcg);
        advance(2100);
        // This is the same socket the app uses, so its connected state shows that the connect loop
        // has run.
        waitFor(socket::isConnected);
        c.pause().stop().destroy();
        assertFalse(socket.isConnected());
        // Advancing past the loop's timing shows that destroying the activity also stops any
        // reconnect.
        advance(10000); // no reconnect either
        assertFalse(socket.isConnected());
        stream.close();
    }

    @Test
    public void fitSyncUploadsTodaysStepsAndCalories() throws Exception {
        // With google_fit set to "Active" on the server before home opens, rl_googlefit is shown.
        // FitStore holds the step and calorie totals that Fit will report.
        user.google_fit = "Active";
        FitStore.put(DataType.TYPE_STEP_COUNT_DELTA, 4321);
        FitStore.put(DataType.TYPE_CALORIES_EXPENDED, 250.5f);
        HomePage_Activity home = home(R.id.txtDeviceNameBP, "Arm monitor");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_googlefit).getVisibility());
        home.findViewById(R.id.rlSyncfit).performClick();
        // The Fit sync first asks for Google consent through an activity for result. Answering
        // RESULT_OK lets the upload go on.
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_CONSENT, consent.getAction());
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, new Intent());
        waitFor(() -> {
            // Each poll moves the clock 500 ms, so that delayed work in the app can run between
            // checks.
            advance(500);
            return !user.fitness.isEmpty();
        });
        assertEquals("4321 250.5", user.fitness.get(0).step_count + " " + user.fitness.get(0).calories);
        waitFor(() -> text(home, R.id.txtfitstepNumber).equals("4321"));
        assertEquals("250.5", text(home, R.id.txtcalNumber));
    }
}
