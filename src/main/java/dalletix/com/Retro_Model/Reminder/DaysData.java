/*
 * Holds one weekday entry. Only days has an annotation, mapping it to the JSON key "day";
 * dayNumber and checked are keyed by the Gson field-naming policy. checked is a boolean flag read
 * by isChecked and changed by setChecked.
 */
package dalletix.com.Retro_Model.Reminder;

import com.google.gson.annotations.SerializedName;

public class DaysData {
    @SerializedName("day")
    private String days;
    String dayNumber;
    /**
     * If a parsed reply lacks this key, the flag stays false.
     */
    boolean checked=false;

    public DaysData(String days, String dayNumber, boolean checked) {
        this.days = days;
        this.dayNumber = dayNumber;
        this.checked = checked;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
