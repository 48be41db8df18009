/*
 * Lets the user email an export of one reading category over a chosen date range, and hosts a
 * navigation drawer that leads to other screens. On creation it requests the profile. That reply
 * stores the account email and then requests the list of known emails, which feeds the address
 * field's suggestions. The spinner sets Type, and the two date pickers share myCalendar and
 * Datetype to fill their labels. The checkbox reads the stored profile email to fill the address
 * field. Sending checks the form in a fixed order and posts the export, and the DataManager
 * callbacks implemented here close the progress indicator.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.Export.AllEmailresponse;
import dalletix.com.Retro_Model.Export.exportrequest;
import dalletix.com.Retro_Model.Profile.getprofileRequest;
import dalletix.com.Retro_Model.Profile.getprofileResponse;
import dalletix.com.Retro_Model.newdevicesetupResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * Registers itself as the listener for drawer rows and as the DataManager callback for the
 * profile, export and email-list requests, so the replies to all three requests land in methods of
 * this activity.
 */
public class ExportdataActivity extends Activity implements View.OnClickListener, DataManager.GetProfilecallback, DataManager.newdevicesetupCallback, DataManager.AllEmailcallback {

    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer, llshare, llReview, llExporting, llhome, llhistory, llReminder, llmanualentry, llacoount,
            llintegration, llmyDevice, llDevice, llHelp;
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press never counts
     * as a double tap.
     */
    private long mBackPressed;
    /**
     * Window in milliseconds within which a second back press closes the whole task instead of
     * returning to the home screen.
     */
    private static final int TIME_INTERVAL = 2000;

    @BindView(R.id.rr)
    RelativeLayout rlFrom;

    @BindView(R.id.rra)
    RelativeLayout rlTo;

