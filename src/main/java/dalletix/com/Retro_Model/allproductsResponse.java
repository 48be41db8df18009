/*
 * Gson maps status and the products array, parsing each element as a productsResponse; only the
 * list has a getter, and it is null when the reply lacks a products key.
 */
package dalletix.com.Retro_Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to getproducts and allproducts: the catalogue of devices.
 */
public class allproductsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("products")
    private ArrayList<productsResponse> products;

    public allproductsResponse(String status, ArrayList<productsResponse> products) {
        this.status = status;
        this.products = products;
    }

    public ArrayList<productsResponse> getProducts() {
        return products;
    }
}
