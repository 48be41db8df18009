/*
 * Holds one text value that maps to the JSON key "google_fit", with a constructor and an accessor
 * pair around that single field.
 */
package dalletix.com.Retro_Model.ChangePassword;

import com.google.gson.annotations.SerializedName;

public class user_device_status {

    @SerializedName("google_fit")
    private String google_fit;

    public String getGoogle_fit() {
        return google_fit;
    }

    public void setGoogle_fit(String google_fit) {
        this.google_fit = google_fit;

    }



    public user_device_status(String google_fit) {
        this.google_fit = google_fit;

    }
}
