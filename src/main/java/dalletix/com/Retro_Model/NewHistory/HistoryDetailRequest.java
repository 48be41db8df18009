/*
 * Request body built once through the constructor and turned into JSON by Gson; it has no getters,
 * so its values only travel outward.
 */
package dalletix.com.Retro_Model.NewHistory;

import com.google.gson.annotations.SerializedName;

/**
 * Body of manualentriesbydate: the entries of one type in the month that date names.
 */
public class HistoryDetailRequest {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("entry_type")
    private String entry_type;
    /**
     * No date parsing or checking happens here, so the caller must format date before building the
     * object.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("uid")
    private String uid;
    @SerializedName("client")
    private String client;
    /**
     * The three session values uid, client and access_token go in the body next to user_id.
     */
    @SerializedName("access_token")
    private String access_token;

    public HistoryDetailRequest(String user_id, String entry_type, String date, String uid,
                                String client, String access_token) {
        this.user_id = user_id;
        this.entry_type = entry_type;
        this.date = date;
        this.uid = uid;
        this.client = client;
        this.access_token = access_token;
    }
}
