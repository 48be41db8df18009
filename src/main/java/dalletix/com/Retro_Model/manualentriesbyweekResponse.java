/*
 * Response model that Gson fills from a JSON reply holding averages at several time scales. The
 * reply has row lists under monthly, weekly, yearly and total, and single summary objects under
 * weeklyfull, monthlyfull, yearlyfull and totalfull. List rows use the monthly, yearly and total
 * classes, while each summary object carries only avgp, avgd and avgbpm. Any key absent from the
 * reply leaves its field null, so callers must check a field before reading it.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class manualentriesbyweekResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    @SerializedName("monthly")
    private ArrayList<monthly> monthly;
    /**
     * The weekly list reuses the monthly row type, which also has weekly_date and weekly_day keys,
     * so one class decodes both monthly and weekly rows; keys missing from a row stay null.
     */
    @SerializedName("weekly")
    private ArrayList<monthly> weekly;
    @SerializedName("weeklyfull")
    private dalletix.com.Retro_Model.weeklyfull weeklyfull;

    /**
     * monthlyfull is typed as weeklyfull, so both summaries share the same three fields avgp, avgd
     * and avgbpm.
     */
    @SerializedName("monthlyfull")
    private dalletix.com.Retro_Model.weeklyfull monthlyfull;
    @SerializedName("yearlyfull")
    private dalletix.com.Retro_Model.yearlyfull yearlyfull;

    @SerializedName("yearly")
    private ArrayList<yearly> yearly;

    /**
     * Takes ten values and assigns each one to the matching field; totalfull and total are
     * declared further down, which Java allows because field order inside a class does not matter.
     */
    public manualentriesbyweekResponse(String status, String message, ArrayList<dalletix.com.Retro_Model.monthly> monthly,
                                       ArrayList<dalletix.com.Retro_Model.monthly> weekly,
                                       dalletix.com.Retro_Model.weeklyfull weeklyfull,
                                       dalletix.com.Retro_Model.weeklyfull monthlyfull,
                                       dalletix.com.Retro_Model.yearlyfull yearlyfull,
                                       ArrayList<dalletix.com.Retro_Model.yearly> yearly,
                                       dalletix.com.Retro_Model.totalfull totalfull,
                                       ArrayList<dalletix.com.Retro_Model.total> total) {
        this.status = status;
        this.message = message;
        this.monthly = monthly;
this.weekly = weekly;
this.weeklyfull=weeklyfull;
this.monthlyfull=monthlyfull;
this.yearlyfull=yearlyfull;
this.yearly=yearly;
this.totalfull=totalfull;
this.total=total;
    }

    /**
     * Declared after the constructor; Gson matches it by the key totalfull wherever the field sits
     * in the class.
     */
    @SerializedName("totalfull")
    private totalfull totalfull;

    /**
     * Rows of the total class, each with combined, avgp, avgd, count and avgbpm as strings.
     */
    @SerializedName("total")
    private ArrayList<total> total;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<dalletix.com.Retro_Model.monthly> getMonthly() {
        return monthly;
    }

    public void setMonthly(ArrayList<dalletix.com.Retro_Model.monthly> monthly) {
        this.monthly = monthly;
    }

    public ArrayList<dalletix.com.Retro_Model.monthly> getWeekly() {
        return weekly;
    }

    public void setWeekly(ArrayList<dalletix.com.Retro_Model.monthly> weekly) {
        this.weekly = weekly;
    }

    public dalletix.com.Retro_Model.weeklyfull getWeeklyfull() {
        return weeklyfull;
    }

    public void setWeeklyfull(dalletix.com.Retro_Model.weeklyfull weeklyfull) {
        this.weeklyfull = weeklyfull;
    }

    public dalletix.com.Retro_Model.weeklyfull getMonthlyfull() {
        return monthlyfull;
    }

    public void setMonthlyfull(dalletix.com.Retro_Model.weeklyfull monthlyfull) {
        this.monthlyfull = monthlyfull;
    }

    public dalletix.com.Retro_Model.yearlyfull getYearlyfull() {
        return yearlyfull;
    }

    public void setYearlyfull(dalletix.com.Retro_Model.yearlyfull yearlyfull) {
        this.yearlyfull = yearlyfull;
    }

    public ArrayList<dalletix.com.Retro_Model.yearly> getYearly() {
        return yearly;
    }

    public void setYearly(ArrayList<dalletix.com.Retro_Model.yearly> yearly) {
        this.yearly = yearly;
    }

    public dalletix.com.Retro_Model.totalfull getTotalfull() {
        return totalfull;
    }

    public void setTotalfull(dalletix.com.Retro_Model.totalfull totalfull) {
        this.totalfull = totalfull;
    }

    public ArrayList<dalletix.com.Retro_Model.total> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<dalletix.com.Retro_Model.total> total) {
        this.total = total;
    }
}
