/*
 * Row model for averaged readings, decoded by Gson from the keys year_date, avgp, avgd, avgbpm,
 * weekly_date and weekly_day, with every value kept as a String.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class monthly {
    @SerializedName("year_date")
    private String year_date;
    @SerializedName("avgp")
    private String avgp;
    @SerializedName("avgd")
    private String avgd;
    @SerializedName("avgbpm")
    private String avgbpm;


    /**
     * Builds a row keyed by year_date; weekly_date and weekly_day stay null.
     */
    public monthly(String year_date, String avgp, String avgd, String avgbpm) {
        this.year_date = year_date;
        this.avgp = avgp;
        this.avgd = avgd;
        this.avgbpm = avgbpm;
    }
    /**
     * Builds a row keyed by weekly_date and weekly_day instead, and year_date stays null. The
     * three averages come first in the argument list, unlike the other constructor, where
     * year_date leads.
     */
    public monthly( String avgp, String avgd, String avgbpm,String weekly_date,String weekly_day) {
        this.avgp = avgp;
        this.avgd = avgd;
        this.avgbpm = avgbpm;
        this.weekly_date = weekly_date;
        this.weekly_day = weekly_day;
    }
    public String getYear_date() {
        return year_date;
    }

    public void setYear_date(String year_date) {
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

    public String getAvgbpm() {
        return avgbpm;
    }

    public void setAvgbpm(String avgbpm) {
        this.avgbpm = avgbpm;
    }

    public String getWeekly_date() {
        return weekly_date;
    }

    public void setWeekly_date(String weekly_date) {
        this.weekly_date = weekly_date;
    }

    public String getWeekly_day() {
        return weekly_day;
    }

    public void setWeekly_day(String weekly_day) {
        this.weekly_day = weekly_day;
    }

    /**
     * These two fields sit below the accessors but are ordinary members; Gson fills them whenever
     * the JSON row has the matching keys.
     */
    @SerializedName("weekly_date")
    private String weekly_date;
    @SerializedName("weekly_day")
    private String weekly_day;

}
