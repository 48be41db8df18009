/*
 * Gson fills status and message from the reply, and both are read through getters; no other key of
 * the reply is kept.
 */
package dalletix.com.Retro_Model.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to updateuser, updatemanualentries, reminder_status_update and review_update_status.
 */
public class UpdateResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public UpdateResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply lacks a message key.
     */
    public String getMessage() {
        return message;
    }
}
