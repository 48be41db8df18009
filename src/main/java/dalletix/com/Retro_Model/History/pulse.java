package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class pulse {

    @SerializedName("totalcount")
    private String totalcount;

    /**
     * The JSON key "average_pulse" fills a field named average_bpm. Renaming the field is safe,
     * but changing the annotation breaks the mapping.
     */
    @SerializedName("average_pulse")
    private String average_bpm;

    public pulse(String totalcount, String average_bpm, ArrayList<pulsedata> pulse_data) {
        this.totalcount = totalcount;
        this.average_bpm = average_bpm;
        this.pulse_data = pulse_data;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getAverage_bpm() {
        return average_bpm;
    }

    public void setAverage_bpm(String average_bpm) {
        this.average_bpm = average_bpm;
    }

    public ArrayList<pulsedata> getPulse_data() {
        return pulse_data;
    }

    public void setPulse_data(ArrayList<pulsedata> pulse_data) {
        this.pulse_data = pulse_data;
    }

    /**
     * This field is declared after the accessors. Declaration order does not matter to Gson, which
     * maps it by the annotation.
     */
    @SerializedName("pulse_data")
    private ArrayList<pulsedata> pulse_data;

}
