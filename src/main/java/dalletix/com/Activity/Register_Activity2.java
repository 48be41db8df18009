/*
 * Second registration screen: it collects gender, birthday, height, weight and terms consent, then
 * submits either an email signup or a social signup through DataManager. Name, email, password,
 * provider and id arrive as intent extras in onCreate. Height and weight are picked on wheel
 * dialogs in a bottom sheet. The wheel listeners write text pieces into fields, and the confirm
 * handlers parse those pieces into the numeric values used by the request. The shared boolKG flag
 * picks metric or imperial and drives wheel ranges, unit labels, conversions and the unit strings
 * sent. A successful response stores the session in shared preferences and opens a finish dialog
 * that leads to the home page.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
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
import dalletix.com.Retro_Model.Profile.SocialsignupRequest;
import dalletix.com.Retro_Model.signupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Serves as the click handler for every tappable view here and as the callback target for both the
 * email and the social signup calls, so the same onSucess, onError, onFailure and onNetworkFailur
 * methods handle either request.
 */
public class Register_Activity2 extends AppCompatActivity implements View.OnClickListener , DataManager.Signupcallback, DataManager.Socialcallback {
    private progresBar progresbar;
    private DataManager datamanager;
    private rimouskisb_Edittext etBday;
    private rimouskisb_TextView etHeight,etWeight;
    /**
     * Copies the picked year, month and day into myCalendar and then calls updateLabel to refresh
     * both birthday strings.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds the last picked birthday; it also seeds the date picker, so reopening it starts on the
     * previous choice rather than on today.
     */
    Calendar myCalendar;
    Date date1;
    private WheelView simpleWheelView, simple_wheelview2;
    private boolean clickEvent = true;
    private rimouskisb_TextView signup;
    /**
     * App version parsed from the package versionName; only the email signup request sends it.
     */
    Float Version;
    /**
     * Gender starts as "Male", so a user who never taps a gender button registers as Male.
     * Provider comes from the "type" extra; when it is null the email signup path is taken,
     * otherwise the social one.
     */
    String Gender = "Male", Provider;
    /**
     * Credentials and names come from the launching intent. unique_id is the device ANDROID_ID,
     * which only the social request sends.
     */
    String Fname = "", Lname = "", email = "", pswd = "",versionName = "",unique_id;
    private TextView txtMale,txtFemale,txtother;
    private CheckBox checkbox;
    private rimouskisb_TextView term_condition,privacy;
    Bundle bundle;
    private LinearLayout llViewClick;
    /**
     * Birthday as shown to the user, in MM/dd/yyyy form.
     */
    String TimeSplit = "";
    private TextView txtLabelHeight;
    String id;
    View dialog;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Text pieces written by the four height wheels. The confirm handler in dialogBottomFeet joins
     * them into the height value and the label. In metric mode First is a single space for the
     * first wheel position, and confirm drops it.
     */
    String First = "", Second = "", thirld = "",fourth=" ";
    /**
     * Text pieces from the five weight wheels: hundreds (blank for position 0), tens, units, a
     * decimal part already prefixed with ".", and the unit word.
     */
    String weight1 = "", weight2 = "", weight3 = "",weight4="",weight5="";
    /**
     * Birthday in day/month/year order, the form placed in both signup requests.
     */
    String allDatebackend="";

    /**
     * Unit mode shared by the whole screen: false means feet/lbs, true means cm/kg. It is read by
     * every wheel list builder, every wheel listener, both confirm handlers and the signup branch.
     */
    private boolean boolKG = false;
    /**
     * Height and weight are kept in both unit systems. Only the pair for the current mode is sent.
     * The other pair is filled by the convert methods when the mode is toggled. valueHeightft is
     * in decimal feet (5 ft 6 in is 5.5); it is sent as "feet.inches" text, "5.6".
     */
    private double valueHeightcm = 0;
    private double valueHeightft = 0;

