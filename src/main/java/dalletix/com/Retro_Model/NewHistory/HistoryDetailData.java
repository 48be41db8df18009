/*
 * Models one detailed history record as sixteen String fields, each bound by Gson to the JSON key
 * of the same name. Because every value is text, numbers such as systolic, pulse or weight must be
 * parsed by whoever reads them. An absent key leaves its field null rather than empty. Nothing
 * here validates the fields or relates them to each other; the getters and setters read and write
 * them directly.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

public class HistoryDetailData {


    /**
     * systolic and diastolic are stored separately, exactly as received. No check ties them to
     * each other or to a range.
     */
    @SerializedName("systolic")
    private String systolic;

    @SerializedName("diastolic")
    private String diastolic;

    @SerializedName("pulse")
    private String pulse;

    @SerializedName("weight")
    private String weight;

    /**
     * Three separate date keys are kept: date, needed_date and date_for_update. Each is copied as
     * received, with no parsing or format check.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("notes")
    private String notes;

    @SerializedName("needed_date")
    private String needed_date;

    @SerializedName("id")
    private String id;

    @SerializedName("entry_type")
    private String entry_type;

    @SerializedName("user_id")
    private String user_id;

    /**
     * bpm_pulse has its own key here. NewHistoryData binds its bpm_pulse field to the key "avgbpm"
     * instead, so the two are not interchangeable.
     */
    @SerializedName("bpm_pulse")
    private String bpm_pulse;

    @SerializedName("weight_type")
    private String weight_type;

    @SerializedName("date_for_update")
    private String date_for_update;

    /**
     * ecg_data is held as a single String exactly as received. Any structure inside it is left to
     * the caller.
     */
    @SerializedName("ecg_data")
    private String ecg_data;

    /**
     * sort also arrives as text. Ordering records by it compares strings unless the caller
     * converts it first; as text, "10" sorts before "9".
     */
    @SerializedName("sort")
    private String sort;

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNeeded_date() {
        return needed_date;
    }

    public void setNeeded_date(String needed_date) {
        this.needed_date = needed_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntry_type() {
        return entry_type;
    }

    public void setEntry_type(String entry_type) {
        this.entry_type = entry_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBpm_pulse() {
        return bpm_pulse;
    }

    public void setBpm_pulse(String bpm_pulse) {
        this.bpm_pulse = bpm_pulse;
    }

    public String getWeight_type() {
        return weight_type;
    }

    public void setWeight_type(String weight_type) {
        this.weight_type = weight_type;
    }

    public String getDate_for_update() {
        return date_for_update;
    }

    public void setDate_for_update(String date_for_update) {
        this.date_for_update = date_for_update;
    }

    public String getEcg_data() {
        return ecg_data;
    }

    public void setEcg_data(String ecg_data) {
        this.ecg_data = ecg_data;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * All sixteen parameters are Strings in field order, so swapped arguments compile without
     * error and land in the wrong fields. Match each position against the field list above.
     */
    public HistoryDetailData(String systolic, String diastolic, String pulse, String weight, String date, String time, String
                             notes, String needed_date, String id, String entry_type, String user_id, String bpm_pulse,
                             String weight_type, String date_for_update, String ecg_data, String sort) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.weight = weight;
        this.date = date;
        this.time = time;
        this.notes = notes;
        this.needed_date = needed_date;
        this.id = id;
        this.entry_type = entry_type;
        this.user_id = user_id;
        this.bpm_pulse = bpm_pulse;
        this.weight_type = weight_type;
        this.date_for_update = date_for_update;
        this.ecg_data = ecg_data;
        this.sort = sort;

    }
}
