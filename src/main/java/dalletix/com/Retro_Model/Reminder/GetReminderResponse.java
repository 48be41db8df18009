/*
 * Gson maps status, message and a list of GetReminderData entries from the reply; status and the
 * list have getters, but message has none.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to reminders: the user's reminders.
 */
public class GetReminderResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<GetReminderData> data;

    public GetReminderResponse(String status, String message, ArrayList<GetReminderData> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the parsed list itself, or null when the reply has no data key.
     */
    public ArrayList<GetReminderData> getData() {
        return data;
    }
}
