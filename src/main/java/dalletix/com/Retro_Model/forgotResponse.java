package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the forgot-password request; addfitnessentry answers in the same shape. The getters are
 * for the forgot-password screen (MainActivity).
 */
public class forgotResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public forgotResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
