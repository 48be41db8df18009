/*
 * Connects to a blood-pressure monitor through the Nordic BLE library and passes each parsed
 * reading to BPMManagerCallbacks. getBPMManager keeps one shared instance. On connection, the GATT
 * callback first requires the measurement characteristic, then picks up the optional cuff-pressure
 * and battery characteristics, storing all three in shared fields. initialize then queues the
 * reads and subscriptions in order. onServicesInvalidated clears the fields so the next connection
 * looks them up again.
 */
package dalletix.com.BPM;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.UUID;

import no.nordicsemi.android.ble.common.callback.battery.BatteryLevelDataCallback;
import no.nordicsemi.android.ble.common.callback.bps.BloodPressureMeasurementDataCallback;
import no.nordicsemi.android.ble.common.callback.bps.IntermediateCuffPressureDataCallback;
import no.nordicsemi.android.ble.data.Data;

import dalletix.com.battery.LoggableBleManager;

/**
 * Talks to a blood-pressure monitor over the Blood Pressure profile. The Blood Pressure
 * Measurement characteristic is required and indicated; Intermediate Cuff Pressure and the
 * battery level are used when the monitor has them. Values are parsed by ble-common and handed to
 * the callbacks on the main thread, where the manager's handler runs.
 */
public class BPMManager extends LoggableBleManager<BPMManagerCallbacks> {
    /**
     * Blood Pressure service UUID
     */
    public static final UUID BP_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");
    /**
     * Blood Pressure Measurement characteristic UUID
     */
    private static final UUID BPM_CHARACTERISTIC_UUID = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");
    /**
     * Intermediate Cuff Pressure characteristic UUID
     */
    private static final UUID ICP_CHARACTERISTIC_UUID = UUID.fromString("00002a36-0000-1000-8000-00805f9b34fb");
    /**
     * Battery service and Battery Level characteristic UUIDs
     */
    private static final UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    /**
     * These are set by the two service checks and used in initialize. They belong to the current
     * connection and are nulled when its services are invalidated.
     */
    private BluetoothGattCharacteristic mBPMCharacteristic, mICPCharacteristic, mBatteryLevelCharacteristic;

    private static BPMManager managerInstance = null;

    /**
     * One manager for the whole app, built on the application context so no screen is kept.
     */
    public static synchronized BPMManager getBPMManager(final Context context) {
        // Because the method is synchronized, two threads calling at once still get one instance.
        // Any context passed after the first call is ignored.
        if (managerInstance == null)
            managerInstance = new BPMManager(context.getApplicationContext());
        return managerInstance;
    }

    /**
     * The constructor is private, so callers must go through getBPMManager.
     */
    private BPMManager(final Context context) {
        super(context);
    }

    /**
     * Called by the BleManager constructor, before this class's fields are set, so the callback is
     * built here rather than kept in a field.
     */
    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new BPMManagerGattCallback();
    }

    private class BPMManagerGattCallback extends BleManagerGattCallback {

        @Override
        protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
            // If the service is absent, neither field is set here, and the check below sees
            // whatever they held: null on a first connection or after onServicesInvalidated.
            final BluetoothGattService service = gatt.getService(BP_SERVICE_UUID);
            if (service != null) {
                mBPMCharacteristic = service.getCharacteristic(BPM_CHARACTERISTIC_UUID);
                mICPCharacteristic = service.getCharacteristic(ICP_CHARACTERISTIC_UUID);
            }
            // The monitor counts as supported only when the measurement characteristic exists and
            // can indicate, because initialize subscribes to it with indications.
            return mBPMCharacteristic != null
                    && (mBPMCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        }

        @Override
        protected boolean isOptionalServiceSupported(@NonNull final BluetoothGatt gatt) {
            final BluetoothGattService service = gatt.getService(BATTERY_SERVICE_UUID);
            if (service != null)
                mBatteryLevelCharacteristic = service.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID);
            // Cuff pressure is kept only if it can notify, since initialize enables notifications
            // on it. Otherwise the field is dropped so initialize skips it.
            if (mICPCharacteristic != null
                    && (mICPCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0)
                mICPCharacteristic = null;
            // Reports whether at least one optional feature is usable. initialize still checks
            // each field on its own.
            return mICPCharacteristic != null || mBatteryLevelCharacteristic != null;
        }

        @Override
        protected void initialize() {
            if (mBatteryLevelCharacteristic != null) {
                // The battery level is read once right away, so the callback gets a value even
                // from a monitor that never notifies. If notify is supported, later changes arrive
                // through the same callback.
                readCharacteristic(mBatteryLevelCharacteristic).with(mBatteryLevelDataCallback).enqueue();
                if ((mBatteryLevelCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    setNotificationCallback(mBatteryLevelCharacteristic).with(mBatteryLevelDataCallback);
                    enableNotifications(mBatteryLevelCharacteristic).enqueue();
                }
            }
            if (mICPCharacteristic != null) {
                // The handler is registered before enableNotifications is queued, so the first
                // notification already has somewhere to go.
                setNotificationCallback(mICPCharacteristic).with(new IntermediateCuffPressureDataCallback() {
                    @Override
                    public void onIntermediateCuffPressureReceived(@NonNull final BluetoothDevice device,
                                                                   final float cuffPressure, final int unit,
                                                                   @Nullable final Float pulseRate, @Nullable final Integer userID,
                                                                   @Nullable final BPMStatus status, @Nullable final Calendar calendar) {
                        mCallbacks.onIntermediateCuffPressureReceived(device, cuffPressure, unit, pulseRate, userID, status, calendar);
                    }

                    @Override
                    public void onInvalidDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
                        // Packets the parser rejects are only logged as warnings; the callbacks
                        // never see them.
                        log(Log.WARN, "Invalid ICP data received: " + data);
                    }
                });
                enableNotifications(mICPCharacteristic).enqueue();
            }
            // The measurement indication is set up after the optional requests have been queued,
            // and the queued requests run in the order they were enqueued.
            setIndicationCallback(mBPMCharacteristic).with(new BloodPressureMeasurementDataCallback() {
                @Override
                public void onBloodPressureMeasurementReceived(@NonNull final BluetoothDevice device,
                                                               final float systolic, final float diastolic,
                                                               final float meanArterialPressure, final int unit,
                                                               @Nullable final Float pulseRate, @Nullable final Integer userID,
                                                               @Nullable final BPMStatus status, @Nullable final Calendar calendar) {
                    mCallbacks.onBloodPressureMeasurementReceived(device, systolic, diastolic, meanArterialPressure, unit, pulseRate, userID, status, calendar);
                }

                @Override
                public void onInvalidDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
                    log(Log.WARN, "Invalid BPM data received: " + data);
                }
            });
            enableIndications(mBPMCharacteristic).enqueue();
        }

        @Override
        protected void onServicesInvalidated() {
            mBPMCharacteristic = null;
            mICPCharacteristic = null;
            mBatteryLevelCharacteristic = null;
        }
    }

    /**
     * This one callback serves both the one-off battery read and the battery notifications, so
     * both reach onBatteryLevelChanged. It is used only from initialize, after the field
     * initializers have run.
     */
    private final BatteryLevelDataCallback mBatteryLevelDataCallback = new BatteryLevelDataCallback() {
        @Override
        public void onBatteryLevelChanged(@NonNull final BluetoothDevice device, final int batteryLevel) {
            mCallbacks.onBatteryLevelChanged(device, batteryLevel);
        }
    };
}
