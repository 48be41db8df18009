/*
 * Models a pulse summary with a count, an average and a list of pulsedata, each bound to a JSON
 * key. historyresponse holds its Pulse list as bpm entries, so that list is not parsed into this
 * class.
 */
package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class pulse {

    @SerializedName("totalcount")
    private String totalcount;

    /**
     * The JSON key "average_pulse" fills the field of the same name. Renaming the field is safe,
     * but changing the annotation breaks the mapping.
     */
    @SerializedName("average_pulse")
    private String average_pulse;

    /**
     * Arguments follow field order, with the list last. The pulse_data field is declared at the
     * end of the class, which makes no difference to Gson because it maps by key, not by position.
     */
    public pulse(String totalcount, String average_pulse, ArrayList<pulsedata> pulse_data) {
        this.totalcount = totalcount;
        this.average_pulse = average_pulse;
        this.pulse_data = pulse_data;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getAverage_pulse() {
        return average_pulse;
    }

    public void setAverage_pulse(String average_pulse) {
        this.average_pulse = average_pulse;
    }

    public ArrayList<pulsedata> getPulse_data() {
        return pulse_data;
    }

    public void setPulse_data(ArrayList<pulsedata> pulse_data) {
        this.pulse_data = pulse_data;
    }

    @SerializedName("pulse_data")
    private ArrayList<pulsedata> pulse_data;

}
