/*
 * Walks through the device flows: setting up a blood-pressure monitor or an ECG recorder, listing,
 * renaming and removing devices, the welcome screen, and the buy path. Bluetooth is played by
 * Robolectric shadows: scan results are added to the shadow LE scanner, and the recorder's data is
 * written into the shadow RFCOMM socket's input feeder. Each step advances the setup activity's
 * single fragment container, which current() checks after running the main looper. Results are
 * verified against the stub server's store and against what the screens show.
 */
package dalletix.com;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.PipedOutputStream;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalletix.com.Activity.AddDeviceActivity;
import dalletix.com.Activity.AddDevice_Activity;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.MyAccountActivity;
import dalletix.com.Activity.MydeviceActivity;
import dalletix.com.Activity.PurchaseWebviewActivity;
import dalletix.com.Fragment.AllDoneEcg_fragment;
import dalletix.com.Fragment.AllDone_fragment;
import dalletix.com.Fragment.ConnectedEcgDevice_Fragment;
import dalletix.com.Fragment.DeviceList_Fragment;
import dalletix.com.Fragment.ScanECG_Fragment;
import dalletix.com.Fragment.ConnectedDevice_Fragment;
import dalletix.com.Fragment.Instruction1_fragment;
import dalletix.com.Fragment.Instruction2_fragment;
import dalletix.com.Fragment.Instruction3_fragment;
import dalletix.com.Fragment.Instruction4_fragment;
import dalletix.com.Fragment.NickName_fragment;
import dalletix.com.Fragment.SelectUser_fragment;
import dalletix.com.Fragment.choosedevice_image;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28 to 32: set up, list and buy devices. */
public class DeviceJobsTest extends AppTest {

    /**
     * The default adapter's shadow is where tests enable Bluetooth and add scan results before the
     * app starts scanning.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /** Job 28: Home's drawer, the monitor's card, user B, instructions, scan, nickname, Done. */
    @Test
    public void setUpBloodPressureMonitor() throws Exception {
        String email = signedUpUser();
        shadowOf(adapter).setEnabled(true);
        final FragmentActivity setup = fromHome(R.id.llDevice, AddDevice_Activity.class);

        setup.findViewById(R.id.btn_setup).performClick();
        // Item 0 of the chooser leads to the monitor product list; item 1 leads to the ECG scan.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);
        final RecyclerView products = current(setup, choosedevice_image.class).getView().findViewById(R.id.recycler_view);
        // The product list fills asynchronously, so the test waits until both monitors appear
        // before it reads row 0.
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        View card = row(products, 0);
        assertEquals("LS805 upper-arm blood pressure monitor", ((TextView) card.findViewById(R.id.txtDeviceName)).getText().toString());
        card.findViewById(R.id.rlClick).performClick();

        click(current(setup, SelectUser_fragment.class), R.id.txtUserB);
        click(current(setup, SelectUser_fragment.class), R.id.txtNext);
        click(current(setup, Instruction1_fragment.class), R.id.txtNext);
        // the monitor is in range, advertising the Blood Pressure service
        BluetoothDevice monitor = adapter.getRemoteDevice("00:11:22:33:44:55");
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{2, 1, 6, 3, 3, 0x10, 0x18});
        // The scan result has to be in place before Instruction3's Next starts the scan, or the
        // scan finds nothing.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(monitor, record, -50, 0));
        click(current(setup, Instruction3_fragment.class), R.id.txtNext);
        ConnectedDevice_Fragment connected = current(setup, ConnectedDevice_Fragment.class);
        // 1500 ms of looper time is enough for the scan and connection to complete and for the
        // device address to be saved.
        advance(1500);
        assertEquals("00:11:22:33:44:55", SharedPrefrences.get_DeviceId(setup));
        click(connected, R.id.txtNext);

        NickName_fragment nick = current(setup, NickName_fragment.class);
        // The first Next is pressed with the name still empty and must be refused with a toast;
        // the second press, after a name is typed, goes on.
        click(nick, R.id.txtNext);
        assertEquals("Please fill Device Name", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.getView().findViewById(R.id.et_lName)).setText("Dad's monitor");
        click(nick, R.id.txtNext);
        click(current(setup, Instruction2_fragment.class), R.id.txtNext);
        click(current(setup, AllDone_fragment.class), R.id.txtNext);
        awaitStarted(setup, HomePage_Activity.class);

