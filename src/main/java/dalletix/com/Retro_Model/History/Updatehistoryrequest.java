package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import dalletix.com.Retro_Model.addmanualrequest;

/**
 * Body of updatemanualentries: the fields of addmanualrequest plus the id of the entry to change;
 * fields left null are not sent, so they stay as they are.
 */
public class Updatehistoryrequest extends addmanualrequest {

    @SerializedName("id")
    private String id;

    public Updatehistoryrequest(String user_id, String id, String systolic, String diastolic,
                                String pulse, String entry_type, String weight, String date,
                                String time, String notes, String uid, String client,
                                String access_token, String bpm_pulse, String weight_type,
                                String ecg_data, String sort) {
        super(user_id, systolic, diastolic, pulse, entry_type, weight, date, time, notes, uid, client,
                access_token, bpm_pulse, weight_type, ecg_data, sort);
        this.id = id;
    }
}
