/*
 * Models a weight summary with a count, an average and a list of weightdata, each bound to a JSON
 * key. historyresponse holds its Weight list as bpm entries, so that list is not parsed into this
 * class.
 */
package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class weight {

    @SerializedName("totalcount")
    private String totalcount;

    /**
     * The JSON key "average_weight" fills the field of the same name, so getAverage_weight returns
     * the weight average here.
     */
    @SerializedName("average_weight")
    private String average_weight;

    public weight(String totalcount, String average_weight, ArrayList<weightdata> weight_data) {
        this.totalcount = totalcount;
        this.average_weight = average_weight;
        this.weight_data = weight_data;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getAverage_weight() {
        return average_weight;
    }

    public void setAverage_weight(String average_weight) {
        this.average_weight = average_weight;
    }

    public ArrayList<weightdata> getWeight_data() {
        return weight_data;
    }

    public void setWeight_data(ArrayList<weightdata> weight_data) {
        this.weight_data = weight_data;
    }

    /**
     * Declared after the accessors. Its placement has no effect on Gson, which binds this field by
     * the "weight_data" key. If that key is missing, the field stays null.
     */
    @SerializedName("weight_data")
    private ArrayList<weightdata> weight_data;

}
