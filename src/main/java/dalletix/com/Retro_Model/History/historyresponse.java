/*
 * Top-level result of a history request: a status and message plus three lists keyed "BPM",
 * "Pulse" and "Weight", each holding bpm entries. None of the lists uses the pulse or weight
 * classes. Pulse and weight readings therefore arrive through bpm's average_pulse, average_weight,
 * pulse_data and weight_data fields.
 */
package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class historyresponse {


    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Gson matches keys case-sensitively, so these capitalised keys must match the server exactly.
     * A missing key leaves its list null.
     */
    @SerializedName("BPM")
    private ArrayList<bpm> BPM;

    @SerializedName("Pulse")
    private ArrayList<bpm> Pulse;

    @SerializedName("Weight")
    private ArrayList<bpm> Weight;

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

    public ArrayList<bpm> getBPM() {
        return BPM;
    }

    public void setBPM(ArrayList<bpm> BPM) {
        this.BPM = BPM;
    }

    public ArrayList<bpm> getPulse() {
        return Pulse;
    }

    public void setPulse(ArrayList<bpm> Pulse) {
        this.Pulse = Pulse;
    }

    public ArrayList<bpm> getWeight() {
        return Weight;
    }

    public void setWeight(ArrayList<bpm> weight) {
        this.Weight = weight;
    }

    public historyresponse(String status, String message, ArrayList<bpm> BPM, ArrayList<bpm> pulse, ArrayList<bpm>weight) {
        this.status = status;
        this.message = message;
        this.BPM = BPM;
        this.Pulse = pulse;
        this.Weight = weight;

    }



}
