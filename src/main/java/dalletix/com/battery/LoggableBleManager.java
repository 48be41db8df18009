package dalletix.com.battery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.LegacyBleManager;
import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.LogContract;
import no.nordicsemi.android.log.Logger;

/**
 * Base of the app's BLE managers. The library's log lines go to the nRF Logger session set by the
 * screen; without a session they are dropped.
 */
public abstract class LoggableBleManager<T extends BleManagerCallbacks> extends LegacyBleManager<T> {

    private ILogSession mLogSession;

    public LoggableBleManager(@NonNull final Context context) {
        super(context);
    }

    /**
     * Sets the session that receives the log lines of the next connection; null stops logging.
     */
    public void setLogger(@Nullable final ILogSession session) {
        mLogSession = session;
    }

    /**
     * The priority is an android.util.Log priority, turned into the log session's level.
     */
    @Override
    public void log(final int priority, @NonNull final String message) {
        if (mLogSession != null)
            Logger.log(mLogSession, LogContract.Log.Level.fromPriority(priority), message);
    }
}
