/*
 * Shows the list of devices of category "BP" fetched from the server. It starts with an empty
 * list, shows a progress bar, and requests products using the uid, client id and token stored in
 * SharedPrefrences. Each of the four result callbacks dismisses the progress bar. Only success
 * replaces the list. The buy link opens the device list screen with type "BP".
 */
package dalletix.com.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.google.gson.JsonIOException;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import dalletix.com.Adapter.DeviceListLS_Adapter;
import dalletix.com.R;
import dalletix.com.Retro_Model.allproductsResponse;
import dalletix.com.Retro_Model.productsResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

public class choosedevice_image extends Fragment implements View.OnClickListener, DataManager.allproductsCallback {

    private RecyclerView recycler_view;
    private DeviceListLS_Adapter adapter;


    private DataManager datamanager;
    progresBar progress;

    /**
     * Empty until a successful response replaces it with the server's product list.
     */
    private ArrayList<productsResponse> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.choosedevice_image, container, false);
        InitView(rootview);
        return rootview;
    }

    private void InitView(View view) {

        data = new ArrayList<>();
        datamanager = new DataManager();
        progress = new progresBar(getContext());

        recycler_view = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.txtBuy).setOnClickListener(this);
        // Attached with the empty list so the RecyclerView has an adapter before the response
        // arrives.
        adapter = new DeviceListLS_Adapter(getContext(), data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter);

        // Shown before the request; onSuccess, onError, onFaliure and onNetworkFailure each
        // dismiss it.
        progress.Show();
        // Arguments are uid, client id, token, the "BP" category, then this fragment as the
        // callback.
        datamanager.getproducts((SharedPrefrences.get_uid(getContext())),
                (SharedPrefrences.get_clientid(getContext())), (SharedPrefrences.get_user_token(getContext())), "BP", this);

    }


    /**
     * The "type" extra carries the same "BP" category as the product request.
     */
    @Override
    public void onClick(View view) {
        // The only click here is the "buy a device" link: the monitors to buy, then their shop.
        startActivity(new Intent(getActivity(), DeviceList_Fragment.class).putExtra("type", "BP"));
    }

    @Override
    public void onSuccess(int statusCode, allproductsResponse response) throws JsonIOException {
        progress.Dismiss();

        // A new adapter is built because data now points to a different list than the one the old
        // adapter holds.
        data = response.getProducts();
        adapter = new DeviceListLS_Adapter(getContext(), data);
        recycler_view.setAdapter(adapter);


    }

    /**
     * Errors only hide the progress bar; the list keeps whatever it showed before.
     */
    @Override
    public void onError(int statusCode, ResponseBody errorBody) {
        progress.Dismiss();

    }

    @Override
    public void onFaliure() {
        progress.Dismiss();

    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();

    }


}
