package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the forgot-password request (POST auth/password).
 */
public class forgotrequest {

    @SerializedName("email")
    private String email;

    public forgotrequest(String email) {
        this.email = email;
    }
}
