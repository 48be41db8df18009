/*
 * Gson fills status and a list of DaysData from the reply; neither field has a getter, so nothing
 * outside the class can read them.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to week_days.
 */
public class DaysResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<DaysData> data;

    public DaysResponse(String status, ArrayList<DaysData> data) {
        this.status = status;
        this.data = data;
    }
}
