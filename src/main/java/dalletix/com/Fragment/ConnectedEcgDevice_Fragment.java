/*
 * Connects to a Bluetooth ECG device, waits for one reading, and uploads it as a "Pulse" entry.
 * InitView builds a CallBack over m_mtbuf, the BluetoothChatService that uses it, and a Handler
 * loop that restarts the connection until an AnyEventType arrives through EventBus.
 * onEventMainThread turns the event's byte pairs into samples and its six result bytes into text.
 * It then posts both through DataManager.AddManual, with the heart rate, the current date and time
 * and the stored user values. A success, a 422 answer or a failed event each swap the connect
 * layout for the connected one, whose Next text opens NickName_fragment; a 401 sends the user back
 * to login.
 */
package dalletix.com.Fragment;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonIOException;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Activity.LoginActivity;
import dalletix.com.ECG.AnyEventType;
import dalletix.com.ECG.BluetoothChatService;
import dalletix.com.ECG.CallBack;
import dalletix.com.ECG.ICallBack;
import dalletix.com.ECG.MtBuf;
import dalletix.com.R;
import dalletix.com.Retro_Model.addmanualrequest;
import dalletix.com.Retro_Model.addmanualresponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

public class ConnectedEcgDevice_Fragment extends Fragment implements ICallBack, DataManager.AddManualCallback, View.OnClickListener {

    private LinearLayout llDeviceConnect;
    private RelativeLayout rlConnected;
    private TextView txtNext;
    private BluetoothChatService mChatService;
    private CallBack call;
    /**
     * Shared with the CallBack that InitView builds and hands to the chat service.
     */
    public MtBuf m_mtbuf = new MtBuf();
    private DataManager datamanager;
    /**
     * Decoded samples of the latest event; cleared at the start of each event before its byte
     * pairs are added.
     */
    private ArrayList<Integer> intData;
    /**
     * Set by the first EventBus event of any status; once true, the retry loop stops reposting
     * itself.
     */
    private boolean connect = false;
    BluetoothDevice device;
    /**
     * Created in InitView on the main thread, so both retry runnables run there; onDestroy clears
     * it and so needs InitView to have run.
     */
    private Handler handler;
    public ConnectedEcgDevice_Fragment(){


    }

    public ConnectedEcgDevice_Fragment(BluetoothDevice device){

        this.device = device;
        // Also kept in the arguments, which a fragment recreated through the empty constructor
        // gets back.
        Bundle args = new Bundle();
        args.putParcelable("device", device);
        setArguments(args);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a non-null arguments Bundle holding "device"; the device constructor always
        // supplies one, while the empty constructor sets none.
        device = getArguments().getParcelable("device");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connectedecgdevice_fragment, container, false);



        // Paired with unregister in onDestroy; greenrobot EventBus delivers AnyEventType posts to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);

        InitView(view);

