/*
 * Gson fills status and message from the reply's JSON keys; only message is read back, through
 * getMessage.
 */
package dalletix.com.Retro_Model.ChangePassword;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the password change.
 */
public class changepswdresponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public changepswdresponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
