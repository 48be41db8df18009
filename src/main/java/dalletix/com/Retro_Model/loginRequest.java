/*
 * Request body set once by the constructor and written to JSON by Gson, with no getters.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail sign-in (POST auth/sign_in). build_version is the app's version name read as a
 * Float.
 */
public class loginRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("device_token")
    private String device_token;
    /**
     * build_version is a Float rather than a String, so Gson writes it as a JSON number, and under
     * Gson's default settings a null Float leaves the key out.
     */
    @SerializedName("build_version")
    private Float build_version;
    @SerializedName("uniq_id")
    private String uniq_id;

    public loginRequest(String email, String password, String device_type, String device_token,
                        Float build_version, String uniq_id) {
        this.email = email;
        this.password = password;
        this.device_type = device_type;
        this.device_token = device_token;
        this.build_version = build_version;
        this.uniq_id = uniq_id;
    }
}
