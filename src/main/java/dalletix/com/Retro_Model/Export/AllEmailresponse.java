package dalletix.com.Retro_Model.Export;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to get_export_emails: the addresses used for exports so far.
 */
public class AllEmailresponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<Data> data;

    public AllEmailresponse(String status, ArrayList<Data> data) {
        this.status = status;
        this.data = data;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One address used for an export.
     */
    public static class Data {

        @SerializedName("email")
        private String email;

        public Data(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
