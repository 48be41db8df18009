/*
 * Row model for one entry of the total list in manualentriesbyweekResponse, with combined, avgp,
 * avgd, count and avgbpm decoded by Gson as Strings.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class total {
    @SerializedName("combined")
    private String combined;
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    /**
     * count is a String like the averages, so callers must parse it before doing arithmetic, and a
     * missing key leaves it null.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("avgbpm")
    private String avgbpm;

    /**
     * Constructor arguments follow field order: combined, avgp, avgd, count, avgbpm.
     */
    public total(String combined, String avgp, String avgd, String count, String avgbpm) {
        this.combined = combined;
        this.avgp = avgp;
        this.avgd = avgd;
        this.count = count;
        this.avgbpm = avgbpm;
    }

    public String getCombined() {
        return combined;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }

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
}
