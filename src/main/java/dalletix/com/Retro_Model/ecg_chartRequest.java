/*
 * Request body that holds raw bytes under the JSON key ecg_data; Gson writes a byte array as a
 * JSON array of numbers.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class ecg_chartRequest {

    @SerializedName("ecg_data")
    private byte[] ecg_data;

    public ecg_chartRequest(byte[] ecg_data) {
        this.ecg_data = ecg_data;
    }

    public byte[] getEcg_data() {
        return ecg_data;
    }

    public void setEcg_data(byte[] ecg_data) {
        this.ecg_data = ecg_data;
    }
}
