/*
 * Model for one device record as Gson decodes it from JSON, with id, name, type, website link,
 * image and custom name all held as Strings. The constructor sets all six at once; each getter
 * returns the stored value and each setter replaces it.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

public class productsResponse
{

    /**
     * The id is kept as a String, so a numeric id in the reply becomes text, and callers that need
     * a number must parse it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("device_name")
    private String device_name;

    @SerializedName("device_type")
    private String device_type;

    @SerializedName("device_website_link")
    private String device_website_link;

    /**
     * device_image and device_website_link are stored as given; this class does not load, check or
     * resolve them.
     */
    @SerializedName("device_image")
    private String device_image;

    /**
     * custom_name is separate from device_name, so both names can be held for the same device.
     */
    @SerializedName("custom_name")
    private String custom_name;

    public productsResponse(String id, String device_name, String device_type,
                            String device_website_link, String device_image,
                            String custom_name) {
        this.id = id;
        this.device_name = device_name;
        this.device_type = device_type;
        this.device_website_link = device_website_link;
        this.device_image = device_image;
        this.custom_name = custom_name;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_website_link() {
        return device_website_link;
    }

    public void setDevice_website_link(String device_website_link) {
        this.device_website_link = device_website_link;
    }

    public String getDevice_image() {
        return device_image;
    }

    public void setDevice_image(String device_image) {
        this.device_image = device_image;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }


}