    private double valueWeightlbs = 0;
    private double valueWeightkg = 0;
    private boolean wheelScrolled = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.register_activity2);
        // Read once here and reused for every social signup attempt.
        unique_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        progresbar = new progresBar(Register_Activity2.this);
        datamanager = new DataManager();
        signup = findViewById(R.id.signup);
        signup.setOnClickListener(this);
        txtMale=findViewById(R.id.txtMale);
        txtother=findViewById(R.id.txtother);
        txtMale.setOnClickListener(this);
        txtother.setOnClickListener(this);

        txtFemale=findViewById(R.id.txtFemale);
        txtFemale.setOnClickListener(this);
        etBday =  findViewById(R.id.et_bday);
        etHeight =  findViewById(R.id.et_height);
        etWeight =  findViewById(R.id.et_weight);
        checkbox = findViewById(R.id.checkbox);
        etBday.setOnClickListener(this);
        etHeight.setOnClickListener(this);
        etWeight.setOnClickListener(this);

        term_condition =  findViewById(R.id.term_condition);
        term_condition.setOnClickListener(this);
        // Html.fromHtml colours only the link phrase. The whole view is the click target that
        // opens the web page.
        term_condition.setText(Html.fromHtml("I accept<font color=\"blue\"> Terms & Conditions</font>"));

        privacy =  findViewById(R.id.privacy);
        privacy.setOnClickListener(this);
        privacy.setText(Html.fromHtml("and<font color=\"blue\"> Privacy Policy</font>"));

        llViewClick=findViewById(R.id.llViewClick);
        llViewClick.setOnClickListener(this);

        txtLabelHeight = this.findViewById(R.id.txtLabelHeight);
        // Underlined label that doubles as the unit toggle. Its text always names the mode the
        // user can switch to, not the current one.
        SpannableString ss = new SpannableString("I would rather use cm/kg");
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        txtLabelHeight.setText(ss);
        boolKG = false;
        txtLabelHeight.setOnClickListener(this);

        // Starts at the current date, so the first time the picker opens it shows today.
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


        // Replaced by the launching intent's extras on the next lines, which must carry Fname,
        // Lname, email, pswd, type and id for the requests to be filled.
        bundle = new Bundle();

        if (bundle != null) {
            bundle = this.getIntent().getExtras();
            Fname = bundle.getString("Fname");
            Lname = bundle.getString("Lname");
            email = bundle.getString("email");
            pswd = bundle.getString("pswd");
            Provider= bundle.getString("type");
            id= bundle.getString("id");

        }
        try {
            // Float.parseFloat expects versionName to be a plain number; only
            // NameNotFoundException is caught here.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Version= Float.parseFloat(versionName);
            Log.e("versionName",">>>>>>>>>>> "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // One switch dispatches every registered view by id. Views without a case, such as the
        // checkbox, keep their own default behaviour.
        switch (v.getId()) {
            case R.id.et_weight:
                WeightDialog();
                break;
            case R.id.et_height:
                dialogBottomFeet();
                break;
            case R.id.txtMale:
                // Each gender button sets Gender and restyles all three buttons, giving the chosen
                // one the dark background with white text and the other two the grey style with
                // black text, so exactly one appears selected.
                Gender="Male";
                txtMale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtMale.setTextColor(Color.parseColor("#ffffff"));
                txtFemale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.txtFemale:
                Gender="Female";
                txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setTextColor(Color.parseColor("#ffffff"));
                txtMale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.txtother:
                Gender="Other";
                txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtother.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtFemale.setTextColor(Color.parseColor("#000000"));
                txtMale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#ffffff"));
                break;
            // Nothing is sent unless checkFields passes. The progress bar shown here is dismissed
            // in each of the four callbacks.
            case R.id.signup:
                if(checkFields()){
                    if (Provider == null) {
                    progresbar.Show();

                        // Metric sends height as whole centimetres, truncated by the int cast,
                        // with weight to one decimal in kg. Imperial sends valueHeightft as
                        // feet.inches text ("5.11" for 5 ft 11 in) and pounds to one decimal. The
                        // unit strings "cm"/"kg" or "feet"/"lbs" travel with the values.
                        if (boolKG) {
                        // Email appears twice in the argument list and "email" is passed as the
                        // signup type; the reply arrives in onSucess or onError on this activity.
                        signupRequest request = new signupRequest(email, pswd, Fname, Lname, Gender, allDatebackend, "", "" + (int) valueHeightcm, String.format(Locale.US, "%.1f", valueWeightkg), "android", SharedPrefrences.get_gcmid(this), Version,email,"email","cm", "kg");
                        datamanager.signup(request, Register_Activity2.this);
                        } else {
                            signupRequest request = new signupRequest(email, pswd, Fname, Lname, Gender, allDatebackend, "", Math.round(valueHeightft * 12) / 12 + "." + Math.round(valueHeightft * 12) % 12, String.format(Locale.US, "%.1f", valueWeightlbs), "android", SharedPrefrences.get_gcmid(this), Version,email,"email","feet", "lbs");
                            datamanager.signup(request, Register_Activity2.this);
                        }
                }else{
                        progresbar.Show();
                        if (boolKG) {
                            // The social request adds Provider, the provider id and unique_id, and
                            // goes to Sociallogin. It shares this activity's callbacks with the
                            // email path.
                            SocialsignupRequest request = new SocialsignupRequest(email, pswd, Fname, Lname, Gender, allDatebackend, "" + (int) valueHeightcm, String.format(Locale.US, "%.1f", valueWeightkg), Provider,id,"cm", "kg",SharedPrefrences.get_gcmid(this),"android",unique_id);
                            datamanager.Sociallogin(request, Register_Activity2.this);
                        } else {
                            SocialsignupRequest request = new SocialsignupRequest(email, pswd, Fname, Lname, Gender, allDatebackend, Math.round(valueHeightft * 12) / 12 + "." + Math.round(valueHeightft * 12) % 12, String.format(Locale.US, "%.1f", valueWeightlbs), Provider,id,"feet", "lbs",SharedPrefrences.get_gcmid(this),"android",unique_id);
                            datamanager.Sociallogin(request, Register_Activity2.this);
                        }
                    }
                }
                break;
            case R.id.et_bday:
                // Opened on the last picked date. The result reaches updateLabel through
                // dateSetListener.
                DatePickerDialog dialog=new DatePickerDialog(this, dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current moment, so a birthday in the future cannot be
                // chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.privacy:
                // Globals.Value is set before starting WebviewActivity, which is the only way the
                // page title is passed here; no intent extra carries it.
                Globals.Value="Privacy Policy";
                startActivity(new Intent(this,WebviewActivity.class));
                break;
            case R.id.term_condition:
                Globals.Value="Terms & Conditions";
                startActivity(new Intent(this,WebviewActivity.class));
                break;
            case R.id.txtLabelHeight:
                 // Flips boolKG and the label, then rewrites both fields and the opposite-unit
                 // values from the values stored for the old mode. The convert methods do nothing
                 // when a field is still empty or the stored value is zero.
                 if (boolKG) {
                    boolKG = false;
                    SpannableString ss = new SpannableString("I would rather use cm/kg");
                    ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                    txtLabelHeight.setText(ss);
                    convertCmTOFt(valueHeightcm);
                    convertKgTOlbs(valueWeightkg);
                } else {
                    boolKG = true;
                    SpannableString ss = new SpannableString("Go Back to ft/lbs");
                    ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                    txtLabelHeight.setText(ss);
                    convertFtTOcm(valueHeightft);
                    convertLbsTOKg(valueWeightlbs);
                }
                 // fifthweight is non-null only after the weight dialog has been opened once. Its
                 // first and fifth wheels are rebuilt because their contents depend on boolKG. The
                 // height wheels need no refresh, as dialogBottomFeet rebuilds them on each
                 // opening.
                 if(fifthweight!=null){
                     fifthweight.setWheelData(weight5());
                     firstweight.setWheelData(weight1());
                 }
                break;





            case R.id.llViewClick:
                // Tapping the background container hides the soft keyboard.
                CommonUtilities.hideSoftKeyboard(this);
                break;
        }
    }






    /**
     * Checks the fields in a fixed order (birthday, height, weight, consent checkbox) and shows a
     * dialog for the first one that fails only. It returns true only when all four pass. The
     * fields are tested by their displayed text, not by the stored numbers.
     */
    public boolean checkFields() {
        if (etBday.getText().toString().trim().length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
            builder.setMessage("Please enter birthday")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;

        } else if (etHeight.getText().toString().trim().length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
            builder.setMessage("Please enter height")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        } else if (etWeight.getText().toString().trim().length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
            builder.setMessage("Please enter weight")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        } else if (!checkbox.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
            builder.setMessage("Please Select Terms & Conditons.")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        return true;

    }

    /**
     * Runs for both signup kinds. It stores id, token, uid and client from the response data, then
     * sets the logged-in flag before the finish dialog appears, so the session is saved even if
     * that dialog is left without tapping Finish.
     */
    @Override
    public void onSucess(int statusCode, signup_response body) throws JSONException {
       progresbar.Dismiss();
        SharedPrefrences.set_user_id(this,body.getData().getId());
        SharedPrefrences.set_user_token(this,body.getData().getToken());
        SharedPrefrences.set_uid(this,body.getData().getUid());
        SharedPrefrences.set_clientid(this,body.getData().getClient());

        SharedPrefrences.set_loginbool(this,true);

        dilaogcancel();
    }

    /**
     * Status 422 shows the "errors" field of the JSON body as a dialog. Any other status, or a
     * body that cannot be read as such JSON, shows a short "Error" toast.
     */
    @Override
    public void onError(int statusCode, ResponseBody errorBody) {
        progresbar.Dismiss();
        if (statusCode == 422) {
            try {
                // errorBody.string() reads the OkHttp body once; the parsed object is the only
                // copy used.
                JSONObject jsonObj = new JSONObject(errorBody.string());
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemee);
                builder.setMessage(jsonObj.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();


            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(Register_Activity2.this, "Error", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(Register_Activity2.this, "Error", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(Register_Activity2.this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Transport failure and network failure both end the same way, with the progress bar hidden
     * and a short "Error" toast.
     */
    @Override
    public void onFailure() {
        progresbar.Dismiss();
        Toast.makeText(Register_Activity2.this, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkFailur() {
        progresbar.Dismiss();
        Toast.makeText(Register_Activity2.this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Formats myCalendar with US-locale MM/dd/yyyy for display. It then swaps the first two
     * slash-separated parts to build allDatebackend, so a/b/c becomes b/a/c, which is
     * day/month/year.
     */
    private void updateLabel() {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM/dd/yyyy", Locale.US);
        TimeSplit = dateFormat.format(myCalendar.getTime());


        try {
            String[] splitArray = TimeSplit.split("/");
            // The fixed MM/dd/yyyy pattern always yields three parts; the catch only logs.
            allDatebackend = splitArray[1] + "/" +  splitArray[0] + "/" +  splitArray[2];
        }catch (Exception e){
            e.printStackTrace();
        }
        // The display text is set after allDatebackend, so both are already in step when
        // checkFields later tests this field.
        etBday.setText(TimeSplit);

    }


    /**
     * Builds a fresh bottom sheet each time it opens. Every wheel list is rebuilt from the current
     * boolKG, so ranges and unit labels always match the mode.
     */
    public void dialogBottomFeet() {
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        dialog = LayoutInflater.from(this).inflate(R.layout.bottomview, null);

        // All four wheel setups depend on the dialog field being inflated just above. The value
        // strings they fill keep their old values from earlier openings.
        firstWheel();
        SecondWheel();
        thirldWheel();
        fourthWheel();
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm= dialog.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (boolKG) {
                    // Metric trace: First "1", Second "7", thirld "0" gives the text "170" and the
                    // value 170. When First is a single space it is dropped, so Second "9" with
                    // thirld "5" gives 95. A zero result leaves the label unchanged.
                    valueHeightcm = Integer.parseInt((First == " " ? "" : First) + Second + thirld);
                    if (valueHeightcm != 0){
                        etHeight.setText((First != " " ? First : "") + " " + Second + thirld + " " + fourth );
                    }
                } else {
                    // Feet trace: First "5" and thirld "6" give 5 ft 6 in, 5.5 feet. The second
                    // wheel only ever holds "ft", so it adds nothing to the number.
                    valueHeightft = Integer.parseInt(First) + Integer.parseInt(thirld) / 12.0;
                    if (valueHeightft != 0)
                        etHeight.setText(First +  " "  + Second + " "+  thirld + " " + fourth);
                }
                mBottomSheetDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // contentView attaches the inflated layout, and show displays it. The dismiss calls above
        // close this same sheet instance.
        mBottomSheetDialog.contentView(dialog).show();

    }

    /**
     * First height wheel. simpleWheelView is reassigned by each of the four height setups, so
     * after dialogBottomFeet it refers only to the fourth wheel.
     */
    private void firstWheel() {
        simpleWheelView = dialog.findViewById(R.id.firstHeightWheel);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        simpleWheelView.setWheelAdapter(adapter);
        simpleWheelView.setWheelSize(5);
        // createDatas reads boolKG: it gives three entries in metric (blank, 1, 2) and 0 to 7 in
        // imperial.
        simpleWheelView.setWheelData(createDatas());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);
        simpleWheelView.setWheelClickable(true);
        // Click and selection run the same mapping, so either kind of input updates First.
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // In metric the first position maps to a single space, matching the blank first
                // entry. In imperial the position is used directly as feet.
                if (boolKG)
                    First = (position == 0 ? " " : String.valueOf(position));
                else
                    First = String.valueOf(position);
            }
        });
        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG)
                    First = (position == 0 ? " " : String.valueOf(position));
                else
                    First = String.valueOf(position);
            }
        });
    }

    /**
     * Second height wheel: the tens digit of centimetres in metric, or the lone "ft" label in
     * imperial.
     */
    private void SecondWheel() {
        simpleWheelView = dialog.findViewById(R.id.secondHeightWheel);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        simpleWheelView.setWheelAdapter(adapter);
        simpleWheelView.setWheelSize(5);
        simpleWheelView.setWheelData(createDatas2());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);
        simpleWheelView.setWheelClickable(true);
        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // In imperial Second is always "ft" whatever the position, since that list has
                // just one entry.
                if (boolKG)
                    Second = String.valueOf(position);
                else
                    Second = "ft";
            }
        });
        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG)
                    Second = String.valueOf(position);
                else
                    Second = "ft";
            }
        });
    }


  /**
   * Third height wheel: the units digit (0 to 9) in metric or inches (0 to 11) in imperial. The
   * position is stored as text in both modes.
   */
  private void thirldWheel(){
      simpleWheelView = dialog.findViewById(R.id.thirldHeightWheel);
      SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
      simpleWheelView.setWheelAdapter(adapter);
      simpleWheelView.setWheelSize(5);
      simpleWheelView.setWheelData(createDatas3());
      simpleWheelView.setSkin(WheelView.Skin.Holo);
      simpleWheelView.setLoop(false);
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
     * Last height wheel: a single entry holding the unit label.
     */
    private void fourthWheel(){
        simpleWheelView = dialog.findViewById(R.id.fourthHeightWheel);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        simpleWheelView.setWheelAdapter(adapter);
        simpleWheelView.setWheelSize(5);
        simpleWheelView.setWheelData(createDatas4());
        simpleWheelView.setSkin(WheelView.Skin.Holo);
        simpleWheelView.setLoop(false);
        simpleWheelView.setWheelClickable(true);

        simpleWheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // A click stores the unit word for the current mode, as a selection does.
                fourth = boolKG ? "cm" : "in";
            }
        });
        simpleWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                if (boolKG) {
                    fourth = "cm";
                } else {
                    fourth = "in";
                }

            }
        });
    }

    /**
     * Entry lists for the height wheels. Each list's index matches the number the listeners derive
     * from position, so the text shown equals the value stored.
     */
    private ArrayList<WheelData> createDatas() {
        ArrayList<WheelData> list = new ArrayList<>();
        // Metric hundreds of centimetres: a blank entry then 1 and 2, for 0 to 299 cm with the
        // other wheels.
        if (boolKG) {
            for (int i = 0; i <= 2; i++) {
                WheelData data = new WheelData();
                data.setName((i == 0 && i <= 2) ? " " : i + "");
                list.add(data);
            }
        } else {
            // Imperial feet: eight entries, 0 to 7.
            for (int i = 0; i < 8; i++) {
                WheelData data = new WheelData();
                data.setName(i < 8 ? i + "" : "" + i);
                list.add(data);
            }
        }

        return list;
    }

    /**
     * Tens digit 0 to 9 in metric. Imperial has one "ft" entry, which keeps the wheel layout the
     * same in both modes.
     */
    private ArrayList<WheelData> createDatas2() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            for (int i = 0; i <= 9; i++) {
                WheelData data = new WheelData();
                data.setName(i < 9 ? i + "" : "" + i);
                list.add(data);
            }
        } else {
            WheelData data = new WheelData();
            data.setName("ft");
            list.add(data);

        }
        return list;
    }

    /**
     * Units digit 0 to 9 in metric, inches 0 to 11 in imperial.
     */
    private ArrayList<WheelData> createDatas3() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            for (int i = 0; i < 10; i++) {
                WheelData data = new WheelData();
                data.setName(i < 10 ? i + "" : "" + i);
                list.add(data);
            }
        } else {
            for (int i = 0; i < 12; i++) {
                WheelData data = new WheelData();
                data.setName(i < 12 ? i + "" : "" + i);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * One-entry list naming the height unit for the current mode.
     */
    private ArrayList<WheelData> createDatas4() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            WheelData data = new WheelData();
            data.setName("cm");
            list.add(data);
        } else {
            WheelData data = new WheelData();
            data.setName("in");
            list.add(data);
        }
        return list;
    }


    /**
     * Weight wheels are kept as fields, not reused locals, so the unit toggle in onClick can reach
     * the first and fifth wheels and reload their data.
     */
    private WheelView firstweight, secondweight, thirdweight,fourthweight,fifthweight;

    /**
     * Same pattern as the height dialog. The five wheels write weight1 to weight5, and confirm
     * parses them into the kg or lbs value for the current mode.
     */
    public void WeightDialog() {
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.Material_App_BottomSheetDialog);
        dialog = LayoutInflater.from(this).inflate(R.layout.weightbottomview, null);

        // The wheel setups must run after the layout is inflated into dialog, because each one
        // looks up its wheel there.
        weightweel1();
        weightweel2();
        weightweel3();
        weightweel4();
        weightweel5();
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm= dialog.findViewById(R.id.confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (boolKG) {
                    // Trace: weight1 "1", weight2 "6", weight3 "5", weight4 ".5" join into
                    // "165.5", giving 165.5. A blank weight1 is dropped, so "7", "2", ".0" give
                    // 72.0. A zero value leaves the field text as it was.
                    valueWeightkg = Double.parseDouble(((weight1 == " " ? "" : weight1) +  weight2 + weight3 + weight4));
                    if (valueWeightkg != 0){
                        etWeight.setText((weight1 != " " ? weight1 : "") +  weight2 + weight3 + weight4 + " " + weight5 );
                    }
                } else {
                    // Identical parsing to the metric branch. Only the target field differs, so
                    // the number read from the wheels is taken as pounds here.
                    valueWeightlbs = Double.parseDouble(((weight1 == " " ? "" : weight1) +  weight2 + weight3 + weight4));
                    if (valueWeightlbs != 0){
                        etWeight.setText((weight1 != " " ? weight1 : "") +  weight2 + weight3 + weight4 + " " + weight5 );
                    }
                }
                mBottomSheetDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.contentView(dialog).show();

    }

    /**
     * First weight wheel: the hundreds digit, where position 0 shows and stores a blank.
     */
    private void weightweel1() {
        firstweight = dialog.findViewById(R.id.firstweight);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        firstweight.setWheelAdapter(adapter);
        firstweight.setWheelSize(5);
        firstweight.setWheelData(weight1());
        firstweight.setSkin(WheelView.Skin.Holo);
        firstweight.setLoop(false);
        firstweight.setWheelClickable(true);
        firstweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // A single space stands for zero hundreds. Confirm strips it before parsing, and
                // the label omits it.
                weight1 = (position == 0 ? " " : String.valueOf(position));
            }
        });
        firstweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData data) {
                WheelUtils.log("selected:" + position);
                weight1 = (position == 0 ? " " : String.valueOf(position));
            }
        });
    }

    /**
     * Tens digit 0 to 9, stored as the position text.
     */
    private void weightweel2() {
        secondweight = dialog.findViewById(R.id.secondweight);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        secondweight.setWheelAdapter(adapter);
        secondweight.setWheelSize(5);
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
     * Units digit 0 to 9, stored as the position text.
     */
    private void weightweel3() {
        thirdweight = dialog.findViewById(R.id.thirdweight);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        thirdweight.setWheelAdapter(adapter);
        thirdweight.setWheelSize(5);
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

    private void weightweel4() {
        fourthweight = dialog.findViewById(R.id.fourthweight);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        fourthweight.setWheelAdapter(adapter);
        fourthweight.setWheelSize(5);
        fourthweight.setWheelData(weight4());
        fourthweight.setSkin(WheelView.Skin.Holo);
        fourthweight.setLoop(false);
        fourthweight.setWheelClickable(true);
        fourthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // Stored with its leading point, so confirm can append it directly to form the
                // decimal number.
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
     * Unit wheel with one entry. Both listeners set weight5 from boolKG, not from the position.
     */
    private void weightweel5() {
        fifthweight= dialog.findViewById(R.id.fifthweight);
        SimpleWheelAdapter adapter = new SimpleWheelAdapter(Register_Activity2.this);
        fifthweight.setWheelAdapter(adapter);
        fifthweight.setWheelSize(5);
        fifthweight.setWheelData(weight5());
        fifthweight.setSkin(WheelView.Skin.Holo);
        fifthweight.setLoop(false);
        fifthweight.setWheelClickable(true);
        fifthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                if (boolKG) {
                    weight5 ="kg";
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
                    weight5 ="kg";
                } else {
                    weight5 = "lbs";
                }
            }
        });
    }

    /**
     * Hundreds entries: blank, 1, 2 in kg mode (up to 299.9) and blank, 1 to 5 in lbs mode (up to
     * 599.9).
     */
    private ArrayList<WheelData> weight1() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            for (int i = 0; i <= 2; i++) {
                WheelData data = new WheelData();
                data.setName((i == 0 && i <= 2) ? " " : i + "");
                list.add(data);
            }
        } else {
            for (int i = 0; i <= 5; i++) {
                WheelData data = new WheelData();
                data.setName((i == 0 && i <= 5) ? " " : i + "");
                list.add(data);
            }
        }

        return list;
    }

    /**
     * weight2 and weight3 build identical 0 to 9 digit lists.
     */
    private ArrayList<WheelData> weight2() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? i + "" : "" + i);
            list.add(data);
        }
        return list;
    }
    private ArrayList<WheelData> weight3() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? i + "" : "" + i);
            list.add(data);
        }
        return list;
    }
    /**
     * Decimal entries ".0" to ".9", matching the "." prefix the listeners add to weight4.
     */
    private ArrayList<WheelData> weight4() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? "."+i  : "." +i );
            list.add(data);
        }
        return list;
    }

    /**
     * One-entry unit list for weight: "kg" in metric, "lbs" in imperial.
     */
    private ArrayList<WheelData> weight5() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            WheelData data = new WheelData();
            data.setName("kg");
            list.add(data);
        } else {
            WheelData data = new WheelData();
            data.setName("lbs");
            list.add(data);
        }
        return list;
    }

    /**
     * Multiplies by 30.48 centimetres per foot. It shows whole centimetres but stores the
     * unrounded result. For example 5 ft 6 in (5.5) gives 167.64, shown as "167 cm".
     */
    public void convertFtTOcm(double value) {
        // Skips the conversion when no height has been confirmed yet, so toggling units on an
        // empty form changes only the label.
        if (etHeight.getText().toString().equalsIgnoreCase(""))
            return;
        if (value != 0) {
            double valueCM = value * 30.48;
            etHeight.setText((int) valueCM + " cm");
            valueHeightcm = valueCM;
        }
    }

    /**
     * Multiplies by 0.0328084 feet per centimetre. It shows the result rounded to whole inches, as
     * feet then " ft ", then inches then " in", and stores that rounded value in feet.
     */
    public void convertCmTOFt(double value) {
        if (etHeight.getText().toString().equalsIgnoreCase(""))
            return;
        if (value != 0) {
            double valueFt = value * 0.0328084;
            long inches = Math.round(valueFt * 12);
            etHeight.setText(inches / 12 + " ft " + inches % 12 + " in");
            valueHeightft = inches / 12.0;
        }
    }

    /**
     * Multiplies by 2.20462262 pounds per kilogram. The label shows one decimal, but the stored
     * value keeps full precision.
     */
    public void convertKgTOlbs(double value) {
        if (etWeight.getText().toString().equalsIgnoreCase(""))
            return;
        if (value != 0) {
            double valueLbs = value * 2.20462262;
            etWeight.setText(String.format("%.1f", valueLbs) + " lbs");
            valueWeightlbs = valueLbs;
        }
    }

    /**
     * Multiplies by 0.45359237 kilograms per pound. For example 165.5 gives 75.0699..., shown as
     * "75.1 kg" and stored as 75.1.
     */
    public void convertLbsTOKg(double value) {
        if (etWeight.getText().toString().equalsIgnoreCase(""))
            return;
        if (value != 0) {
            double valueKg = value * 0.45359237;
            etWeight.setText(String.format("%.1f", valueKg) + " kg");
            // Rounds through a Locale.US string, so parsing back never meets a comma separator.
            valueWeightkg = Double.parseDouble(String.format(Locale.US, "%.1f", valueKg));
        }
    }




    /**
     * Age in whole years: the year difference, minus one when today's day of the year is earlier
     * than the birth day of the year. Example: born in December and now in June, 24 calendar years
     * later, gives 23.
     */
    private int getAge(int year,int month,int day){
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)){
            age--;
        }

        return age;
    }

    /**
     * Shows the post-signup dialog, which is transparent and has no title. It closes on an outside
     * touch. Its Finish button is the only way shown here to move on to the home page.
     */
    public void dilaogcancel(){

        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.onBackPressed();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.signup_dialog);
        rimouskisb_Button btnDialog=dialog.findViewById(R.id.txtFinish);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home page with a swipe-left animation. finish() then removes this
                // screen, so Back does not return to the filled registration form.
                startActivity(new Intent(Register_Activity2.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(Register_Activity2.this);
                finish();
            }
        });
        dialog.show();
    }
}
