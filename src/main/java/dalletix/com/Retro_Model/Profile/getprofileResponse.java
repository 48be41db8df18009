/*
 * Gson parses the reply into status and a nested Data object, and callers reach the profile
 * through getData and then the Data getters. The outer status has no getter. Data is a static
 * nested class, so it can be created without an outer instance.
 */
package dalletix.com.Retro_Model.Profile;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to getuser: the profile.
 */
public class getprofileResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;

    public getprofileResponse(String status, Data data) {
        this.status = status;
        this.data = data;
    }

    /**
     * Returns null when the reply has no data key, and calling a Data getter on that null throws
     * NullPointerException.
     */
    public Data getData() {
        return data;
    }

    /**
     * The user's profile. dob is MM/dd/yyyy; height is "feet.inches" when height_type is feet.
     */
    public static class Data {

        /**
         * Each field keeps the string the server sent, with no parsing, so dob and height stay as
         * text for the caller to split or convert.
         */
        @SerializedName("first_name")
        private String first_name;
        @SerializedName("last_name")
        private String last_name;
        @SerializedName("email")
        private String email;
        @SerializedName("dob")
        private String dob;
        @SerializedName("gender")
        private String gender;
        /**
         * Any key missing from the reply leaves its field null, and the matching getter then
         * returns null.
         */
        @SerializedName("postal_code")
        private String postal_code;
        @SerializedName("provider")
        private String provider;
        /**
         * height and height_type arrive as separate keys, so reading height correctly needs
         * height_type to know its form.
         */
        @SerializedName("height")
        private String height;
        @SerializedName("height_type")
        private String height_type;
        @SerializedName("weight")
        private String weight;
        @SerializedName("weight_type")
        private String weight_type;

        /**
         * Gson does not run this constructor when parsing, because it fills the fields by
         * reflection; the constructor is only for building a Data in code.
         */
        public Data(String first_name, String last_name, String email, String dob, String gender,
                    String postal_code, String provider, String height, String height_type,
                    String weight, String weight_type) {
            this.first_name = first_name;
            this.last_name = last_name;
            this.email = email;
            this.dob = dob;
            this.gender = gender;
            this.postal_code = postal_code;
            this.provider = provider;
            this.height = height;
            this.height_type = height_type;
            this.weight = weight;
            this.weight_type = weight_type;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public String getProvider() {
            return provider;
        }

        public String getHeight() {
            return height;
        }

        public String getHeight_type() {
            return height_type;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeight_type() {
            return weight_type;
        }
    }
}
