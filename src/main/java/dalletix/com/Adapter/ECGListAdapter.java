/*
 * A ListView adapter that gathers Bluetooth devices from a bonded set and from lists of results
 * into one list and shows each device by name. A missing name is replaced by the not_available
 * string. Tapping a row's plus icon saves the device's address through SharedPrefrences and then
 * switches to a new ConnectedEcgDevice_Fragment for that device. The add methods append without
 * checking for repeats, so callers call clearDevices before refilling to avoid showing a device
 * twice.
 */
package dalletix.com.Adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import dalletix.com.Fragment.ConnectedEcgDevice_Fragment;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

public class ECGListAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    private final Context mContext;
    private final ArrayList<BluetoothDevice> mListBondedValues = new ArrayList<>();

    public ECGListAdapter(Context context) {
        mContext = context;
    }


    /**
     * Each device in the set is appended, and the list is refreshed once after the loop rather
     * than once per device.
     */
    public void addBondedDevices(Set<BluetoothDevice> bondedDevice) {
        for (BluetoothDevice bluetoothDevice : bondedDevice) {
            mListBondedValues.add(bluetoothDevice);
        }
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void update(List<BluetoothDevice> results) {
        for (BluetoothDevice bluetoothDevice : results) {
            mListBondedValues.add(bluetoothDevice);
        }
        notifyDataSetChanged();
    }

    public void clearDevices() {
        mListBondedValues.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListBondedValues.size();
    }

    @Override
    public Object getItem(int position) {

        return mListBondedValues.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        getItemViewType(position);

        // The holder is created and tagged only for a freshly inflated row, and a recycled row
        // reuses the holder already in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ecgadapter, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.txtDeviceName = convertView.findViewById(R.id.txtDeviceName);
            viewHolder.imgPlus = convertView.findViewById(R.id.imgPlus);



            convertView.setTag(viewHolder);
        }
        // The device is captured by the click listener below, so each tap acts on the device bound
        // at that moment.
        BluetoothDevice device  = (BluetoothDevice) getItem(position);

        ViewHolder holder = (ViewHolder) convertView.getTag();

        String deviceName = device.getName();
        holder.txtDeviceName.setText(deviceName == null ? mContext.getString(R.string.not_available) : deviceName);
        holder.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity or a tap throws ClassCastException.
                SharedPrefrences.set_EcgDeviceId ((Activity) mContext, device.getAddress().toString());
                // A new fragment is created on every tap and stored in Globals.fragment before the
                // switch reads it.
                Globals.fragment=new ConnectedEcgDevice_Fragment(device);
                UtilsMethods.SwitchFragements(mContext, Globals.fragment);
            }
        });


        return convertView;
    }


    private class ViewHolder {
        private ImageView imgPlus;
        private TextView txtDeviceName;
    }

}
