/*
 * Drives the home dashboard. On each resume it clears cached ECG and blood-pressure data, fetches
 * the latest entries and registered devices through DataManager, and fills the summary cards from
 * the reply. The sync buttons scan over Bluetooth LE for the registered device whose address was
 * saved from that reply. A blood-pressure monitor is connected through BPMManager and its reading
 * arrives in onBloodPressureMeasurementReceived, while an ECG is reached through
 * BluetoothChatService and its records arrive as EventBus events. Each reading is posted with
 * AddManual, and the dashboard reloads once no uploads are pending. Google Fit daily step and
 * calorie totals are read after a recording subscription and posted with addgooglefit, and a
 * server flag can open a rating dialog whose choice is reported back.
 */
package dalletix.com.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.common.profile.bp.BloodPressureTypes;
import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.LocalLogSession;
import no.nordicsemi.android.log.Logger;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.BPM.BPMManager;
import dalletix.com.BPM.BPMManagerCallbacks;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.ECG.AnyEventType;
import dalletix.com.ECG.BluetoothChatService;
import dalletix.com.ECG.CallBack;
import dalletix.com.ECG.ICallBack;
import dalletix.com.ECG.MtBuf;
import dalletix.com.R;
import dalletix.com.Retro_Model.Profile.UpdateResponse;
import dalletix.com.Retro_Model.Review.ReviewRequest;
import dalletix.com.Retro_Model.addmanualrequest;
import dalletix.com.Retro_Model.addmanualresponse;
import dalletix.com.Retro_Model.forgotResponse;
import dalletix.com.Retro_Model.getentrieswithdeviceResponse;
import dalletix.com.Retro_Model.googlefit.googlefitdata;
import dalletix.com.Retro_Model.googlefit.googlefitrequest;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.Methods;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.battery.LoggableBleManager;

/**
 * Implements the BLE blood-pressure callbacks, the ECG ICallBack and several DataManager result
 * interfaces, so most device and server replies come back into the overloaded onSucess, onError
 * and failure methods of this one instance. The progress bar shown before each request is
 * dismissed from those callbacks.
 */
