/*
 * Request body set once by the constructor and written to JSON by Gson; with no getters, its
 * thirteen fields only go outward, each under the key in its annotation.
 */
package dalletix.com.Retro_Model.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of updateuser; dob is dd/MM/yyyy.
 */
public class UpdateprofileRequest {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;
    /**
     * No date conversion happens here, so the caller must format dob before building the object.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("gender")
    private String gender;
    /**
     * uid, client and access_token are the session values, sent in the body next to user_id.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("client")
    private String client;
    @SerializedName("access_token")
    private String access_token;
    /**
     * height and weight are sent as strings, and each is paired with its own type key.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("height_type")
    private String height_type;
    @SerializedName("weight")
    private String weight;
    @SerializedName("weight_type")
    private String weight_type;

    public UpdateprofileRequest(String user_id, String email, String first_name, String last_name,
                                String dob, String gender, String uid, String client,
                                String access_token, String height, String height_type,
                                String weight, String weight_type) {
        this.user_id = user_id;
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.dob = dob;
        this.gender = gender;
        this.uid = uid;
        this.client = client;
        this.access_token = access_token;
        this.height = height;
        this.height_type = height_type;
        this.weight = weight;
        this.weight_type = weight_type;
    }
}
