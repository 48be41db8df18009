/*
 * Gson writes the three fields under the snake_case keys given by SerializedName. The class has no
 * getters and only serves as the request body.
 */
package dalletix.com.Retro_Model.ChangePassword;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change (PUT auth/password).
 */
public class changerequest {

    @SerializedName("current_password")
    private String current_password;
    @SerializedName("password")
    private String password;
    @SerializedName("password_confirmation")
    private String password_confirmation;

    public changerequest(String current_password, String password, String password_confirmation) {
        this.current_password = current_password;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }
}
