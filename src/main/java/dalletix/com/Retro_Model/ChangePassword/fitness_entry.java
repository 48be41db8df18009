package dalletix.com.Retro_Model.ChangePassword;

import com.google.gson.annotations.SerializedName;

/**
 * The day's Google Fit totals shown on the home screen; an empty object when there are none.
 */
public class fitness_entry {

    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("step_count")
    private String step_count;
    @SerializedName("calories")
    private String calories;

    public fitness_entry(String date, String time, String step_count, String calories) {
        this.date = date;
        this.time = time;
        this.step_count = step_count;
        this.calories = calories;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStep_count() {
        return step_count;
    }

    public String getCalories() {
        return calories;
    }
}
