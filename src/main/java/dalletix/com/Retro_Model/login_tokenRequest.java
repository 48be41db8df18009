/*
 * Request body with a single field, sent as the JSON key uniq_id; the value is set in the
 * constructor or by the setter.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class login_tokenRequest {

    @SerializedName("uniq_id")
    private String uniq_id;

    public login_tokenRequest(String uniq_id) {
        this.uniq_id = uniq_id;
    }


    public String getUniq_id() {
        return uniq_id;
    }

    public void setUniq_id(String uniq_id) {
        this.uniq_id = uniq_id;
    }
}
