package dalletix.com.Server;

import dalletix.com.Retro_Model.productsResponse;

/**
 * A device to buy, as DeviceList_Fragment lists it: a product with a name, a shop link and a type.
 */
public class devicelistResponse extends productsResponse {

    public devicelistResponse(String name, String link, String type) {
        super("", name, type, link, "", name);
    }
}