        // Server-side evidence of the setup: type, nickname, Bluetooth address and the chosen user
        // slot.
        Store.Device d = server.user(email).devices.get(0);
        assertEquals("BPM", d.device_type);
        assertEquals("Dad's monitor", d.device_name);
        assertEquals("00:11:22:33:44:55", d.device_id);
        assertEquals("B", d.user_type);
        home(R.id.txtDeviceNameBP, "Dad's monitor");
    }

    /** Job 28 for the other monitor: LS808's START 2 slot leads to Instruction4's START 2 text. */
    @Test
    public void wristMonitorUsesStartSlots() throws Exception {
        signedUpUser();
        // The activity is built directly rather than reached from Home; only the fragment flow is
        // being tested.
        FragmentActivity setup = Robolectric.buildActivity(AddDevice_Activity.class).setup().get();
        setup.findViewById(R.id.btn_setup).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        final RecyclerView products = current(setup, choosedevice_image.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        // Row 1 is the second monitor (LS808 in the buy test), so SelectUser shows that product's
        // slots instead of the 805 layout.
        click(row(products, 1).findViewById(R.id.rlClick));
        SelectUser_fragment user = current(setup, SelectUser_fragment.class);
        assertEquals(View.GONE, user.getView().findViewById(R.id.rl_device805).getVisibility());
        click(user, R.id.txtUser2);
        click(user, R.id.txtNext);
        click(current(setup, Instruction1_fragment.class), R.id.txtNext);
        // For this product, Instruction1 leads to Instruction4 instead of the LS805's
        // Instruction3.
        TextView text = current(setup, Instruction4_fragment.class).getView().findViewById(R.id.text);
        assertTrue(text.getText().toString().contains("Press START 2"));
    }

    /** Job 29: scan for a DMD10, its plus, the first record uploaded, nickname, Done. */
    @Test
    public void setUpEcgRecorder() throws Exception {
        String email = signedUpUser();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice recorder = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(recorder).setName("DMD10-0042");
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(other).setName("Headset");
        // Both results have null scan records, so the recorder can be told apart only by its
        // device name.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(recorder, null, -50, 0));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(other, null, -60, 0));
        final FragmentActivity setup = Robolectric.buildActivity(AddDevice_Activity.class).setup().get();
        setup.findViewById(R.id.btn_setup).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ScanECG_Fragment scan = current(setup, ScanECG_Fragment.class);
        advance(1500);
        ListView list = scan.getView().findViewById(android.R.id.list);
        // Only the DMD10 recorder is listed; the headset is filtered out even though it was
        // scanned.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("DMD10-0042", ((TextView) row.findViewById(R.id.txtDeviceName)).getText().toString());
        // The recorder's stream: the shadow hands the same socket to every RFCOMM request.
        PipedOutputStream stream = shadowOf(recorder.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder();
        // Plus saves the recorder's address and moves to the connected screen, which starts the
        // ECG service.
        row.findViewById(R.id.imgPlus).performClick();
        final ConnectedEcgDevice_Fragment connected = current(setup, ConnectedEcgDevice_Fragment.class);
        assertEquals("00:11:22:33:44:66", SharedPrefrences.get_EcgDeviceId(setup));
        // The frame is queued before the connection opens, so it is waiting once the service
        // starts reading.
        stream.write(frame(1, 72, 0x1234, 0x0005));
        stream.flush();
        // The first attempt connects 2 s after it stops the service, without holding the screen.
        long start = System.nanoTime();
        advance(2200);
        // advance() runs 2.2 s of looper time. If the 2 s delay blocked the main thread in real
        // time, this call would take longer than 1.5 s and fail.
        assertTrue("the screen froze", System.nanoTime() - start < 1_500_000_000L);
        waitFor(() -> connected.getView().findViewById(R.id.rlConnected).getVisibility() == View.VISIBLE);
        Store.Entry entry = server.user(email).entries.get(0);
        assertEquals("Pulse", entry.entry_type);
        assertEquals("72", entry.pulse);
        // 0x1234 is 4660, so the stored ECG data lists both samples in decimal.
        assertEquals("[4660, 5]", entry.ecg_data);
        assertEquals("Bradycardia, Missed Beat", entry.sort);
        click(connected, R.id.txtNext);

        // After the record has been uploaded, the flow continues to naming the device.
        NickName_fragment nick = current(setup, NickName_fragment.class);
        ((EditText) nick.getView().findViewById(R.id.et_lName)).setText("My ECG");
        click(nick, R.id.txtNext);
        click(current(setup, AllDoneEcg_fragment.class), R.id.txtNext);
        awaitStarted(setup, HomePage_Activity.class);
        Store.Device d = server.user(email).devices.get(0);
        assertEquals("Pulse", d.device_type);
        assertEquals("My ECG", d.device_name);
        assertEquals("00:11:22:33:44:66", d.device_id);
        // Otherwise the service's read thread would stay blocked on the pipe after the test ends.
        stream.close(); // ends the service's read
    }

    /** Job 29: the recorder's screen turned (recreated) still connects to its recorder; leaving it ends the connection. */
    @Test
    public void ecgScreenTurnedThenLeft() throws Exception {
        final String email = signedUpUser();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice recorder = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(recorder).setName("DMD10-0042");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(recorder, null, -50, 0));
        ActivityController<AddDevice_Activity> setup = Robolectric.buildActivity(AddDevice_Activity.class).setup();
        setup.get().findViewById(R.id.btn_setup).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ListView list = current(setup.get(), ScanECG_Fragment.class).getView().findViewById(android.R.id.list);
        advance(1500);
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgPlus).performClick();
        current(setup.get(), ConnectedEcgDevice_Fragment.class);
        // recreate() is called after reaching the connected screen, so the flow has to resume
        // there without the user choosing the recorder again.
        setup.recreate();
        // The fragment is fetched again because recreate replaced it with a new instance.
        final ConnectedEcgDevice_Fragment connected = current(setup.get(), ConnectedEcgDevice_Fragment.class);
        // The shadow returns the same socket the service opened, so its connected state can be
        // read directly.
        BluetoothSocket socket = recorder.createRfcommSocketToServiceRecord(UUID.randomUUID());
        PipedOutputStream stream = shadowOf(socket).getInputStreamFeeder();
        stream.write(frame(1, 72, 0x1234));
        stream.flush();
        advance(2200);
        waitFor(() -> connected.getView().findViewById(R.id.rlConnected).getVisibility() == View.VISIBLE);
        assertEquals("72", server.user(email).entries.get(0).pulse);
        assertTrue(socket.isConnected());
        // Destroying the activity must close the recorder socket; the assertion below checks this.
        setup.pause().stop().destroy();
        assertFalse(socket.isConnected());
        stream.close();
    }

    /** Job 30: from Home's drawer; rename the monitor, remove the recorder after confirming. */
    @Test
    public void myDevicesRenameAndRemove() throws Exception {
        String email = signedUpUser();
        // device() returns the stored record, so its user slot can be set in place; the rename
        // below must keep "A".
        device(server.user(email), "BPM", "Monitor", "00:11:22:33:44:55").user_type = "A";
        device(server.user(email), "Pulse", "Recorder", "00:11:22:33:44:66");
        final MydeviceActivity my = fromHome(R.id.llmyDevice, MydeviceActivity.class);
        final TextView bpm = my.findViewById(R.id.bpm_name);
        // The devices load asynchronously; the monitor's name appearing marks the end of the load.
        waitFor(() -> bpm.getText().toString().equals("Monitor"));
        assertEquals("Recorder", text(my, R.id.ecg_name));
        assertEquals(View.GONE, my.findViewById(R.id.faliurea).getVisibility());

        // Tapping a device opens an options dialog; its add button opens the rename dialog, and
        // its purchase button opens the remove confirmation.
        click(my.findViewById(R.id.rl_bpm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.add));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Mum's monitor");
        click(rename.findViewById(R.id.update));
        waitFor(() -> bpm.getText().toString().equals("Mum's monitor"));

        click(my.findViewById(R.id.rl_ecg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.purchase));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to remove this device?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        final View ecg = my.findViewById(R.id.ll_ecg);
        // The wait ends only after the ECG section is gone and the monitor section is still shown,
        // which proves the other device survives the removal.
        waitFor(() -> ecg.getVisibility() == View.GONE && bpm.isShown());
        Store.User user = server.user(email);
        // Only one device remains on the server, and its name, address and user slot reflect the
        // rename alone.
        assertEquals(1, user.devices.size());
        assertEquals("Mum's monitor", user.devices.get(0).device_name);
        assertEquals("00:11:22:33:44:55", user.devices.get(0).device_id);
        assertEquals("A", user.devices.get(0).user_type);
    }

    /** Job 30 with no devices: the failure text, and set-up offered. */
    @Test
    public void myDevicesWithNoneShowsFailureText() throws Exception {
        signedUpUser();
        MydeviceActivity my = Robolectric.buildActivity(MydeviceActivity.class).setup().get();
        final View failure = my.findViewById(R.id.faliure);
        // The failure view appears only after the empty list comes back from the server, which is
        // why the test waits.
        waitFor(() -> failure.isShown());
        assertEquals(View.GONE, my.findViewById(R.id.ll_bpm).getVisibility());
        click(my.findViewById(R.id.txtDeviceSetup));
        started(my, AddDevice_Activity.class);
    }

    /** Job 31: the welcome text; both buttons open My Account (as the screen's code says). */
    @Test
    public void welcomeScreen() {
        AddDeviceActivity welcome = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Only the opening sentence of the welcome text is checked.
        assertTrue(text(welcome, R.id.text).startsWith("Welcome to Vive Precision App."));
        click(welcome.findViewById(R.id.btn_setup));
        started(welcome, MyAccountActivity.class);
        click(welcome.findViewById(R.id.btn_addmanully));
        started(welcome, MyAccountActivity.class);
    }

    /** Job 32: the monitor list's buy link, the devices to buy, the shop page of one. */
    @Test
    public void buyADevice() throws Exception {
        signedUpUser();
        FragmentActivity setup = Robolectric.buildActivity(AddDevice_Activity.class).setup().get();
        setup.findViewById(R.id.btn_setup).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(current(setup, choosedevice_image.class), R.id.txtBuy);
        // The buy link opens a separate activity, which carries the device kind in its "type"
        // extra.
        DeviceList_Fragment list = next(setup, DeviceList_Fragment.class);
        assertEquals("BP", list.getIntent().getStringExtra("type"));
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        assertEquals(2, devices.getAdapter().getItemCount());
        View second = row(devices, 1);
        assertEquals("LS808", ((TextView) second.findViewById(R.id.txtDeviceName)).getText().toString());
        // A non-null background shows that the product image was applied.
        assertNotNull(second.findViewById(R.id.imgDevice).getBackground());
        second.findViewById(R.id.rlClick).performClick();
        PurchaseWebviewActivity page = next(list, PurchaseWebviewActivity.class);
        // The second product's click loads its shop page in the activity's WebView.
        assertEquals("https://www.shop.example/collections/blood-pressure-monitors",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * The RecyclerView is given a fixed 480 × 800 measure and layout, so it creates its child
     * views; without a layout pass getChildAt returns null. The position is a child index, so it
     * only works for rows visible inside that area.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    /**
     * The unchecked cast is justified by the exact-class assertion just before it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends android.support.v4.app.Fragment> T current(FragmentActivity activity, Class<T> type) {
        // Running the main looper first commits any pending fragment transaction, so the container
        // holds the fragment the last click asked for.
        idle();
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // An exact class match is required, so a subclass or the previous step's fragment fails
        // here.
        assertEquals(type, f.getClass());
        return (T) f;
    }

    /**
     * A shortcut for clicking a view inside a fragment's own layout by id.
     */
    private static void click(android.support.v4.app.Fragment f, int id) {
        click(f.getView().findViewById(id));
    }
}
