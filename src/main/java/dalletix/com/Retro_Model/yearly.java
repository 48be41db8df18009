/*
 * Row model for the yearly list, decoded by Gson from avgp, avgd, count, avgbpm and year_date, all
 * kept as Strings.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class yearly {
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    /**
     * Unlike monthly rows, yearly rows carry a count alongside the averages.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("avgbpm")
    private String avgbpm;
    @SerializedName("year_date")
    private String year_date;

    /**
     * The year_date argument comes last here, whereas the matching monthly constructor takes it
     * first; swapping the two orders would put a date into avgp.
     */
    public yearly(String avgp, String avgd, String count, String avgbpm, String year_date) {
        this.avgp = avgp;
        this.avgd = avgd;
        this.count = count;
        this.avgbpm = avgbpm;
        this.year_date = year_date;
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

    public String getYear_date() {
        return year_date;
    }

    public void setYear_date(String year_date) {
        this.year_date = year_date;
    }
}
