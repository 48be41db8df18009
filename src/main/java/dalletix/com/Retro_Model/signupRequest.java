/*
 * Request body whose sixteen fields are set once by the constructor and written to JSON by Gson;
 * there are no getters. Each field goes out under the key in its annotation, and under Gson's
 * default settings a null field is omitted, so empty strings and nulls reach the server
 * differently.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail sign-up (POST auth). postal_code is sent empty by the sign-up screen.
 */
public class signupRequest {

    @SerializedName("email")
    private String email;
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
    @SerializedName("postal_code")
    private String postal_code;
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("device_type")
    private String device_type;
    @SerializedName("device_token")
    private String device_token;
    /**
     * build_version is a Float, so it is written as a JSON number while every other field here is
     * a string.
     */
    @SerializedName("build_version")
    private Float build_version;
    /**
     * uid and provider travel in the same body as email and password, and nothing here checks
     * which of them is filled.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("provider")
    private String provider;
    @SerializedName("height_type")
    private String height_type;
    @SerializedName("weight_type")
    private String weight_type;

    /**
     * There are sixteen positional parameters, fifteen of them Strings, so swapped arguments
     * compile without error; callers must keep this order.
     */
    public signupRequest(String email, String password, String first_name, String last_name,
                         String gender, String dob, String postal_code, String height,
                         String weight, String device_type, String device_token,
                         Float build_version, String uid, String provider, String height_type,
                         String weight_type) {
        this.email = email;
        this.password = password;
        this.first_name = first_name;
        this.last_name = last_name;
        this.gender = gender;
        this.dob = dob;
        this.postal_code = postal_code;
        this.height = height;
        this.weight = weight;
        this.device_type = device_type;
        this.device_token = device_token;
        this.build_version = build_version;
        this.uid = uid;
        this.provider = provider;
        this.height_type = height_type;
        this.weight_type = weight_type;
    }
}