    @BindView(R.id.a)
    RimouskiRegular_TextView tvTitle;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.fail)
    LinearLayout fail;

    @BindView(R.id.sucees)
    LinearLayout sucees;

    @BindView(R.id.aaa)
    rimouskisb_TextView tvLabelFrom;

    @BindView(R.id.spinnerCategory)
    Spinner spinnerCategory;

    @BindView(R.id.fromedate)
    rimouskisb_TextView fromedate;

    @BindView(R.id.aaaa)
    rimouskisb_TextView tvLabelTo;

    @BindView(R.id.to_date)
    rimouskisb_TextView toDate;

    @BindView(R.id.c)
    rimouskisb_TextView tvLabel;

    @BindView(R.id.email)
    AutoCompleteTextView email;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.phone)
    rimouskisb_TextView phone;

    @BindView(R.id.btn_send)
    rimouskisb_Button btnSend;


    /**
     * Holds this activity as the email-list callback. onSuccess passes it to GetAllEmail.
     */
    DataManager.AllEmailcallback allEmailCallback;
    private DataManager manager;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * A single calendar shared by both date pickers. Whichever date was picked last is where the
     * next picker opens.
     */
    Calendar myCalendar;
    private progresBar progress;
    /**
     * Emailvalue stays empty until the profile reply arrives. Type defaults to "BPM" to match
     * spinner position 0. Datetype records which date label the picker result goes to.
     */
    String Emailvalue = "", Type = "BPM", Datetype = "";
    /**
     * The order matters: onItemSelected maps positions 0, 1 and 2 to the request types "BPM",
     * "Pulse" and "Weight".
     */
    private String[] categories = {"Blood Pressure Readings", "ECG Readings", "Weight Readings"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the first layout already covers
        // the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exportdata);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout. Before this call they are null.
        ButterKnife.bind(this);
        manager = new DataManager();
        progress = new progresBar(this);
        allEmailCallback = this;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlDrawer = findViewById(R.id.rlDrawer);
        llshare = findViewById(R.id.llShare);
        llshare.setOnClickListener(this);
        llReview = findViewById(R.id.llReview);
        llReview.setOnClickListener(this);
        llExporting = findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);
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
        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);

        // The progress indicator stays up until the profile reply or one of the failure callbacks
        // dismisses it.
        progress.Show();
        getprofileRequest request = new getprofileRequest(SharedPrefrences.get_user_id(ExportdataActivity.this), SharedPrefrences.get_uid(ExportdataActivity.this),
                SharedPrefrences.get_clientid(ExportdataActivity.this), SharedPrefrences.get_user_token(ExportdataActivity.this));
        // Starts the startup chain. onSuccess(getprofileResponse) stores the email and only then
        // asks for the email list.
        manager.GetProfile(request, ExportdataActivity.this);

        // Ticking the box puts the profile email into the field and locks the field. Unticking
        // unlocks the field for typing.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // If the profile has no email yet, or has not arrived, the tick is undone at
                    // once. That re-runs this listener with false, which keeps the field editable.
                    // An alert then asks the user to add an email.
                    if (Emailvalue.equalsIgnoreCase("")){
                        email.setEnabled(true);
                        checkbox.setChecked(false);
                        try {
                            new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                                    .setTitle("Alert!")
                                    .setMessage("Please update your Email-ID in your Account Settings.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialoginterface, int i) {
                                            dialoginterface.dismiss();

                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    else {
                        // The field is disabled so the exported address stays the profile email
                        // while the box is ticked.
                        email.setText(Emailvalue);
                        email.setEnabled(false);
                    }

                }
                else {
                    email.setEnabled(true);
                    // The box is already unchecked here, so this call does not fire the listener
                    // again.
                    checkbox.setChecked(false);
                }
            }
        });
        spinnerCategory = findViewById(R.id.spinnerCategory);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories);

        // attaching data adapter to spinner
        spinnerCategory.setAdapter(dataAdapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1, labelled "ECG Readings", sends the type "Pulse". If no selection
                // event arrives, Type keeps its default "BPM".
                if (position == 0) {
                    Type = "BPM";

                } else if (position == 1) {
                    Type = "Pulse";

                } else if (position == 2) {
                    Type = "Weight";

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        myCalendar = Calendar.getInstance();

        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Calendar.MONTH is zero-based, like the monthOfYear the picker passes, so the
                // value is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
    }

    /**
     * Formats myCalendar into the label picked by Datetype. Any value other than "from" writes the
     * "to" label. With the pattern "MMM dd/yyyy" and Locale.US, the fifth day shows as "05" after
     * an English three-letter month, followed by a slash and the four-digit year.
     */
    private void updateLabel() {

        String myFormat = "MMM dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        if (Datetype.equalsIgnoreCase("from")) {
            fromedate.setText(sdf.format(myCalendar.getTime()));

        } else {
            toDate.setText(sdf.format(myCalendar.getTime()));

        }
    }

    @OnClick(R.id.fromedate)
    void fromDateClick() {
        // Set before the dialog opens, so updateLabel knows to write the "from" label when the
        // date is chosen.
        Datetype = "from";
        // Hides the soft keyboard, which may still be open from the email field, so it does not
        // cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fromedate.getWindowToken(), 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(ExportdataActivity.this,
                dateSetListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Blocks picking a future day. The picker opens on myCalendar, which may hold the date
        // last picked for either label.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @OnClick(R.id.to_date)
    void toDateClick() {
        // Set to "to" so the shared dateSetListener writes this label and not the "from" label.
        Datetype = "to";
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toDate.getWindowToken(), 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(ExportdataActivity.this,
                dateSetListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    @OnClick(R.id.btn_send)
    void ExportClick() {
        // Checks run in order: empty email, email format, then the from date and the to date. Only
        // the first failing check shows an alert, and nothing is sent until all pass.
        if (email.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Please enter email")
                    .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        else if (!UtilsMethods.validateEmailId(email.getText().toString().trim())) {
            new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Incorrect Email Format")
                    .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (fromedate.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)

                    .setMessage("Please enter from date")
                    .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (toDate.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)

                    .setMessage("Please enter to date")
                    .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // The indicator stays up until onSucess(newdevicesetupResponse), onError or a failure
            // callback dismisses it.
            progress.Show();
            // Sends the dates as shown and the email trimmed, as it was checked. The reply arrives
            // in onSucess with newdevicesetupResponse, or in onError.
            exportrequest exportrequest = new exportrequest(Type, fromedate.getText().toString(), toDate.getText().toString(), email.getText().toString().trim());
            manager.exportmanualentries(SharedPrefrences.get_uid(ExportdataActivity.this), SharedPrefrences.get_clientid(ExportdataActivity.this), SharedPrefrences.get_user_token(ExportdataActivity.this), exportrequest, ExportdataActivity.this);

        }
    }

    @OnClick(R.id.phone)
    void onCallClick() {
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18005550100", null));
        startActivity(intent);
    }


    @OnClick(R.id.back)
    void backClick() {
        // The back arrow toggles the drawer rather than leaving the screen.
        if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
            CloseDrawer();
        } else {
            OpenDrawer();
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

        // Each navigation row closes the drawer, starts its screen with a left swipe and finishes
        // this activity, so this screen is not kept on the back stack.
        switch (v.getId()) {
            // This row leads to the current screen, so it only closes the drawer.
            case R.id.llExporting:
                CloseDrawer();

                break;
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;

            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;

            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;

            case R.id.llDevice:
                CloseDrawer();
                startActivity(new Intent(ExportdataActivity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llHelp:
                // Stores "Help" in the shared Globals.Value before the web view screen starts.
                // This row does not close the drawer, since the activity finishes anyway.
                Globals.Value = "Help";
                startActivity(new Intent(this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(ExportdataActivity.this);
                finish();
                break;
            case R.id.llShare:
                CloseDrawer();
                // Any failure to start the share chooser is swallowed and the drawer stays closed.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n");
                    // Wrapping the intent in a chooser shows the app picker every time, instead of
                    // a remembered default app.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {

        // For example, a press at 10000 ms followed by one at 11500 ms gives 10000 + 2000 > 11500,
        // so the app closes. Any other press goes to the home screen and finishes this activity.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            // finishAffinity closes every activity of this task, not just this one.
            finishAffinity();
            super.onBackPressed();
        } else {
            Intent i = new Intent(ExportdataActivity.this, HomePage_Activity.class);
            startActivity(i);
            Animatoo.animateSwipeRight(ExportdataActivity.this);
            finish();
            Toast.makeText(ExportdataActivity.this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on both branches, so the next press is always timed against this one.
        mBackPressed = System.currentTimeMillis();
    }

    @Override
    public void onNetworkFailur() {
        progress.Dismiss();
    }

    @Override
    public void onSuccess(int code, getprofileResponse response) throws JsonIOException {
        progress.Dismiss();
        // Either branch ends with Emailvalue equal to the profile email. An empty email leaves the
        // checkbox unable to fill the field.
        if (response.getData().getEmail().equalsIgnoreCase("")) {
            Emailvalue = "";


        } else {
            Emailvalue = response.getData().getEmail();


        }

        // The email list is requested only after the profile succeeds. A failed profile request
        // therefore leaves the field without suggestions.
        manager.GetAllEmail(SharedPrefrences.get_uid(ExportdataActivity.this), SharedPrefrences.get_clientid(ExportdataActivity.this), SharedPrefrences.get_user_token(ExportdataActivity.this), allEmailCallback);


    }

    @Override
    public void onSucess(int StatusCode, newdevicesetupResponse response) throws JsonIOException {
        progress.Dismiss();
        new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                .setTitle(response.getStatus())
                .setMessage(response.getMessage())

                .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shared by all three requests. The body is read once with string(), so it cannot be read
     * again. All branches expect a JSON object with an "errors" string; a body that fails to parse
     * logs a 401 out at once and gives a short "Error" toast otherwise.
     */
    @Override
    public void onError(int StatusCode, ResponseBody Error) {
        progress.Dismiss();
        // A 401 alert cannot be cancelled. The user must tap Ok, which logs them out and opens the
        // login screen.
        if (StatusCode == 401) {
            try {

                JSONObject object = new JSONObject(Error.string());
                new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))
                        .setCancelable(false)
                        .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The saved login flag is cleared before the login screen starts,
                                // so the session is not treated as logged in again.
                                SharedPrefrences.set_loginbool(ExportdataActivity.this, false);
                                Intent intent = new Intent(ExportdataActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(ExportdataActivity.this, false);
                startActivity(new Intent(ExportdataActivity.this, LoginActivity.class));
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(ExportdataActivity.this, false);
                startActivity(new Intent(ExportdataActivity.this, LoginActivity.class));
                finish();
            }

        } else if (StatusCode == 422) {
            try {

                JSONObject object = new JSONObject(Error.string());
                new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))

                        .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {

                JSONObject object = new JSONObject(Error.string());
                new AlertDialog.Builder(ExportdataActivity.this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))

                        .setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure() {
        progress.Dismiss();
    }

    @Override
    public void onFaliure() {

        progress.Dismiss();
    }

    @Override
    public void onSucess(int StatusCode, AllEmailresponse response) throws JsonIOException {


        // Copies each entry's email into an array in server order. An empty list gives a
        // zero-length array, so no suggestions appear.
        String[] emails = new String[response.getData().size()];
        for (int i = 0; i < response.getData().size(); i++) {
            emails[i] = response.getData().get(i).getEmail();
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, emails);
        // Suggestions appear after one typed character.
        email.setThreshold(1);
        email.setAdapter(adapter);
    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
    }

}
