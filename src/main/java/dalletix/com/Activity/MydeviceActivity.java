/*
 * Shows the user's registered blood-pressure (type "BPM") and pulse (type "Pulse") devices, lets
 * the user rename or remove each one, and hosts a navigation drawer. onCreate binds the views,
 * wires the drawer entries to onClick and asks DataManager for the device list. onSucess for that
 * list fills one row per type and keeps each device's id and user type in fields. Tapping a row
 * sets selectedType and opens the options dialog, which leads either to UpdateName or to a delete
 * confirmation. Both server calls report back to this activity, and a delete reply or a successful
 * rename starts a fresh list request that redraws the rows.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.History.deletehistoryresponse;
import dalletix.com.Retro_Model.MyDeviceData;
import dalletix.com.Retro_Model.mydeviceresponse;
import dalletix.com.Retro_Model.newdevicesetupRequest;
import dalletix.com.Retro_Model.newdevicesetupResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Implements several DataManager callback interfaces so that the list, delete and rename replies
 * all arrive here; the onSucess and onSuccess overloads are told apart by their response type.
 */
public class MydeviceActivity extends Activity implements DataManager.GetMyDevicecallback, DataManager.DeleteDeviceCallBack, View.OnClickListener, DataManager.newdevicesetupCallback {
    @BindView(R.id.back)
    LinearLayout  back;
    @BindView(R.id.text)
    rimouskisb_TextView text;
     /**
      * faliure and faliurea are always shown or hidden together: shown when the list call errors
      * or returns status Failure, hidden when a list arrives.
      */
     @BindView(R.id.faliure)
    rimouskisb_TextView faliure;
    @BindView(R.id.faliurea)
    LinearLayout faliurea;
    /**
     * llBpm and llEcg are made visible only by onSucess for a device of the matching type, and are
     * hidden on error, on a Failure status and after a delete reply.
     */
    @BindView(R.id.ll_bpm)
    LinearLayout llBpm;
    @BindView(R.id.textbpm)
    rimouskisb_TextView textbpm;
    @BindView(R.id.bpmicn)
    ImageView bpmicn;
    @BindView(R.id.bpm_name)
    rimouskisb_TextView bpmName;
    @BindView(R.id.ll_ecg)
    LinearLayout llEcg;
    @BindView(R.id.rl_ecg)
    RelativeLayout rl_ecg;
    @BindView(R.id.rl_bpm)
    RelativeLayout rl_bpm;
    @BindView(R.id.textecg)
    rimouskisb_TextView textecg;
    @BindView(R.id.ecgicn)
    ImageView ecgicn;
    @BindView(R.id.ecgdlt)
    ImageView ecgdlt;
    @BindView(R.id.bpmdlt)
    ImageView bpmdlt;
    @BindView(R.id.ecg_name)
    rimouskisb_TextView ecgName;
    /**
     * Window in milliseconds within which a second back press exits; onBackPressed adds it to
     * mBackPressed.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last back press in epoch milliseconds; it is 0 until the first press, so the
     * first press can never exit.
     */
    private long mBackPressed;
    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer;
    private LinearLayout llhome;
    private LinearLayout llReview;
    private LinearLayout llmanualentry;
    private LinearLayout llacoount;
    private LinearLayout llintegration;
    private LinearLayout llDevice;
    private LinearLayout llhistory;
    private LinearLayout llReminder;
    private LinearLayout llshare;
    private LinearLayout llExporting;
    private LinearLayout llHelp;
    private TextView txtDeviceSetup;
    DataManager manager;
    progresBar progress;
    /**
     * Device type the dialogs act on, set to "BPM" or "Pulse" by the row click handlers; Dialog,
     * UpdateName and the delete request all read it.
     */
    String selectedType = "";
    Dialog optionsDialog,renameDialog;
    private LinearLayout llmyDevice;
    /**
     * Hold this activity as the callback targets so the anonymous dialog listeners can pass it,
     * since inside them this names the listener.
     */
    DataManager.DeleteDeviceCallBack dltcallBack;
    DataManager.newdevicesetupCallback updatecallBack;
    /**
     * Id and user type of the device of each type taken from the list; they stay empty strings
     * until the list arrives and are sent back unchanged in the rename request.
     */
    String BpmDeviceid = "", Bpmusertype = "", EcgDeviceid = "", Ecgusertype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mydevice);
        // Fills the @BindView fields and attaches the @OnClick handlers; those fields are null
        // before this call, so it must come after setContentView and before any use of them.
        ButterKnife.bind(this);

        manager = new DataManager();
        progress = new progresBar(this);
        // These must be set before any dialog is opened, because the delete and rename requests
        // hand them to DataManager.
        dltcallBack = this;
        updatecallBack=  this;

        // Drawer entries are looked up by hand rather than bound, and every one routes its clicks
        // to onClick below.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlDrawer = findViewById(R.id.rlDrawer);
        llshare = findViewById(R.id.llShare);
        llshare.setOnClickListener(this);
        llReview = findViewById(R.id.llReview);
        llReview.setOnClickListener(this);
        llExporting = findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);
        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        llhome = findViewById(R.id.llhome);
        llhome.setOnClickListener(this);
        llhistory = findViewById(R.id.llhistory);
        llhistory.setOnClickListener(this);
        llReminder = findViewById(R.id.llReminder);
        llReminder.setOnClickListener(this);
        llmanualentry = findViewById(R.id.llmanualentry);
        llmanualentry.setOnClickListener(this);
        llacoount = findViewById(R.id.llacoount);
        llacoount.setOnClickListener(this);
        llintegration = findViewById(R.id.llintegration);
        llintegration.setOnClickListener(this);
        txtDeviceSetup = findViewById(R.id.txtDeviceSetup);
        txtDeviceSetup.setOnClickListener(this);

        // The spinner stays up until one of the callbacks dismisses it.
        progress.Show();
        // Requests the device list with the stored uid, client id and token; the reply arrives in
        // onSucess(int, mydeviceresponse), onError or one of the failure callbacks.
        manager.GetMyDevice(SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(MydeviceActivity.this),
                SharedPrefrences.get_user_token(MydeviceActivity.this), this);

    }

    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }

    /**
     * Drawer navigation: most entries close the drawer, start the target screen with a left swipe
     * and finish this one, so pressing back there does not return here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llDevice:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.txtDeviceSetup:
                startActivity(new Intent(this,AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llHelp:
                Globals.Value = "Help";
                startActivity(new Intent(MydeviceActivity.this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();


                break;
            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();


                break;

            // Opens a plain-text share chooser carrying a store link built from the package name;
            // any exception is swallowed and the user stays on this screen.
            case R.id.llShare:
                CloseDrawer();

                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }


                break;


            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(this);


                break;

            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            // Choosing this screen again starts a new copy and finishes this one, which reloads
            // the device list through onCreate.
            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(MydeviceActivity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;


        }

    }

    /**
     * Row taps only record which device type the shared options dialog will act on.
     */
    @OnClick(R.id.rl_bpm)
    void cickbpm() {
        selectedType = "BPM";
        Dialog();
      }
    @OnClick(R.id.rl_ecg)
    void cickecgdlt() {
        selectedType = "Pulse";
        Dialog();
    }


    /**
     * The back view toggles the drawer instead of leaving the screen.
     */
    @OnClick(R.id.back)
    void cickeback() {
        if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
            CloseDrawer();
        } else {
            OpenDrawer();            // Open Drawer
        }
    }


    /**
     * Handles the list reply: a status equal to "Failure", in any letter case, shows the failure
     * views and hides both rows; any other status hides the failure views and fills the rows from
     * the data.
     */
    @Override
    public void onSucess(int code, mydeviceresponse response) throws JsonIOException {
        progress.Dismiss();
        String status = response.getStatus();
        if (status.equalsIgnoreCase("Failure")) {
            faliure.setVisibility(View.VISIBLE);
            faliurea.setVisibility(View.VISIBLE);
            llBpm.setVisibility(View.GONE);
            llEcg.setVisibility(View.GONE);
        } else {

             faliure.setVisibility(View.GONE);
            faliurea.setVisibility(View.GONE);
            // Entries of type BPM or Pulse (any case) fill their row and store their id and user
            // type; other types are skipped, and if two entries share a type the later one wins.
            // Rows are never hidden here. Example: data [BPM "Arm", Pulse "Finger"] shows both
            // rows, named Arm and Finger.
            for (int i = 0; i < response.getData().size(); i++) {
                if (response.getData().get(i).getDevice_type().equalsIgnoreCase("BPM")) {
                    bpmName.setText(response.getData().get(i).getDevice_name());
                    BpmDeviceid = response.getData().get(i).getDevice_id();
                    Bpmusertype = response.getData().get(i).getUser_type();
                    llBpm.setVisibility(View.VISIBLE);


                } else if (response.getData().get(i).getDevice_type().equalsIgnoreCase("Pulse")) {
                    ecgName.setText(response.getData().get(i).getDevice_name());
                    EcgDeviceid = response.getData().get(i).getDevice_id();
                    Ecgusertype = response.getData().get(i).getUser_type();
                    llEcg.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    /**
     * An error reply shows the same state as a Failure status: the failure views, with no device
     * rows.
     */
    @Override
    public void onError(int code, ResponseBody errorBody) {
        progress.Dismiss();
        faliure.setVisibility(View.VISIBLE);
        faliurea.setVisibility(View.VISIBLE);
        llBpm.setVisibility(View.GONE);
        llEcg.setVisibility(View.GONE);

    }

    /**
     * The remaining failure callbacks only dismiss the spinner and leave the rows as they were.
     */
    @Override
    public void onFaliure() {
        progress.Dismiss();
    }

    @Override
    public void onFailure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailur() {
        progress.Dismiss();
    }

    /**
     * Whatever the delete reply says, both rows are hidden and the list is fetched again, so only
     * devices the server still returns reappear; the spinner shown for the delete stays up until
     * that list call answers.
     */
    @Override
    public void onSuccess(int code, deletehistoryresponse response) throws JsonIOException {
         llEcg.setVisibility(View.GONE);
        llBpm.setVisibility(View.GONE);
        manager.GetMyDevice(SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(MydeviceActivity.this),
                SharedPrefrences.get_user_token(MydeviceActivity.this), this);

    }


    /**
     * Options dialog for the device in selectedType: "add" opens the rename dialog and "purchase" asks to
     * confirm removal. Each tap builds a new dialog and overwrites optionsDialog.
     */
    public void Dialog()
    {
         optionsDialog = new Dialog(this);
        optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsDialog.setContentView(R.layout.editdlt_dialog);
        optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        optionsDialog.onBackPressed();
        optionsDialog.show();
        final rimouskisb_Button renameButton = optionsDialog.findViewById(R.id.add);
        final rimouskisb_Button removeButton = optionsDialog.findViewById(R.id.purchase);
        // Rename prefills the name shown in the row for selectedType; any value other than BPM
        // uses the pulse row.
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.cancel();
                if (selectedType.equalsIgnoreCase("BPM")) {
                    UpdateName(bpmName.getText().toString());
                } else {
                    UpdateName(ecgName.getText().toString());
                }

            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.cancel();
                // Removal needs confirmation: only Yes sends the request, and No just closes the
                // alert.
                final AlertDialog.Builder builder = new AlertDialog.Builder(MydeviceActivity.this);
                builder.setMessage("Are you sure you want to remove this device?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progress.Show();
                        // The delete is keyed by device type (selectedType), not by device id.
                        manager.DeleteDevice(SharedPrefrences.get_uid(MydeviceActivity.this), SharedPrefrences.get_clientid(MydeviceActivity.this), SharedPrefrences.get_user_token(MydeviceActivity.this), selectedType, dltcallBack);

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Rename dialog, prefilled with the current name. On update it sends the new name with the
     * stored id and user type for the type in selectedType, then relies on onSucess to refresh.
     */
    public void UpdateName(String name)
    {
        renameDialog = new Dialog(this);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setContentView(R.layout.updatedevice_name);
        renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        renameDialog.onBackPressed();
        renameDialog.show();
        final rimouskisb_Button update = renameDialog.findViewById(R.id.update);
        final rimouskisb_Edittext Name = renameDialog.findViewById(R.id.et_name);
        Name.setText(name);
        final rimouskisb_Button cancel = renameDialog.findViewById(R.id.cancel);
        // The request pairs the edited name with the id and user type stored for the chosen type,
        // plus the stored user id and selectedType itself.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameDialog.cancel();
                if (selectedType.equalsIgnoreCase("BPM")) {
                    progress.Show();
                    newdevicesetupRequest request = new newdevicesetupRequest(Name.getText().toString(), BpmDeviceid, Bpmusertype, SharedPrefrences.get_user_id(MydeviceActivity.this), selectedType);
                    manager.newdevicesetup(SharedPrefrences.get_uid(MydeviceActivity.this),
                            SharedPrefrences.get_clientid(MydeviceActivity.this),
                            SharedPrefrences.get_user_token(MydeviceActivity.this), request, updatecallBack);

                } else {
                    progress.Show();
                    newdevicesetupRequest request = new newdevicesetupRequest(Name.getText().toString(), EcgDeviceid, Ecgusertype, SharedPrefrences.get_user_id(MydeviceActivity.this), selectedType);
                    manager.newdevicesetup(SharedPrefrences.get_uid(MydeviceActivity.this),
                            SharedPrefrences.get_clientid(MydeviceActivity.this),
                            SharedPrefrences.get_user_token(MydeviceActivity.this), request, updatecallBack);

                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameDialog.cancel();
            }
        });
    }

    /**
     * Double-press exit: a press within TIME_INTERVAL of the previous one closes every activity in
     * the task; otherwise the app goes to the home screen and shows the exit hint.
     */
    @Override
    public void onBackPressed() {

        // Example: a press at t and another at t + 1500 ms gives t + 2000 > t + 1500, so the
        // second press exits; at t + 2500 it would go home again.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {

            startActivity(new Intent(this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }

        // Recorded on both paths, so each press is measured against the one before it.
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * Rename reply: a "Success" status, in any letter case, refetches the list so the new name is
     * shown; any other status shows the server's error text in an alert.
     */
    @Override
    public void onSucess(int code, newdevicesetupResponse response) throws JsonIOException {
        progress.Dismiss();
        String status = response.getStatus();
        if (status.equalsIgnoreCase("Success"))
        {
            manager.GetMyDevice(SharedPrefrences.get_uid(this),
                    SharedPrefrences.get_clientid(MydeviceActivity.this),
                    SharedPrefrences.get_user_token(MydeviceActivity.this), this);
        }else {
            JSONObject message = null;
            try {
                // The message must be JSON text holding an "errors" string, such as
                // {"errors":"..."}; if it does not parse, or that key is missing, the
                // JSONException branch shows a short "Error" toast instead.
                message = new JSONObject(response.getMessage());

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
                builder.setTitle("Error!");
                builder.setMessage(message.getString("errors"));
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(MydeviceActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
