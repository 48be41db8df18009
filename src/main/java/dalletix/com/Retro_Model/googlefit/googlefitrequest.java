/*
 * Body for addgooglefit in ApiInterface. It carries a device type, a user id and a list of
 * googlefitdata entries, which is written as a JSON array under the key "data".
 */
package dalletix.com.Retro_Model.googlefit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class googlefitrequest {
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("data")
    private ArrayList<googlefitdata> data;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ArrayList<googlefitdata> getData() {
        return data;
    }

    public void setData(ArrayList<googlefitdata> data) {
        this.data = data;
    }

    /**
     * The list reference is stored as given. Any change the caller makes to that list before the
     * call runs is included in what gets sent.
     */
    public googlefitrequest(String device_type, String user_id, ArrayList<googlefitdata> data) {
        this.device_type = device_type;
        this.user_id = user_id;
        this.data = data;
    }
}
