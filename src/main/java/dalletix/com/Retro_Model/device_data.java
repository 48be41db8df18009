/*
 * Read-only record of three strings, filled by Gson from the JSON keys in the annotations and read
 * through getters; there are no setters.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * One known device of the user, as listed on the home screen.
 */
public class device_data {

    @SerializedName("device_type")
    private String device_type;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("device_id")
    private String device_id;

    public device_data(String device_type, String device_name, String device_id) {
        this.device_type = device_type;
        this.device_name = device_name;
        this.device_id = device_id;
    }

    public String getDevice_type() {
        // Returns the type exactly as sent, so any comparison must match the server's spelling and
        // case.
        return device_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_id() {
        return device_id;
    }
}
