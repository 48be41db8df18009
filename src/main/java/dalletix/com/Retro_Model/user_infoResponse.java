package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * The "user_info" object of a reminder push, read by hand from the message data, not by Gson.
 * The four reminder fields are not in the push payload, so the service passes them empty.
 */
public class user_infoResponse {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("device_token")
    private String device_token;
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("message")
    private String message;
    @SerializedName("reminder_entry_type")
    private String reminder_entry_type;
    @SerializedName("reminder_id")
    private String reminder_id;
    @SerializedName("reminder_days")
    private String reminder_days;
    @SerializedName("reminder_time")
    private String reminder_time;
    @SerializedName("reminder_status")
    private String reminder_status;

    public user_infoResponse(String user_id, String device_token, String device_type,
                             String message, String reminder_entry_type, String reminder_id,
                             String reminder_days, String reminder_time, String reminder_status) {
        this.user_id = user_id;
        this.device_token = device_token;
        this.device_type = device_type;
        this.message = message;
        this.reminder_entry_type = reminder_entry_type;
        this.reminder_id = reminder_id;
        this.reminder_days = reminder_days;
        this.reminder_time = reminder_time;
        this.reminder_status = reminder_status;
    }

    public String getMessage() {
        return message;
    }

    public String getReminder_entry_type() {
        return reminder_entry_type;
    }
}
