/*
 * Request body for creating a reminder. The caller supplies all five values through the
 * constructor, and the object is passed as the body of AddReminder in ApiInterface. There the
 * Retrofit converter writes each field under its annotated JSON key. Every value is a String, so
 * days, time and status are sent in whatever text form the caller gives them.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

public class AddReminderRequest {
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("reminder_days")
    private String reminder_days;
    @SerializedName("reminder_time")
    private String reminder_time;
    @SerializedName("reminder_status")
    private String reminder_status;

    /**
     * Arguments run user id, entry type, days, time, status. Because all five are Strings,
     * swapping two of them still compiles and sends the wrong key silently.
     */
    public AddReminderRequest(String user_id, String entry_type, String reminder_days, String reminder_time, String reminder_status) {
        this.user_id = user_id;
        this.entry_type = entry_type;
        this.reminder_days = reminder_days;
        this.reminder_time = reminder_time;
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

    public String getReminder_days() {
        return reminder_days;
    }

    public void setReminder_days(String reminder_days) {
        this.reminder_days = reminder_days;
    }

    public String getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(String reminder_time) {
        this.reminder_time = reminder_time;
    }

    public String getReminder_status() {
        return reminder_status;
    }

    public void setReminder_status(String reminder_status) {
        this.reminder_status = reminder_status;
    }
}
