/*
 * Response model that Gson fills from one JSON object. The object carries a status, a message,
 * lists of entry and device records, a popup flag, a device status object, a fitness entry and a
 * weight type. Each field is matched to its JSON key by @SerializedName, so any key missing from
 * the reply leaves its field null. The constructor sets all eight fields at once, and the getters
 * and setters read or replace one field each.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import dalletix.com.Retro_Model.ChangePassword.fitness_entry;
import dalletix.com.Retro_Model.ChangePassword.user_device_status;

public class getentrieswithdeviceResponse {

   @SerializedName("status")
    private String status;
   @SerializedName("message")
    private String message;
   /**
    * The element types entry_data and device_data come from this package, while user_device_status
    * and fitness_entry are imported from the ChangePassword subpackage.
    */
   @SerializedName("entry_data")
    private ArrayList<entry_data> entry_data;
    @SerializedName("device_data")
    private ArrayList<device_data> device_data;
    /**
     * Held as a String, so callers must compare its text rather than test a boolean.
     */
    @SerializedName("show_popup")
    private String show_popup;

    @SerializedName("user_device_status")
    private user_device_status user_device_status;

    public user_device_status getUser_device_status() {
        return user_device_status;
    }

    public void setUser_device_status(dalletix.com.Retro_Model.ChangePassword.user_device_status user_device_status) {
        this.user_device_status = user_device_status;
    }

    public fitness_entry getFitness_entry() {
        return fitness_entry;
    }

    public void setFitness_entry(dalletix.com.Retro_Model.ChangePassword.fitness_entry fitness_entry) {
        this.fitness_entry = fitness_entry;
    }

    /**
     * Declared after its accessors; neither Java nor Gson depends on field order, so the getter
     * above still reads this field.
     */
    @SerializedName("fitness_entry")
    private fitness_entry fitness_entry;

    /**
     * Takes all eight values in the order status, message, entries, devices, popup, device status,
     * fitness entry, weight type; a null argument leaves that field null.
     */
    public getentrieswithdeviceResponse(String status, String message,
                                        ArrayList<dalletix.com.Retro_Model.entry_data> entry_data,
                                        ArrayList<dalletix.com.Retro_Model.device_data> device_data,
                                        String show_popup,
                                        dalletix.com.Retro_Model.ChangePassword.user_device_status user_device_status,
                                        dalletix.com.Retro_Model.ChangePassword.fitness_entry fitness_entry,
                                        String weight_type) {
        this.status = status;
        this.message = message;
        this.entry_data = entry_data;
        this.device_data = device_data;
        this.show_popup = show_popup;
        this.user_device_status=user_device_status;
        this.fitness_entry=fitness_entry;
        this.weight_type=weight_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<dalletix.com.Retro_Model.entry_data> getEntry_data() {
        return entry_data;
    }

    public void setEntry_data(ArrayList<dalletix.com.Retro_Model.entry_data> entry_data) {
        this.entry_data = entry_data;
    }

    public String getShow_popup() { return show_popup; }

    public void setShow_popup(String show_popup) {
        this.show_popup = show_popup;
    }

    public ArrayList<dalletix.com.Retro_Model.device_data> getDevice_data() { return device_data; }

    public void setDevice_data(ArrayList<dalletix.com.Retro_Model.device_data> device_data) {
        this.device_data = device_data;
    }
    /**
     * Like show_popup, weight_type is kept as the raw text of the reply, and this class does not
     * check it against any set of values.
     */
    @SerializedName("weight_type")
    private String weight_type;

    public String getWeight_type() {
        return weight_type;
    }

    public void setWeight_type(String weight_type) {
        this.weight_type = weight_type;
    }
}
