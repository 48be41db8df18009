/*
 * Tests the blood-pressure manager and the ECG chat service against Robolectric's Bluetooth
 * shadows. The first test connects the manager over GATT, feeds it two measurement notifications
 * and records the callback arguments through a dynamic proxy. The second registers this object on
 * the default EventBus, writes a byte stream into the shadow RFCOMM socket and polls the main
 * looper until two events arrive. Both tests must run the main looper (idle or advance) before
 * they check results, because callbacks and events are delivered there.
 */
package dalletix.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import dalletix.com.BPM.BPMManager;
import dalletix.com.BPM.BPMManagerCallbacks;
import dalletix.com.ECG.AnyEventType;
import dalletix.com.ECG.BluetoothChatService;
import dalletix.com.ECG.CallBack;
import dalletix.com.ECG.ICallBack;
import dalletix.com.ECG.MtBuf;
import de.greenrobot.event.EventBus;

/** The two devices, played by Robolectric's Bluetooth shadows. */
public class BluetoothDevicesTest extends AppTest {

    /**
     * Shared by both tests; the manager and the chat service receive this application as their
     * context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void bloodPressureMeasurementReachesTheCallbacks() {
        final List<Object[]> readings = new ArrayList<>();
        // A proxy implements every method of the callbacks interface, so the test needs no stub
        // for each one and records only the measurement calls.
        BPMManagerCallbacks callbacks = (BPMManagerCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BPMManagerCallbacks.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("onBloodPressureMeasurementReceived"))
                            readings.add(args);
                        // Returning null for a primitive boolean return type would throw when the
                        // proxy result is unboxed, so boolean methods get false and all others get
                        // null.
                        return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        BPMManager manager = BPMManager.getBPMManager(app);
        manager.setGattCallbacks(callbacks);
        // connect() only builds the request; enqueue() queues it, and advance(100) lets the queued
        // work run so a GATT connection exists below.
        manager.connect(device).enqueue();
        advance(100);

        // The manager's connect creates the device's first GATT, which is why get(0) picks it.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic measurement = monitorConnects(gatt);
        // the monitor sends its measurement only once indications are on
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());

        // flags 0x04: mmHg, pulse present; 120/80, mean 93, pulse 72 (SFLOATs, exponent 0)
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement,
                new byte[]{0x04, 120, 0, 80, 0, 93, 0, 72, 0});
        // flags 0x01: kPa, no pulse; 16.0/10.7, mean 12.4 (exponent -1)
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement,
                new byte[]{0x01, (byte) 160, (byte) 0xF0, 107, (byte) 0xF0, 124, (byte) 0xF0});
        idle(); // the callbacks run on the main thread

        // Readings are stored in the order the two notifications were sent, so index 0 is the mmHg
        // one and index 1 the kPa one.
        assertEquals(2, readings.size());
        Object[] mmHg = readings.get(0), kPa = readings.get(1);
        assertEquals(device, mmHg[0]);
        assertEquals(120f, (Float) mmHg[1], 0.01f);
        assertEquals(80f, (Float) mmHg[2], 0.01f);
        // Argument 4 is the unit: 0 for the mmHg packet and 1 for the kPa packet, following the
        // low flag bit.
        assertEquals(0, mmHg[4]);
        assertEquals(72f, (Float) mmHg[5], 0.01f);
        assertEquals(16.0f, (Float) kPa[1], 0.01f);
        assertEquals(10.7f, (Float) kPa[2], 0.01f);
        assertEquals(1, kPa[4]);
        // The kPa packet's flags carry no pulse bit, so the pulse argument must be null rather
        // than 0.
        assertNull(kPa[5]);
    }

    /**
     * Filled on the main thread by the handler below and read only after the polling loop, once
     * the main looper has been run.
     */
    private final List<AnyEventType> events = new ArrayList<>();

    /**
     * EventBus 2 finds handlers by this method name and delivers them on the main thread, so
     * events arrive only when the test runs the looper.
     */
    public void onEventMainThread(AnyEventType event) {
        events.add(event);
    }

    @Test
    public void ecgStreamBecomesOneEventPerRecordAndBrokenFramesAreSkipped() throws Exception {
        // The default bus is a process-wide singleton; the matching unregister at the end keeps
        // this handler from receiving events in later tests.
        EventBus.getDefault().register(this);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
        // The shadow hands out one socket for every RFCOMM request, so this is the service's too.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // Bytes written to this feeder become readable from the socket's input stream, acting as
        // the recorder's output.
        PipedOutputStream recorder = shadowOf(socket).getInputStreamFeeder();
        BluetoothChatService service = new BluetoothChatService(app, new CallBack(new MtBuf(), new ICallBack() {
            @Override
            public void call() {
            }
        }));
        // start() comes before connect(), as it would for a live service; the empty ICallBack
        // means the test observes results only through EventBus.
        service.start();
        service.connect(device);

        // Two damaged frames are built by changing single bytes of otherwise well-formed frames;
        // the stream also begins with three loose bytes before the first frame.
        byte[] badSamples = frame(2, 80, 0x0010, 0x0020);
        badSamples[12] ^= 1;
        byte[] badLength = frame(2, 90, 0x0030);
        badLength[10] = (byte) 0xFF;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(new byte[]{0x13, (byte) 0xA5, 0x02});
        stream.write(frame(2, 72, 0x1234, 0x0005));
        stream.write(badSamples);
        stream.write(badLength);
        stream.write(frame(2, 65, 0x7FFF));
        // The whole stream is written in one piece, so the service has to find frame boundaries
        // itself rather than rely on read sizes.
        recorder.write(stream.toByteArray());
        recorder.flush();
        // This polls for at most 500 × 10 ms, about 5 s of real time, and exits early once two
        // events have arrived; idle() delivers events posted to the main thread.
        for (int i = 0; i < 500 && events.size() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        // Closing the feeder ends the service's blocking read before stop() is called.
        recorder.close();
        service.stop();
        EventBus.getDefault().unregister(this);

        // Only the two unaltered frames produce events; the leading bytes and both damaged frames
        // yield none.
        assertEquals(2, events.size());
        AnyEventType first = events.get(0), second = events.get(1);
        assertEquals("Sucess", first.getStatus());
        // The first frame carried two samples, 0x1234 and 0x0005.
        assertEquals(2, first.getDatacount());
        assertEquals(72, first.getData().hr);
        assertArrayEquals(new byte[]{9, 1, 0, 0, 0, 0}, first.getResult());
        // The expected bytes are each sample's low byte followed by its high byte with bit 7 set:
        // 0x1234 gives 0x34, 0x92, and 0x0005 gives 0x05, 0x80.
        assertArrayEquals(new byte[]{0x34, (byte) 0x92, 0x05, (byte) 0x80}, first.getCasedata());
        assertEquals(65, second.getData().hr);
        // Following the same pattern, the single sample 0x7FFF gives 0xFF, 0xFF.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF}, second.getCasedata());
    }
}
