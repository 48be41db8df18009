/*
 * Holds five aggregate values keyed avgp, avgd, count, avgbpm and avgp2, the same keys
 * NewHistoryData reads, but without combined, year or month. Each field is a String bound by Gson
 * to its key, and here every field name matches its key.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

public class histortyAvrDetail {


    @SerializedName("avgp")
    private String avgp;

    @SerializedName("avgd")
    private String avgd;

    public String getAvgp() {
        return avgp;
    }

    public void setAvgp(String avgp) {
        this.avgp = avgp;
    }

    public String getAvgd() {
        return avgd;
    }

    public void setAvgd(String avgd) {
        this.avgd = avgd;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAvgbpm() {
        return avgbpm;
    }

    public void setAvgbpm(String avgbpm) {
        this.avgbpm = avgbpm;
    }

    public String getAvgp2() {
        return avgp2;
    }

    public void setAvgp2(String avgp2) {
        this.avgp2 = avgp2;
    }

    /**
     * These fields are declared after the accessors. Gson binds by annotation key, so their
     * position does not matter. An absent key leaves the field null.
     */
    @SerializedName("count")
    private String count;

    @SerializedName("avgbpm")
    private String avgbpm;

    @SerializedName("avgp2")
    private String avgp2;


    public histortyAvrDetail(String avgp, String avgd, String count, String avgbpm, String avgp2) {
        this.avgp = avgp;
        this.avgd = avgd;
        this.count = count;
        this.avgbpm = avgbpm;
        this.avgp2 = avgp2;

    }
}
