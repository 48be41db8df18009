package dalletix.com.ECG;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The connection to the ECG recorder: an RFCOMM client on the serial port profile. Connecting and
 * reading run on their own thread, and every byte read goes to the CallBack. None of the public
 * methods blocks.
 */
public class BluetoothChatService {

    private static final String TAG = "BluetoothChatService";
    /**
     * Serial port profile UUID
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter mAdapter;
    private final CallBack mCallBack;
    private ConnectThread mConnectThread;

    public BluetoothChatService(Context context, CallBack callBack) {
        mAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        mCallBack = callBack;
    }

    /**
     * Makes ready for a new transfer: ends any connection and drops the bytes of a frame left
     * unfinished by the last one.
     */
    public synchronized void start() {
        stop();
        mCallBack.clear();
    }

    /**
     * Connects to device, ending any connection made before.
     */
    public synchronized void connect(BluetoothDevice device) {
        stop();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
    }

    /**
     * Ends the connection, or the attempt to make one.
     */
    public synchronized void stop() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        private BluetoothSocket mmSocket;
        private boolean mmCanceled = false;

        ConnectThread(BluetoothDevice device) {
            super("ConnectThread");
            mmDevice = device;
        }

        @Override
        public void run() {
            // Discovery slows a connection down.
            mAdapter.cancelDiscovery();
            try {
                BluetoothSocket socket = mmDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                synchronized (this) {
                    if (mmCanceled)
                        return;
                    mmSocket = socket;
                }
                socket.connect();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[1024];
                int bytes;
                while ((bytes = in.read(buffer)) != -1 && !isCanceled()) {
                    mCallBack.onReceive(buffer, bytes);
                }
            } catch (IOException e) {
                // Also how a cancelled connection ends: closing the socket breaks connect and read.
                Log.e(TAG, "ECG connection ended", e);
            } finally {
                cancel();
            }
        }

        private synchronized boolean isCanceled() {
            return mmCanceled;
        }

        synchronized void cancel() {
            mmCanceled = true;
            if (mmSocket != null) {
                try {
                    mmSocket.close();
                } catch (IOException e) {
                    Log.e(TAG, "close() of ECG socket failed", e);
                }
                mmSocket = null;
            }
        }
    }
}
