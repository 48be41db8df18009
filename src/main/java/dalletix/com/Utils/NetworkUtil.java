/*
 * Reports the device's connection type as one of four int codes by combining a live HTTP probe
 * with the system's active network type. getConnectionStatus stores the context in a static field,
 * starts a checkInternet task and returns at once with the stored ConnectivityStatus. The task's
 * background step sets the shared isConnected flag from the probe's response code. Its main-thread
 * step then reads cxt and isConnected to set ConnectivityStatus, so the context must be in place
 * before the task runs, and the new code is only visible to a later call.
 */
package dalletix.com.Utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {
    /**
     * Codes held by ConnectivityStatus; NOT_CONNECTED is 0, which is also the field's value before
     * any check has completed.
     */
    public static final int WIFI = 1;
    public static final int MOBILE = 2;
    public static final int BLUETOOTH = 3;
    public static final int NOT_CONNECTED = 0;


    /**
     * Written on the main thread in onPostExecute; unless set elsewhere it stays 0, so the first
     * call to getConnectionStatus yields NOT_CONNECTED.
     */
    public static int ConnectivityStatus;
    /**
     * Context used by onPostExecute to reach the connectivity service; each getConnectionStatus
     * call overwrites it.
     */
    static Context cxt;
    /**
     * Result of the most recent probe, written by doInBackground and read by onPostExecute.
     */
    static boolean isConnected;

    public NetworkUtil() {

    }


    // Starts a new check in the background and returns the status found by the previous one.
    public static int getConnectionStatus(Context context) {
        // Must be assigned before execute, because the task's post-execute step dereferences it.
        cxt = context;
        checkInternet checkInternet = new checkInternet();
        checkInternet.execute();

        return ConnectivityStatus;
    }

    void getBluetoothStatus() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {

            } else {

            }
        }
    }

    /**
     * Probes reachability off the main thread, then maps the probe result and the active network's
     * type to a status code on the main thread.
     */
    public static class checkInternet extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The 2000 ms timeout bounds only the connect step; any IOException, including a
                // timeout or an unknown host, is treated as not connected.
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                urlc.setRequestProperty("User-Agent", "Test");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(2000);
                urlc.connect();

                // Only a 200 response counts as online; a redirect or any other code sets
                // isConnected to false.
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
                urlc.disconnect();
            } catch (IOException e) {
                Log.e("LOG_TAG", "-----Error checking internet connection", e);
                isConnected = false;
            }

            return isConnected;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);


            // getActiveNetworkInfo returns null when no default network is up, which sends control
            // to the Bluetooth branch below.
            ConnectivityManager connectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (null != activeNetwork) {
                // Wi-Fi and mobile are checked separately; a network type matching neither leaves
                // ConnectivityStatus at its previous value.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (isConnected) {
                        ConnectivityStatus = WIFI;
                    } else {
                        ConnectivityStatus = NOT_CONNECTED;
                    }

                }


                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (isConnected) {
                        ConnectivityStatus = MOBILE;
                    } else {
                        ConnectivityStatus = NOT_CONNECTED;
                    }
                }

            } else {
                // With no active network, an enabled adapter plus a successful probe gives
                // BLUETOOTH; a missing or disabled adapter gives NOT_CONNECTED whatever the probe
                // found.
                if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                    if (isConnected) {
                        ConnectivityStatus = BLUETOOTH;
                    } else {
                        ConnectivityStatus = NOT_CONNECTED;
                    }

                } else {
                    ConnectivityStatus = NOT_CONNECTED;
                }
            }
        }
    }
}