public class HomePage_Activity extends AppCompatActivity implements View.OnClickListener, BPMManagerCallbacks, DataManager.AddManualCallback, DataManager.getentrieswithdeviceCallback, ICallBack, DataManager.ReviewCallback, DataManager.ecg_chartCallback, DataManager.AddgoogledataCallback {
    private TextView txtDeviceNameBP, txtDateTimeBP, txtSysNumber, txtDiaNumber, txtPulseNumberBP, txtWeightDate, txtWeightDeviceName, txtPulseecgs, txtPluseDeviceName, txtDatePlus, txtkgNumber, txtWeightType;
    private ImageView imgDrawer, imgAdd, imgAddWeight, imgAddEcg, imgAddBp;
    private LinearLayout llshare, llDevice, llExporting, llHelp, llReminder, llhome, llhistory, llacoount, llmanualentry, llintegration, llReview, llmyDevice;
    private RelativeLayout rl_bloodPressure, rlSyncBp, rlSyncEcg, llECG;
    private LinearLayout rlDrawer;
    private DrawerLayout mDrawerLayout;
    private BluetoothAdapter bluetoothAdapter;
    private DataManager datamanager;
    /**
     * bpNotFoundDialog guards the blood-pressure "not found" dialog, ecgNotFoundDialog the ECG
     * "not found" dialog and ecgFailureDialog the ECG failure dialog. Each is set to null when a
     * sync starts, so at most one of each is shown per sync.
     */
    AlertDialog ecgFailureDialog, ecgNotFoundDialog, bpNotFoundDialog;
    /**
     * Holds the BPMManager returned by initializeManager; onDeviceSelected sets its logger and
     * queues the connection through it.
     */
    private LoggableBleManager<? extends BleManagerCallbacks> mBleManager;
    private ILogSession mLogSession;
    long totalStep;
    float totalCal;
    private GoogleApiClient mApiClient;
    private String mDeviceName;
    private BluetoothChatService mChatService;
    /**
     * Runs the ECG reconnect loop of SyncEcgData.
     */
    private final Handler handler = new Handler();
    /**
     * Request code for the coarse-location request made by startScan; onRequestPermissionsResult
     * matches it to retry the scan.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 34;
    /**
     * The ECG device found by ecgScanCallback, which the reconnect loop in SyncEcgData connects to.
     */
    BluetoothDevice device;
    private CallBack call;
    /**
     * Set to true by the first ECG event of any status; the reconnect loop in SyncEcgData keeps
     * retrying every ten seconds while this stays false.
     */
    private boolean connect = false;
    /**
     * Buffer handed to each new CallBack built in SyncEcgData.
     */
    public MtBuf m_mtbuf = new MtBuf();
    private RelativeLayout rl_googlefit;
    // For Google Fit
    public static final String TAG = "StepCounter";
    /**
     * Request code for the Google Fit consent flow; onActivityResult matches it to start reading
     * totals.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 0x1001;
    /**
     * Holds the server's Google Fit status; only "Active" makes the fitness card visible.
     */
    private String Googlefit_Status = "";
    private RelativeLayout rlSyncfit, rlfitTime, rlstep, rlcal;
    private rimouskisb_TextView txtDateTimefit, txtDeviceNamefit, txtfit, txtfitstepNumber, txtcal, txtcalNumber;
    String currentDate, currenttime;
    DataManager.AddgoogledataCallback googlefitCallback;
    DataManager.ReviewCallback reviewcall;
    private progresBar progress;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the previous back press; zero until the first press, so the first press always shows
     * the toast.
     */
    private long mBackPressed;
    /**
     * Number of ECG uploads still waiting for a reply. It is set from the first event of a batch
     * and lowered in the addmanualresponse callback, which reloads the dashboard when it reaches
     * zero.
     */
    int ecgDataCount = 0;
    Dialog rateDialog;
    /**
     * Samples decoded from one ECG event by ConvertByteToBinery; cleared before each event and
     * then copied into ecgSamples, whose text form is uploaded.
     */
    ArrayList<Integer> intData = new ArrayList<>();
    int[] ecgSamples;
    String value = "";
    DataManager.update_user_device_statusCallback Callback;
    /**
     * Daily step and calorie totals as text. Each Fit sync empties them, they stay empty until its
     * Google Fit reads succeed, and the upload poll waits for both.
     */
    String totalstepstring = "", totalcalstring = "";
    /**
     * Set by the rating dialog buttons; only the button with id click sets it, and the Review
     * reply then opens the store page.
     */
    public boolean playRating = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied to the window before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registration is what routes ECG AnyEventType events to onEventMainThread; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.home_activity);
        // Kept as interface references so the anonymous listeners and runnables below can pass
        // this activity as the callback.
        reviewcall = this;
        googlefitCallback = this;
        // Creates the BPM manager with this activity as its callback target before any connection
        // is attempted.
        mBleManager = initializeManager();
        final BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is read once here; both sync buttons check isEnabled on it before scanning.
        bluetoothAdapter = manager.getAdapter();
        rateDialog = new Dialog(HomePage_Activity.this);
        // Asked for once, before the rating dialog first gets its content.
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datamanager = new DataManager();
        progress = new progresBar(this);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        imgDrawer = findViewById(R.id.imgDrawer);
        imgAdd = findViewById(R.id.imgAdd);
        imgDrawer.setOnClickListener(this);
        imgAddWeight = findViewById(R.id.imgAddWeight);
        imgAddWeight.setOnClickListener(this);
        imgAddEcg = findViewById(R.id.imgAddEcg);
        imgAddEcg.setOnClickListener(this);
        imgAddBp = findViewById(R.id.imgAddBp);
        imgAddBp.setOnClickListener(this);
        txtDeviceNameBP = findViewById(R.id.txtDeviceNameBP);
        txtDateTimeBP = findViewById(R.id.txtDateTimeBP);
        txtSysNumber = findViewById(R.id.txtSysNumber);
        txtDiaNumber = findViewById(R.id.txtDiaNumber);
        txtPulseNumberBP = findViewById(R.id.txtPulseNumberBP);
        txtWeightDate = findViewById(R.id.txtWeightDate);
        txtWeightDeviceName = findViewById(R.id.txtWeightDeviceName);
        txtPulseecgs = findViewById(R.id.txtPulseecgs);
        txtPluseDeviceName = findViewById(R.id.txtPluseDeviceName);
        txtDatePlus = findViewById(R.id.txtDatePlus);
        txtkgNumber = findViewById(R.id.txtkgNumber);
        txtWeightType = findViewById(R.id.txtWeightType);
        imgAdd.setOnClickListener(this);
        rlDrawer = findViewById(R.id.rlDrawer);
        llshare = findViewById(R.id.llShare);
        llshare.setOnClickListener(this);
        llExporting = findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);
        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        llhome = findViewById(R.id.llhome);
        llhome.setOnClickListener(this);
        llhistory = findViewById(R.id.llhistory);
        llhistory.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        llReminder = findViewById(R.id.llReminder);
        llReminder.setOnClickListener(this);
        llmanualentry = findViewById(R.id.llmanualentry);
        llmanualentry.setOnClickListener(this);
        llacoount = findViewById(R.id.llacoount);
        llacoount.setOnClickListener(this);
        llintegration = findViewById(R.id.llintegration);
        llintegration.setOnClickListener(this);
        llReview = findViewById(R.id.llReview);
        llReview.setOnClickListener(this);
        rl_bloodPressure = findViewById(R.id.rl_bloodPressure);
        rl_bloodPressure.setOnClickListener(this);
        llECG = findViewById(R.id.llECG);
        llECG.setOnClickListener(this);
        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
        rlSyncBp = findViewById(R.id.rlSyncBp);
        rlSyncBp.setOnClickListener(this);
        rlSyncEcg = findViewById(R.id.rlSyncEcg);
        rlSyncEcg.setOnClickListener(this);
        // Captures the current date and time once. The Google Fit upload reuses these values, so
        // they reflect when the screen was created rather than when sync was pressed.
        date();
        time();
        rl_googlefit = findViewById(R.id.rl_googlefit);
        rlSyncfit = findViewById(R.id.rlSyncfit);
        rlfitTime = findViewById(R.id.rlfitTime);
        txtDateTimefit = findViewById(R.id.txtDateTimefit);
        txtDeviceNamefit = findViewById(R.id.txtDeviceNamefit);
        rlstep = findViewById(R.id.rlstep);
        txtfit = findViewById(R.id.txtfit);
        txtfitstepNumber = findViewById(R.id.txtfitstepNumber);
        rlcal = findViewById(R.id.rlcal);
        txtcal = findViewById(R.id.txtcal);
        txtcalNumber = findViewById(R.id.txtcalNumber);
        rlSyncfit.setOnClickListener(this);

        // BLE scans on Android need location permission, so it is asked for up front; startScan
        // checks it again before a blood-pressure scan.
        if (!Methods.checkPermissionForLocation(this)) {
            Methods.requestPermissionForLocation(this);
        }
    }


    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }

    @Override
    public void onClick(View v) {
        // Most entries start another screen and finish this one, so coming back re-creates the
        // activity and onResume reloads the data. The two graph cards do not finish, and returning
        // from them triggers only onResume.
        switch (v.getId()) {
            // All add buttons open ManualEntry_Activity; the weight, BP and ECG buttons pass a
            // "flag" extra naming the type, while the plain add button and the drawer entry pass
            // none.
            case R.id.imgAdd:
                CloseDrawer();
                Intent intent = new Intent(this, ManualEntry_Activity.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.imgAddWeight:
                CloseDrawer();
                Intent intent_weight = new Intent(this, ManualEntry_Activity.class);
                intent_weight.putExtra("flag", "Weight");
                startActivity(intent_weight);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.imgAddBp:
                CloseDrawer();
                Intent intent_bp = new Intent(this, ManualEntry_Activity.class);
                intent_bp.putExtra("flag", "BP");
                startActivity(intent_bp);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.imgAddEcg:
                CloseDrawer();
                Intent intent_ecg = new Intent(this, ManualEntry_Activity.class);
                intent_ecg.putExtra("flag", "ECG");
                startActivity(intent_ecg);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.imgDrawer:
                if (mDrawerLayout.isDrawerOpen(rlDrawer))
                    CloseDrawer();
                else
                    OpenDrawer();
                break;
            case R.id.llDevice:
                CloseDrawer();
                startActivity(new Intent(this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Shares a plain-text recommendation through the system chooser; any exception is
            // swallowed, leaving the screen unchanged.
            case R.id.llShare:
                CloseDrawer();
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage += "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n";
                    i.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {

                }
                break;
            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Home restarts this same activity, which runs onCreate and onResume again and so
            // reloads the dashboard.
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Sets the shared Globals.Value to "Help" before opening the web view screen; unlike
            // the other entries this one does not close the drawer first.
            case R.id.llHelp:
                Globals.Value = "Help";
                startActivity(new Intent(this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // The review entry only closes the drawer and opens nothing.
            case R.id.llReview:
                CloseDrawer();
                break;
            // With Bluetooth off, the enable request uses code 1 and onActivityResult starts the
            // scan if the user agrees. Otherwise the not-found dialog guard is reset and the scan
            // starts at once.
            case R.id.rlSyncBp:
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                } else {
                    bpNotFoundDialog = null;
                    progress.Show();
                    startScan();
                }
                break;
            // Code 2 marks the ECG path. Resetting connect to false lets the reconnect loop in
            // SyncEcgData run once the device is found.
            case R.id.rlSyncEcg:
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 2);
                } else {
                    progress.Show();
                    ecgFailureDialog = null;
                    ecgNotFoundDialog = null;
                    connect = false;
                    StartScanEcg();
                }
                break;
            // Graph_Activity learns which readings to chart from the "type" extra: "BPM" here and
            // "Pulse" for the ECG card.
            case R.id.rl_bloodPressure:
                Intent intentbp = new Intent(this, Graph_Activity.class);
                intentbp.putExtra("type", "BPM");
                startActivity(intentbp);
                Animatoo.animateSwipeLeft(this);
                break;
            case R.id.llECG:
                Intent intentecg = new Intent(this, Graph_Activity.class);
                intentecg.putExtra("type", "Pulse");
                startActivity(intentecg);
                Animatoo.animateSwipeLeft(this);
                break;
            // Starts the Google Fit permission check and the read-and-post sequence in connect.
            case R.id.rlSyncfit:
                connect();
                break;
        }
    }

    /**
     * Scans with an empty filter that matches every advertiser and delivers results in one-second
     * batches to ecgScanCallback, which looks for the stored ECG address.
     */
    private void StartScanEcg() {
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        final ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        final List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().build());
        scanner.startScan(filters, settings, ecgScanCallback);
    }

    /**
     * Scans only for devices advertising the blood-pressure service UUID, with results batched
     * each second to scanCallback. Without coarse location it requests the permission, and the
     * answer comes back through onRequestPermissionsResult. If the system says a rationale should
     * be shown, it hides the progress and returns without requesting or scanning.
     */
    @SuppressLint("NewApi")
    private void startScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                progress.Dismiss();
                return;
            }
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_REQ_CODE);
        } else {
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            final ScanSettings settings = new ScanSettings.Builder()
                    .setLegacy(false)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(1000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            final List<ScanFilter> filters = new ArrayList<>();
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BPMManager.BP_SERVICE_UUID)).build());
            scanner.startScan(filters, settings, scanCallback);
        }
    }

    /**
     * A grant restarts the blood-pressure scan and a denial hides the progress and shows a toast;
     * other request codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @androidx.annotation.NonNull final String[] permissions, @androidx.annotation.NonNull final int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                progress.Dismiss();
                Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only batch results are handled because the report delay is 1000 ms; the single-result and
     * failure callbacks do nothing.
     */
    private ScanCallback ecgScanCallback = new ScanCallback() {
        @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onBatchScanResults(@androidx.annotation.NonNull final List<ScanResult> results) {
            // The first batch decides the outcome and scanning stops either way. A match starts
            // the ECG connection, and a batch without the stored address shows the not-found
            // dialog.
            for (int i = 0; i < results.size(); i++) {
                // The address is compared case-insensitively with the ECG device id saved from the
                // last entries reply.
                if (results.get(i).getDevice().getAddress().equalsIgnoreCase(SharedPrefrences.get_EcgDeviceId(HomePage_Activity.this))) {
                    stopScanEcg();
                    device = results.get(i).getDevice();
                    SyncEcgData();

                    return;
                }
            }
            // the registered ECG device was not among the scan results
            progress.Dismiss();
            stopScanEcg();
            AlertDialog.Builder builder = new AlertDialog.Builder(HomePage_Activity.this);
            builder.setMessage("Your registered ECG was not found. Please make sure it is switched on. Then take a measurement and press the sync button to get the data.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            // The null check builds and shows the dialog at most once until a new ECG sync resets
            // ecgNotFoundDialog.
            if (ecgNotFoundDialog == null) {
                ecgNotFoundDialog = builder.create();
                if (!ecgNotFoundDialog.isShowing()) {
                    ecgNotFoundDialog.show();
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        @Override
        public void onScanResult(final int callbackType, @NonNull final ScanResult result) {
        }
    };
    /**
     * Same flow as ecgScanCallback for the blood-pressure monitor, matching the id stored by
     * set_DeviceId; a match hands the device and its advertised name to onDeviceSelected.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(@androidx.annotation.NonNull final List<ScanResult> results) {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getDevice().getAddress().equalsIgnoreCase(SharedPrefrences.get_DeviceId(HomePage_Activity.this))) {
                    stopScan();
                    onDeviceSelected(results.get(i).getDevice(), results.get(i).getDevice().getName());

                    return;
                }
            }
            // the registered blood pressure monitor was not among the scan results
            progress.Dismiss();
            stopScan();
            AlertDialog.Builder builder = new AlertDialog.Builder(HomePage_Activity.this);
            builder.setMessage("Your registered Blood Pressure Monitor was not found. Please make sure it is switched on. Then take a measurement and press the sync button to get the data.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            if (bpNotFoundDialog == null) {
                bpNotFoundDialog = builder.create();
                if (!bpNotFoundDialog.isShowing()) {
                    bpNotFoundDialog.show();
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        @Override
        public void onScanResult(final int callbackType, @NonNull final ScanResult result) {
        }
    };

    /**
     * Built at most once per activity instance, from whatever CallBack the call field holds at
     * that moment.
     */
    private void setupChat() {
        // Initialize the BluetoothChatService to perform bluetooth connections
        mChatService = new BluetoothChatService(this, call);
    }

    /**
     * A fresh CallBack wraps m_mtbuf before the chat service is set up, and the first attempt runs
     * 100 ms later on the main thread's handler.
     */
    private void SyncEcgData() {
        call = new CallBack(m_mtbuf, this);
        if (mChatService == null)
            setupChat();
        Runnable r = new Runnable() {
            public void run() {
                // While no ECG event has arrived, each run stops the service, restarts it and
                // connects to device two seconds later on the same handler, and schedules itself
                // again ten seconds later. onDestroy ends the loop and the service.
                if (!connect) {
                    if (mChatService != null)
                        mChatService.stop();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mChatService.start();
                            mChatService.connect(device);
                        }
                    }, 2000);
                    handler.postDelayed(this, 10000);
                } else {
                    // Once an ECG event has set connect, the next run dismisses the progress bar
                    // and does not post itself again, which ends the loop.
                    progress.Dismiss();
                    handler.removeMessages(0);
                }
            }
        };

        handler.postDelayed(r, 100);
    }

    /**
     * Stopping needs the same callback instance that started the scan, so each scan type has its
     * own stop method.
     */
    private void stopScan() {
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.stopScan(scanCallback);
    }

    private void stopScanEcg() {
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.stopScan(ecgScanCallback);
    }

    /**
     * getLoggerProfileTitle returns 0 here, so no log session is created and the logger is set to
     * null. The connection is queued with auto-connect off and up to three retries 100 ms apart;
     * its progress returns through the BPMManagerCallbacks methods, and the reading through
     * onBloodPressureMeasurementReceived.
     */
    public void onDeviceSelected(final BluetoothDevice device, final String name) {
        final int titleId = getLoggerProfileTitle();
        if (titleId > 0) {
            mLogSession = Logger.newSession(this, getString(titleId), device.getAddress(), name);
            if (mLogSession == null && getLocalAuthorityLogger() != null)
                mLogSession = LocalLogSession.newSession(this, getLocalAuthorityLogger(), device.getAddress(), name);
        }
        mDeviceName = name;
        mBleManager.setLogger(mLogSession);
        mBleManager.connect(device)
                .useAutoConnect(shouldAutoConnect())
                .retry(3, 100)
                .enqueue();
    }

    /**
     * Hook with a fixed zero, which makes onDeviceSelected skip creating a log session.
     */
    protected int getLoggerProfileTitle() {
        return 0;
    }

    /**
     * Hook returning null, so no local log session is tried either.
     */
    protected Uri getLocalAuthorityLogger() {
        return null;
    }

    /**
     * Registers this activity as the GATT callback target so the BPM callbacks land here.
     */
    protected LoggableBleManager<BPMManagerCallbacks> initializeManager() {
        final BPMManager manager = BPMManager.getBPMManager(this);
        manager.setGattCallbacks(this);
        return manager;
    }

    /**
     * Hook returning false, so onDeviceSelected asks for a direct connection rather than
     * auto-connect.
     */
    protected boolean shouldAutoConnect() {
        return false;
    }

    /**
     * Logs the values, then posts them as a BPM entry stamped with the phone's clock rather than
     * the device's calendar. Systolic and diastolic are truncated to int, so 128.9 gives "128",
     * while the pulse is rounded, so 72.6 gives "73"; a measurement without a pulse sends it empty.
     */
    @Override
    public void onBloodPressureMeasurementReceived(@androidx.annotation.NonNull BluetoothDevice device, float systolic, float diastolic, float meanArterialPressure, int unit, @androidx.annotation.Nullable Float pulseRate, @androidx.annotation.Nullable Integer userID, @androidx.annotation.Nullable BloodPressureTypes.BPMStatus status, @androidx.annotation.Nullable Calendar calendar) {
        Log.e("systolic", String.valueOf(systolic));
        Log.e("diastolic", String.valueOf(diastolic));
        Log.e("meanArterialPressure", String.valueOf(meanArterialPressure));
        Log.e("pulseRate", String.valueOf(pulseRate));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, written as 12 for hour 0, and only the minutes are
        // padded: five past noon is "12:05 PM", and day 5 of the third month gives "5-3-" followed
        // by the year.
        int hours = now.get(Calendar.HOUR);
        int minutes = now.get(Calendar.MINUTE);
        int AM_PM = now.get(Calendar.AM_PM);
        String AM_PM_DAY = "";
        if (AM_PM == Calendar.AM)
            AM_PM_DAY = "AM";
        else if (AM_PM == Calendar.PM)
            AM_PM_DAY = "PM";

        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        String dateStr = day + "-" + month + "-" + year;
        String timeStr = (hours == 0 ? 12 : hours) + ":" + String.format(Locale.US, "%02d", minutes) + " " + AM_PM_DAY;
        addmanualrequest addmanualrequest = new addmanualrequest(SharedPrefrences.get_user_id(HomePage_Activity.this),
                String.valueOf((int) systolic), String.valueOf((int) diastolic), "", "BPM", "", dateStr, timeStr, "", SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this),
                SharedPrefrences.get_user_token(HomePage_Activity.this), pulseRate == null ? "" : "" + Integer.parseInt("" + Math.round(pulseRate)), "", "", "");

        // The reply goes to the addmanualresponse onSucess; ecgDataCount stays zero on this path,
        // so a successful reply reloads the dashboard at once.
        datamanager.AddManual(addmanualrequest, HomePage_Activity.this);
    }

    @Override
    public void call() {

    }

    /**
     * Shared by BP and ECG uploads. The count drops on every reply. A "Failure" status dismisses
     * the progress bar without reloading; otherwise only the reply that leaves the count at zero
     * dismisses it and calls onResume to refetch. With three ECG records the count runs 3, 2, 1,
     * 0, and the reload happens once.
     */
    @Override
    public void onSucess(int statuscode, addmanualresponse resp) throws JsonIOException {
        if (ecgDataCount != 0)
            ecgDataCount--;
        Log.e("ecgDataCount", "" + ecgDataCount);
        if (resp.getStatus().equalsIgnoreCase("Failure")) {
            progress.Dismiss();
        } else {
            if (ecgDataCount == 0) {
                progress.Dismiss();
                onResume();
            }
        }
    }

    /**
     * Entries and devices are read in list order, so a later item of the same type overwrites an
     * earlier one on its card. The BPM and Pulse device ids are stored, and those are the
     * addresses the sync scans look for.
     */
    @Override
    public void onSucess(int statuscode, getentrieswithdeviceResponse resp) throws JsonIOException {
        progress.Dismiss();
        if (resp.getStatus().equalsIgnoreCase("Success")) {
            txtWeightType.setText(resp.getWeight_type());
            for (int i = 0; i < resp.getEntry_data().size(); i++) {
                if (resp.getEntry_data().get(i).getEntry_type().equalsIgnoreCase("BPM")) {
                    txtSysNumber.setText(resp.getEntry_data().get(i).getSystolic());
                    txtDiaNumber.setText(resp.getEntry_data().get(i).getDiastolic());
                    txtPulseNumberBP.setText(resp.getEntry_data().get(i).getBpm_pulse());
                    txtDateTimeBP.setText(resp.getEntry_data().get(i).getDate()+ "   " + resp.getEntry_data().get(i).getTime().trim());
                } else if (resp.getEntry_data().get(i).getEntry_type().equalsIgnoreCase("Weight")) {
                    txtkgNumber.setText(resp.getEntry_data().get(i).getWeight());
                    txtWeightType.setText(resp.getEntry_data().get(i).getWeight_type());
                    txtWeightDate.setText(resp.getEntry_data().get(i).getDate()+ "   " + resp.getEntry_data().get(i).getTime().trim());
                } else if (resp.getEntry_data().get(i).getEntry_type().equalsIgnoreCase("Pulse")) {
                    txtPulseecgs.setText(resp.getEntry_data().get(i).getPulse());
                    txtDatePlus.setText(resp.getEntry_data().get(i).getDate()+ "   " + resp.getEntry_data().get(i).getTime().trim());
                }
            }
            for (int j = 0; j < resp.getDevice_data().size(); j++) {
                if (resp.getDevice_data().get(j).getDevice_type().equalsIgnoreCase("BPM")) {
                    txtDeviceNameBP.setText(resp.getDevice_data().get(j).getDevice_name());
                    SharedPrefrences.set_DeviceId(this, resp.getDevice_data().get(j).getDevice_id());
                } else if (resp.getDevice_data().get(j).getDevice_type().equalsIgnoreCase("Weight"))
                    txtWeightDeviceName.setText(resp.getDevice_data().get(j).getDevice_name());
                else if (resp.getDevice_data().get(j).getDevice_type().equalsIgnoreCase("Pulse")) {
                    txtPluseDeviceName.setText(resp.getDevice_data().get(j).getDevice_name());
                    SharedPrefrences.set_EcgDeviceId(this, resp.getDevice_data().get(j).getDevice_id());
                }
            }
            // A fitness entry without a date resets the card to an empty time and zero steps and
            // calories.
            if (resp.getFitness_entry().getDate() != null) {
                txtDateTimefit.setText(resp.getFitness_entry().getDate()+ "   " + resp.getFitness_entry().getTime().trim());
                txtfitstepNumber.setText(resp.getFitness_entry().getStep_count());
                txtcalNumber.setText(resp.getFitness_entry().getCalories());
            } else {
                txtDateTimefit.setText("");
                txtfitstepNumber.setText("0");
                txtcalNumber.setText("0");
            }

            // Card visibility and the stored status both follow the server's Google Fit value;
            // only "Active", in any case, shows the card.
            Googlefit_Status = resp.getUser_device_status().getGoogle_fit();
            if (Googlefit_Status.equalsIgnoreCase("Active")) {
                rl_googlefit.setVisibility(View.VISIBLE);
            } else {
                rl_googlefit.setVisibility(View.GONE);
            }
            SharedPrefrences.set_googlefitstatus(this, resp.getUser_device_status().getGoogle_fit());
        }

        // The rating prompt depends on show_popup alone, even when the status was not Success, and
        // is skipped while the dialog is already showing.
        if (resp.getShow_popup().equalsIgnoreCase("true")) {
            if (!rateDialog.isShowing())
                RateUs(HomePage_Activity.this);
        }

    }

    /**
     * The error body is parsed as JSON and its "errors" value shown. A 401 gives a dialog that
     * back cannot dismiss; its OK clears the login flag and opens LoginActivity. Other codes give
     * a plain dismissible dialog. If the body is not JSON or lacks "errors", a 401 logs out at once
     * and other codes give a short "Error" toast.
     */
    @Override
    public void onError(int statuscode, ResponseBody response) {
        progress.Dismiss();
        if (statuscode == 401) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.string());
                new AlertDialog.Builder(this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(jsonObject.getString("errors"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPrefrences.set_loginbool(HomePage_Activity.this, false);
                                Intent intent = new Intent(HomePage_Activity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(HomePage_Activity.this, false);
                startActivity(new Intent(HomePage_Activity.this, LoginActivity.class));
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(HomePage_Activity.this, false);
                startActivity(new Intent(HomePage_Activity.this, LoginActivity.class));
                finish();
            }
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.string());
                new AlertDialog.Builder(this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(jsonObject.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(HomePage_Activity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(HomePage_Activity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The four failure callbacks belong to different DataManager interfaces and all only dismiss
     * the progress bar.
     */
    @Override
    public void onFailure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailur() {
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

    /**
     * Reply to a Review post: it closes the rating dialog. When playRating is set, it opens this
     * package's store page with flags that give it its own task and keep it out of history.
     */
    @Override
    public void onSucess(int statuscode, UpdateResponse resp) throws JsonIOException {
        progress.Dismiss();
        rateDialog.cancel();
        if (playRating) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // no Play Store app installed, open the store page in a browser
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }

    /**
     * The dialog cannot be cancelled by an outside touch or by back. It closes only after one of
     * its three buttons posts a review status and the reply reaches the UpdateResponse callback.
     * Each button sends a different status string with "false" as the second value.
     */
    public void RateUs(final Context context) {
        rateDialog.setContentView(R.layout.rateandreview);
        rateDialog.onBackPressed();
        rateDialog.setCanceledOnTouchOutside(false);
        rateDialog.setCancelable(false);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rateDialog.onBackPressed();
        rateDialog.show();
        TextView txtclick = rateDialog.findViewById(R.id.click);
        TextView txtDecline = rateDialog.findViewById(R.id.cancel);
        TextView txtlater = rateDialog.findViewById(R.id.later);

        // The view with id click sets playRating, so the store page opens after the status
        // "reviewed" is saved.
        txtclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRating = true;
                progress.Show();
                ReviewRequest reviewRequest = new ReviewRequest("reviewed", "false");
                datamanager.Review(SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this), SharedPrefrences.get_user_token(HomePage_Activity.this), reviewRequest, reviewcall);
            }
        });
        // The view with id cancel sends "not_now" and the view with id later sends "no_thanks";
        // neither opens the store page.
        txtDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRating = false;
                progress.Show();
                ReviewRequest reviewRequest = new ReviewRequest("not_now", "false");
                datamanager.Review(SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this), SharedPrefrences.get_user_token(HomePage_Activity.this), reviewRequest, reviewcall);
            }
        });
        txtlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRating = false;
                progress.Show();
                ReviewRequest reviewRequest = new ReviewRequest("no_thanks", "false");
                datamanager.Review(SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this), SharedPrefrences.get_user_token(HomePage_Activity.this), reviewRequest, reviewcall);
            }
        });
    }

    /**
     * A forgotResponse success shows progress and refetches entries, refreshing the whole
     * dashboard.
     */
    @Override
    public void onSucess(int statuscode, forgotResponse resp) throws JsonIOException {
        progress.Show();
        datamanager.getentrieswithdevice(SharedPrefrences.get_uid(this), SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), HomePage_Activity.this);
    }

    @Override
    public void onSucess(int statuscode, ResponseBody resp) throws JsonIOException {

    }

    /**
     * Exits only when the previous press was less than TIME_INTERVAL ago. Presses 1500 ms apart
     * close every activity in the task through finishAffinity, while presses 2500 ms apart show
     * the toast again. The time is recorded after every press.
     */
    @Override
    public void onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * Runs on every return to this screen and is also called directly after uploads finish; stored
     * ECG and BP data are cleared before the entries are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPrefrences.ClearECGData(this);
        SharedPrefrences.ClearBPData(this);
        progress.Show();
        datamanager.getentrieswithdevice(SharedPrefrences.get_uid(this), SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), HomePage_Activity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mChatService != null)
            mChatService.stop();
        mBleManager.disconnect().enqueue();
    }

    /**
     * Runs on the main thread for each ECG record posted to EventBus. Any event, success or not,
     * sets connect, which ends the reconnect loop. On "Sucess" the case bytes are decoded in pairs
     * into samples, the result bytes become arrhythmia labels, and the record is posted as a Pulse
     * entry. Any other status text is shown in a dialog.
     */
    public void onEventMainThread(AnyEventType event) {
        connect = true;
        if (event.getStatus().equalsIgnoreCase("Sucess")) {
            Log.e("tag", "sucess");
            // The first event of a batch sets the pending count to the event's data count; later
            // events leave it alone while uploads are in flight.
            if (ecgDataCount == 0)
                ecgDataCount = event.getDatacount();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            intData.clear();
            // Bytes are taken in pairs, low byte first, each pair adding one sample to intData.
            for (int i = 0; i < event.getCasedata().length; i += 2) {
                ConvertByteToBinery(event.getCasedata()[i], event.getCasedata()[i + 1]);
            }
            // Copies the samples into an int array so Arrays.toString can send them as text, for
            // example "[528, 17]".
            ecgSamples = new int[intData.size()];
            for (int i = 0; i < intData.size(); i++) {
                ecgSamples[i] = intData.get(i);
            }

            String Arrhythmia = filterReslt(event.getResult());

            Calendar now = Calendar.getInstance();
            int hours = now.get(Calendar.HOUR);
            int minutes = now.get(Calendar.MINUTE);
            int AM_PM = now.get(Calendar.AM_PM);
            String AM_PM_DAY = "";
            if (AM_PM == Calendar.AM)
                AM_PM_DAY = "AM";
            else if (AM_PM == Calendar.PM)
                AM_PM_DAY = "PM";
            int day = now.get(Calendar.DAY_OF_MONTH);
            int month = now.get(Calendar.MONTH) + 1;
            int year = now.get(Calendar.YEAR);
            String dateStr = day + "-" + month + "-" + year;
            String timeStr = (hours == 0 ? 12 : hours) + ":" + String.format(Locale.US, "%02d", minutes) + " " + AM_PM_DAY;
            // The request carries the heart rate, the Pulse type, the serialized samples and the
            // label string, with the BP-specific fields left empty.
            addmanualrequest addmanualrequest = new addmanualrequest(SharedPrefrences.get_user_id(this), "", "", "" + event.getData().hr, "Pulse", "", dateStr, timeStr, "", SharedPrefrences.get_uid(this), SharedPrefrences.get_clientid(this),
                    SharedPrefrences.get_user_token(this), "", "", Arrays.toString(ecgSamples), Arrhythmia);
            datamanager.AddManual(addmanualrequest, this);
        } else {
            progress.Dismiss();
            Log.e("tag", "Failure");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(event.getStatus());
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            // The failure dialog is built at most once until a new ECG sync resets ecgFailureDialog.
            if (ecgFailureDialog == null) {
                ecgFailureDialog = builder.create();
                if (!ecgFailureDialog.isShowing()) {
                    ecgFailureDialog.show();
                }
            }
        }


    }

    /**
     * Codes 1 and 2 resume the BP or ECG sync after the user enabled Bluetooth,
     * and the OAuth code repeats the read-and-post sequence of connect once Google Fit access is
     * granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                bpNotFoundDialog = null;
                progress.Show();
                startScan();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                progress.Show();
                ecgFailureDialog = null;
                ecgNotFoundDialog = null;
                connect = false;
                StartScanEcg();
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_OAUTH_REQUEST_CODE:
                        totalstepstring = totalcalstring = "";
                        subscribe();
                        subscribeCal();
                        final Handler pollHandler = new Handler();
                        Runnable poll = new Runnable() {
                            public void run() {
                                // Polls every 500 ms, until the activity is destroyed, while either
                                // total string is still empty. It then posts one googlefitdata
                                // with both strings and the date and time captured in onCreate.
                                if (totalcalstring.equalsIgnoreCase("") || totalstepstring.equalsIgnoreCase("")) {
                                    if (!isDestroyed()) {
                                        pollHandler.postDelayed(this, 500);
                                    }
                                } else {

                                    pollHandler.removeMessages(0);
                                    googlefitdata googlefitdata = new googlefitdata(totalstepstring, totalcalstring, currentDate, currenttime, "");
                                    ArrayList<googlefitdata> googlefitdatas = new ArrayList<>();
                                    googlefitdatas.add(googlefitdata);
                                    progress.Show();
                                    googlefitrequest request = new googlefitrequest("Android", SharedPrefrences.get_user_id(HomePage_Activity.this), googlefitdatas);
                                    datamanager.addgooglefit(SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this), SharedPrefrences.get_user_token(HomePage_Activity.this), request, googlefitCallback);
                                }
                            }
                        };

                        pollHandler.postDelayed(poll, 500);
                        break;
                }
            }
        }
    }

    /**
     * Formats with the default locale as abbreviated month, two-digit day, a slash and a
     * four-digit year, and stores the result in currentDate for the Google Fit upload.
     */
    public void date() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd/yyyy");
        Date now = new Date();
        currentDate = sdfDate.format(now);
        Log.e("Current Date is:- ", currentDate);

    }

    /**
     * Formats the hour without padding and the minutes with two digits, as in "9:05 PM", and
     * stores it in currenttime.
     */
    public void time() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("h:mm a");
        Date now = new Date();
        currenttime = sdfDate.format(now);
        Log.e("Current Time is:- ", currenttime);

    }

    /**
     * The options cover cumulative and delta step counts and calories. Without those permissions
     * for the last signed-in account, the consent flow starts and its result returns to
     * onActivityResult under REQUEST_OAUTH_REQUEST_CODE. With them, both subscriptions start and a
     * 500 ms poll waits for both totals before posting.
     */
    public void connect() {
        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                        .addDataType(DataType.TYPE_CALORIES_EXPENDED)
                        .build();

        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    REQUEST_OAUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);
        } else {
            totalstepstring = totalcalstring = "";
            subscribe();
            subscribeCal();
            final Handler pollHandler = new Handler();
            Runnable poll = new Runnable() {
                public void run() {
                    if (totalcalstring.equalsIgnoreCase("") || totalstepstring.equalsIgnoreCase("")) {
                        if (!isDestroyed()) {
                            pollHandler.postDelayed(this, 500);
                        }
                    } else {

                        pollHandler.removeMessages(0);

                        googlefitdata googlefitdata = new googlefitdata(totalstepstring, totalcalstring, currentDate, currenttime, "");
                        ArrayList<googlefitdata> googlefitdatas = new ArrayList<>();
                        googlefitdatas.add(googlefitdata);
                        progress.Show();
                        googlefitrequest request = new googlefitrequest("Android", SharedPrefrences.get_user_id(HomePage_Activity.this), googlefitdatas);
                        datamanager.addgooglefit(SharedPrefrences.get_uid(HomePage_Activity.this), SharedPrefrences.get_clientid(HomePage_Activity.this), SharedPrefrences.get_user_token(HomePage_Activity.this), request, googlefitCallback);
                    }
                }
            };

            pollHandler.postDelayed(poll, 500);

        }
    }

    //step

    public void subscribe() {
        // Subscribes the recording client to cumulative step counts, and today's total is read
        // only when the subscription succeeds. A failed subscription leaves totalstepstring as it
        // was, so the poll goes on waiting.
        Fitness.getRecordingClient(HomePage_Activity.this, GoogleSignIn.getLastSignedInAccount(HomePage_Activity.this))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.i(TAG, "Successfully subscribed!");
                                    readData();

                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }

    /**
     * Same as subscribe but for calories expended, which leads to readDataCal on success.
     */
    public void subscribeCal() {
        Fitness.getRecordingClient(HomePage_Activity.this, GoogleSignIn.getLastSignedInAccount(HomePage_Activity.this))
                .subscribe(DataType.TYPE_CALORIES_EXPENDED)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.i(TAG, "Successfully Cal subscribed!");
                                    readDataCal();
                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }

    /**
     * Reads today's total from step deltas. An empty data set gives 0; otherwise the step field of
     * the first point is used. Setting totalstepstring, once totalcalstring is set too, releases
     * the upload poll.
     */
    private void readData() {
        Fitness.getHistoryClient(HomePage_Activity.this, GoogleSignIn.getLastSignedInAccount(HomePage_Activity.this))
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                totalStep =
                                        dataSet.isEmpty()
                                                ? 0
                                                : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                                Log.i(TAG, "Total steps: " + totalStep);
                                totalstepstring = Long.toString(totalStep);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(TAG, "There was a problem getting the step count.", e);
                            }
                        });
    }

    //cal
    private void readDataCal() {
        // Reads today's calorie total as a float, so 1834.5 becomes "1834.5" and an empty set
        // becomes "0.0"; setting totalcalstring, once totalstepstring is set too, releases the
        // upload poll.
        Fitness.getHistoryClient(HomePage_Activity.this, GoogleSignIn.getLastSignedInAccount(HomePage_Activity.this))
                .readDailyTotal(DataType.TYPE_CALORIES_EXPENDED)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                totalCal =
                                        dataSet.isEmpty()
                                                ? 0
                                                : dataSet.getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
                                Log.i(TAG, "Total Cal: " + totalCal);
                                totalcalstring = Float.toString(totalCal);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(TAG, "There was a problem getting the step count.", e);
                            }
                        });
    }

    /**
     * Combines a two-byte sample. The second byte loses its top bit and supplies the high bits,
     * and the first byte supplies the low eight bits, joined as padded binary strings and parsed
     * in base 2. A = 16 and B = 2 give "00000010" plus "00010000", which is 528. B = -125
     * contributes only 3, so results range from 0 to 32767.
     */
    public void ConvertByteToBinery(byte A, byte B) {
        String data1 = String.format("%8s", Integer.toBinaryString(B & 0x7F)).replace(' ', '0');
        Log.e("tag", "data1 ---" + data1);
        String data2 = String.format("%8s", Integer.toBinaryString(A & 0xFF)).replace(' ', '0');
        Log.e("tag", "data2 ---" + data2);
        data2 = data1 + data2;
        Log.e("tag", "sum of binery ----- " + Long.parseLong(data2, 2));

        intData.add((int) Long.parseLong(data2, 2));
    }


    /**
     * The BleManager connection and bonding callbacks from here on are left empty, so connection
     * progress is not shown on screen.
     */
    @Override
    public void onBatteryLevelChanged(@androidx.annotation.NonNull BluetoothDevice device, int batteryLevel) {

    }

    @Override
    public void onBondingRequired(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onBonded(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onBondingFailed(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onDeviceDisconnecting(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onDeviceDisconnected(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onDeviceConnecting(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onDeviceConnected(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onDeviceReady(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onServicesDiscovered(@androidx.annotation.NonNull BluetoothDevice device, boolean optionalServicesFound) {

    }

    @Override
    public void onDeviceNotSupported(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onLinkLossOccurred(@androidx.annotation.NonNull BluetoothDevice device) {

    }

    @Override
    public void onError(@androidx.annotation.NonNull BluetoothDevice device, @androidx.annotation.NonNull String message, int errorCode) {

    }

    /**
     * Intermediate cuff readings taken during inflation are ignored; only the final measurement is
     * posted.
     */
    @Override
    public void onIntermediateCuffPressureReceived(@androidx.annotation.NonNull BluetoothDevice device, float
            intermediateCuffPressure, int unit, @androidx.annotation.Nullable Float pulseRate, @androidx.annotation.Nullable Integer userID, @androidx.annotation.Nullable BloodPressureTypes.BPMStatus status, @androidx.annotation.Nullable Calendar calendar) {

    }

    /**
     * Reads six result bytes, so the array must hold at least six. All zeros give "No
     * abnormalities". Otherwise the label of each non-zero byte is appended in order with ", ", so
     * {9, 0, 1, 0, 0, 0} gives "Bradycardia, Missed Beat".
     */
    public String filterReslt(byte[] OutStr) {
        String Arrhythmia = "";
        if (OutStr[0] == 0x00 && OutStr[1] == 0x00 && OutStr[2] == 0x00 && OutStr[3] == 0x00 && OutStr[4] == 0x00 && OutStr[5] == 0x00) {
            Arrhythmia = "No abnormalities";
        }
        if (OutStr[0] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[0]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[0]);
        }

        if (OutStr[1] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[1]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[1]);
        }

        if (OutStr[2] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[2]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[2]);
        }

        if (OutStr[3] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[3]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[3]);
        }

        if (OutStr[4] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[4]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[4]);
        }

        if (OutStr[5] != 0) {
            if (Arrhythmia.equalsIgnoreCase(""))
                Arrhythmia = ResultCategory(OutStr[5]);
            else
                Arrhythmia = Arrhythmia + ", " + ResultCategory(OutStr[5]);
        }
        return Arrhythmia;
    }

    /**
     * Maps codes 0 to 13 to fixed labels; any other value, including a negative byte, returns an
     * empty string, which adds an empty label in filterReslt.
     */
    public String ResultCategory(int result) {
        if (result == 0x00)
            return "No Abnormalities";
        else if (result == 1)
            return "Missed Beat";
        else if (result == 2)
            return "Accidental VPB";
        else if (result == 3)
            return "VPB Trigeminy";
        else if (result == 4)
            return "VPB Bigeminy";
        else if (result == 5)
            return "VPB Couple";
        else if (result == 6)
            return "VPB Runs of 3";
        else if (result == 7)
            return "VPB Runs of 4";
        else if (result == 8)
            return "VPB RonT";
        else if (result == 9)
            return "Bradycardia";
        else if (result == 10)
            return "Tachycardia";
        else if (result == 11)
            return "Arrhythmia";
        else if (result == 12)
            return "ST Elevation";
        else if (result == 13)
            return "ST Depression";
        return "";
    }
}
