package dalletix.com.ECG;

/**
 * One frame from the ECG recorder, posted on EventBus. A record has the status "Sucess"; any
 * other status is a message for the user and carries no record.
 */
public class AnyEventType {

    private String status;
    private int datacount;
    private byte[] casedata;
    private byte[] result;
    private Data data;

    public AnyEventType(String status, int datacount, byte[] casedata, byte[] result, Data data) {
        this.status = status;
        this.datacount = datacount;
        this.casedata = casedata;
        this.result = result;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Number of records the recorder sends in this transfer.
     */
    public int getDatacount() {
        return datacount;
    }

    /**
     * The samples, two bytes each: low byte, then high byte whose top bit is not part of the value.
     */
    public byte[] getCasedata() {
        return casedata;
    }

    /**
     * The six result codes of the recorder's analysis, 0 (none) to 13.
     */
    public byte[] getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    /**
     * The record's measured values.
     */
    public static class Data {
        /**
         * Heart rate, beats per minute.
         */
        public final int hr;

        public Data(int hr) {
            this.hr = hr;
        }
    }
}
