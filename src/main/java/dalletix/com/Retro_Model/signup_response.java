package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to sign-up and social sign-up; data carries the new user's id and session. The session
 * token comes under the key "token" here, not "access_token".
 */
public class signup_response {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;

    public signup_response(String status, Data data) {
        this.status = status;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * The new user's id and session values.
     */
    public static class Data {

        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("client")
        private String client;
        @SerializedName("token")
        private String token;

        public Data(String id, String uid, String client, String token) {
            this.id = id;
            this.uid = uid;
            this.client = client;
            this.token = token;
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

        public String getToken() {
            return token;
        }
    }
}
