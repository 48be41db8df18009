/*
 * Gson maps status and a list of MyDeviceData from the reply; both have getters, and getData
 * returns the list itself, or null when the reply has no data key.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to getuserdevices: the user's set-up devices, one per device type.
 */
public class mydeviceresponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<MyDeviceData> data;

    public mydeviceresponse(String status, ArrayList<MyDeviceData> data) {
        this.status = status;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<MyDeviceData> getData() {
        return data;
    }
}
