/*
 * Request body of five strings, set once by the constructor and written by Gson under the keys in
 * the annotations; there are no getters, and the body holds no session values, only user_id.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of newdevicesetup: creates or renames the user's device of one type.
 */
public class newdevicesetupRequest {

    @SerializedName("device_name")
    private String device_name;
    @SerializedName("device_id")
    private String device_id;
    @SerializedName("user_type")
    private String user_type;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("device_type")
    private String device_type;

    public newdevicesetupRequest(String device_name, String device_id, String user_type,
                                 String user_id, String device_type) {
        this.device_name = device_name;
        this.device_id = device_id;
        this.user_type = user_type;
        this.user_id = user_id;
        this.device_type = device_type;
    }
}
