/*
 * Read-only holder for one device record: Gson fills the four private fields from the JSON keys
 * named in their annotations, and callers read them through the getters, since there are no
 * setters.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's devices; device_type is "BPM" or "Pulse".
 */
public class MyDeviceData {

    @SerializedName("device_type")
    private String device_type;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("device_id")
    private String device_id;
    /**
     * user_type is kept as the server's string, and nothing here checks its value.
     */
    @SerializedName("user_type")
    private String user_type;

    public MyDeviceData(String device_type, String device_name, String device_id,
                        String user_type) {
        this.device_type = device_type;
        this.device_name = device_name;
        this.device_id = device_id;
        this.user_type = user_type;
    }

    /**
     * Returns the type exactly as received, so any comparison must match the server's spelling and
     * case.
     */
    public String getDevice_type() {
        return device_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getUser_type() {
        return user_type;
    }
}