        return view;
    }

    private void InitView(View view) {

        intData = new ArrayList<>();

        datamanager = new DataManager();
        llDeviceConnect = view.findViewById(R.id.llDeviceConnect);
        rlConnected = view.findViewById(R.id.rlConnected);
        txtNext = view.findViewById(R.id.txtNext);

        txtNext.setOnClickListener(this);
        // Must exist before setupChat, which passes it to the BluetoothChatService constructor.
        call = new CallBack(m_mtbuf, this);
        // Null for the first view; a recreated view keeps the service already built.
        if (mChatService == null) {
            // Initialize the BluetoothChatService to perform bluetooth connections
            setupChat();
        }

        handler = new Handler();
        // Retry loop. The first attempt runs after 100 ms, then it reposts every 10 s until an
        // event sets connect. Each attempt stops the service, and start and connect follow 2 s
        // later on the same Handler. onDestroy ends the loop and the service.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(!connect) {
                    // Attempt to connect to the device
                    if (mChatService != null) mChatService.stop();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mChatService.start();
                            mChatService.connect(device);
                        }
                    }, 2000);

                    handler.postDelayed(this, 10000);
                }else {
                    handler.removeMessages(0); // remove all the callbacks.
                }
            }
        }, 100);


    }

    private void setupChat() {



        // Initialize the BluetoothChatService to perform bluetooth connections
        mChatService = new BluetoothChatService(getActivity(), call);


    }


    /**
     * connect is set before the status is checked, so even a failed reading stops the retry loop
     * and no further attempts are made.
     */
    public void onEventMainThread(AnyEventType event) {

        connect = true;
        // The status is compared, ignoring case, with the text "Sucess" exactly as spelled here;
        // any other text takes the failure branch.
        if (event.getStatus().equalsIgnoreCase("Sucess")) {
            Log.e("tag", "sucess");

            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            final SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.US);


            // Emptied so samples from an earlier event do not carry over.
            intData.clear();

            // Reads the case data two bytes at a time as (low, high); the array needs an even
            // length, since index i + 1 is read for every even i.
            for (int i = 0; i < event.getCasedata().length; i += 2) {
                  ConvertByteToBinery(event.getCasedata()[i], event.getCasedata()[i + 1]);
            }

             // Copied into a plain int array so Arrays.toString gives the "[a, b, ...]" text sent
             // in the request.
             samples = new int[intData.size()];
            for (int i = 0; i < intData.size(); i++) {
                samples[i] = intData.get(i);
            }


            // Needs at least six result bytes; see filterReslt.
            String strResult = filterReslt(event.getResult());


            Calendar calendar = Calendar.getInstance();
            // HOUR is the 12-hour field (0..11), so its 0 is shown as 12; minutes are zero-padded,
            // days are not. Example: 12:05 PM on 5 March gives "12:05 PM" and "5-3-<year>".
            final int hora = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
            final int minuto = calendar.get(Calendar.MINUTE);
            int format = calendar.get(Calendar.AM_PM);
            String AM_PM;
            if (format == Calendar.AM) {
                AM_PM = "AM";
            } else if (format == Calendar.PM) {
                AM_PM = "PM";
            } else {
                AM_PM = "";
            }

            String currentdate = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
            String currenttime = hora + ":" + (minuto < 10 ? "0" : "") + minuto + " " + AM_PM;


            // The heart rate and the samples go in as text, the samples for example as "[564,
            // 570]". Beside them go "Pulse", the date, the time, the stored user id, uid, client
            // id and token, and the result text last; the empty strings fill the request's other
            // positions.
            addmanualrequest request = new addmanualrequest(SharedPrefrences.get_user_id(getActivity()),
                    "", "", event.getData().hr + "", "Pulse", "", currentdate, currenttime, "",
                    SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()),
                    SharedPrefrences.get_user_token(getActivity()), "", "", Arrays.toString(samples), strResult );

            // The answer arrives in onSucess, onError, onFaliure or onNetworkFailure.
            datamanager.AddManual(request, this);


        } else {
            Log.e("tag", "Failure");
            // A failed reading still shows the connected layout; the retry loop has already
            // stopped because connect is true.
            llDeviceConnect.setVisibility(View.GONE);
            rlConnected.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new events; clearing the Handler then drops any queued outer
        // or inner runnable, so none can start the service again after the stop below.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        mChatService.stop();
    }


    @Override
    public void onSucess(int status, addmanualresponse response) throws JsonIOException {

        llDeviceConnect.setVisibility(View.GONE);
        rlConnected.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int status, ResponseBody response) {
        // The user left the screen before the answer came: there is no screen to show it on.
        if (getActivity() == null) return;
        // 401 clears the login flag and sends the user back to LoginActivity once the dialog is
        // confirmed, or at once when the body has no "errors" text.
        if (status == 401) {

            try {
                JSONObject jObjError = new JSONObject(response.string());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemee);
                builder
                        .setTitle("Error!")
                        .setMessage(jObjError.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPrefrences.set_loginbool(getActivity(), false);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(getActivity(), false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } catch (IOException e) {
                // A body that cannot be read logs out the same way as one that is not JSON.
                e.printStackTrace();
                SharedPrefrences.set_loginbool(getActivity(), false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }

        } else if (status == 422) {
            // 422 is treated like a saved reading: the connected layout shows and no message
            // appears.
            llDeviceConnect.setVisibility(View.GONE);
            rlConnected.setVisibility(View.VISIBLE);
        } else {
            // Other errors show the server's "errors" text. A body that is not JSON, or has no
            // "errors" key, shows a short "Error" toast.
            try {
                JSONObject jObjError = new JSONObject(response.string());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemee);
                builder
                        .setTitle("Error!")
                        .setMessage(jObjError.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onFaliure() {

    }

    @Override
    public void onNetworkFailure() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                // Kept in Globals.fragment as well as being shown through SwitchFragements.
                Globals.fragment = new NickName_fragment(true);
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);

                break;
        }


    }


    /**
     * Samples of the latest successful event, rebuilt from intData each time.
     */
    int[] samples;

    @Override
    public void call() {


    }


    // Combines a low byte and a high byte (top bit dropped) into one sample value
    public void ConvertByteToBinery(byte data1, byte data2) {
        // Both parts are padded to eight binary digits, so joined they form a 16-bit pattern equal
        // to (data2 & 0x7F) * 256 + (data1 & 0xFF). Example: data1 = 0x34 and data2 = 0x82 give
        // low 52 and high 2, so 2 * 256 + 52 = 564. Values run from 0 to 32767.
        String highBits = String.format("%8s", Integer.toBinaryString(data2 & 0x7F)).replace(' ', '0');
        Log.e("tag", "data1 ---" + highBits);
        // The 0xFF mask turns a negative byte such as -1 into 255 rather than a 32-digit binary
        // string that would break the 16-bit join.
        String lowBits = String.format("%8s", Integer.toBinaryString(data1 & 0xFF)).replace(' ', '0');
        Log.e("tag", "data2 ---" + lowBits);
        Log.e("tag", "sum of binery ----- " + Long.parseLong(highBits + lowBits, 2));
        // At most 15 significant bits, so the cast to int never loses anything.
        intData.add((int) Long.parseLong(highBits + lowBits, 2));
    }


    /**
     * Builds a comma-separated list from the first six result bytes in index order, so the array
     * must hold at least six. All six zero gives "No abnormalities"; otherwise each nonzero byte
     * adds its ResultCategory label, so {0, 9, 0, 0, 12, 0} gives "Bradycardia, ST Elevation".
     * Repeated codes repeat their label, and codes outside 1..13, negative bytes included, add an
     * empty label.
     */
    public String filterReslt(byte[] data) {
        String strResult = "";
        if (data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 0 && data[4] == 0 && data[5] == 0) {
            strResult = "No abnormalities";
        }
        if (data[0] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[0]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[0]);
            }
        }
        if (data[1] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[1]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[1]);
            }
        }
        if (data[2] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[2]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[2]);
            }
        }
        if (data[3] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[3]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[3]);
            }
        }
        if (data[4] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[4]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[4]);
            }
        }
        if (data[5] != 0) {
            if (strResult.equalsIgnoreCase("")) {
                strResult = ResultCategory(data[5]);
            } else {
                strResult = strResult + ", " + ResultCategory(data[5]);
            }
        }

        return strResult;
    }


    /**
     * Maps codes 0 to 13 to their labels and any other value to an empty string; filterReslt never
     * passes 0 and uses its own "No abnormalities" text instead.
     */
    public String ResultCategory(int resultData) {

        String ResultCategory = "";
        if (resultData == 0) {        // 00
            ResultCategory = "No Abnormalities";
        } else if (resultData == 1) {  //01
            ResultCategory = "Missed Beat";
        } else if (resultData == 2) { //02
            ResultCategory = "Accidental VPB";
        } else if (resultData == 3) {//03
            ResultCategory = "VPB Trigeminy";
        } else if (resultData == 4) {//04
            ResultCategory = "VPB Bigeminy";
        } else if (resultData == 5) {//05
            ResultCategory = "VPB Couple";
        } else if (resultData == 6) {//06
            ResultCategory = "VPB Runs of 3";

        } else if (resultData == 7) {//07
            ResultCategory = "VPB Runs of 4";

        } else if (resultData == 8) {//08
            ResultCategory = "VPB RonT";


        } else if (resultData == 9) {//09
            ResultCategory = "Bradycardia";

        } else if (resultData == 10) {//0a
            ResultCategory = "Tachycardia";

        } else if (resultData == 11) {//0b
            ResultCategory = "Arrhythmia";

        } else if (resultData == 12) {//0c
            ResultCategory = "ST Elevation";

        } else if (resultData == 13) {//0d
            ResultCategory = "ST Depression";

        }
        return ResultCategory;

    }

}
