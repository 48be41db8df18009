/*
 * A full-screen activity, despite the class name, that lists devices for the kind named by the
 * "type" extra of its Intent. "BP" gives two entries, "ECG" gives one, and any other value gives
 * an empty list; each entry carries a name, a link and its kind, and the list is shown through
 * DeviceList_Adapter in the RecyclerView.
 */
package dalletix.com.Fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

import dalletix.com.Adapter.DeviceList_Adapter;
import dalletix.com.R;
import dalletix.com.Retro_Model.productsResponse;
import dalletix.com.Server.devicelistResponse;

public class DeviceList_Fragment extends AppCompatActivity {

    private RecyclerView recycler_view;
    private ArrayList<devicelistResponse> data;
    private DeviceList_Adapter adapter;
    private ImageView back;
    private String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.devicelist_fragment);
        // Must be present: a missing extra leaves type null and the comparison in InitView throws.
        type = getIntent().getStringExtra("type");


        InitView();
    }

    private void InitView() {
        recycler_view = findViewById(R.id.recycler_view);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and returns to the one beneath it.
                DeviceList_Fragment.this.finish();
            }
        });

        data = new ArrayList<>();

        if (type.equalsIgnoreCase("BP")) {

            devicelistResponse response1 = new devicelistResponse("LS805", "https://www.shop.example/collections/blood-pressure-monitors", "BP");
            devicelistResponse response2 = new devicelistResponse("LS808", "https://www.shop.example/collections/blood-pressure-monitors", "BP");
            data.add(response1);
            data.add(response2);
        } else if (type.equalsIgnoreCase("ECG")) {
            devicelistResponse response1 = new devicelistResponse("ECG", "https://www.shop.example/collections/blood-pressure-monitors", "ECG");
            data.add(response1);


        }
        // The adapter gets a new list of productsResponse holding the same entries.
        adapter = new DeviceList_Adapter(this, new ArrayList<productsResponse>(data));
        recycler_view.setAdapter(adapter);


    }
}
