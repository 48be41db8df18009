/*
 * Scans for Bluetooth LE devices and lists only those whose advertised name contains "DMD10",
 * using the Nordic compat scanner. Scan results arrive in batches about once a second. Each batch
 * rebuilds the device list and shows or hides the error text. A delayed task changes the error
 * message after two seconds if no matching device has appeared by then. The scan starts only if
 * Bluetooth is already on when the view is created, and it stops when the fragment is destroyed.
 */
package dalletix.com.Fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import dalletix.com.Adapter.ECGListAdapter;
import dalletix.com.R;

public class ScanECG_Fragment extends Fragment {

    /**
     * Default adapter, set in InitView and read once to decide whether to request enabling or
     * start scanning.
     */
    BluetoothAdapter btAdapt;
    private ListView listview;
    private ECGListAdapter mAdapter;
    private TextView txtError;
    /**
     * Matching devices from the latest batch only; it is created in InitView before the scan
     * starts, so the callback never sees it null.
     */
    private ArrayList<BluetoothDevice> bluetoothdeice;

    /**
     * Because the settings set a report delay, the scanner delivers results through
     * onBatchScanResults; the other two callbacks do nothing.
     */
    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onBatchScanResults(List<ScanResult> results) {
            // Each batch replaces the list, so a device missing from the next batch drops off the
            // screen.
            bluetoothdeice.clear();

            Log.e("tag", "" + results.size());
            // Visibility follows the raw batch size, so the list shows even when no result matches
            // the name.
            if (results.size() > 0) {
                listview.setVisibility(View.VISIBLE);
            } else {
                listview.setVisibility(View.GONE);
            }

            // Records whether any result in this batch matched, which decides the error state
            // after the loop.
            boolean getecg = false;
            for (int i = 0; i < results.size(); i++) {
                // Unnamed advertisers are skipped before the name test, so contains is never
                // called on null.
                if (results.get(i).getDevice().getName() != null)
                    if (results.get(i).getDevice().getName().contains("DMD10")) {
                        bluetoothdeice.add(results.get(i).getDevice());
                        // remove duplicate devices
                        Set<BluetoothDevice> hs = new HashSet<>();
                        hs.addAll(bluetoothdeice);
                        bluetoothdeice.clear();
                        bluetoothdeice.addAll(hs);
                        // The adapter is refilled after every match inside the loop, not once per
                        // batch.
                        mAdapter.clearDevices();
                        mAdapter.update(bluetoothdeice);
                        if (bluetoothdeice.size() == 0) {
                            txtError.setVisibility(View.VISIBLE);
                        } else {
                            txtError.setVisibility(View.GONE);
                        }
                        getecg = true;
                    }
            }
            // Example: a batch of three devices with none named DMD10 leaves the adapter empty and
            // the error text visible.
            if (getecg == false) {
                mAdapter.clearDevices();
                txtError.setVisibility(View.VISIBLE);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {

        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.scanecg_fragent, container, false);
        InitView(rootview);
        return rootview;
    }

    private void InitView(View view) {

        // Created before scanning begins so the callback can fill it.
        bluetoothdeice = new ArrayList<>();

        btAdapt = BluetoothAdapter.getDefaultAdapter();
        txtError = view.findViewById(R.id.txtError);

        txtError.setText("Please switch on your device.");

        // Created on the thread running onCreateView, so the runnable runs there two seconds
        // later.
        final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The first batch arrives about one second after scanning starts, so by two
                // seconds a visible error means nothing matched yet.
                if (txtError.getVisibility() == View.VISIBLE) {
                    txtError.setText("ECG device not found. Please make sure your device is switched on.");
                    handler.removeMessages(0);
                } else {
                    handler.removeMessages(0);

                }

            }
        }, 2000);


        listview = view.findViewById(android.R.id.list);
        // ListView shows this view by itself whenever the adapter is empty.
        listview.setEmptyView(view.findViewById(android.R.id.empty));
        mAdapter = new ECGListAdapter(getActivity());
        listview.setAdapter(mAdapter);

        // If Bluetooth is off, only the system enable prompt (request code 1) is shown and no scan
        // starts here.
        if (!btAdapt.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        } else {
            if (btAdapt.getState() == BluetoothAdapter.STATE_OFF) {
                Toast.makeText(getActivity(), "Please turn on Bluetooth first", Toast.LENGTH_SHORT).show();
                return;
            }
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();

            // Low latency mode with a 1000 ms report delay; hardware batching is off, and
            // setLegacy(false) lets extended advertisements through where supported.
            ScanSettings settings = new ScanSettings.Builder()
                    .setLegacy(false)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            List<ScanFilter> filters = new ArrayList<>();

            // The filter has no criteria, so it matches every advertiser; name filtering happens
            // in the callback.
            ScanFilter discriminatingFilter = new ScanFilter.Builder()
                    .build();
            filters.add(discriminatingFilter);

            scanner.startScan(filters, settings, scanCallback);
        }


    }

    /**
     * Stops the scan registered with the same callback instance; any exception is swallowed so
     * onDestroy still completes.
     */
    private void stopScan() {
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
    }

}
