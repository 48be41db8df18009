/*
 * Summary model that holds avgp, avgd and avgbpm as Strings under the same JSON keys; it backs the
 * totalfull field of manualentriesbyweekResponse and has the same shape as weeklyfull and
 * yearlyfull.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class totalfull {
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    @SerializedName("avgbpm")
    private String avgbpm;

    public totalfull(String avgp, String avgd, String avgbpm) {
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
