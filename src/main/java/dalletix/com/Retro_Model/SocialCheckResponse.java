package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to socialidcheck. status is "Failure" when the social id is unknown, and then user is not
 * read.
 */
public class SocialCheckResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private User user;

    public SocialCheckResponse(String status, String message, User user) {
        this.status = status;
        this.message = message;
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    /**
     * The known social user's id and session values.
     */
    public static class User {

        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("client")
        private String client;
        @SerializedName("access_token")
        private String access_token;

        public User(String id, String uid, String client, String access_token) {
            this.id = id;
            this.uid = uid;
            this.client = client;
            this.access_token = access_token;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getClient() {
            return client;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
