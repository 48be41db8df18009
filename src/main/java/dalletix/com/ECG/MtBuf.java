package dalletix.com.ECG;

/**
 * The bytes received from the ECG recorder that are not yet part of a whole frame. Bytes are
 * appended at the end and taken from the front. Not thread-safe: CallBack guards it.
 */
public class MtBuf {

    private byte[] m_buf = new byte[1024];
    private int m_len = 0;

    public MtBuf() {
    }

    /**
     * Appends the first len bytes of data, growing the buffer when needed.
     */
    public void write(byte[] data, int len) {
        if (m_len + len > m_buf.length) {
            byte[] bigger = new byte[Math.max(m_buf.length * 2, m_len + len)];
            System.arraycopy(m_buf, 0, bigger, 0, m_len);
            m_buf = bigger;
        }
        System.arraycopy(data, 0, m_buf, m_len, len);
        m_len += len;
    }

    public int size() {
        return m_len;
    }

    /**
     * The byte at index as an unsigned value, 0 to 255.
     */
    public int get(int index) {
        return m_buf[index] & 0xFF;
    }

    /**
     * A copy of len bytes starting at index.
     */
    public byte[] copy(int index, int len) {
        byte[] out = new byte[len];
        System.arraycopy(m_buf, index, out, 0, len);
        return out;
    }

    /**
     * Drops the first count bytes.
     */
    public void remove(int count) {
        System.arraycopy(m_buf, count, m_buf, 0, m_len - count);
        m_len -= count;
    }

    public void clear() {
        m_len = 0;
    }
}
