/*
 * Request body of four strings, set by the constructor and written to JSON by Gson under the keys
 * in the annotations; user_id goes next to the three session values uid, client and access_token.
 */
package dalletix.com.Retro_Model.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getuser.
 */
public class getprofileRequest {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("client")
    private String client;
    @SerializedName("access_token")
    private String access_token;

    public getprofileRequest(String user_id, String uid, String client, String access_token) {
        this.user_id = user_id;
        this.uid = uid;
        this.client = client;
        this.access_token = access_token;
    }
}
