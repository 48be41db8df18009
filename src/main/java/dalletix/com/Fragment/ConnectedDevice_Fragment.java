/*
 * Runs a BLE scan from the moment the view is built, filtered to the Blood Pressure service UUID
 * and reporting in batches. The first non-empty batch stops the scan, stores the address of its
 * first result and swaps the spinner for Next. Next then opens NickName_fragment. The scanning
 * flag keeps stopScan from stopping the scanner twice, and onDestroyView stops the scan if the
 * user leaves before a monitor is found.
 */
package dalletix.com.Fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import dalletix.com.BPM.BPMManager;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * Finds the blood-pressure monitor: scans for the Blood Pressure service, saves the first
 * monitor's address with set_DeviceId, then Next asks for its nickname. Until one is found the
 * scan goes on and the not-found text shows.
 */
public class ConnectedDevice_Fragment extends Fragment implements View.OnClickListener {
    private TextView txtError, txtNext;
    private ProgressBar progress;
    /**
     * True between startScan and stopScan, so stopScan can be reached from a result and again from
     * onDestroyView without calling the scanner twice.
     */
    private boolean scanning = false;

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(BluetoothDevice device, String name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connecteddevice_fragment, container, false);
        txtError = view.findViewById(R.id.txtError);
        progress = view.findViewById(R.id.progress);
        txtNext = view.findViewById(R.id.txtNext);
        txtNext.setOnClickListener(this);
        txtNext.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        startScan();
        return view;
    }

    private void startScan() {
        // setReportDelay(1000) delivers results in batches, about once a second, through
        // onBatchScanResults instead of one at a time. setLegacy(false) also admits extended
        // advertisements, and hardware batching is left off.
        final ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        final List<ScanFilter> filters = new ArrayList<>();
        // Only devices advertising BPMManager's Blood Pressure service UUID pass this filter.
        filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BPMManager.BP_SERVICE_UUID)).build());
        BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback);
        scanning = true;
    }

    private void stopScan() {
        if (scanning) {
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            scanning = false;
        }
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(@NonNull final List<ScanResult> results) {
            // A batch can be empty when nothing matched in that interval. Then the not-found text
            // shows and the scan keeps running, so a later batch can still find the monitor and
            // hide the text again.
            if (results.size() > 0) {
                stopScan();
                // Only the first result is kept, so with several monitors in range the one listed
                // first is chosen. Its address is what AllDone_fragment later reads with
                // get_DeviceId and sends as the device id.
                SharedPrefrences.set_DeviceId(getActivity(), results.get(0).getDevice().getAddress());
                progress.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                txtNext.setVisibility(View.VISIBLE);
            } else {
                txtError.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Stopping before super ends the scan while the views its callback updates still exist; if
        // a result has already stopped it, the flag makes this call do nothing.
        stopScan();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                Globals.fragment = new NickName_fragment(false);
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                break;
        }
    }
}
