/*
 * Request element built once through the constructor and written to JSON by Gson; all five values
 * go out as strings, counts included, so the caller formats step_count and calories before
 * building it.
 */
package dalletix.com.Retro_Model.googlefit;

import com.google.gson.annotations.SerializedName;

/**
 * One day's Google Fit totals sent in a googlefitrequest. The callers send notes empty.
 */
public class googlefitdata {

    @SerializedName("step_count")
    private String step_count;
    @SerializedName("calories")
    private String calories;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("notes")
    private String notes;

    public googlefitdata(String step_count, String calories, String date, String time,
                         String notes) {
        this.step_count = step_count;
        this.calories = calories;
        this.date = date;
        this.time = time;
        this.notes = notes;
    }
}
