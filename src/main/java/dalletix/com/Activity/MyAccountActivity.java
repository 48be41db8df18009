/*
 * Shows and edits the signed-in user's profile. onCreate requests the profile with the ids and
 * token kept in SharedPrefrences, and the GetProfile reply fills the fields, picks the unit mode
 * and locks the form. The edit action unlocks it; the bottom-sheet wheel dialogs and the date
 * picker write height, weight and birthday into shared fields, and save sends them through
 * DataManager.UpdateProfile, whose success reloads the profile. The boolKG flag and the four
 * height and weight value fields are the state that the unit toggle, the wheels, the converters
 * and save all share. The screen also hosts the navigation drawer, the logout flow with Facebook
 * and Google sign-out, and a two-press back exit.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonIOException;
import com.rey.material.app.BottomSheetDialog;
import com.wx.wheelview.adapter.SimpleWheelAdapter;
import com.wx.wheelview.common.WheelData;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.WheelView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.Profile.UpdateResponse;
import dalletix.com.Retro_Model.Profile.UpdateprofileRequest;
import dalletix.com.Retro_Model.Profile.getprofileRequest;
import dalletix.com.Retro_Model.Profile.getprofileResponse;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Implements three DataManager callback interfaces. The three onSuccess overloads are told apart
 * by response type, but there is a single onError, onFaliure and onNetworkFailure for whichever
 * interfaces declare them, so those handlers cannot tell which request failed and only hide the
 * progress or show the server message.
 */
