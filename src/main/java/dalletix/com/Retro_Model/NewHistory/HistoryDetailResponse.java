/*
 * Gson fills status, message, a list of HistoryDetailData rows and one histortyAvrDetail object
 * from the reply; callers read status, the list and the average through getters, while message has
 * no getter.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to manualentriesbydate: the month's entries and their averages.
 */
public class HistoryDetailResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<HistoryDetailData> data;
    @SerializedName("avg")
    private histortyAvrDetail avg;

    public HistoryDetailResponse(String status, String message, ArrayList<HistoryDetailData> data,
                                 histortyAvrDetail avg) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.avg = avg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this object; it is null
     * when the reply has no data key.
     */
    public ArrayList<HistoryDetailData> getData() {
        return data;
    }

    public histortyAvrDetail getAvg() {
        return avg;
    }
}
