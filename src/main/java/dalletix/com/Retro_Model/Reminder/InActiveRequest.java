/*
 * Request body for Inactivereminder in ApiInterface, posted to reminder_status_update. It names a
 * user and an entry type and carries the new reminder_status, with no days or time.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

public class InActiveRequest {
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("reminder_status")
    private String reminder_status;

    /**
     * Arguments run user id, entry type, status. All three are Strings, so a swapped pair compiles
     * without error.
     */
    public InActiveRequest(String user_id, String entry_type, String reminder_status) {
        this.user_id = user_id;
        this.entry_type = entry_type;
        this.reminder_status = reminder_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEntry_type() {
        return entry_type;
    }

    public void setEntry_type(String entry_type) {
        this.entry_type = entry_type;
    }

    public String getReminder_status() {
        return reminder_status;
    }

    public void setReminder_status(String reminder_status) {
        this.reminder_status = reminder_status;
    }
}
