package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to socialidcheck. status is "Failure" when the social id is unknown, and then user is not
 * read; otherwise user holds the known social user's id and session values, as a sign-in's data.
 */
public class SocialCheckResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private loginResponse.Data user;

    public SocialCheckResponse(String status, String message, loginResponse.Data user) {
        this.status = status;
        this.message = message;
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    public loginResponse.Data getUser() {
        return user;
    }
}
