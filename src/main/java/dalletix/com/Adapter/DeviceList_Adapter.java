/*
 * A RecyclerView adapter that shows each product as a row with its image, loaded by Glide from the
 * backend base URL plus the relative path, and its device name. Tapping a row opens
 * PurchaseWebviewActivity with the product's website link in the "link" extra. Rows whose link is
 * an empty string do nothing on tap.
 */
package dalletix.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dalletix.com.Activity.PurchaseWebviewActivity;
import dalletix.com.R;
import dalletix.com.Retro_Model.productsResponse;
import dalletix.com.Server.ApiClient;

public class DeviceList_Adapter extends RecyclerView.Adapter<DeviceList_Adapter.ViewHolder> {

    private Context context;

    ArrayList<productsResponse> products;
    String type;
    ViewHolder view;
    ViewHolder holder;
    int flag = 0;
    public boolean filter = false;
    boolean edit = false;
    int ePos;


    public DeviceList_Adapter(Context context, ArrayList<productsResponse> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {


        // The row is inflated with the parent for layout parameters but not attached, because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.devicelist_adapter, parent, false);


        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        try {
            // The backend base URL, as for the image paths elsewhere; the model supplies only the
            // relative part.
            String imageurl = ApiClient.BASE_URL + products.get(position).getDevice_image();
            // Unlike the LS list, no load listener is attached, because these rows have no
            // progress bar to hide.
            Glide.with(context).load(imageurl).into(viewHolder.imgDevice);
            viewHolder.txtDeviceName.setText(products.get(position).getDevice_name());
            viewHolder.rlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The link is read when the tap happens, using the position captured at bind
                    // time.
                    if (!products.get(position).getDevice_website_link().equalsIgnoreCase("")) {
                        Intent in=new Intent(context,PurchaseWebviewActivity.class);
                        in.putExtra("link",products.get(position).getDevice_website_link());
                        context.startActivity(in);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Return the size arraylist
    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgDevice;
        public TextView txtDeviceName;
        public RelativeLayout rlClick;


        public ViewHolder(final View view) {
            super(view);
            imgDevice = view.findViewById(R.id.imgDevice);
            txtDeviceName = view.findViewById(R.id.txtDeviceName);
            rlClick = view.findViewById(R.id.rlClick);

        }
    }

    public interface onClickCallback {
        public void onClickData(String value);
    }
}
