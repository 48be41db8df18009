/*
 * Request body whose sixteen string fields are set once through the constructor and written to
 * JSON by Gson; it has no getters. Subclasses such as Updatehistoryrequest pass every field up
 * through super and add their own keys, so a key added here must also be threaded through their
 * constructors.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of one new reading (POST addmanualentries): BPM, Pulse or Weight. Fields that do not belong
 * to the entry type are sent as empty strings.
 */
public class addmanualrequest {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("systolic")
    private String systolic;
    @SerializedName("diastolic")
    private String diastolic;
    /**
     * pulse and bpm_pulse are sent as two separate keys, so the caller decides which of them
     * carries the value.
     */
    @SerializedName("pulse")
    private String pulse;
    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("weight")
    private String weight;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("notes")
    private String notes;
    @SerializedName("uid")
    private String uid;
    @SerializedName("client")
    private String client;
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("bpm_pulse")
    private String bpm_pulse;
    @SerializedName("weight_type")
    private String weight_type;
    /**
     * ecg_data is a single string, so any structured reading must be encoded by the caller before
     * it goes in.
     */
    @SerializedName("ecg_data")
    private String ecg_data;
    @SerializedName("sort")
    private String sort;

    /**
     * All parameters are Strings, so the compiler cannot catch two swapped arguments; callers must
     * keep this exact order.
     */
    public addmanualrequest(String user_id, String systolic, String diastolic, String pulse,
                            String entry_type, String weight, String date, String time,
                            String notes, String uid, String client, String access_token,
                            String bpm_pulse, String weight_type, String ecg_data, String sort) {
        this.user_id = user_id;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.entry_type = entry_type;
        this.weight = weight;
        this.date = date;
        this.time = time;
        this.notes = notes;
        this.uid = uid;
        this.client = client;
        this.access_token = access_token;
        this.bpm_pulse = bpm_pulse;
        this.weight_type = weight_type;
        this.ecg_data = ecg_data;
        this.sort = sort;
    }
}
