/*
 * A RecyclerView adapter that shows each product as a row with an image loaded by Glide from the
 * backend and the product's custom name. A progress bar in each row is hidden once the image load
 * either succeeds or fails. Tapping a row stores a new SelectUser_fragment for that product's
 * device name in Globals.fragment and switches to it through UtilsMethods.SwitchFragements.
 */
package dalletix.com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import dalletix.com.Fragment.SelectUser_fragment;
import dalletix.com.R;
import dalletix.com.Retro_Model.productsResponse;
import dalletix.com.Server.ApiClient;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.UtilsMethods;

public class DeviceListLS_Adapter extends RecyclerView.Adapter<DeviceListLS_Adapter.ViewHolder> {

    private Context context;

    ArrayList<productsResponse> products;
    String type;
    ViewHolder view;
    ViewHolder holder;
    int flag = 0;
    public boolean filter = false;
    boolean edit = false;
    int ePos;


    /**
     * The list must be non-null, because getItemCount calls size on it directly.
     */
    public DeviceListLS_Adapter(Context context, ArrayList<productsResponse> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating against the parent without attaching lets the row use its layout parameters
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.devicelistls_adapter, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        try {

            // The image path from the model is appended to the backend base URL, so it must be
            // relative with no leading host.
            String imageurl = ApiClient.BASE_URL + products.get(position).getDevice_image();
            // Both listener methods return false, so Glide still runs its normal handling and puts
            // the loaded image, or its failure result, into imgDevice.
            Glide.with(context).load(imageurl).
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // The spinner is hidden on failure too, so a failed load does not
                            // leave it running.
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(viewHolder.imgDevice);

            // The label shows the custom name, while the click handler passes the device name, so
            // the two fields serve different purposes.
            viewHolder.txtDeviceName.setText(products.get(position).getCustom_name());
            viewHolder.rlClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured at bind time, and the list is read at that index
                    // only when the tap happens.
                    Globals.fragment = new SelectUser_fragment(products.get(position).getDevice_name());
                    UtilsMethods.SwitchFragements(context,Globals.fragment);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Return the size arraylist
    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgDevice;
        public TextView txtDeviceName;
        public RelativeLayout rlClick;
        /**
         * Found through itemView, which is the same view passed to the constructor.
         */
        final ProgressBar progressBar;

        public ViewHolder(final View view) {
            super(view);
            imgDevice = view.findViewById(R.id.imgDevice);
            txtDeviceName = view.findViewById(R.id.txtDeviceName);
            rlClick = view.findViewById(R.id.rlClick);
            progressBar = itemView.findViewById(R.id.progress);

        }
    }
}
