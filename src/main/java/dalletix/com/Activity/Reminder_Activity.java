/*
 * Shows and edits three recurring reminders (ECG, blood pressure, weight), each made of a set of
 * weekdays, a time of day and an on/off switch, and keeps them in step with a server through
 * DataManager. On start it fills shared Globals day lists with defaults and requests the saved
 * reminders, whose handler then sets the lists, labels and switches. Each change from a switch, a
 * day dialog or the time picker sends either an active add request or an inactive request, and a
 * successful update triggers a fresh fetch. Times go to the server as UTC text and come back as
 * local clock text.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Adapter.AdapDays;
import dalletix.com.Adapter.AdapDaysBp;
import dalletix.com.Adapter.AdapDaysWeight;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.NewHistory.NewHistoryResponse;
import dalletix.com.Retro_Model.Profile.UpdateResponse;
import dalletix.com.Retro_Model.Reminder.AddReminderRequest;
import dalletix.com.Retro_Model.Reminder.DaysData;
import dalletix.com.Retro_Model.Reminder.DaysDataBp;
import dalletix.com.Retro_Model.Reminder.DaysDataWeight;
import dalletix.com.Retro_Model.Reminder.DaysResponse;
import dalletix.com.Retro_Model.Reminder.GetReminderData;
import dalletix.com.Retro_Model.Reminder.GetReminderResponse;
import dalletix.com.Retro_Model.Reminder.InActiveRequest;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

/**
 * The activity is its own click listener and also the receiver for all four DataManager callback
 * interfaces, so the overloaded onSucess methods are told apart only by their response type; which
 * request finished decides which overload runs.
 */
