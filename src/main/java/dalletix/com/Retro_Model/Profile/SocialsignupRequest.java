/*
 * Request body that Gson writes out from the fifteen private fields set in the constructor; there
 * are no getters or setters, so the object is filled once and sent as is. Each field goes out
 * under the JSON key in its annotation, and under Gson's default settings a field left null is
 * omitted from the JSON.
 */
package dalletix.com.Retro_Model.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of socialsignup: the profile of a new Google or Facebook user; uid is the social id.
 */
public class SocialsignupRequest {

    @SerializedName("email")
    private String email;
    /**
     * password is carried exactly as given, with no hashing or checks in this class.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("dob")
    private String dob;
    /**
     * height and weight travel as plain strings, and height_type and weight_type go as separate
     * keys beside them.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("provider")
    private String provider;
    @SerializedName("uid")
    private String uid;
    @SerializedName("height_type")
    private String height_type;
    @SerializedName("weight_type")
    private String weight_type;
    /**
     * device_token, device_type and uniq_id go to the server in the same body as the profile
     * fields.
     */
    @SerializedName("device_token")
    private String device_token;
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("uniq_id")
    private String uniq_id;

    public SocialsignupRequest(String email, String password, String first_name, String last_name,
                               String gender, String dob, String height, String weight,
                               String provider, String uid, String height_type, String weight_type,
                               String device_token, String device_type, String uniq_id) {
        this.email = email;
        this.password = password;
        this.first_name = first_name;
        this.last_name = last_name;
        this.gender = gender;
        this.dob = dob;
        this.height = height;
        this.weight = weight;
        this.provider = provider;
        this.uid = uid;
        this.height_type = height_type;
        this.weight_type = weight_type;
        this.device_token = device_token;
        this.device_type = device_type;
        this.uniq_id = uniq_id;
    }
}
