/*
 * Gson fills status and message from the reply; only status has a getter, so callers can check the
 * outcome but cannot read the message.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to addmanualentries.
 */
public class addmanualresponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public addmanualresponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }
}
