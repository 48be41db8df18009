package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of updatetoken: the device's push token.
 */
public class updatetokenRequest {

    @SerializedName("device_token")
    private String device_token;

    public updatetokenRequest(String device_token) {
        this.device_token = device_token;
    }
}