public class MyAccountActivity extends AppCompatActivity implements DataManager.GetProfilecallback, DataManager.SignoutCallback, DataManager.UpdateProfileCallback,View.OnClickListener {
    /**
     * Its visibility doubles as the edit-mode flag: onClick applies a gender tap only while this
     * button is VISIBLE, onBtntvEditClick shows it, and the profile reply hides it again.
     */
    @BindView(R.id.btn_save)
    rimouskisb_Button btnSave;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_firstName)
    rimouskisb_Edittext tvFirstName;
    @BindView(R.id.tv_lastName)
    rimouskisb_Edittext tvLastName;
    @BindView(R.id.tv_birthday)
    rimouskisb_TextView tvBirthday;
    @BindView(R.id.tv_changepswd)
    rimouskisb_TextView tvChangepswd;
    @BindView(R.id.tv_email)
    rimouskisb_Edittext tvEmail;
    @BindView(R.id.tv_logout)
    rimouskisb_TextView tvLogout;
    @BindView(R.id.etHeight)
    rimouskisb_TextView etHeight;
    @BindView(R.id.etWeight)
    rimouskisb_TextView etWeight;
    @BindView(R.id.txtLabelHeight)
    rimouskisb_TextView txtLabelHeight;
    @BindView(R.id.tvEdit)
    rimouskisb_TextView tvEdit;
    @BindView(R.id.provider)
    ImageView provider;
    @BindView(R.id.a)
    rimouskisb_TextView labelFirstName;
    @BindView(R.id.ab)
    rimouskisb_TextView labelLastName;
    @BindView(R.id.cdc)
    rimouskisb_TextView labelGender;
    @BindView(R.id.c)
    rimouskisb_TextView labelBirthday;
    @BindView(R.id.cd)
    rimouskisb_TextView labelZipcode;
    @BindView(R.id.e)
    rimouskisb_TextView labelEmail;
    @BindView(R.id.viewClick)
    LinearLayout viewClick;
    @BindView(R.id.tv_zipcode)
    rimouskisb_Edittext tvZipcode;
    @BindView(R.id.rl_changepswd)
    RelativeLayout rl_changepswd;
    @BindView(R.id.etHeight_rl)
    RelativeLayout etHeight_rl;
    @BindView(R.id.etWeight_rl)
    RelativeLayout etWeight_rl;
    Date date1;

    private TextView txtMale, txtFemale, txtother;
    /**
     * Sent with every save. Only the gender cases in onClick assign it, so it stays "Male" until a
     * tap in edit mode or a performClick from the profile reply selects another option.
     */
    String Gender = "Male";
    /**
     * Reused by the four height-wheel set-up methods; once dialogBottomFeet has run it refers to
     * the last wheel set up.
     */
    private WheelView simpleWheelView;
    /**
     * Kept as fields, unlike the height wheels, so the unit toggle and the profile reply can
     * reload the first and last weight wheels. They stay null until WeightDialog first runs, which
     * is why those callers check fifthweight.
     */
    private WheelView firstweight, secondweight, thirdweight, fourthweight, fifthweight;
    String TimeSplit = "";
    /**
     * true means cm/kg mode and false means ft/lbs mode. It selects the wheel contents, which
     * value pair the confirm buttons write, and which pair and unit strings save sends. The unit
     * toggle and the profile reply both flip it.
     */
    private boolean boolKG=false;
    /**
     * The bottom sheet currently being built. The wheel set-up methods look up their views inside
     * it, so each dialog method inflates it before calling them.
     */
    View sheetView;
    /**
     * Last known height and weight in both units. The wheels keep only the pair for the current
     * mode up to date. The convert methods fill the other pair when the mode is toggled, and the
     * profile load zeroes the pair it did not receive so that those conversions skip.
     */
    private double valueHeightcm=0, valueHeightft=0, valueWeightlbs=0, valueWeightkg=0;

    /**
     * Text taken from wheel positions: First to fourth for height, weight1 to weight5 for weight.
     * The confirm buttons join them into one number, so each holds a digit, a blank " ", a leading
     * point or a unit label, as its listener sets it.
     */
    String First = "", Second = "", thirld = "", fourth = " ", weight1 = "", weight2 = "", weight3 = "", weight4 = "", weight5 = "";
    private LinearLayout rlDrawer, llhome, llExporting, llDevice, llshare, llhistory, llReminder, llmanualentry, llacoount, llmyDevice, llHelp, llintegration;

    private DataManager manager;
    String Provider = "";
    private progresBar progress;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_account);

        // Binding has to come before any use of the @BindView fields. The findViewById calls that
        // follow cover the views that have no binding: the drawer, the gender options and the menu
        // rows.
        ButterKnife.bind(this);
        manager = new DataManager();
        progress = new progresBar(this);
        // Kept so the anonymous logout dialog listener and the save handler can hand this activity
        // to DataManager as the callback.
        logoutCall = this;
        updatecallback = this;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlDrawer = findViewById(R.id.rlDrawer);
        llhome = this.findViewById(R.id.llhome);
        txtMale = findViewById(R.id.txtMale);
        txtother = findViewById(R.id.txtother);
        txtMale.setOnClickListener(this);
        txtother.setOnClickListener(this);
        txtFemale = findViewById(R.id.txtFemale);
        txtFemale.setOnClickListener(this);

        llhome.setOnClickListener(this);
        llExporting = this.findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);
        llDevice = this.findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        llshare = this.findViewById(R.id.llShare);
        llshare.setOnClickListener(this);
        llhistory = this.findViewById(R.id.llhistory);
        llhistory.setOnClickListener(this);
        llReminder = this.findViewById(R.id.llReminder);
        llReminder.setOnClickListener(this);
        llmanualentry = this.findViewById(R.id.llmanualentry);
        llmanualentry.setOnClickListener(this);
        llacoount = this.findViewById(R.id.llacoount);
        llacoount.setOnClickListener(this);
        llintegration = this.findViewById(R.id.llintegration);
        llintegration.setOnClickListener(this);
        llmyDevice = this.findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
        llHelp = this.findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        // Dismissed by whichever handler answers GetProfile: the profile onSuccess, onError,
        // onFaliure or onNetworkFailure.
        progress.Show();
        getprofileRequest request = new getprofileRequest(SharedPrefrences.get_user_id(MyAccountActivity.this), SharedPrefrences.get_uid(MyAccountActivity.this), SharedPrefrences.get_clientid(MyAccountActivity.this), SharedPrefrences.get_user_token(MyAccountActivity.this));
        manager.GetProfile(request, this);
        // Starts at the current time, so the date picker first opens on today; onDateSet then
        // moves it to the picked date, and later pickers open there.
        myCalendar = Calendar.getInstance();
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // The initial state is ft/lbs, with the link offering cm/kg. The profile reply sets both
        // the label and the flag again once the data arrives.
        SpannableString content = new SpannableString("I would rather use cm/kg");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtLabelHeight.setText(content);
        boolKG = false;


    }

    /**
     * Tapping the background area hides the soft keyboard.
     */
    @OnClick(R.id.viewClick)
    void onViewClick() {
        CommonUtilities.hideSoftKeyboard(MyAccountActivity.this);

    }

    /**
     * Switches the mode and converts from the old unit pair into the new one. A conversion changes
     * nothing when its source value is zero or the shown text is empty. Only the first and last
     * weight wheels are reloaded here, and only once WeightDialog has built them; dialogBottomFeet
     * builds its height wheels from boolKG each time it opens.
     */
    @OnClick(R.id.txtLabelHeight)
    void onTextXhnageClick() {

        if (boolKG) {
            boolKG = false;
            SpannableString content = new SpannableString("I would rather use cm/kg");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txtLabelHeight.setText(content);
            convertCmTOFt(valueHeightcm);
            convertKgTOlbs(valueWeightkg);

        } else {
            boolKG = true;
            SpannableString content = new SpannableString("Go Back to ft/lbs");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txtLabelHeight.setText(content);
            convertFtTOcm(valueHeightft);
            convertLbsTOKg(valueWeightlbs);
        }
        if (fifthweight != null) {
            fifthweight.setWheelData(weight5());
            firstweight.setWheelData(weight1());
        }

    }

    /**
     * Both rows open their wheel dialogs only after onBtntvEditClick has made them clickable; the
     * profile reply makes them unclickable.
     */
    @OnClick(R.id.etHeight_rl)
    void OnHeightClick() {
        dialogBottomFeet();
    }

    @OnClick(R.id.etWeight_rl)
    void OnWeightClick() {
        WeightDialog();
    }

    @OnClick(R.id.btn_save)
    void onBtnSaveClick() {

        // The unit strings sent follow the current mode: cm/kg when boolKG is true, feet/lbs
        // otherwise. The values sent are the fields for that mode, so whatever the wheels or the
        // toggle last wrote there is saved; a height in feet goes as feet.inches text, "5.11" for
        // 5 ft 11 in. allDatebackend is sent in day/month/year order.
        if (boolKG) {
            progress.Show();
            // valueHeightcm and valueWeightkg are sent as Java double text, so a height of 170
            // goes out as "170.0".
            UpdateprofileRequest request = new UpdateprofileRequest(SharedPrefrences.get_user_id(MyAccountActivity.this), tvEmail.getText().toString(), tvFirstName.getText().toString(), tvLastName.getText().toString(), allDatebackend, Gender, SharedPrefrences.get_uid(MyAccountActivity.this), SharedPrefrences.get_clientid(MyAccountActivity.this), SharedPrefrences.get_user_token(MyAccountActivity.this), valueHeightcm + "", "cm", valueWeightkg + "", "kg");

            manager.UpdateProfile(request, updatecallback);
        } else {
            progress.Show();

            // valueWeightlbs is sent as Java double text with all its digits. After a toggle from
            // 70 kg it holds about 154.3235834, while the field on screen shows 154.3.
            UpdateprofileRequest request = new UpdateprofileRequest(SharedPrefrences.get_user_id(MyAccountActivity.this), tvEmail.getText().toString(), tvFirstName.getText().toString(), tvLastName.getText().toString(), allDatebackend, Gender, SharedPrefrences.get_uid(MyAccountActivity.this), SharedPrefrences.get_clientid(MyAccountActivity.this), SharedPrefrences.get_user_token(MyAccountActivity.this), Math.round(valueHeightft * 12) / 12 + "." + Math.round(valueHeightft * 12) % 12, "feet", valueWeightlbs + "", "lbs");

            manager.UpdateProfile(request, updatecallback);
        }

    }


    /**
     * The change-password row is visible only for e-mail accounts, as set in the profile reply.
     */
    @OnClick(R.id.tv_changepswd)
    void tv_changepswd() {
        startActivity(new Intent(MyAccountActivity.this, ChangepasswordActivity.class));
        Animatoo.animateSwipeLeft(MyAccountActivity.this);
    }

    /**
     * Reachable only in edit mode, because the profile reply makes the birthday unclickable. The
     * keyboard is hidden first because the picker opens over the form. The picker starts on
     * myCalendar, and setMaxDate with the current time keeps the birthday out of the future.
     */
    @OnClick(R.id.tv_birthday)
    void tv_birthday() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvBirthday.getWindowToken(), 0);
        DatePickerDialog dialog = new DatePickerDialog(MyAccountActivity.this, dateSetListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();

    }

    /**
     * Holds the birthday picked in the dialog; updateLabel formats it for display and for the save
     * request.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Birthday in day/month/year order for the save request. It is set from the profile dob on
     * load and by updateLabel after a pick, and stays empty if neither succeeds.
     */
    String allDatebackend = "";

    /**
     * Writes the picked date into tvBirthday as MM/dd/yyyy with US digits and derives
     * allDatebackend from the same text. Any exception is only printed, which leaves
     * allDatebackend at its previous value.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tvBirthday.setText(sdf.format(myCalendar.getTime()));
        String AllDate = sdf.format(myCalendar.getTime());
        try {
            // For day 15 of month 03, the text 03/15/ plus the year becomes three lines after the
            // replace. The whitespace split gives month, day and year, and these are reassembled
            // as 15/03/ plus the year.
            AllDate = AllDate.replace("/", "\n");
            String[] AllDatesplt = AllDate.split("\\s");

            // backend expects dd/MM/yyyy
            allDatebackend = AllDatesplt[1] + "/" + AllDatesplt[0] + "/" + AllDatesplt[2];

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole years of age: the year difference, minus one while today's day-of-year is still before
     * the birth day-of-year. For example, a difference of 34 years with today at day 150 and the
     * birthday at day 200 gives 33. DOBmonth is zero-based, as Calendar.set expects.
     */
    private int getAge(int DOByear, int DOBmonth, int DOBday) {
        int age;

        final Calendar calenderDob = Calendar.getInstance();
        final Calendar calenderToday = Calendar.getInstance();
        calenderDob.set(DOByear, DOBmonth, DOBday);

        age = calenderToday.get(Calendar.YEAR) - calenderDob.get(Calendar.YEAR);

        if (calenderToday.get(Calendar.DAY_OF_YEAR) < calenderDob.get(Calendar.DAY_OF_YEAR)) {
            --age;
        }

        return age;

    }

    /**
     * Unlocks the form that the profile reply locked. The name fields, birthday, height and weight
     * rows and the unit link become usable. Showing btnSave also lets gender taps in onClick take
     * effect, and making all three gender options visible undoes the single option left by
     * ResetGender.
     */
    @OnClick(R.id.tvEdit)
    void onBtntvEditClick() {

        // Focus moves to the first name and the keyboard is requested implicitly, so editing
        // starts there.
        tvFirstName.requestFocus();
        tvFirstName.setFocusable(true);
        tvFirstName.setFocusableInTouchMode(true);
        tvFirstName.setClickable(true);

        InputMethodManager imgr = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(tvFirstName, InputMethodManager.SHOW_IMPLICIT);


        tvLastName.setFocusable(true);
        tvLastName.setFocusableInTouchMode(true);
        tvLastName.setClickable(true);

        tvBirthday.setFocusable(true);
        tvBirthday.setFocusableInTouchMode(true);
        tvBirthday.setClickable(true);

        etHeight_rl.setClickable(true);
        etWeight_rl.setClickable(true);
        txtLabelHeight.setClickable(true);

        txtLabelHeight.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        txtMale.setVisibility(View.VISIBLE);
        txtFemale.setVisibility(View.VISIBLE);
        txtother.setVisibility(View.VISIBLE);

        txtLabelHeight.setVisibility(View.VISIBLE);

        // the e-mail can only be edited while it is still empty
        if (tvEmail.getText().toString().length() == 0) {
            tvEmail.setFocusable(true);
            tvEmail.setFocusableInTouchMode(true);
            tvEmail.setClickable(true);

        } else {
            tvEmail.setFocusable(false);
            tvEmail.setFocusableInTouchMode(false);
            tvEmail.setClickable(false);
        }

    }

    /**
     * The server sign-out is sent only after the user confirms. Its reply arrives in the
     * ResponseBody onSuccess, which clears the login state; "No" only closes the dialog.
     */
    @OnClick(R.id.tv_logout)
    void ontv_logoutClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
        builder.setMessage("Are you sure you want to log out?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        progress.Show();
                        manager.Signout(SharedPrefrences.get_uid(MyAccountActivity.this), SharedPrefrences.get_clientid(MyAccountActivity.this), SharedPrefrences.get_user_token(MyAccountActivity.this), logoutCall);
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The back arrow in the header opens the drawer when it is closed and closes it when it is
     * open.
     */
    @OnClick(R.id.back)
    void onBtnSaveback() {
        if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
            CloseDrawer();
        } else {
            OpenDrawer();
        }
    }

    /**
     * Both hold this activity (set in onCreate) and are passed to DataManager so that the matching
     * onSuccess overload receives the reply.
     */
    private DrawerLayout mDrawerLayout;
    DataManager.SignoutCallback logoutCall;
    DataManager.UpdateProfileCallback updatecallback;

    /**
     * Fills and then locks the form from the profile reply. Each step sits in a try block that
     * only prints the stack trace, so a missing or malformed field ends that block silently. Any
     * fields after it stay unset, and the save button stays as it was.
     */
    @Override
    public void onSuccess(int statusCode, getprofileResponse response) throws JsonIOException {
        progress.Dismiss();


        try {
            String[] dobParts;
            // Swaps the first two slash-separated parts, the same reordering updateLabel makes, so
            // a save without opening the picker still sends the loaded birthday. A dob with fewer
            // than three parts throws, is caught, and leaves allDatebackend unchanged.
            dobParts = response.getData().getDob().split("/");
            allDatebackend = dobParts[1] + "/" + dobParts[0] + "/" + dobParts[2];
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            tvFirstName.setText(response.getData().getFirst_name());
            tvLastName.setText(response.getData().getLast_name());
            tvBirthday.setText(response.getData().getDob());
            tvEmail.setText(response.getData().getEmail());
            // ResetGender hides all three options and only the saved one is shown again, so the
            // locked view shows a single gender. performClick goes through onClick, which records
            // Gender and highlights the option only while btnSave is visible; this method hides
            // btnSave only near its end. A value other than the three leaves the options as they
            // were.
            if (response.getData().getGender().equalsIgnoreCase("Male")) {
                ResetGender();
                txtMale.setVisibility(View.VISIBLE);
                txtMale.performClick();

            } else if (response.getData().getGender().equalsIgnoreCase("Female")) {
                ResetGender();
                txtFemale.setVisibility(View.VISIBLE);

                txtFemale.performClick();

            } else if (response.getData().getGender().equalsIgnoreCase("Other")) {
                ResetGender();

                txtother.setVisibility(View.VISIBLE);

                txtother.performClick();

            }
            tvZipcode.setText(response.getData().getPostal_code());

            Provider = response.getData().getProvider();

            // Only e-mail accounts see the change-password row; Facebook and every other provider
            // hide it.
            if (Provider.equalsIgnoreCase("email")) {

                rl_changepswd.setVisibility(View.VISIBLE);

            } else if (Provider.equalsIgnoreCase("Facebook")) {
                rl_changepswd.setVisibility(View.GONE);

            } else {
                rl_changepswd.setVisibility(View.GONE);

            }
            // Locks the form until the edit action runs; onBtntvEditClick unlocks the same views.
            tvFirstName.setFocusable(false);
            tvFirstName.setFocusableInTouchMode(false);
            tvFirstName.setClickable(false);

            tvLastName.setFocusable(false);
            tvLastName.setFocusableInTouchMode(false);
            tvLastName.setClickable(false);

            tvBirthday.setFocusable(false);
            tvBirthday.setFocusableInTouchMode(false);
            tvBirthday.setClickable(false);

            tvEmail.setFocusable(false);
            tvEmail.setFocusableInTouchMode(false);
            tvEmail.setClickable(false);

            etHeight_rl.setClickable(false);
            etWeight_rl.setClickable(false);
            txtLabelHeight.setClickable(false);

            // boolKG is first set to the opposite of the loaded unit, and the other unit's pair is
            // zeroed. The flip block below then lands on the loaded mode, and its conversions see
            // zero values and leave the text set here untouched. A "feet" height therefore ends in
            // ft/lbs mode and any other type in cm/kg mode. In this branch the weight goes into
            // valueWeightlbs whatever weight_type says.
            if (response.getData().getHeight_type().equalsIgnoreCase("feet")) {
                boolKG = true;
                valueWeightlbs = Double.parseDouble(response.getData().getWeight());
                valueHeightcm = 0;
                valueWeightkg = 0;
                // A feet height comes as "feet.inches", for example "5.11" for 5 ft 11 in. The
                // part after the point is shown as inches, not as a decimal fraction. A whole
                // number of feet such as "6" has no point, so ".0" is added before the split.
                String[] heightParts = ((response.getData().getHeight() + ".0").split("\\."));
                // Kept in decimal feet, the unit the conversions and the height wheels use.
                valueHeightft = Integer.parseInt(heightParts[0]) + Integer.parseInt(heightParts[1]) / 12.0;

                // Shows the parts as they arrived, for example "5  ft. 11  in." with two spaces
                // before each unit.
                etHeight.setText(heightParts[0]+"  ft. " + heightParts[1] + "  in. ");
                etWeight.setText(response.getData().getWeight() + " " + response.getData().getWeight_type());

            } else {
                boolKG = false;
                // A height or weight that is not a number throws NumberFormatException here, is
                // caught, and skips the locking and hiding steps that follow.
                valueHeightcm = Double.parseDouble(response.getData().getHeight());
                valueWeightkg = Double.parseDouble(response.getData().getWeight());
                valueHeightft = 0;
                valueWeightlbs = 0;
                etHeight.setText(response.getData().getHeight() + " " + response.getData().getHeight_type());
                etWeight.setText(response.getData().getWeight() + " " + response.getData().getWeight_type());
            }

            if (boolKG) {
                boolKG = false;
                SpannableString content = new SpannableString("I would rather use cm/kg");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                txtLabelHeight.setText(content);
                convertCmTOFt(valueHeightcm);
                convertKgTOlbs(valueWeightkg);
            } else {
                boolKG = true;
                SpannableString content = new SpannableString("Go Back to ft/lbs");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                txtLabelHeight.setText(content);
                convertFtTOcm(valueHeightft);
                convertLbsTOKg(valueWeightlbs);
            }

            // Reloads the first and last weight wheels for the new mode, but only if WeightDialog
            // has already built them.
            if (fifthweight != null) {
                fifthweight.setWheelData(weight5());
                firstweight.setWheelData(weight1());
            }

            // Hiding btnSave returns the screen to view mode: gender taps stop applying, and the
            // unit link disappears on the next line.
            btnSave.setVisibility(View.GONE);

            txtLabelHeight.setVisibility(View.GONE);

            
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Handles the server sign-out reply. It logs out of Facebook and Google, clears the stored
     * token and login flag, and replaces this screen with ChooseLogin.
     */
    @Override
    public void onSuccess(int statusCode, ResponseBody response) throws JsonIOException {
        progress.Dismiss();

        try {
            LoginManager.getInstance().logOut();
            // mGoogleApiClient is the client built in onStart. The clearing and navigation in this
            // result callback also run right after this call without waiting for it, so the user
            // leaves even if the Google result never comes.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {

                    SharedPrefrences.set_user_token(getApplicationContext(), "");
                    SharedPrefrences.set_loginbool(getApplicationContext(), false);

                    startActivity(new Intent(MyAccountActivity.this, ChooseLogin.class));
                    finish();
                    
                    
                    Animatoo.animateSwipeLeft(MyAccountActivity.this);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This block runs whether or not the sign-out calls above threw, because their exceptions
        // are caught and only printed.
        SharedPrefrences.set_user_token(getApplicationContext(), "");
        SharedPrefrences.set_loginbool(getApplicationContext(), false);

        startActivity(new Intent(MyAccountActivity.this, ChooseLogin.class));
        finish();
        Animatoo.animateSwipeLeft(MyAccountActivity.this);

    }

    @Override
    public void onSuccess(int statusCode, UpdateResponse response) throws JsonIOException {
        progress.Dismiss();
        // A status of Failure, in any letter case, shows the server message in a dialog whose OK
        // only closes it. Any other status counts as success.
        if (response.getStatus().equalsIgnoreCase("Failure")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this);
            builder.setMessage(response.getMessage());
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else {

            // A successful update reloads the profile, and its reply refills and relocks the form,
            // returning the screen to view mode.
            getprofileRequest request = new getprofileRequest(SharedPrefrences.get_user_id(MyAccountActivity.this), SharedPrefrences.get_uid(MyAccountActivity.this), SharedPrefrences.get_clientid(MyAccountActivity.this), SharedPrefrences.get_user_token(MyAccountActivity.this));
            manager.GetProfile(request, this);
        }
    }

    @Override
    public void onError(int statusCode, ResponseBody response) {

        progress.Dismiss();


        // On 401 the login flag is cleared and the user is sent to LoginActivity once they
        // confirm. Other codes only show the message. Both paths expect a JSON body with an
        // "errors" string; otherwise a short "Error" toast shows instead of the dialog.
        if (statusCode == 401) {
            try {
                // response.string() reads the whole error body for the JSON parse.
                JSONObject jObjError = new JSONObject(response.string());

                new AlertDialog.Builder(MyAccountActivity.this, R.style.DialogThemee)


                        .setTitle("Error!")

                        .setMessage(jObjError.getString("errors"))

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();

                                // Clears the login flag, then replaces this screen with
                                // LoginActivity.
                                SharedPrefrences.set_loginbool(MyAccountActivity.this, false);
                                Intent intent = new Intent(MyAccountActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(MyAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(MyAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.string());

                new AlertDialog.Builder(MyAccountActivity.this, R.style.DialogThemee)


                        .setTitle("Error!")

                        .setMessage(jObjError.getString("errors"))

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(MyAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(MyAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Both failure handlers only hide the progress; no message is shown and the form is left as it
     * was.
     */
    @Override
    public void onFaliure() {
        progress.Dismiss();

    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
    }

    /**
     * Skipped when the height text is empty or the feet value is zero, which is how an unloaded
     * unit is marked. The parameter shadows the field, and the result is stored in valueHeightcm.
     */
    public void convertFtTOcm(double valueHeightft) {
        if (!(etHeight.getText().toString()).equalsIgnoreCase("") && valueHeightft != 0) {
            double converstionValue = 30.48;
            // 30.48 cm per foot, on decimal feet: 5 ft 11 in (5.9167) becomes 180.34, shown
            // truncated as "180 cm". valueHeightcm keeps the untruncated value.
            double value = valueHeightft * converstionValue;
            etHeight.setText(((int)(value))+" cm");
            valueHeightcm = value;
        }
    }

    public void convertCmTOFt(double valueHeightcm) {
        // Same guard as convertFtTOcm. Rounding to whole inches before the split carries into the
        // feet: 182.8 cm is 71.97 in, which rounds to 72 and is shown as "6 ft. 0 in.".
        if (!(etHeight.getText().toString()).equalsIgnoreCase("") && valueHeightcm != 0) {
            double converstionValue = 0.0328084;
            // For example 170 cm times 0.0328084 is 5.577 feet, 66.9 inches. This is rounded to
            // 67 inches and shown as "5 ft. 7 in."; valueHeightft is stored as that, 67 / 12.
            double value = valueHeightcm * converstionValue;

            long inches = Math.round(value * 12);
            etHeight.setText(inches / 12 + " ft. " + inches % 12 + " in.");
            valueHeightft = inches / 12.0;
        }
    }

    public void convertKgTOlbs(double valueWeightkg) {
        // 70 kg gives 154.3235834 lbs, shown as "154.3 lbs" while valueWeightlbs keeps the full
        // value. The shown text uses the default locale's decimal separator.
        if (!(etWeight.getText().toString()).equalsIgnoreCase("") && valueWeightkg != 0) {
            double converstionValue = 2.20462262;
            double value = valueWeightkg * converstionValue;
            etWeight.setText(String.format("%.1f", value) + " lbs");
            valueWeightlbs = value;
        }
    }

    public void convertLbsTOKg(double valueWeightlbs) {
        // Unlike convertKgTOlbs, the stored kilograms are rounded to one decimal: 150 lbs gives
        // 68.0388555, which is both shown and stored as 68.0.
        if (!(etWeight.getText().toString()).equalsIgnoreCase("") && valueWeightlbs != 0) {
            double converstionValue = 0.45359237;
            double value = valueWeightlbs * converstionValue;
            etWeight.setText(String.format("%.1f", value) + " kg");
            // Locale.US makes the formatted text use a point, which Double.parseDouble requires;
            // the shown text above uses the default locale instead.
            valueWeightkg = Double.parseDouble(String.format(Locale.US, "%.1f", value));
        }
    }

    /**
     * Shared by the height and weight sheets. Each dialog method replaces it, and the confirm and
     * cancel listeners dismiss the one built last.
     */
    BottomSheetDialog mBottomSheetDialog;


    /**
     * Builds four wheels whose contents follow boolKG at the moment the sheet opens. In cm mode
     * they hold the hundreds, tens and units digits and a "cm" label; in ft mode they hold feet 0
     * to 7, an "ft." label, inches 0 to 11 and an "in." label. The wheel listeners write First to
     * fourth, and confirm turns these into the value for the current mode.
     */
    public void dialogBottomFeet() {
        mBottomSheetDialog = new BottomSheetDialog(MyAccountActivity.this, R.style.Material_App_BottomSheetDialog);
        sheetView = LayoutInflater.from(MyAccountActivity.this).inflate(R.layout.bottomview, null);

        firstWheel();

        SecondWheel();
        thirldWheel();
        fourthWheel();

        TextView tvCancel = sheetView.findViewById(R.id.cancel);
        TextView tvConfirm = sheetView.findViewById(R.id.confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolKG) {
                    // First holds the literal " " for a blank hundreds digit; the reference check
                    // matches that literal and drops it. So " ", "7", "0" give 70, and "1", "7",
                    // "0" give 170.
                    valueHeightcm = (Integer.parseInt(((First == " ") ? "" : First) + Second + thirld));
                    if (valueHeightcm != 0) {
                        etHeight.setText(((First != " ") ? First : "") + " " + Second + thirld + " " + fourth);
                    }
                } else {
                    // In ft mode the feet and inches wheels give decimal feet: First "5" and
                    // thirld "11" give 5 + 11 / 12, which the save sends as "5.11".
                    valueHeightft = Integer.parseInt(First) + Integer.parseInt(thirld) / 12.0;
                    // A zero result leaves the shown text as it was. When the label wheels have
                    // stored "ft." and "in.", the text reads "5 ft. 11 in.".
                    if (valueHeightft != 0) {
                        etHeight.setText(First + " " + Second + " " + thirld + " " + fourth);
                    }
                }

                mBottomSheetDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.contentView(sheetView).show();
    }

    /**
     * In cm mode position 0 is the blank item and is stored as " " so that confirm can drop it; in
     * ft mode the position is the feet count. The click and selection listeners store the same
     * value, so either gesture updates First.
     */
    private void firstWheel() {

        simpleWheelView = sheetView.findViewById(R.id.firstHeightWheel);
        simpleWheelView.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        simpleWheelView.setWheelSize(5); // 控件会显示5个条目
        simpleWheelView.setWheelData(createDatas());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);
        // Wheel的项目点击监听
        simpleWheelView.setWheelClickable(true);
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // The mode is read when the listener fires, so the stored text matches the mode
                // the sheet was built for unless the mode changes while it is open.
                if (boolKG) {
                    First = (position == 0) ? " " : String.valueOf(position);
                } else {
                    First = String.valueOf(position);
                }
            }
        });
        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG) {
                    First = (position == 0) ? " " : String.valueOf(position);
                } else {
                    First = String.valueOf(position);
                }

            }
        });

    }

    /**
     * In cm mode the position is the tens digit. In ft mode the wheel has only the "ft." item, so
     * the listeners store that label for the height text.
     */
    private void SecondWheel() {

        simpleWheelView = sheetView.findViewById(R.id.secondHeightWheel);
        simpleWheelView.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        simpleWheelView.setWheelSize(5); // 控件会显示5个条目
        simpleWheelView.setWheelData(createDatas2());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);
        // Wheel的项目点击监听
        simpleWheelView.setWheelClickable(true);
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                if (boolKG) {
                    Second = String.valueOf(position);
                } else {
                    Second = ("ft.");
                }

            }
        });

        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG) {
                    Second = String.valueOf(position);
                } else {
                    Second = ("ft.");
                }
            }
        });
    }

    /**
     * The position equals the item's number: the units digit in cm mode and the inches 0 to 11 in
     * ft mode. That lets the listeners store the position directly.
     */
    private void thirldWheel() {

        simpleWheelView = sheetView.findViewById(R.id.thirldHeightWheel);
        simpleWheelView.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        simpleWheelView.setWheelSize(5); // 控件会显示5个条目
        simpleWheelView.setWheelData(createDatas3());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);

        // Wheel的项目点击监听
        simpleWheelView.setWheelClickable(true);
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                thirld = String.valueOf(position);

            }
        });

        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                thirld = String.valueOf(position);
            }
        });
    }

    /**
     * The single item is the unit label. The listeners store "cm" or "in." for the confirmed
     * height text.
     */
    private void fourthWheel() {
        simpleWheelView = sheetView.findViewById(R.id.fourthHeightWheel);
        simpleWheelView.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        simpleWheelView.setWheelSize(5); // 控件会显示5个条目
        simpleWheelView.setWheelData(createDatas4());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);

        // Wheel的项目点击监听
        simpleWheelView.setWheelClickable(true);
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                fourth = boolKG ? "cm" : "in.";

            }
        });

        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG) {
                    // The selection listener stores the unit name, as the click listener does.
                    fourth = "cm";
                } else {
                    fourth = "in.";
                }
            }
        });
    }

    /**
     * Builds items whose index equals their digit, which is what lets the listeners store
     * positions. In cm mode these are a blank, 1 and 2 for the hundreds, so 299 cm at most; in ft
     * mode they are 0 to 7 feet.
     */
    private ArrayList<WheelData> createDatas() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        if (boolKG) {
            for (int i = 0; i <= 2; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i == 0 && i <= 2) ? " " : i + "");
                wheelDatas.add(wheelData);
            }
        } else {

            for (int i = 0; i < 8; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i < 8 ? "" : "") + i);
                wheelDatas.add(wheelData);
            }
        }

        return wheelDatas;
    }

    /**
     * Tens digits 0 to 9 in cm mode, or the single "ft." label in ft mode.
     */
    private ArrayList<WheelData> createDatas2() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        if (boolKG) {
            for (int i = 0; i <= 9; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i < 9 ? "" : "") + i);
                wheelDatas.add(wheelData);
            }
        } else {

            WheelData wheelData = new WheelData();
            wheelData.setName("ft.");
            wheelDatas.add(wheelData);
        }
        return wheelDatas;
    }

    /**
     * Units digits 0 to 9 in cm mode, or inches 0 to 11 in ft mode; 7 ft 11 in is the largest feet
     * height.
     */
    private ArrayList<WheelData> createDatas3() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        if (boolKG) {
            for (int i = 0; i < 10; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i < 10 ? "" : "") + i);
                wheelDatas.add(wheelData);
            }
        } else {

            for (int i = 0; i < 12; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i < 12 ? "" : "") + i);
                wheelDatas.add(wheelData);
            }
        }

        return wheelDatas;
    }

    /**
     * A single unit label matching the mode, read back by fourthWheel's listeners.
     */
    private ArrayList<WheelData> createDatas4() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        if (boolKG) {
            WheelData wheelData = new WheelData();
            wheelData.setName("cm");
            wheelDatas.add(wheelData);
        } else {

            WheelData wheelData = new WheelData();
            wheelData.setName("in.");
            wheelDatas.add(wheelData);
        }
        return wheelDatas;
    }


    /**
     * Five wheels: a leading digit (blank, 1 or 2 for kg; blank or 1 to 5 for lbs), tens, units, a
     * tenths item shown as ".d", and the unit label. Confirm joins weight1 to weight4 into one
     * decimal for the current mode, so " ", "7", "0", ".5" give 70.5.
     */
    public void WeightDialog() {
        mBottomSheetDialog = new BottomSheetDialog(MyAccountActivity.this, R.style.Material_App_BottomSheetDialog);
        sheetView = LayoutInflater.from(MyAccountActivity.this).inflate(R.layout.weightbottomview, null);

        weightweel1();
        weightweel2();
        weightweel3();
        weightweel4();
        weightweel5();

        TextView tvCancel = sheetView.findViewById(R.id.cancel);
        TextView tvConfirm = sheetView.findViewById(R.id.confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolKG) {
                    // A blank leading digit is the literal " " and is dropped by the reference
                    // check. weight4 starts empty, so a weight confirmed without moving the tenths
                    // wheel parses as a whole number such as 70.
                    valueWeightkg = Double.parseDouble(((weight1 == " ") ? "" : weight1) + weight2 + weight3 + weight4);
                    if (valueWeightkg != 0) {
                        etWeight.setText(((weight1 != " ") ? weight1 : "") + weight2 + weight3 + weight4 + " " + weight5);
                    }
                } else {
                    // Same joining as in kg mode; the result becomes the pounds value that save
                    // sends in ft/lbs mode.
                    valueWeightlbs = Double.parseDouble(((weight1 == " ") ? "" : weight1) + weight2 + weight3 + weight4);
                    if (valueWeightlbs != 0) {
                        etWeight.setText(((weight1 != " ") ? weight1 : "") + weight2 + weight3 + weight4 + " " + weight5);
                    }
                }
                mBottomSheetDialog.dismiss();
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.contentView(sheetView).show();
    }

    /**
     * Leading-digit wheel; its data comes from weight1(), which the unit toggle and profile reply
     * reload through this field.
     */
    private void weightweel1() {
        firstweight = sheetView.findViewById(R.id.firstweight);
        firstweight.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        firstweight.setWheelSize(5); // 控件会显示5个条目
        firstweight.setWheelData(weight1());
        firstweight.setSkin(WheelView.Skin.Holo);
        firstweight.setLoop(false);
        firstweight.setWheelClickable(true);
        firstweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // Position 0 is the blank item and is stored as " " so that confirm drops it;
                // other positions equal their digit.
                if (position == 0) {
                    weight1 = " ";
                } else {
                    weight1 = String.valueOf(position);
                }
            }
        });

        firstweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (position == 0) {
                    weight1 = " ";
                } else {
                    weight1 = String.valueOf(position);
                }
            }
        });
    }

    /**
     * Tens digit wheel: the position is the digit itself.
     */
    private void weightweel2() {
        secondweight = sheetView.findViewById(R.id.secondweight);
        secondweight.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        secondweight.setWheelSize(5); // 控件会显示5个条目
        secondweight.setWheelData(weight2());
        secondweight.setSkin(WheelView.Skin.Holo);
        secondweight.setLoop(false);
        secondweight.setWheelClickable(true);
        secondweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                weight2 = String.valueOf(position);
            }
        });

        secondweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                weight2 = String.valueOf(position);
            }
        });
    }

    /**
     * Units digit wheel: the position is the digit itself.
     */
    private void weightweel3() {
        thirdweight = sheetView.findViewById(R.id.thirdweight);
        thirdweight.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        thirdweight.setWheelSize(5); // 控件会显示5个条目
        thirdweight.setWheelData(weight3());
        thirdweight.setSkin(WheelView.Skin.Holo);
        thirdweight.setLoop(false);
        thirdweight.setWheelClickable(true);
        thirdweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                weight3 = String.valueOf(position);
            }
        });

        thirdweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                weight3 = String.valueOf(position);
            }
        });
    }

    /**
     * Tenths wheel. The listeners store "." plus the position, so the value can be appended
     * straight after the units digit, and it matches the shown ".d" items.
     */
    private void weightweel4() {
        fourthweight = sheetView.findViewById(R.id.fourthweight);
        fourthweight.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        fourthweight.setWheelSize(5); // 控件会显示5个条目
        fourthweight.setWheelData(weight4());
        fourthweight.setSkin(WheelView.Skin.Holo);
        fourthweight.setLoop(false);
        fourthweight.setWheelClickable(true);
        fourthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                weight4 = "." + String.valueOf(position);
            }
        });

        fourthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                weight4 = "." + String.valueOf(position);
            }
        });
    }

    /**
     * Unit-label wheel. Its text follows the mode for the confirmed weight; the number itself goes
     * to the kg or lbs field according to boolKG.
     */
    private void weightweel5() {
        fifthweight = sheetView.findViewById(R.id.fifthweight);
        fifthweight.setWheelAdapter(new SimpleWheelAdapter(MyAccountActivity.this)); // 文本数据源
        fifthweight.setWheelSize(5); // 控件会显示5个条目
        fifthweight.setWheelData(weight5());
        fifthweight.setSkin(WheelView.Skin.Holo);
        fifthweight.setLoop(false);
        fifthweight.setWheelClickable(true);
        fifthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                if (boolKG) {
                    weight5 = "kg";
                } else {
                    weight5 = "lbs";
                }
            }
        });

        fifthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG) {
                    weight5 = "kg";
                } else {
                    weight5 = "lbs";
                }
            }
        });
    }

    /**
     * Index 0 is a blank and the rest equal their index, matching how weightweel1 maps positions.
     * The upper bound is 2 for kg and 5 for lbs, giving at most 299.9 kg or 599.9 lbs.
     */
    private ArrayList<WheelData> weight1() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();

        if (boolKG) {
            for (int i = 0; i <= 2; i++) {
                WheelData wheelData = new WheelData();

                wheelData.setName((i == 0 && i <= 2) ? " " : i + "");
                wheelDatas.add(wheelData);
            }
        } else {

            for (int i = 0; i <= 5; i++) {
                WheelData wheelData = new WheelData();
                wheelData.setName((i == 0 && i <= 5) ? " " : i + "");
                wheelDatas.add(wheelData);
            }
        }

        return wheelDatas;
    }

    /**
     * Ten items 0 to 9; the index equals the digit.
     */
    private ArrayList<WheelData> weight2() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        for (int i = 0; i < 10; i++) {
            WheelData wheelData = new WheelData();
            wheelData.setName((i < 10 ? "" : "") + i);
            wheelDatas.add(wheelData);
        }
        return wheelDatas;
    }

    private ArrayList<WheelData> weight3() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        for (int i = 0; i < 10; i++) {
            WheelData wheelData = new WheelData();
            wheelData.setName((i < 10 ? "" : "") + i);
            wheelDatas.add(wheelData);
        }
        return wheelDatas;
    }

    /**
     * Ten items ".0" to ".9", the same text weightweel4 stores.
     */
    private ArrayList<WheelData> weight4() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();
        for (int i = 0; i < 10; i++) {
            WheelData wheelData = new WheelData();
            wheelData.setName((i < 10 ? "." : ".") + i);
            wheelDatas.add(wheelData);
        }
        return wheelDatas;
    }

    /**
     * A single "kg" or "lbs" item for the current mode. It is rebuilt by the toggle so that the
     * label follows the mode.
     */
    private ArrayList<WheelData> weight5() {
        ArrayList<WheelData> wheelDatas = new ArrayList<WheelData>();

        if (boolKG) {
            WheelData wheelData = new WheelData();
            wheelData.setName("kg");
            wheelDatas.add(wheelData);
        } else {

            WheelData wheelData = new WheelData();
            wheelData.setName("lbs");
            wheelDatas.add(wheelData);
        }

        return wheelDatas;
    }


    /**
     * Time of the previous back press in milliseconds. It starts at 0, so the first press always
     * takes the home branch.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;

    /**
     * Two presses within TIME_INTERVAL (2000 ms) call finishAffinity, which closes this activity
     * and the ones below it in the task with the same affinity. A single press opens
     * HomePage_Activity, finishes this screen and shows a toast asking for a second press.
     */
    @Override
    public void onBackPressed() {

        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {
            startActivity(new Intent(MyAccountActivity.this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(MyAccountActivity.this);
            finish();
            Toast.makeText(MyAccountActivity.this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();

    }


    /**
     * Handles the gender options and the drawer rows registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtMale:
                // Gender taps apply only in edit mode, when btnSave is visible. Each one records
                // Gender, gives the chosen option the blackhover background with white text, and
                // resets the other two to greayhoverlogin with black text.
                if (btnSave.getVisibility() == View.VISIBLE) {

                    Gender = "Male";
                    txtMale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                    txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                    txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                    txtMale.setTextColor(Color.parseColor("#ffffff"));
                    txtFemale.setTextColor(Color.parseColor("#000000"));
                    txtother.setTextColor(Color.parseColor("#000000"));

                }
                break;
            case R.id.txtFemale:
                if (btnSave.getVisibility() == View.VISIBLE) {

                    Gender = "Female";
                    txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                    txtFemale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                    txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));

                    txtFemale.setTextColor(Color.parseColor("#ffffff"));
                    txtMale.setTextColor(Color.parseColor("#000000"));
                    txtother.setTextColor(Color.parseColor("#000000"));
                }
                break;
            case R.id.txtother:
                if (btnSave.getVisibility() == View.VISIBLE) {

                    Gender = "Other";
                    txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                    txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                    txtother.setBackground(getResources().getDrawable(R.drawable.blackhover));
                    txtFemale.setTextColor(Color.parseColor("#000000"));
                    txtMale.setTextColor(Color.parseColor("#000000"));
                    txtother.setTextColor(Color.parseColor("#ffffff"));
                }
                break;
            // Most rows close the drawer, open their screen with a left swipe and finish this one.
            // llacoount only closes the drawer because it points at this screen, and llintegration
            // leaves this activity on the back stack.
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.rl_bloodPressure:
                startActivity(new Intent(this, Graph_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llShare:
                CloseDrawer();
                try {
                    // Shares a text/plain message through a chooser, with a Play Store link built
                    // from the package name. Any failure to start it is ignored.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String appPackageName = "dalletix.com";
                    i.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    i.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n");
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llacoount:
                CloseDrawer();

                break;
            case R.id.llDevice:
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
            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(this);
                break;
            case R.id.llHelp:
                // Sets the shared Globals.Value to "Help" before HelpWebviewActivity starts.
                Globals.Value = "Help";
                startActivity(new Intent(this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.imgAdd:
                CloseDrawer();
                startActivity(new Intent(this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
        }

    }

    /**
     * Both act on rlDrawer, the drawer panel found in onCreate.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }


    /**
     * Built in onStart and used by the sign-out reply to sign out of Google; it is null until the
     * first onStart.
     */
    GoogleApiClient mGoogleApiClient;

    @Override
    protected void onStart() {
        // Builds and connects a new Google sign-in client with the e-mail scope each time the
        // activity starts.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        super.onStart();
    }

    /**
     * Hides all three gender options. The profile reply then shows only the saved one, and
     * onBtntvEditClick shows all three again.
     */
    public void ResetGender() {
        txtMale.setVisibility(View.GONE);
        txtFemale.setVisibility(View.GONE);
        txtother.setVisibility(View.GONE);
    }
}
