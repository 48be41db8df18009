package dalletix.com.Retro_Model.Export;

import com.google.gson.annotations.SerializedName;

/**
 * Body of exportmanualentries: the readings of one type between two dates go to the e-mail address.
 */
public class exportrequest {

    @SerializedName("entry_type")
    private String entry_type;
    @SerializedName("from_date")
    private String from_date;
    @SerializedName("to_date")
    private String to_date;
    @SerializedName("email")
    private String email;

    public exportrequest(String entry_type, String from_date, String to_date, String email) {
        this.entry_type = entry_type;
        this.from_date = from_date;
        this.to_date = to_date;
        this.email = email;
    }
}
