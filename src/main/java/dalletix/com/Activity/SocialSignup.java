/*
 * Collects the remaining profile details (birthday, height, weight, gender and terms consent) for
 * a user arriving from a social login, whose name, email, id and provider come in as intent
 * extras. onCreate routes every tappable view to the single onClick switch. That switch toggles
 * the gender highlight, opens a date picker that writes back through updateLabel, hides the
 * keyboard, or validates the form with checkFields before showing the progress bar. Every
 * DataManager callback dismisses that progress bar first. On success, the returned id and token
 * are stored in shared preferences with the login flag, and then dilaogcancel offers the move to
 * the home page.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.io.IOException;
import java.text.SimpleDateFormat;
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
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

public class SocialSignup extends AppCompatActivity implements View.OnClickListener, DataManager.Signupcallback, DataManager.Socialcallback {
    private rimouskisb_TextView signup, etHeight, etWeight;
    private TextView txtMale, txtFemale, txtother;
    private boolean clickEvent = true;
    /**
     * Gender starts as "Male", so a user who never taps a gender option keeps that value.
     */
    String Gender = "Male", Fname, Lname, email, id, Provider;
    Bundle bundle;
    private progresBar progresbar;
    private rimouskisb_Edittext etBday;
    private LinearLayout llViewClick;
    Date date1;
    /**
     * Holds the chosen birthday. It starts at the current moment, so the picker first opens on
     * today and afterwards reopens on the last date picked.
     */
    Calendar myCalendar;
    private DataManager datamanager;
    DataManager.Socialcallback callsocial;
    private CheckBox checkbox;
    String pswd, versionName;
    /**
     * Formatted birthday text, empty until a date is picked, and always the same string that
     * etBday shows.
     */
    String TimeSplit = "";
    DatePickerDialog.OnDateSetListener dateSetListener;
    Float Version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.register_activity2);
        // The activity itself serves as the Socialcallback.
        callsocial = SocialSignup.this;

        progresbar = new progresBar(SocialSignup.this);
        datamanager = new DataManager();

        signup = findViewById(R.id.signup);
        signup.setOnClickListener(this);

        txtMale = findViewById(R.id.txtMale);
        txtMale.setOnClickListener(this);

        txtother = findViewById(R.id.txtother);
        txtother.setOnClickListener(this);

        txtFemale = findViewById(R.id.txtFemale);
        txtFemale.setOnClickListener(this);

        etBday = findViewById(R.id.et_bday);
        etHeight = findViewById(R.id.et_height);
        etWeight = findViewById(R.id.et_weight);
        checkbox = findViewById(R.id.checkbox);

        etBday.setOnClickListener(this);

        llViewClick = findViewById(R.id.llViewClick);
        llViewClick.setOnClickListener(this);

        myCalendar = Calendar.getInstance();

        // Copies each picked component into myCalendar, then refreshes the field. monthOfYear is
        // zero-based like Calendar.MONTH, so it is stored unchanged.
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

        // Profile data handed over from the social login screen
        bundle = getIntent().getExtras();
        // Without extras the profile strings stay null.
        if (bundle != null){
            Fname = bundle.getString("givenname");
            Lname = bundle.getString("familyname");
            email = bundle.getString("email");
            id = bundle.getString("id");
            Provider = bundle.getString("type");
        }

        // Reads this app's own version name and also keeps it as a float in Version.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            Version = Float.parseFloat(versionName);
            Log.e("versionName", ">>>>>>>>>>> " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats myCalendar with the US locale, so month names are always English; for example 5
     * March 1990 becomes "Mar 05/1990", which is written to both TimeSplit and the birthday field.
     */
    private void updateLabel() {
        String myFormat = "MMM dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        TimeSplit = (sdf.format(myCalendar.getTime()));
        etBday.setText(TimeSplit);
    }

    @Override
    public void onClick(View v) {
        // One dispatcher, keyed on view id, for every listener registered in onCreate.
        switch (v.getId()) {
            case R.id.signup:
                // The progress bar appears only when every check passes; otherwise checkFields has
                // already flagged the first problem.
                if (checkFields()) {
                    progresbar.Show();
                }
                break;

            // Each gender case gives the chosen option the blackhover background with white text
            // and resets the other two to greayhoverlogin with black text, so exactly one option
            // looks selected.
            case R.id.txtMale:
                Gender = "Male";
                txtMale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtMale.setTextColor(Color.parseColor("#ffffff"));
                txtFemale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#000000"));
                break;

            case R.id.txtFemale:
                Gender = "Female";
                txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtother.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setTextColor(Color.parseColor("#ffffff"));
                txtMale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#000000"));
                break;

            case R.id.txtother:
                Gender = "Other";
                txtMale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtFemale.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtother.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtFemale.setTextColor(Color.parseColor("#000000"));
                txtMale.setTextColor(Color.parseColor("#000000"));
                txtother.setTextColor(Color.parseColor("#ffffff"));
                break;

            case R.id.et_bday :
                // The picker opens on the date held in myCalendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SocialSignup.this, dateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // A maximum of the current time keeps future birthdays out of the picker.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.llViewClick :
                CommonUtilities.hideSoftKeyboard(SocialSignup.this);
                break;
        }
    }

    /**
     * Checks run in a fixed order (birthday, height, weight, then the terms checkbox) and stop at
     * the first failure, so each tap shakes one field or shows one toast. trim() makes a value of
     * only spaces count as empty.
     */
    public boolean checkFields(){
        if (etBday.getText().toString().trim().length() == 0){
            UtilsMethods.ShakeEditText(etBday);
            return false;
        }
        else if (etHeight.getText().toString().trim().length() == 0){
            UtilsMethods.ShakeEditText(etHeight);
            return false;
        }
        else if (etWeight.getText().toString().trim().length() == 0){
            UtilsMethods.ShakeEditText(etWeight);
            return false;
        }
        else if (!checkbox.isChecked()){
            Toast.makeText(SocialSignup.this, "Please Check Terms & Conditons.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onSucess(int requestCode, signup_response response) throws JSONException {
        progresbar.Dismiss();
        SharedPrefrences.set_user_id(SocialSignup.this, response.getData().getId());
        SharedPrefrences.set_user_token(SocialSignup.this, response.getData().getToken());
        SharedPrefrences.set_loginbool(SocialSignup.this, true);
        dilaogcancel();
    }

    @Override
    public void onError(int requestCode, ResponseBody error) {
        progresbar.Dismiss();
        try {
            JSONObject jObjError = new JSONObject(error.string());
            new AlertDialog.Builder(SocialSignup.this, R.style.DialogThemee).setTitle("Error!").setMessage(jObjError.getString("errors")).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(SocialSignup.this, "Error", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SocialSignup.this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        progresbar.Dismiss();
        Toast.makeText(SocialSignup.this, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkFailur() {
        progresbar.Dismiss();
        Toast.makeText(SocialSignup.this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a title-less dialog with a transparent window background over the form. Only its
     * finish button moves on: it starts HomePage_Activity and finishes this activity so back does
     * not return here. A touch outside only closes the dialog.
     */
    public void dilaogcancel(){
        final Dialog dialog = new Dialog(SocialSignup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.signup_dialog);

        rimouskisb_Button btnDialog = dialog.findViewById(R.id.txtFinish);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SocialSignup.this, HomePage_Activity.class);
                startActivity(i);
                finish();
                Animatoo.animateSwipeLeft(SocialSignup.this);
            }
        });
        dialog.show();
    }


}
