/*
 * Gson maps status, message and a list of NewHistoryData rows from the reply, and getters expose
 * status and the list.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to getmanualentries (one row per month) and to addreminders (status and message only).
 */
public class NewHistoryResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<NewHistoryData> data;

    public NewHistoryResponse(String status, String message, ArrayList<NewHistoryData> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the list itself, or null when the JSON has no data key, as in a reply with only
     * status and message.
     */
    public ArrayList<NewHistoryData> getData() {
        return data;
    }
}
