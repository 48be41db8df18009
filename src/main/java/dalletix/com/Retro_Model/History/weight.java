package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class weight {

    @SerializedName("totalcount")
    private String totalcount;

    /**
     * The JSON key "average_weight" fills a field named average_bpm, so getAverage_bpm returns the
     * weight average here.
     */
    @SerializedName("average_weight")
    private String average_bpm;

    public weight(String totalcount, String average_bpm, ArrayList<weightdata> weight_data) {
        this.totalcount = totalcount;
        this.average_bpm = average_bpm;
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

    public ArrayList<weightdata> getWeight_data() {
        return weight_data;
    }

    public void setWeight_data(ArrayList<weightdata> weight_data) {
        this.weight_data = weight_data;
    }

    /**
     * The list of weightdata is null when the response has no "weight_data" key. The constructor
     * stores the caller's list without copying it.
     */
    @SerializedName("weight_data")
    private ArrayList<weightdata> weight_data;

}
