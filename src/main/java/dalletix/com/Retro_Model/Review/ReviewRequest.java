/*
 * Body for Review in ApiInterface, which posts to review_update_status. It sends review_status and
 * show_popup under those JSON keys, and both are Strings.
 */
package dalletix.com.Retro_Model.Review;

import com.google.gson.annotations.SerializedName;

public class ReviewRequest {

    @SerializedName("review_status")
    private String review_status;

    public String getReview_status() {
        return review_status;
    }

    public void setReview_status(String review_status) {
        this.review_status = review_status;
    }

    public String getShow_popup() {
        return show_popup;
    }

    public void setShow_popup(String show_popup) {
        this.show_popup = show_popup;
    }

    /**
     * Declared below its getter and setter, but still part of the serialized body.
     */
    @SerializedName("show_popup")
    private String show_popup;

    public ReviewRequest(String review_status, String show_popup) {
        this.review_status = review_status;
        this.show_popup = show_popup;
    }
}
