/*
 * Gson parses the reply into status, message and a nested User; callers read status and the User
 * through getters, while message has no getter. User is a static nested class holding four
 * strings, each read through its own getter.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to login_token: the social account last used on this device. user.build_version holds
 * that account's provider ("Google" or "Facebook").
 */
public class login_tokenResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user")
    private User user;

    public login_tokenResponse(String status, String message, User user) {
        this.status = status;
        this.message = message;
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns null when the reply has no user key, and any User getter called on that null throws
     * NullPointerException.
     */
    public User getUser() {
        return user;
    }

    /**
     * The device's last social account.
     */
    public static class User {

        @SerializedName("uid")
        private String uid;
        @SerializedName("email")
        private String email;
        @SerializedName("full_name")
        private String full_name;
        /**
         * Typed as String, not Float as in the sign-in request, so whatever text the server sends
         * here is kept unchanged.
         */
        @SerializedName("build_version")
        private String build_version;

        public User(String uid, String email, String full_name, String build_version) {
            this.uid = uid;
            this.email = email;
            this.full_name = full_name;
            this.build_version = build_version;
        }

        public String getUid() {
            return uid;
        }

        public String getEmail() {
            return email;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getBuild_version() {
            return build_version;
        }
    }
}
