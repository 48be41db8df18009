package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the e-mail sign-in; data carries the session the app keeps (uid, client, access_token)
 * and the user id.
 */
public class loginResponse {

    @SerializedName("data")
    private Data data;

    public loginResponse(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * The signed-in user's id and session values.
     */
    public static class Data {

        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("client")
        private String client;
        @SerializedName("access_token")
        private String access_token;

        public Data(String id, String uid, String client, String access_token) {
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
