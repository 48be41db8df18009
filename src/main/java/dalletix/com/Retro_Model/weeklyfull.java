/*
 * Summary model with avgp, avgd and avgbpm held as Strings; manualentriesbyweekResponse uses this
 * one type for both its weeklyfull and monthlyfull objects, so a change here affects both.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class weeklyfull {
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    @SerializedName("avgbpm")
    private String avgbpm;

    /**
     * Arguments go in field order: avgp, avgd, avgbpm.
     */
    public weeklyfull(String avgp, String avgd, String avgbpm) {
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
