/*
 * Holds the server's reply to updatetoken, its status and message strings, which Gson fills from
 * the JSON keys of the same names.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to updatetoken.
 */
public class updatetokenResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public updatetokenResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