public class Reminder_Activity extends AppCompatActivity implements View.OnClickListener, DataManager.DaysCallback, DataManager.AddReminderCallback, DataManager.GetReminderCallback, DataManager.InActiveCallback {
    /**
     * Hour and minute of the moment the time picker opens, used as its starting position; Timeset
     * refreshes them on every call and nothing else reads them.
     */
    private int CalendarHour;
    private int CalendarMinute;
    /* Start for drawer */
    private LinearLayout llhome;
    private LinearLayout llmyDevice;
    private LinearLayout llmanualentry;
    private LinearLayout llExporting;
    private LinearLayout llshare;
    private LinearLayout llintegration;
    private LinearLayout llHelp;
    private LinearLayout llacoount;
    private LinearLayout llhistory;
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press in a fresh
     * instance always falls outside the exit window.
     */
    private long mBackPressed;
    /**
     * Width in milliseconds of the window in which a second back press closes the whole task.
     */
    private static final int TIME_INTERVAL = 2000;
    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer;
    private LinearLayout llReminder;
    private LinearLayout llDevice;
    /**
     * One progress indicator shared by every request. Each request shows it; the fetch, history
     * and error handlers dismiss it, while the update handler leaves it up and chains into a fetch
     * instead.
     */
    progresBar progress;
    /* End for drawer */
    ImageView back;
    Switch switchECG, switchBP, switchweight;
    RelativeLayout rl_ecgreminder, rl_ecgtimer, rl_bloodreminder, rl_bloodtimer, rl_weightreminder, rl_weighttimer;
    /**
     * Holds whichever day dialog was opened last. All three dialog builders assign it, and their
     * OK and Cancel handlers close whatever it refers to at the moment they run.
     */
    Dialog dayDialog;
    /**
     * Type tag ("ECG", "BP" or "WEIGHT") set just before a day dialog opens and handed to that
     * dialog's adapter.
     */
    String Clicktypr = "";
    AdapDays adap;
    AdapDaysBp adapbp;
    AdapDaysWeight adapWeight;
    rimouskisb_TextView txtblood, txttimeecg, txtweight, txttimeblood, txttimeweight, ecgdays, tv_reminds;
    /**
     * format holds the AM or PM suffix chosen in the picker callback. timeset names the row
     * ("ecgtime", "bloodtime" or "weighttime") that the next picker result is written to; it stays
     * empty until a time row is clicked.
     */
    String format, timeset = "";
    TimePickerDialog timepickerdialog;
    Calendar myCalendar;
    DataManager manager;
    /**
     * UTC time strings sent with add requests, one per reminder type. They are set to the current
     * time in onCreate, then replaced by a picked time or by the server's stored time as received;
     * an empty value blocks switching that reminder on.
     */
    String TimeValueEcg = "", TimeValueBp = "", TimeValueWeight = "";
    /**
     * Both hold this activity, so the anonymous listeners can pass the outer callback to
     * DataManager without qualifying this.
     */
    DataManager.AddReminderCallback callback;
    DataManager.InActiveCallback InActivecallback;
    /**
     * Replaced, not appended to, by each successful fetch, so it always mirrors the latest server
     * list.
     */
    ArrayList<GetReminderData> arrlistget;
    boolean first = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView so the layout is inflated into a window
        // that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.reminder_activity);
        callback = this;
        InActivecallback = this;
        manager = new DataManager();
        progress = new progresBar(Reminder_Activity.this);
        arrlistget = new ArrayList<>();
        // The three day lists are static Globals state that outlives this activity, and SetDays
        // appends to them, so they must be emptied first. Without this a second visit would hold
        // fourteen entries per list, and the fetch handler, which writes positions 0 to 6, would
        // update only the first copy of each day.
        Globals.selectedECG.clear();
        Globals.selectedBP.clear();
        Globals.selectedWeight.clear();
        // Must run before the fetch is issued, because the response handler reads and writes these
        // lists by position, and before any day dialog binds to them.
        SetDays();
        // The indicator shown here is dismissed when onSucess(GetReminderResponse) or onError
        // runs.
        progress.Show();
        // Asynchronous fetch of the saved reminders; its handler writes to the labels, rows and
        // switches looked up below, so all of those fields must be assigned before that callback
        // can run.
        manager.GetReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), SharedPrefrences.get_user_id(Reminder_Activity.this), this);
        back = findViewById(R.id.back);

        tv_reminds = findViewById(R.id.tv_reminds);
        txtblood = findViewById(R.id.txtblood);
        txtweight = findViewById(R.id.txtweight);
        ecgdays = findViewById(R.id.ecgdays);
        txttimeecg = findViewById(R.id.txttimeecg);
        txttimeblood = findViewById(R.id.txttimeblood);
        txttimeweight = findViewById(R.id.txttimeweight);

        rl_ecgreminder = findViewById(R.id.rl_ecgreminder);
        rl_bloodreminder = findViewById(R.id.rl_bloodreminder);
        rl_weightreminder = findViewById(R.id.rl_weightreminder);
        rl_ecgtimer = findViewById(R.id.rl_ecgtimer);
        rl_bloodtimer = findViewById(R.id.rl_bloodtimer);
        rl_weighttimer = findViewById(R.id.rl_weighttimer);
        /*********************************** start for drawer ***************************************/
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
        /*********************************** end for drawer *****************************************/

        rl_ecgreminder.setClickable(false);
        // All six rows start dimmed to 20 percent opacity and unclickable; a reminder's rows are
        // enabled only when it is active, either from the fetch or from switching it on.
        rl_ecgreminder.setAlpha(.2f);

        rl_ecgtimer.setClickable(false);
        rl_ecgtimer.setAlpha(.2f);

        rl_bloodreminder.setClickable(false);
        rl_bloodreminder.setAlpha(.2f);

        rl_bloodtimer.setClickable(false);
        rl_bloodtimer.setAlpha(.2f);

        rl_weightreminder.setClickable(false);
        rl_weightreminder.setAlpha(.2f);

        rl_weighttimer.setClickable(false);
        rl_weighttimer.setAlpha(.2f);


        // Defaults shown until the fetch answers: the current local time as "h:mm aa", for example
        // "9:05 PM", beside the all-days strings SetDays has just stored.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa");
        Calendar calander = Calendar.getInstance();

        txttimeecg.setText("" + sdf.format(calander.getTime()));
        ecgdays.setText(Globals.selectECG);

        txttimeblood.setText("" + sdf.format(calander.getTime()));
        txtblood.setText(Globals.selectBP);

        txttimeweight.setText("" + sdf.format(calander.getTime()));
        txtweight.setText(Globals.selectWeight);

        // The same moment is stored in UTC for each type, so switching a reminder on without ever
        // picking a time sends the current time. Example: 21:05 local at UTC+5:30 becomes "03:35
        // PM".
        TimeValueEcg = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));
        TimeValueBp = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));
        TimeValueWeight = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));

        switchECG = findViewById(R.id.switchECG);
        switchBP = findViewById(R.id.switchBP);
        switchweight = findViewById(R.id.switchweight);


        // Listeners are attached to clicks, not to check changes, so the setChecked calls made
        // elsewhere in this class never trigger a request by themselves.
        back.setOnClickListener(this);
        rl_ecgreminder.setOnClickListener(this);
        rl_bloodreminder.setOnClickListener(this);
        rl_weightreminder.setOnClickListener(this);
        rl_ecgtimer.setOnClickListener(this);
        rl_bloodtimer.setOnClickListener(this);
        rl_weighttimer.setOnClickListener(this);
        switchECG.setOnClickListener(this);
        switchBP.setOnClickListener(this);
        switchweight.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The back image toggles the drawer rather than leaving the screen.
            case R.id.back:
                if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
                    CloseDrawer();
                } else {
                    OpenDrawer();
                }
                break;

            case R.id.llhome:
                // Navigation cases close the drawer, start the target screen with a swipe
                // animation and finish this one, so pressing back there does not return here.
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();

                break;

            case R.id.imgAdd:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.llDevice:
                startActivity(new Intent(Reminder_Activity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.llHelp:
                // Globals.Value is set before the web view screen starts, so that screen can read
                // it when it opens.
                Globals.Value = "Help";
                startActivity(new Intent(Reminder_Activity.this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;

            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            // Unlike the other destinations this one does not call finish, so this screen stays
            // underneath and is shown again when the user comes back.
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                break;
            case R.id.llShare:
                CloseDrawer();
                try {
                    // Builds a plain-text share with a fixed subject and a store listing link for
                    // the package name, then opens a chooser; any exception while starting it is
                    // swallowed with no message.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "";
                    String shareSub = "Vive Precision";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n");

                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {

                }
                break;

            // Already on this screen, so only the drawer closes.
            case R.id.llReminder:
                CloseDrawer();
                break;
            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(Reminder_Activity.this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;

            case R.id.rl_bloodPressure:
                startActivity(new Intent(Reminder_Activity.this, Graph_Activity.class));
                Animatoo.animateSwipeLeft(Reminder_Activity.this);
                finish();
                break;
            case R.id.rl_ecgreminder:
                // Each days row records its type tag before opening its dialog, because the dialog
                // builder passes Clicktypr to the adapter.
                Clicktypr = "ECG";
                EcgDialogReminder();
                break;
            case R.id.rl_ecgtimer:
                // Each time row sets timeset first; the picker callback reads it to decide which
                // label, which TimeValue field and which request to update.
                timeset = "ecgtime";
                Timeset();
                break;
            case R.id.rl_bloodreminder:
                Clicktypr = "BP";
                BloodPresure();
                break;
            case R.id.rl_bloodtimer:
                timeset = "bloodtime";
                Timeset();
                break;
            case R.id.rl_weightreminder:
                Clicktypr = "WEIGHT";
                Weight();
                break;
            case R.id.rl_weighttimer:
                timeset = "weighttime";
                Timeset();
                break;
            case R.id.switchBP:

                // CompoundButton toggles its own state before calling the click listener, so
                // isChecked here is the state the user has just chosen.
                if (switchBP.isChecked()) {

                    // Switching on needs both a day string and a time; if either is empty the
                    // switch is flipped back. setChecked does not fire this click listener, so no
                    // inactive request follows the revert.
                    if (Globals.selectBP.equalsIgnoreCase("")) {
                        Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                        switchBP.setChecked(false);
                    } else if (TimeValueBp.equalsIgnoreCase("")) {
                        switchBP.setChecked(false);
                        Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                    } else {
                        // Rows are enabled first, then an add request goes out with type "BP", the
                        // current day string (for example "Monday, Friday"), the UTC time and
                        // "Active". Its success handler refetches and redraws everything.
                        rl_bloodreminder.setClickable(true);
                        rl_bloodreminder.setAlpha(1f);

                        rl_bloodtimer.setClickable(true);
                        rl_bloodtimer.setAlpha(1f);
                        progress.Show();
                        AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", Globals.selectBP, TimeValueBp, "Active");
                        manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                    }

                } else {
                    // Switching off dims both rows and sends only the type and "Inactive". The day
                    // and time strings stay as they are, so switching back on resends the same
                    // reminder.
                    rl_bloodreminder.setClickable(false);
                    rl_bloodreminder.setAlpha(.2f);

                    rl_bloodtimer.setClickable(false);
                    rl_bloodtimer.setAlpha(.2f);
                    progress.Show();
                    InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", "Inactive");
                    manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);

                }
                break;
            case R.id.switchECG:
                // Same flow as the BP switch, using the ECG day string, TimeValueEcg and type
                // "ECG".
                if (switchECG.isChecked()) {
                    if (Globals.selectECG.equalsIgnoreCase("")) {
                        Toast.makeText(Reminder_Activity.this, "Please select ECG Reminder days", Toast.LENGTH_SHORT).show();
                        switchECG.setChecked(false);
                    } else if (TimeValueEcg.equalsIgnoreCase("")) {
                        switchECG.setChecked(false);
                        Toast.makeText(Reminder_Activity.this, "Please select ECG  Reminder Time", Toast.LENGTH_SHORT).show();
                    } else {

                        rl_ecgreminder.setClickable(true);
                        rl_ecgreminder.setAlpha(1f);

                        rl_ecgtimer.setClickable(true);
                        rl_ecgtimer.setAlpha(1f);
                        progress.Show();
                        AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", Globals.selectECG, TimeValueEcg, "Active");
                        manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                    }
                } else {
                    rl_ecgreminder.setClickable(false);
                    rl_ecgreminder.setAlpha(.2f);

                    rl_ecgtimer.setClickable(false);
                    rl_ecgtimer.setAlpha(.2f);
                    progress.Show();
                    InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", "Inactive");
                    manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);
                }
                break;
            case R.id.switchweight:
                // Same flow with type "Weight"; the fetch handler later matches that name against
                // "WEIGHT" ignoring case.
                if (switchweight.isChecked()) {

                    if (Globals.selectWeight.equalsIgnoreCase("")) {
                        Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                        switchweight.setChecked(false);
                    } else if (TimeValueWeight.equalsIgnoreCase("")) {
                        switchweight.setChecked(false);
                        Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                    } else {
                        rl_weightreminder.setClickable(true);
                        rl_weightreminder.setAlpha(1f);

                        rl_weighttimer.setClickable(true);
                        rl_weighttimer.setAlpha(1f);
                        progress.Show();
                        AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", Globals.selectWeight, TimeValueWeight, "Active");
                        manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                    }

                } else {
                    rl_weightreminder.setClickable(false);
                    rl_weightreminder.setAlpha(.2f);

                    rl_weighttimer.setClickable(false);
                    rl_weighttimer.setAlpha(.2f);
                    progress.Show();
                    InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", "Inactive");
                    manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);
                }
                break;
        }
    }

    /*************************************************
     * ////////////////////////////ECG REMINDER DAILOG//////////////////////
     *******************************************
     *************/
    public void EcgDialogReminder() {
        // Opens a borderless dialog with a transparent background over the shared ECG day list.
        // Touching outside closes it without rebuilding the selection string.
        dayDialog = new Dialog(Reminder_Activity.this);
        dayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dayDialog.setContentView(R.layout.dialogreminder);
        dayDialog.setCanceledOnTouchOutside(true);
        dayDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dayDialog.onBackPressed();

        dayDialog.show();
        Button btn_cancle = dayDialog
                .findViewById(R.id.cancel);
        TextView btn_ok = dayDialog
                .findViewById(R.id.ok);

        RecyclerView recyclerView = dayDialog.findViewById(R.id.list);
        // Each dialog builds a fresh RecyclerView with a vertical linear layout over the same
        // fixed seven entries.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(Reminder_Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given Globals.selectedECG itself, so the checked flags the OK handler
        // reads come from that same list instance.
        adap = new AdapDays(Reminder_Activity.this, Globals.selectedECG, Clicktypr);
        recyclerView.setAdapter(adap);


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the selection string from the checked entries in list order, Sunday
                // first, joined with ", ". Example: Monday and Thursday checked gives "Monday,
                // Thursday"; nothing checked leaves "".
                Globals.selectECG = "";
                for (int i = 0; i < Globals.selectedECG.size(); i++) {

                    if (Globals.selectECG.equalsIgnoreCase("")) {
                        if (Globals.selectedECG.get(i).isChecked()) {
                            Globals.selectECG = Globals.selectECG + Globals.selectedECG.get(i).getDays().replace(" ", " ");
                            first = false;
                        }
                    } else {
                        if (Globals.selectedECG.get(i).isChecked()) {
                            Globals.selectECG = Globals.selectECG + ", " + Globals.selectedECG.get(i).getDays().replace(" ", " ");
                        }
                    }

                }
                // With no day checked a toast is shown and the dialog stays open. The selection
                // string has already been cleared to "" by then, so the ECG switch cannot be
                // turned on until days are chosen again.
                if (Globals.selectECG.equalsIgnoreCase("")) {
                    Toast.makeText(Reminder_Activity.this, "Please select ECG Reminder days", Toast.LENGTH_SHORT).show();

                } else {

                    // The label shows exactly the string that will be sent, so screen and request
                    // stay identical.
                    ecgdays.setText(Globals.selectECG);
                    // Confirmed days are pushed immediately: an active reminder is resent in full
                    // with the new days, while an inactive one gets another inactive request.
                    if (switchECG.isChecked()) {
                        if (Globals.selectECG.equalsIgnoreCase("")) {
                            Toast.makeText(Reminder_Activity.this, "Please select ECG Reminder days", Toast.LENGTH_SHORT).show();
                            switchECG.setChecked(false);
                        } else if (TimeValueEcg.equalsIgnoreCase("")) {
                            switchECG.setChecked(false);
                            Toast.makeText(Reminder_Activity.this, "Please select ECG  Reminder Time", Toast.LENGTH_SHORT).show();
                        } else {
                            rl_ecgreminder.setClickable(true);
                            rl_ecgreminder.setAlpha(1f);

                            rl_ecgtimer.setClickable(true);
                            rl_ecgtimer.setAlpha(1f);
                            progress.Show();
                            AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", Globals.selectECG, TimeValueEcg, "Active");
                            manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                        }
                    } else {
                        rl_ecgreminder.setClickable(false);
                        rl_ecgreminder.setAlpha(.2f);

                        rl_ecgtimer.setClickable(false);
                        rl_ecgtimer.setAlpha(.2f);
                        progress.Show();
                        InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", "Inactive");
                        manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);
                    }

                    // The dialog closes only after a non-empty selection has been applied and its
                    // request sent.
                    dayDialog.cancel();
                }
            }
        });

        // Cancel only closes the dialog; the selection string and label keep their earlier values.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayDialog.cancel();
            }
        });

    }

    /*************************************************
     * ////////////////////////////Blood PRESURE DAILOG//////////////////////
     *******************************************
     *************/
    public void BloodPresure() {
        // Same dialog layout and behaviour as the ECG one, but bound to the BP list through
        // AdapDaysBp and writing to Globals.selectBP and txtblood.
        dayDialog = new Dialog(Reminder_Activity.this);
        dayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dayDialog.setContentView(R.layout.dialogreminder);
        dayDialog.setCanceledOnTouchOutside(true);
        dayDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dayDialog.onBackPressed();

        dayDialog.show();
        Button btn_cancle = dayDialog
                .findViewById(R.id.cancel);
        TextView btn_ok = dayDialog
                .findViewById(R.id.ok);

        RecyclerView recyclerView = dayDialog.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(Reminder_Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Bound to Globals.selectedBP, so BP day choices are kept apart from the ECG and weight
        // lists.
        adapbp = new AdapDaysBp(Reminder_Activity.this, Globals.selectedBP, Clicktypr);
        recyclerView.setAdapter(adapbp);


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same join as the ECG handler: checked BP entries in Sunday-to-Saturday order,
                // separated by ", ".
                Globals.selectBP = "";
                for (int i = 0; i < Globals.selectedBP.size(); i++) {
                    if (Globals.selectBP.equalsIgnoreCase("")) {
                        if (Globals.selectedBP.get(i).isChecked()) {
                            Globals.selectBP = Globals.selectBP + Globals.selectedBP.get(i).getDays().replace(" ", " ");
                            first = false;
                        }
                    } else {
                        if (Globals.selectedBP.get(i).isChecked()) {
                            Globals.selectBP = Globals.selectBP + ", " + Globals.selectedBP.get(i).getDays().replace(" ", " ");
                        }
                    }

                }
                // An empty BP selection keeps the dialog open and leaves Globals.selectBP as "",
                // which blocks turning the BP switch on.
                if (Globals.selectBP.equalsIgnoreCase("")) {
                    Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                } else {

                    txtblood.setText(Globals.selectBP);
                    // As with ECG, confirmed days go to the server at once: an add request when
                    // the BP switch is on, an inactive request when it is off.
                    if (switchBP.isChecked()) {

                        if (Globals.selectBP.equalsIgnoreCase("")) {
                            Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                            switchBP.setChecked(false);
                        } else if (TimeValueBp.equalsIgnoreCase("")) {
                            switchBP.setChecked(false);
                            Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                        } else {
                            rl_bloodreminder.setClickable(true);
                            rl_bloodreminder.setAlpha(1f);

                            rl_bloodtimer.setClickable(true);
                            rl_bloodtimer.setAlpha(1f);
                            progress.Show();
                            AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", Globals.selectBP, TimeValueBp, "Active");
                            manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                        }

                    } else {
                        rl_bloodreminder.setClickable(false);
                        rl_bloodreminder.setAlpha(.2f);

                        rl_bloodtimer.setClickable(false);
                        rl_bloodtimer.setAlpha(.2f);
                        progress.Show();
                        InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", "Inactive");
                        manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);

                    }

                    dayDialog.cancel();
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayDialog.cancel();
            }
        });

    }

    /*************************************************
     * ////////////////////////////Weight DAILOG//////////////////////
     *******************************************
     *************/
    public void Weight() {
        // Same dialog and behaviour again, bound to the weight list through AdapDaysWeight and
        // writing to Globals.selectWeight and txtweight.
        dayDialog = new Dialog(Reminder_Activity.this);
        dayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dayDialog.setContentView(R.layout.dialogreminder);
        dayDialog.setCanceledOnTouchOutside(true);
        dayDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dayDialog.onBackPressed();

        dayDialog.show();
        Button btn_cancle = dayDialog
                .findViewById(R.id.cancel);
        TextView btn_ok = dayDialog
                .findViewById(R.id.ok);

        RecyclerView recyclerView = dayDialog.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(Reminder_Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapWeight = new AdapDaysWeight(Reminder_Activity.this, Globals.selectedWeight, Clicktypr);
        recyclerView.setAdapter(adapWeight);


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked weight entries are joined in list order with ", ", so all seven checked
                // gives the same all-days string SetDays stores.
                Globals.selectWeight = "";
                for (int i = 0; i < Globals.selectedWeight.size(); i++) {
                    if (Globals.selectWeight.equalsIgnoreCase("")) {
                        if (Globals.selectedWeight.get(i).isChecked()) {
                            Globals.selectWeight = Globals.selectWeight + Globals.selectedWeight.get(i).getDays().replace(" ", " ");
                            first = false;
                        }
                    } else {
                        if (Globals.selectedWeight.get(i).isChecked()) {
                            Globals.selectWeight = Globals.selectWeight + ", " + Globals.selectedWeight.get(i).getDays().replace(" ", " ");
                        }
                    }

                }
                if (Globals.selectWeight.equalsIgnoreCase("")) {
                    Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                } else {

                    txtweight.setText(Globals.selectWeight);

                    // When the weight switch is on, the new days are sent with TimeValueWeight;
                    // when off, an inactive request goes out instead.
                    if (switchweight.isChecked()) {

                        if (Globals.selectWeight.equalsIgnoreCase("")) {
                            Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                            switchweight.setChecked(false);
                        } else if (TimeValueWeight.equalsIgnoreCase("")) {
                            switchweight.setChecked(false);
                            Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                        } else {
                            rl_weightreminder.setClickable(true);
                            rl_weightreminder.setAlpha(1f);

                            rl_weighttimer.setClickable(true);
                            rl_weighttimer.setAlpha(1f);
                            progress.Show();
                            AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", Globals.selectWeight, TimeValueWeight, "Active");
                            manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                        }

                    } else {
                        rl_weightreminder.setClickable(false);
                        rl_weightreminder.setAlpha(.2f);

                        rl_weighttimer.setClickable(false);
                        rl_weighttimer.setAlpha(.2f);
                        progress.Show();
                        InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", "Inactive");
                        manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);

                    }

                    dayDialog.cancel();
                }
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayDialog.cancel();
            }
        });

    }

    /***
     * /////////////////////////////////Time Picker Set Data //////////////
     ****/
    private void Timeset() {
        // The picker always opens at the current time, not at the time already shown in the row,
        // and uses a 12-hour clock because the last constructor argument is false.
        myCalendar = Calendar.getInstance();
        CalendarHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = myCalendar.get(Calendar.MINUTE);

        timepickerdialog = new TimePickerDialog(Reminder_Activity.this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // 12-hour clock value shown to the user
                        int displayHour;
                        // Converts the 24-hour value for the label: 0 becomes 12 AM, 12 stays 12
                        // PM, 13 to 23 drop by 12 as PM, and 1 to 11 stay AM. Example: 17:05
                        // becomes "5:05PM", with no space before the suffix.
                        if (hourOfDay == 0) {

                            displayHour = hourOfDay + 12;

                            format = "AM";
                        } else if (hourOfDay == 12) {

                            displayHour = hourOfDay;
                            format = "PM";

                        } else if (hourOfDay > 12) {

                            displayHour = hourOfDay - 12;

                            format = "PM";
                        } else {
                            displayHour = hourOfDay;
                            format = "AM";
                        }
                        // The picked local time converted to UTC for the server; minuteText pads
                        // to two digits, so 7 minutes shows as "07".
                        String timevalue = localToGMT(hourOfDay, minute);
                        String minuteText = String.format("%02d", minute);
                        // Like the day dialogs, a new time is sent at once: the label and
                        // TimeValue field are updated, then an active switch resends the reminder
                        // with the new time and an inactive one sends another inactive request.
                        if (timeset.equalsIgnoreCase("ecgtime")){
                            txttimeecg.setText(displayHour + ":" + minuteText + format);
                            TimeValueEcg = timevalue;
                        if (switchECG.isChecked()) {
                            if (Globals.selectECG.equalsIgnoreCase("")) {
                                Toast.makeText(Reminder_Activity.this, "Please select ECG Reminder days", Toast.LENGTH_SHORT).show();
                                switchECG.setChecked(false);
                            } else if (TimeValueEcg.equalsIgnoreCase("")) {
                                switchECG.setChecked(false);
                                Toast.makeText(Reminder_Activity.this, "Please select ECG  Reminder Time", Toast.LENGTH_SHORT).show();
                            } else {
                                rl_ecgreminder.setClickable(true);
                                rl_ecgreminder.setAlpha(1f);

                                rl_ecgtimer.setClickable(true);
                                rl_ecgtimer.setAlpha(1f);
                                progress.Show();
                                AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", Globals.selectECG, TimeValueEcg, "Active");
                                manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                            }
                        } else {
                            rl_ecgreminder.setClickable(false);
                            rl_ecgreminder.setAlpha(.2f);

                            rl_ecgtimer.setClickable(false);
                            rl_ecgtimer.setAlpha(.2f);
                            progress.Show();
                            InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "ECG", "Inactive");
                            manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);
                        }

                    }else if (timeset.equalsIgnoreCase("bloodtime")){
                            // Blood pressure branch: the new UTC time replaces TimeValueBp before
                            // the add request reads it, so the request always carries the time
                            // just picked.
                            txttimeblood.setText(displayHour + ":" + minuteText + format);
                            TimeValueBp = timevalue;
                            if (switchBP.isChecked()) {

                                if (Globals.selectBP.equalsIgnoreCase("")) {
                                    Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                                    switchBP.setChecked(false);
                                } else if (TimeValueBp.equalsIgnoreCase("")) {
                                    switchBP.setChecked(false);
                                    Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                                } else {
                                    rl_bloodreminder.setClickable(true);
                                    rl_bloodreminder.setAlpha(1f);

                                    rl_bloodtimer.setClickable(true);
                                    rl_bloodtimer.setAlpha(1f);
                                    progress.Show();
                                    AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", Globals.selectBP, TimeValueBp, "Active");
                                    manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                                }

                            } else {
                                rl_bloodreminder.setClickable(false);
                                rl_bloodreminder.setAlpha(.2f);

                                rl_bloodtimer.setClickable(false);
                                rl_bloodtimer.setAlpha(.2f);
                                progress.Show();
                                InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "BP", "Inactive");
                                manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);

                            }

                        }else if (timeset.equalsIgnoreCase("weighttime")){

                         // Weight branch, following the same order: label, TimeValueWeight, then
                         // the add or inactive request.
                         txttimeweight.setText(displayHour + ":" + minuteText + format);
                         TimeValueWeight = timevalue;

                         if (switchweight.isChecked()) {

                           if (Globals.selectWeight.equalsIgnoreCase("")) {
                           Toast.makeText(Reminder_Activity.this, "Please select BP Reminder days", Toast.LENGTH_SHORT).show();
                         switchweight.setChecked(false);
                          } else if (TimeValueWeight.equalsIgnoreCase("")) {
                         switchweight.setChecked(false);
                         Toast.makeText(Reminder_Activity.this, "Please select BP  Reminder Time", Toast.LENGTH_SHORT).show();
                         } else {
                         rl_weightreminder.setClickable(true);
                        rl_weightreminder.setAlpha(1f);

                         rl_weighttimer.setClickable(true);
                         rl_weighttimer.setAlpha(1f);
                        progress.Show();
                        AddReminderRequest request = new AddReminderRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", Globals.selectWeight, TimeValueWeight, "Active");
                        manager.AddReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, callback);
                        }

                        } else {
                        rl_weightreminder.setClickable(false);
                        rl_weightreminder.setAlpha(.2f);

                        rl_weighttimer.setClickable(false);
                         rl_weighttimer.setAlpha(.2f);
                        progress.Show();
                        InActiveRequest request = new InActiveRequest(SharedPrefrences.get_user_id(Reminder_Activity.this), "Weight", "Inactive");
                        manager.Inactivereminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), request, InActivecallback);

                        }

                         }

                    }
                }, CalendarHour, CalendarMinute, false);
        timepickerdialog.show();
    }


   @Override
    public void onSucess(int statusCode, NewHistoryResponse response) {
        // History responses only dismiss the progress indicator; nothing on this screen uses their
        // data.
        progress.Dismiss();
    }


    /**
     * Days responses are accepted and ignored.
     */
    @Override
    public void onSucess(int statusCode, DaysResponse response) {

    }

    @Override
    public void onSucess(int statusCode, GetReminderResponse response) {
        // Dismissed first, so the indicator disappears whether or not the status is success.
        progress.Dismiss();
        // Only a status of "Success" (any case) applies server data; anything else falls back to
        // the local defaults below.
        if (response.getStatus().equalsIgnoreCase("Success")) {
            arrlistget = response.getData();
            // Each entry updates one reminder type chosen by entry_type, compared ignoring case.
            // Entries of other types are skipped, types absent from the data keep what onCreate
            // showed, and if a type appears twice the later entry wins.
            for (int i = 0; i < arrlistget.size(); i++) {
                if (arrlistget.get(i).getEntry_type().equalsIgnoreCase("ECG")) {
                    // The server's day string becomes the selection string, then each of the seven
                    // flags is set by a case-sensitive substring match. Positions 0 to 6 rely on
                    // SetDays adding Sunday to Saturday in order. Example: "Monday, Friday" checks
                    // positions 1 and 5 and clears the rest.
                    Globals.selectECG = arrlistget.get(i).getReminder_days();

                    if (Globals.selectECG.contains("Sunday")) {
                        DaysData data = Globals.selectedECG.get(0);
                        data.setChecked(true);
                        Globals.selectedECG.set(0, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(0);
                        data.setChecked(false);
                        Globals.selectedECG.set(0, data);
                    }
                    if (Globals.selectECG.contains("Monday")) {
                        DaysData data = Globals.selectedECG.get(1);
                        data.setChecked(true);
                        Globals.selectedECG.set(1, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(1);
                        data.setChecked(false);
                        Globals.selectedECG.set(1, data);
                    }
                    if (Globals.selectECG.contains("Tuesday")) {
                        DaysData data = Globals.selectedECG.get(2);
                        data.setChecked(true);
                        Globals.selectedECG.set(2, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(2);
                        data.setChecked(false);
                        Globals.selectedECG.set(2, data);
                    }
                    if (Globals.selectECG.contains("Wednesday")) {
                        DaysData data = Globals.selectedECG.get(3);
                        data.setChecked(true);
                        Globals.selectedECG.set(3, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(3);
                        data.setChecked(false);
                        Globals.selectedECG.set(3, data);
                    }
                    if (Globals.selectECG.contains("Thursday")) {
                        DaysData data = Globals.selectedECG.get(4);
                        data.setChecked(true);
                        Globals.selectedECG.set(4, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(4);
                        data.setChecked(false);
                        Globals.selectedECG.set(4, data);
                    }
                    if (Globals.selectECG.contains("Friday")) {
                        DaysData data = Globals.selectedECG.get(5);
                        data.setChecked(true);
                        Globals.selectedECG.set(5, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(5);
                        data.setChecked(false);
                        Globals.selectedECG.set(5, data);
                    }
                    if (Globals.selectECG.contains("Saturday")) {
                        DaysData data = Globals.selectedECG.get(6);
                        data.setChecked(true);
                        Globals.selectedECG.set(6, data);
                    } else {
                        DaysData data = Globals.selectedECG.get(6);
                        data.setChecked(false);
                        Globals.selectedECG.set(6, data);
                    }
                    // Stored exactly as received, still in UTC, and only the label is converted
                    // with gmttoLocalDate; a later add request without a new pick therefore
                    // resends the server's own time string.
                    TimeValueEcg = arrlistget.get(i).getReminder_time();
                    // "Active" (any case) turns the switch on and enables both rows; any other
                    // status turns it off and dims them. Both cases show the server's days and
                    // time. setChecked does not fire the click listener, so restoring the state
                    // sends no request.
                    if (arrlistget.get(i).getReminder_status().equalsIgnoreCase("Active")) {
                        switchECG.setChecked(true);
                        txttimeecg.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        ecgdays.setText(arrlistget.get(i).getReminder_days());
                        rl_ecgreminder.setClickable(true);
                        rl_ecgreminder.setAlpha(1f);

                        rl_ecgtimer.setClickable(true);
                        rl_ecgtimer.setAlpha(1f);
                    } else {
                        switchECG.setChecked(false);
                        txttimeecg.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        ecgdays.setText(arrlistget.get(i).getReminder_days());
                        rl_ecgreminder.setClickable(false);
                        rl_ecgreminder.setAlpha(.2f);

                        rl_ecgtimer.setClickable(false);
                        rl_ecgtimer.setAlpha(.2f);
                    }
                } else if (arrlistget.get(i).getEntry_type().equalsIgnoreCase("BP")) {
                    // Blood pressure entries follow the same steps against Globals.selectedBP,
                    // Globals.selectBP, TimeValueBp and the BP views.
                    Globals.selectBP = arrlistget.get(i).getReminder_days();

                    if (Globals.selectBP.contains("Sunday")) {
                        DaysDataBp data = Globals.selectedBP.get(0);
                        data.setChecked(true);
                        Globals.selectedBP.set(0, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(0);
                        data.setChecked(false);
                        Globals.selectedBP.set(0, data);
                    }
                    if (Globals.selectBP.contains("Monday")) {
                        DaysDataBp data = Globals.selectedBP.get(1);
                        data.setChecked(true);
                        Globals.selectedBP.set(1, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(1);
                        data.setChecked(false);
                        Globals.selectedBP.set(1, data);
                    }
                    if (Globals.selectBP.contains("Tuesday")) {
                        DaysDataBp data = Globals.selectedBP.get(2);
                        data.setChecked(true);
                        Globals.selectedBP.set(2, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(2);
                        data.setChecked(false);
                        Globals.selectedBP.set(2, data);
                    }
                    if (Globals.selectBP.contains("Wednesday")) {
                        DaysDataBp data = Globals.selectedBP.get(3);
                        data.setChecked(true);
                        Globals.selectedBP.set(3, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(3);
                        data.setChecked(false);
                        Globals.selectedBP.set(3, data);
                    }
                    if (Globals.selectBP.contains("Thursday")) {
                        DaysDataBp data = Globals.selectedBP.get(4);
                        data.setChecked(true);
                        Globals.selectedBP.set(4, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(4);
                        data.setChecked(false);
                        Globals.selectedBP.set(4, data);
                    }
                    if (Globals.selectBP.contains("Friday")) {
                        DaysDataBp data = Globals.selectedBP.get(5);
                        data.setChecked(true);
                        Globals.selectedBP.set(5, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(5);
                        data.setChecked(false);
                        Globals.selectedBP.set(5, data);
                    }
                    if (Globals.selectBP.contains("Saturday")) {
                        DaysDataBp data = Globals.selectedBP.get(6);
                        data.setChecked(true);
                        Globals.selectedBP.set(6, data);
                    } else {
                        DaysDataBp data = Globals.selectedBP.get(6);
                        data.setChecked(false);
                        Globals.selectedBP.set(6, data);
                    }
                    // UTC string kept for later add requests, as for ECG.
                    TimeValueBp = arrlistget.get(i).getReminder_time();
                    if (arrlistget.get(i).getReminder_status().equalsIgnoreCase("Active")) {
                        switchBP.setChecked(true);
                        txttimeblood.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        txtblood.setText(arrlistget.get(i).getReminder_days());

                        rl_bloodreminder.setClickable(true);
                        rl_bloodreminder.setAlpha(1f);

                        rl_bloodtimer.setClickable(true);
                        rl_bloodtimer.setAlpha(1f);
                    } else {
                        switchBP.setChecked(false);
                        txttimeblood.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        txtblood.setText(arrlistget.get(i).getReminder_days());
                        rl_bloodreminder.setClickable(false);
                        rl_bloodreminder.setAlpha(.2f);

                        rl_bloodtimer.setClickable(false);
                        rl_bloodtimer.setAlpha(.2f);
                    }
                } else if (arrlistget.get(i).getEntry_type().equalsIgnoreCase("WEIGHT")) {
                    // Weight entries match "WEIGHT" ignoring case, which covers the "Weight" type
                    // this screen sends, and update the weight list, string, time and views.
                    Globals.selectWeight = arrlistget.get(i).getReminder_days();

                    if (Globals.selectWeight.contains("Sunday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(0);
                        data.setChecked(true);
                        Globals.selectedWeight.set(0, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(0);
                        data.setChecked(false);
                        Globals.selectedWeight.set(0, data);
                    }
                    if (Globals.selectWeight.contains("Monday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(1);
                        data.setChecked(true);
                        Globals.selectedWeight.set(1, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(1);
                        data.setChecked(false);
                        Globals.selectedWeight.set(1, data);
                    }
                    if (Globals.selectWeight.contains("Tuesday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(2);
                        data.setChecked(true);
                        Globals.selectedWeight.set(2, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(2);
                        data.setChecked(false);
                        Globals.selectedWeight.set(2, data);
                    }
                    if (Globals.selectWeight.contains("Wednesday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(3);
                        data.setChecked(true);
                        Globals.selectedWeight.set(3, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(3);
                        data.setChecked(false);
                        Globals.selectedWeight.set(3, data);
                    }
                    if (Globals.selectWeight.contains("Thursday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(4);
                        data.setChecked(true);
                        Globals.selectedWeight.set(4, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(4);
                        data.setChecked(false);
                        Globals.selectedWeight.set(4, data);
                    }
                    if (Globals.selectWeight.contains("Friday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(5);
                        data.setChecked(true);
                        Globals.selectedWeight.set(5, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(5);
                        data.setChecked(false);
                        Globals.selectedWeight.set(5, data);
                    }
                    if (Globals.selectWeight.contains("Saturday")) {
                        DaysDataWeight data = Globals.selectedWeight.get(6);
                        data.setChecked(true);
                        Globals.selectedWeight.set(6, data);
                    } else {
                        DaysDataWeight data = Globals.selectedWeight.get(6);
                        data.setChecked(false);
                        Globals.selectedWeight.set(6, data);
                    }
                    // UTC string kept for later add requests, as for the other two types.
                    TimeValueWeight = arrlistget.get(i).getReminder_time();
                    if (arrlistget.get(i).getReminder_status().equalsIgnoreCase("Active")) {
                        switchweight.setChecked(true);
                        txttimeweight.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        txtweight.setText(arrlistget.get(i).getReminder_days());

                        rl_weightreminder.setClickable(true);
                        rl_weightreminder.setAlpha(1f);

                        rl_weighttimer.setClickable(true);
                        rl_weighttimer.setAlpha(1f);
                    } else {
                        switchweight.setChecked(false);
                        txttimeweight.setText(gmttoLocalDate(arrlistget.get(i).getReminder_time()));
                        txtweight.setText(arrlistget.get(i).getReminder_days());

                        rl_weightreminder.setClickable(false);
                        rl_weightreminder.setAlpha(.2f);

                        rl_weighttimer.setClickable(false);
                        rl_weighttimer.setAlpha(.2f);
                    }
                }
            }
        } else {
            // Fallback when the status is not success: labels show the current local time and the
            // current selection strings, each TimeValue is reset to the current time in UTC, and
            // all six rows are dimmed. The switches themselves are not changed here.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa");
            Calendar calander = Calendar.getInstance();

            txttimeecg.setText("" + sdf.format(calander.getTime()));
            ecgdays.setText(Globals.selectECG);

            txttimeblood.setText("" + sdf.format(calander.getTime()));
            txtblood.setText(Globals.selectBP);

            txttimeweight.setText("" + sdf.format(calander.getTime()));
            txtweight.setText(Globals.selectWeight);

            TimeValueEcg = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));
            TimeValueBp = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));
            TimeValueWeight = localToGMT(calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE));

            rl_ecgreminder.setClickable(false);
            rl_ecgreminder.setAlpha(.2f);

            rl_ecgtimer.setClickable(false);
            rl_ecgtimer.setAlpha(.2f);

            rl_bloodreminder.setClickable(false);
            rl_bloodreminder.setAlpha(.2f);

            rl_bloodtimer.setClickable(false);
            rl_bloodtimer.setAlpha(.2f);

            rl_weightreminder.setClickable(false);
            rl_weightreminder.setAlpha(.2f);

            rl_weighttimer.setClickable(false);
            rl_weighttimer.setAlpha(.2f);
        }
    }

    @Override
    public void onSucess(int statusCode, UpdateResponse response) {
        // Reached after an add or inactive request succeeds. It leaves the progress indicator up
        // and refetches at once; the fetch handler then dismisses it and redraws every reminder
        // from the server's state.
        manager.GetReminder(SharedPrefrences.get_uid(Reminder_Activity.this), SharedPrefrences.get_clientid(Reminder_Activity.this), SharedPrefrences.get_user_token(Reminder_Activity.this), SharedPrefrences.get_user_id(Reminder_Activity.this), this);

    }

    @Override
    public void onError(int statusCode, ResponseBody responseBody) {
        // Every error dismisses the indicator; only status 401 does anything more, and other codes
        // give no message.
        progress.Dismiss();
        if (statusCode == 401) {
            try {
                // The body is parsed as a JSON object and its "errors" string is shown as the
                // dialog text. If the body is not JSON or has no such key, the session ends at
                // once, without the dialog.
                JSONObject jObjError = new JSONObject(responseBody.string());
                new AlertDialog.Builder(Reminder_Activity.this, R.style.DialogThemee).setTitle("Error!").setMessage(jObjError.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming clears the stored token and the login flag before
                                // opening ChooseLogin, then finishes this screen.
                                dialog.dismiss();
                                SharedPrefrences.set_user_token(Reminder_Activity.this, "");
                                SharedPrefrences.set_loginbool(Reminder_Activity.this, false);
                                startActivity(new Intent(Reminder_Activity.this, ChooseLogin.class));
                                finish();
                                Animatoo.animateSwipeLeft(Reminder_Activity.this);

                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_user_token(Reminder_Activity.this, "");
                SharedPrefrences.set_loginbool(Reminder_Activity.this, false);
                startActivity(new Intent(Reminder_Activity.this, ChooseLogin.class));
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                SharedPrefrences.set_user_token(Reminder_Activity.this, "");
                SharedPrefrences.set_loginbool(Reminder_Activity.this, false);
                startActivity(new Intent(Reminder_Activity.this, ChooseLogin.class));
                finish();
            }
        }
    }

    /**
     * Dismisses the indicator and shows a short "Error" toast.
     */
    @Override
    public void onFailure() {
        progress.Dismiss();
        Toast.makeText(Reminder_Activity.this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as onFailure.
     */
    @Override
    public void onNetworkFailur() {
        progress.Dismiss();
        Toast.makeText(Reminder_Activity.this, "Error", Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds seven entries per reminder type, Sunday to Saturday with ids "0" to "6", all checked.
     * Each list gets its own objects, so a change in one dialog does not alter the other two
     * lists. Entries are appended, so the lists must be cleared before calling this.
     */
    public void SetDays() {

        DaysData Sunda = new DaysData("Sunday", "0", true);
        DaysDataBp SundaBp = new DaysDataBp("Sunday", "0", true);
        DaysDataWeight SundaWeight = new DaysDataWeight("Sunday", "0", true);
        Globals.selectedECG.add(Sunda);
        Globals.selectedBP.add(SundaBp);
        Globals.selectedWeight.add(SundaWeight);

        DaysData Monda = new DaysData("Monday", "1", true);
        DaysDataBp Mondabp = new DaysDataBp("Monday", "1", true);
        DaysDataWeight MondaWeight = new DaysDataWeight("Monday", "1", true);
        Globals.selectedECG.add(Monda);
        Globals.selectedBP.add(Mondabp);
        Globals.selectedWeight.add(MondaWeight);

        DaysData Tuesda = new DaysData("Tuesday", "2", true);
        DaysDataBp Tuesdabp = new DaysDataBp("Tuesday", "2", true);
        DaysDataWeight TuesdaWeight = new DaysDataWeight("Tuesday", "2", true);
        Globals.selectedECG.add(Tuesda);
        Globals.selectedBP.add(Tuesdabp);
        Globals.selectedWeight.add(TuesdaWeight);

        DaysData Wednesda = new DaysData("Wednesday", "3", true);
        DaysDataBp Wednesdabp = new DaysDataBp("Wednesday", "3", true);
        DaysDataWeight WednesdaWeight = new DaysDataWeight("Wednesday", "3", true);
        Globals.selectedECG.add(Wednesda);
        Globals.selectedBP.add(Wednesdabp);
        Globals.selectedWeight.add(WednesdaWeight);

        DaysData Thursda = new DaysData("Thursday", "4", true);
        DaysDataBp Thursdabp = new DaysDataBp("Thursday", "4", true);
        DaysDataWeight ThursdaWeight = new DaysDataWeight("Thursday", "4", true);
        Globals.selectedECG.add(Thursda);
        Globals.selectedBP.add(Thursdabp);
        Globals.selectedWeight.add(ThursdaWeight);

        DaysData Frida = new DaysData("Friday", "5", true);
        DaysDataBp Fridabp = new DaysDataBp("Friday", "5", true);
        DaysDataWeight FridaWeight = new DaysDataWeight("Friday", "5", true);
        Globals.selectedECG.add(Frida);
        Globals.selectedBP.add(Fridabp);
        Globals.selectedWeight.add(FridaWeight);

        DaysData Satarda = new DaysData("Saturday", "6", true);
        DaysDataBp Satardabp = new DaysDataBp("Saturday", "6", true);
        DaysDataWeight SatardaWeight = new DaysDataWeight("Saturday", "6", true);
        Globals.selectedECG.add(Satarda);
        Globals.selectedBP.add(Satardabp);
        Globals.selectedWeight.add(SatardaWeight);

        // All-days defaults that match the string the OK handlers build when every entry is
        // checked, so a first switch-on without opening a dialog sends every weekday.
        Globals.selectECG = "Sunday" + ", " + "Monday" + ", " + "Tuesday" + ", " + "Wednesday" + ", " + "Thursday" + ", " + "Friday" + ", " + "Saturday";
        Globals.selectBP = "Sunday" + ", " + "Monday" + ", " + "Tuesday" + ", " + "Wednesday" + ", " + "Thursday" + ", " + "Friday" + ", " + "Saturday";
        Globals.selectWeight = "Sunday" + ", " + "Monday" + ", " + "Tuesday" + ", " + "Wednesday" + ", " + "Thursday" + ", " + "Friday" + ", " + "Saturday";
    }

    @Override
    public void onBackPressed() {
        // A second press within TIME_INTERVAL of the recorded one closes every activity in the
        // task. Otherwise the home screen opens with a right swipe, this screen finishes and a
        // toast asks for another tap.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
           finishAffinity();
            super.onBackPressed();
        } else {
            startActivity(new Intent(Reminder_Activity.this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(Reminder_Activity.this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        // Recorded after either branch, so the window is always measured from the latest press.
        mBackPressed = System.currentTimeMillis();

    }

    /**
     * Both drawer helpers act on rlDrawer inside mDrawerLayout; they assume onCreate has already
     * looked both up.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }

    /**
     * Takes today's date with the given local hour and minute (seconds and milliseconds kept from
     * now) and formats it in UTC with a two-digit hour. Example: 9:05 at UTC+5:30 gives "03:35
     * AM". The offset applied is the one in force today, and the AM or PM marker follows the
     * default locale.
     */
    public static String localToGMT(int hour, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        SimpleDateFormat timeformat = new SimpleDateFormat("hh:mm aa");
        // Only the output zone is changed; the Calendar keeps the device zone, which is what
        // shifts the clock from local to UTC.
        timeformat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return timeformat.format(calendar.getTime());
    }

    /**
     * Turns a UTC clock string such as "3:30 PM" into local clock text in the same "h:mm aa" form.
     * A string that does not parse has its stack trace printed and returns "".
     */
    public static String gmttoLocalDate(String gmtTime) {
        String formattedDate = "";
        SimpleDateFormat parser = new SimpleDateFormat("h:mm aa");

        try {
            // The pattern has no date, so the parsed instant falls on the epoch day and is read in
            // the device zone. Example at UTC+5:30: "3:30 PM" parses to 10:00 UTC.
            Date gmt = parser.parse(gmtTime);

            TimeZone timeZone = Calendar.getInstance().getTimeZone();

            String timezone = timeZone.getID();
            TimeZone tz = TimeZone.getTimeZone(timezone);
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm aa");
            long when = gmt.getTime();
            // The zone's offset today, the one localToGMT applied, is added, so the formatted
            // local text moves by exactly that offset. Continuing the example: 10:00 UTC plus 5:30
            // is 15:30 UTC, which prints in local time as "9:00 PM".
            int offset = tz.getOffset(System.currentTimeMillis());
            Date local = new Date(when + offset);

            formattedDate = sdf.format(local);

        } catch (ParseException e) {

            e.printStackTrace();
        }


        return formattedDate;
    }
}
