/*
 * Request body that carries one String under the JSON key entry_type; the class passes on whatever
 * text it is given without checking it.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class manualentriesbyweekRequest {

    @SerializedName("entry_type")
    private String entry_type;

    public manualentriesbyweekRequest(String entry_type) {
        this.entry_type = entry_type;
    }


    public String getEntry_type() {
        return entry_type;
    }

    public void setEntry_type(String entry_type) {
        this.entry_type = entry_type;
    }
}
