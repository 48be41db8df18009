/*
 * Models one aggregated history row: a count, several averages, and a year and month, all as text
 * bound to JSON keys by Gson. Unlike the other fields, bpm_pulse does not share its name with its
 * key. Renaming getters therefore never affects parsing, but changing an annotation does.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

public class NewHistoryData {


    @SerializedName("combined")
    private String combined;

    @SerializedName("avgp")
    private String avgp;

    @SerializedName("avgd")
    private String avgd;

    @SerializedName("count")
    private String count;

    /**
     * The JSON key "avgbpm" fills this field, so getBpm_pulse returns that value.
     * histortyAvrDetail binds the same key to a field named avgbpm.
     */
    @SerializedName("avgbpm")
    private String bpm_pulse;


    /**
     * year and month arrive as separate strings. Combining them into a date is left to the caller.
     */
    @SerializedName("year")
    private String year;


    @SerializedName("month")
    private String month;

    @SerializedName("avgp2")
    private String avgp2;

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

    public String getBpm_pulse() {
        return bpm_pulse;
    }

    public void setBpm_pulse(String bpm_pulse) {
        this.bpm_pulse = bpm_pulse;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAvgp2() {
        return avgp2;
    }

    public void setAvgp2(String avgp2) {
        this.avgp2 = avgp2;
    }

    /**
     * The fifth argument sets bpm_pulse, which holds the "avgbpm" value, not HistoryDetailData's
     * bpm_pulse.
     */
    public NewHistoryData(String combined, String avgp, String avgd, String count,
                          String bpm_pulse,
                          String year, String month, String avgp2) {
        this.combined = combined;
        this.avgp = avgp;
        this.avgd = avgd;
        this.count = count;
        this.bpm_pulse = bpm_pulse;
        this.year = year;
        this.month = month;
        this.avgp2 = avgp2;

    }
}
