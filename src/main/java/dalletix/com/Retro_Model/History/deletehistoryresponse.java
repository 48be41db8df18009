/*
 * Holds the status and message strings that Gson reads from the JSON keys of the same names;
 * neither field has a getter.
 */
package dalletix.com.Retro_Model.History;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to deletemanualentries and deletedevice.
 */
public class deletehistoryresponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public deletehistoryresponse(String status, String message) {
        this.status = status;
        this.message = message;
    }
}
