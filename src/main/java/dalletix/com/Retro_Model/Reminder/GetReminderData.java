/*
 * One reminder record, mapped from the JSON keys in the annotations. Unlike AddReminderRequest it
 * has no user_id and adds an id field. Days, time and status stay Strings, so any parsing of them
 * falls to the code that reads this object.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

public class GetReminderData {
    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("reminder_days")
    private String reminder_days;
    @SerializedName("reminder_time")
    private String reminder_time;
    @SerializedName("reminder_status")
    private String reminder_status;
    @SerializedName("id")
    private String id;

    /**
     * The order differs from AddReminderRequest: entry type comes first and id comes last. Keep
     * this in mind when building one by hand, because all five arguments are Strings and a
     * misordered call still compiles.
     */
    public GetReminderData(String entry_type, String reminder_days, String reminder_time, String reminder_status, String id) {
        this.entry_type = entry_type;
        this.reminder_days = reminder_days;
        this.reminder_time = reminder_time;
        this.reminder_status = reminder_status;
        this.id = id;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
