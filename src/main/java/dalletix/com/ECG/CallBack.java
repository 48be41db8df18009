/*
 * Framing of the ECG recorder's byte stream (RFCOMM, serial port profile). The recorder sends its
 * stored records one frame each, back to back:
 *
 *   offset   size  field
 *   0        1     0xA5, start of a frame
 *   1        1     number of records in this transfer; 0 means the recorder holds none
 *   2        6     six result codes of the recorder's analysis, 0 (none) to 13
 *   8        1     heart rate, beats per minute
 *   9        2     n, the number of samples, low byte first
 *   11       1     head check: sum of bytes 0 to 10, modulo 256
 *   12       2n    the samples, two bytes each: low byte, then high byte whose top bit is not part
 *                  of the value, so sample = ((hi & 0x7F) << 8) | (lo & 0xFF)
 *   12 + 2n  1     sample check: sum of the 2n sample bytes, modulo 256
 *
 * A frame with 0 records (and n = 0) is sent when there is nothing to transfer. Bytes before a
 * 0xA5 are skipped, and so is a 0xA5 whose head check or sample check fails: the search for the
 * next frame goes on from the byte after it, so the frames behind a broken one are kept. The head
 * check lets a broken length be refused before waiting for that many bytes.
 */
package dalletix.com.ECG;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusPostOnBackGround;

/**
 * Receives the bytes that BluetoothChatService reads from the ECG recorder, cuts them into frames
 * and posts one AnyEventType per frame on the default EventBus, delivered on the main thread.
 */
public class CallBack {

    private static final int FRAME_START = 0xA5;
    /**
     * Bytes before the samples: start, record count, six result codes, heart rate, n, head check.
     */
    private static final int HEAD_LENGTH = 12;
    private static final String NO_RECORDS = "No new ECG recording was found on the device. Please take a measurement, then press sync again.";

    private final MtBuf m_mtbuf;
    private final ICallBack m_icallback;
    private final EventBusPostOnBackGround m_poster;

    public CallBack(MtBuf mtbuf, ICallBack icallback) {
        m_mtbuf = mtbuf;
        m_icallback = icallback;
        m_poster = new EventBusPostOnBackGround(EventBus.getDefault());
    }

    /**
     * Drops the bytes of a frame not yet complete, before a new connection.
     */
    public synchronized void clear() {
        m_mtbuf.clear();
    }

    /**
     * Takes the first length bytes of buffer, read from the recorder, and posts every frame that
     * is now complete.
     */
    public synchronized void onReceive(byte[] buffer, int length) {
        m_mtbuf.write(buffer, length);
        while (m_mtbuf.size() >= HEAD_LENGTH + 1) {
            if (m_mtbuf.get(0) != FRAME_START || sum(0, HEAD_LENGTH - 1) != m_mtbuf.get(HEAD_LENGTH - 1)) {
                m_mtbuf.remove(1);
                continue;
            }
            int samples = m_mtbuf.get(9) | (m_mtbuf.get(10) << 8);
            int frameLength = HEAD_LENGTH + samples * 2 + 1;
            if (m_mtbuf.size() < frameLength)
                return;
            if (sum(HEAD_LENGTH, samples * 2) != m_mtbuf.get(frameLength - 1)) {
                m_mtbuf.remove(1);
                continue;
            }
            int count = m_mtbuf.get(1);
            AnyEventType event;
            if (count == 0) {
                event = new AnyEventType(NO_RECORDS, 0, new byte[0], new byte[6], null);
            } else {
                event = new AnyEventType("Sucess", count, m_mtbuf.copy(HEAD_LENGTH, samples * 2),
                        m_mtbuf.copy(2, 6), new AnyEventType.Data(m_mtbuf.get(8)));
            }
            m_mtbuf.remove(frameLength);
            m_poster.postInMainThread(event);
            m_icallback.call();
        }
    }

    /**
     * Sum modulo 256 of count buffered bytes from index.
     */
    private int sum(int index, int count) {
        int sum = 0;
        for (int i = index; i < index + count; i++)
            sum += m_mtbuf.get(i);
        return sum & 0xFF;
    }
}
