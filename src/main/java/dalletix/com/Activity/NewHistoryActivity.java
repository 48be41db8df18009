/*
 * Shows the signed-in user's measurement history in three tabs (BPM, pulse, weight) and hosts a
 * navigation drawer that leads to other screens. onCreate and each tab handler show a progress bar
 * and call DataManager.GetHistory for one type, using the IDs and token held in SharedPrefrences
 * and passing this activity as the callback. The four callback methods dismiss the progress bar.
 * They then either fill the list through Adap_NewHistory or hide it, showing the errordata text or
 * an error dialog instead. The type field is set by the tab handlers and is shared with the
 * adapter and with the detail screen opened from a row. Back opens the home screen on a first
 * press and calls finishAffinity on a quick second press.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Adapter.Adap_NewHistory;
import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.NewHistory.NewHistoryData;
import dalletix.com.Retro_Model.NewHistory.NewHistoryResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Implements GetHistorycallback so DataManager can deliver results here. It also implements
 * View.OnClickListener for the drawer rows registered in onCreate.
 */
public class NewHistoryActivity extends AppCompatActivity implements DataManager.GetHistorycallback,View.OnClickListener {

    /**
     * Time window in milliseconds: a second back press within 2000 ms of the previous one exits
     * instead of going home.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last back press from System.currentTimeMillis(). It stays 0 until the first
     * press, so the first press can never fall inside the window.
     */
    private long mBackPressed;
    DataManager manager;
    /**
     * Rows of the latest response. The field is replaced on every onSuccess and read by the row
     * click listener only when a row is tapped.
     */
    ArrayList<NewHistoryData> arrlist;
    private progresBar progress;
    Adap_NewHistory adap;
    /**
     * type names the selected tab and starts as "BPM", matching the request made in onCreate. It
     * is handed to the adapter and to the detail screen.
     */
    String Id = "",type="BPM";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_bpm)
    RelativeLayout rlBpm;
    @BindView(R.id.tv_bpm)
    RimouskiRegular_TextView tvBpm;
    @BindView(R.id.rl_pulse)
    RelativeLayout rlPulse;
    @BindView(R.id.tv_pulse)
    RimouskiRegular_TextView tvPulse;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_weight)
    RimouskiRegular_TextView tvWeight;
    @BindView(R.id.list_history)
    ListView listHistory;
    @BindView(R.id.errordata)
    RimouskiRegular_TextView errordata;
    @BindView(R.id.export)
    ImageView export;


    private DrawerLayout mDrawerLayout;
    private LinearLayout llhome, llshare, llhistory, llReminder, llExporting, llacoount, llintegration, llDevice, llmyDevice, llmanualentry, llHelp;

    private LinearLayout rlDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.history);
        // This must come after setContentView, because ButterKnife looks up the @BindView ids and
        // @OnClick targets in the inflated layout. A missing id fails here rather than later.
        ButterKnife.bind(this);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlDrawer = findViewById(R.id.rlDrawer);

        llhome = findViewById(R.id.llhome);
        llhome.setOnClickListener(this);

        llExporting = findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);

        llshare = findViewById(R.id.llShare);
        llshare.setOnClickListener(this);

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

        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);

        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);

        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);

        // The list starts empty so arrlist is non-null before the first response replaces it.
        arrlist=new ArrayList<>();

        manager = new DataManager();
        // The progress bar shown here is dismissed by whichever of the four callbacks DataManager
        // invokes.
        progress = new progresBar(NewHistoryActivity.this);
        progress.Show();
        // The BPM tab is loaded by default, with the same "BPM" value that type starts with.
        manager.GetHistory(SharedPrefrences.get_user_id(this), "BPM", SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), this);


    }

    /**
     * Opens the history export screen and leaves this activity on the back stack.
     */
    @OnClick(R.id.export)
    void onExportClick() {
        startActivity(new Intent(NewHistoryActivity.this, ExportdataHIstoryActivity.class));
        Animatoo.animateSlideLeft(this);
    }


    /**
     * Despite the method name, this button toggles the drawer: it closes the drawer if it is open
     * and opens it otherwise.
     */
    @OnClick(R.id.back)
    void onBtnSaveback() {
        if (mDrawerLayout.isDrawerOpen(rlDrawer))
            CloseDrawer();
        else
            OpenDrawer();
    }

    /**
     * Selects the BPM tab. It sets type, swaps the empty-state text and requests BPM history. It
     * then paints this tab white with black text and the other two black with white text.
     */
    @OnClick(R.id.rl_bpm)
    void onrl_bpm() {
        type="BPM";
        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your BPM or enter a measurement manually to get started");
        progress.Show();
        manager.GetHistory(SharedPrefrences.get_user_id(this), "BPM", SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), this);
        rlBpm.setBackgroundColor(Color.parseColor("#ffffff"));
        tvBpm.setTextColor(Color.parseColor("#000000"));
        rlPulse.setBackgroundColor(Color.parseColor("#000000"));
        tvPulse.setTextColor(Color.parseColor("#ffffff"));
        rlWeight.setBackgroundColor(Color.parseColor("#000000"));
        tvWeight.setTextColor(Color.parseColor("#ffffff"));
    }

    @OnClick(R.id.rl_pulse)
    void onrl_pulse() {
        // type is stored as lower-case "pulse" while the request below sends "Pulse". The adapter
        // and the detail screen receive the lower-case value.
        type="pulse";
        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your ECG or enter a measurement manually to get started");
        rlBpm.setBackgroundColor(Color.parseColor("#000000"));
        tvBpm.setTextColor(Color.parseColor("#ffffff"));
        rlPulse.setBackgroundColor(Color.parseColor("#ffffff"));
        tvPulse.setTextColor(Color.parseColor("#000000"));
        rlWeight.setBackgroundColor(Color.parseColor("#000000"));
        tvWeight.setTextColor(Color.parseColor("#ffffff"));

        progress.Show();
        manager.GetHistory(SharedPrefrences.get_user_id(this), "Pulse", SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), this);
    }

    @OnClick(R.id.rl_weight)
    void onrl_weight() {
        // Follows the same pattern as the pulse tab: type becomes "weight" while the request sends
        // "Weight", and only this tab is painted white.
        type="weight";
        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your scale or enter a measurement manually to get started");
        rlBpm.setBackgroundColor(Color.parseColor("#000000"));
        tvBpm.setTextColor(Color.parseColor("#ffffff"));
        rlPulse.setBackgroundColor(Color.parseColor("#000000"));
        tvPulse.setTextColor(Color.parseColor("#ffffff"));
        rlWeight.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWeight.setTextColor(Color.parseColor("#000000"));

        progress.Show();
        manager.GetHistory(SharedPrefrences.get_user_id(this), "Weight", SharedPrefrences.get_uid(this),
                SharedPrefrences.get_clientid(this), SharedPrefrences.get_user_token(this), this);
    }

    /**
     * Runs when DataManager delivers a parsed response. A "Failure" status or an empty data list
     * shows errordata with the current tab's empty text. Any other status with rows builds a new
     * adapter using the current type.
     */
    @Override
    public void onSuccess(int statusCode, NewHistoryResponse response) throws JsonIOException {
        progress.Dismiss();
        // arrlist is replaced before the status check. After a "Failure", the hidden list keeps
        // its old adapter while arrlist already holds this response's data.
        arrlist = response.getData();
        if (response.getStatus().equalsIgnoreCase("Failure")) {
            listHistory.setVisibility(View.GONE);
            errordata.setVisibility(View.VISIBLE);
        } else {
            if (arrlist.size() != 0) {
                adap = new Adap_NewHistory(NewHistoryActivity.this, arrlist,type);
                listHistory.setAdapter(adap);
                errordata.setVisibility(View.GONE);
                listHistory.setVisibility(View.VISIBLE);
            } else {
                listHistory.setVisibility(View.GONE);
                errordata.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set again on every success and reads arrlist and type at tap time, not
        // when it is set. For example, tapping row 2 sends that row's combined date, month, year,
        // count and its two averages as "sys" and "dia", plus key "list". It then finishes this
        // activity, so the screen is removed from the back stack.
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(NewHistoryActivity.this, HistorydetailActivity.class);
                i.putExtra("key","list");
                i.putExtra("date", arrlist.get(position).getCombined());
                i.putExtra("month", arrlist.get(position).getMonth());
                i.putExtra("year", arrlist.get(position).getYear());
                i.putExtra("type", type);
                i.putExtra("entry", arrlist.get(position).getCount());
                i.putExtra("sys", arrlist.get(position).getAvgp());
                i.putExtra("dia", arrlist.get(position).getAvgd());
                startActivity(i);
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onError(int statusCode, ResponseBody response) {
        progress.Dismiss();
        if (statusCode==422){
            listHistory.setVisibility(View.GONE);
            errordata.setVisibility(View.VISIBLE);
        }else {
            // The rows of the tab before are hidden, as they are not of this type.
            listHistory.setVisibility(View.GONE);
            try {
                // Any other error body is expected to be JSON with an "errors" string. If it is
                // not, a short "Error" toast shows instead.
                JSONObject jsonObj = (new JSONObject(response.string()));
                // The dialog's single Ok button only dismisses it; the list stays hidden until
                // another tab or request succeeds.
                AlertDialog.Builder builder = new AlertDialog.Builder(NewHistoryActivity.this, R.style.DialogThemee);
                builder.setTitle("Error!");
                builder.setMessage(jsonObj.getString("errors"));
                builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } catch (JSONException e1) {
                e1.printStackTrace();
                Toast.makeText(NewHistoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(NewHistoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFaliure() {
        progress.Dismiss();
        listHistory.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
        listHistory.setVisibility(View.GONE);
    }

    /**
     * openDrawer and closeDrawer both use rlDrawer as the drawer view. DrawerLayout therefore
     * needs it as a direct child with a layout gravity, or these calls throw.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }


    /**
     * Handles the drawer rows registered in onCreate. The home, exporting, device, my device and
     * help rows finish this activity after starting the next screen; the others leave it on the
     * back stack. The history row only closes the drawer, since this screen is already shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_bloodPressure:
                startActivity(new Intent(NewHistoryActivity.this, Graph_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;

            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
                break;

            case R.id.llShare:
                CloseDrawer();

                // The share text links to the store page for the package "dalletix.com". Any
                // exception while building or starting the chooser is caught and ignored, so the
                // drawer simply closes.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String shareSubject = "Vive Precision";
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id="
                            + "dalletix.com"
                            + "\n\n");
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {

                }
                break;

            case R.id.llhistory:
                CloseDrawer();

                break;
            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;

            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
                break;


            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;

            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;
            // Unlike most rows, device and help start the next screen without calling CloseDrawer.
            // This activity finishes right after, so the drawer goes with it.
            case R.id.llDevice:
                startActivity(new Intent(NewHistoryActivity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
                break;

            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
                break;

            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;
            case R.id.imgAdd:
                CloseDrawer();
                startActivity(new Intent(NewHistoryActivity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                break;

            case R.id.llHelp:
                // The static Globals.Value is set to "Help" before HelpWebviewActivity starts, so
                // the value is already in place when that screen runs.
                Globals.Value = "Help";
                startActivity(new Intent(NewHistoryActivity.this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(NewHistoryActivity.this);
                finish();
                break;
        }
    }

    /**
     * Double-press exit: a press within TIME_INTERVAL of the previous one calls finishAffinity.
     * Otherwise it opens HomePage_Activity, finishes this screen and shows a hint. Because
     * mBackPressed starts at 0, the first press tests 0 + 2000 > now, which is false, so it always
     * goes home. Presses at 10,000 and 11,500 ms give 12,000 > 11,500, so the second one exits.
     */
    @Override
    public void onBackPressed() {

        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {
            startActivity(new Intent(NewHistoryActivity.this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(NewHistoryActivity.this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }

        // The time is recorded after either branch, so the next press is measured from this one.
        mBackPressed = System.currentTimeMillis();

    }

}
