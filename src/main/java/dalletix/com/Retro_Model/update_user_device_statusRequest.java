package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of update_user_device_status: switches the Google Fit link ("Active" or "Inactive").
 */
public class update_user_device_statusRequest {

    @SerializedName("device_type")
    private String device_type;
    @SerializedName("google_fit")
    private String google_fit;

    public update_user_device_statusRequest(String device_type, String google_fit) {
        this.device_type = device_type;
        this.google_fit = google_fit;
    }
}
