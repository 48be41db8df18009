/*
 * Summary model for the yearlyfull object of manualentriesbyweekResponse, with avgp, avgd and
 * avgbpm held as Strings; Gson leaves any field null whose key is absent.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class yearlyfull {
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    @SerializedName("avgbpm")
    private String avgbpm;

    /**
     * Arguments follow field order: avgp, avgd, avgbpm.
     */
    public yearlyfull(String avgp, String avgd, String avgbpm) {
        this.avgp = avgp;
        this.avgd = avgd;
        this.avgbpm = avgbpm;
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

    public String getAvgbpm() {
        return avgbpm;
    }

    public void setAvgbpm(String avgbpm) {
        this.avgbpm = avgbpm;
    }
}
