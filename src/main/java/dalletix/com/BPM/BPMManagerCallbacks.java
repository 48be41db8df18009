package dalletix.com.BPM;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.common.profile.battery.BatteryLevelCallback;
import no.nordicsemi.android.ble.common.profile.bp.BloodPressureMeasurementCallback;
import no.nordicsemi.android.ble.common.profile.bp.IntermediateCuffPressureCallback;

/**
 * What BPMManager reports: the connection events, the battery level, the cuff pressure while the
 * monitor measures and the final measurement. All of them are called on the main thread.
 */
public interface BPMManagerCallbacks extends BleManagerCallbacks, BatteryLevelCallback,
        BloodPressureMeasurementCallback, IntermediateCuffPressureCallback {
}
