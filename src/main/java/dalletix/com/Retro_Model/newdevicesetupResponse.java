package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to newdevicesetup and exportmanualentries. On "Failure" the message may itself be a JSON
 * text with an "errors" key.
 */
public class newdevicesetupResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public newdevicesetupResponse(String status, String message) {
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
