/*
 * Read-only record that Gson fills from one JSON object and callers read through getters. One
 * shape covers every entry type, so a reader checks entry_type first and then reads only the
 * fields that type uses.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * The latest reading of one entry type, as shown on the home screen. Fields that do not belong to
 * the entry type come as empty strings.
 */
public class entry_data {

    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("systolic")
    private String systolic;
    @SerializedName("diastolic")
    private String diastolic;
    /**
     * bpm_pulse and pulse are separate keys, so a reader picks the one that matches entry_type
     * rather than assuming either is set.
     */
    @SerializedName("bpm_pulse")
    private String bpm_pulse;
    @SerializedName("pulse")
    private String pulse;
    @SerializedName("weight")
    private String weight;
    /**
     * weight_type travels beside weight, so the number alone does not say its unit.
     */
    @SerializedName("weight_type")
    private String weight_type;
    /**
     * date and time are two separate strings, and neither is parsed here.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;

    public entry_data(String entry_type, String systolic, String diastolic, String bpm_pulse,
                      String pulse, String weight, String weight_type, String date, String time) {
        this.entry_type = entry_type;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.bpm_pulse = bpm_pulse;
        this.pulse = pulse;
        this.weight = weight;
        this.weight_type = weight_type;
        this.date = date;
        this.time = time;
    }

    public String getEntry_type() {
        return entry_type;
    }

    public String getSystolic() {
        return systolic;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public String getBpm_pulse() {
        return bpm_pulse;
    }

    public String getPulse() {
        return pulse;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeight_type() {
        return weight_type;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
