/*
 * Models one entry of a history response: a count, a date and time, three averages and three lists
 * of bpmData, each bound to a JSON key by Gson annotations. historyresponse uses this same class
 * for its BPM, Pulse and Weight lists. So one entry can carry blood-pressure, pulse or weight
 * figures, depending on which keys the server fills. Every scalar is a String, so numeric values
 * must be parsed by the caller.
 */
package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class bpm {

    /**
     * Kept as text, like every other scalar here. Gson accepts either a JSON number or a JSON
     * string into a String field.
     */
    @SerializedName("totalcount")
    private String totalcount;

    @SerializedName("average_bpm")
    private String average_bpm;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    /**
     * Each average has its own key here, as in the pulse and weight classes, which map these same
     * keys to fields of the same names.
     */
    @SerializedName("average_pulse")
    private String average_pulse;

    @SerializedName("average_weight")
    private String average_weight;

    /**
     * All three lists share the element type bpmData. A list whose key is absent from the JSON
     * stays null rather than empty, so callers must check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<bpmData> data;

    @SerializedName("pulse_data")
    private ArrayList<bpmData> pulse_data;

    @SerializedName("weight_data")
    private ArrayList<bpmData> weight_data;

    /**
     * Takes its arguments in field order. Most of the nine arguments are Strings, so swapping two
     * of them still compiles and puts values in the wrong fields.
     */
    public bpm(String totalcount, String average_bpm, String date, String time, String average_pulse, String average_weight, ArrayList<bpmData> data, ArrayList<bpmData> pulse_data, ArrayList<bpmData> weight_data) {
        this.totalcount = totalcount;
        this.average_bpm = average_bpm;
        this.date = date;
        this.time = time;
        this.average_pulse = average_pulse;
        this.average_weight = average_weight;
        this.data = data;
        this.pulse_data = pulse_data;
        this.weight_data = weight_data;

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

    public ArrayList<bpmData> getData() {
        return data;
    }

    public void setData(ArrayList<bpmData> data) {
        this.data = data;
    }

    public ArrayList<bpmData> getPulse_data() {
        return pulse_data;
    }

    public void setPulse_data(ArrayList<bpmData> pulse_data) {
        this.pulse_data = pulse_data;
    }

    public ArrayList<bpmData> getWeight_data() {
        return weight_data;
    }

    public void setWeight_data(ArrayList<bpmData> weight_data) {
        this.weight_data = weight_data;
    }

    public String getAverage_pulse() {
        return average_pulse;
    }

    public void setAverage_pulse(String average_pulse) {
        this.average_pulse = average_pulse;
    }

    public String getAverage_weight() {
        return average_weight;
    }

    public void setAverage_weight(String average_weight) {
        this.average_weight = average_weight;
    }
}
