/*
 * Lets a signed-in user ask the server to email their readings of one category for a chosen date
 * range. On start it loads the user's profile to learn the account email, then loads a list of
 * known emails as autocomplete suggestions for the address field. The spinner sets the reading
 * type, two date pickers share one calendar and one listener and fill the from and to fields, and
 * the send button checks the form before sending the export request. Server callbacks close the
 * progress indicator, show results or errors, and on a 401 send the user back to login; a side
 * drawer moves to other screens.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
 * Acts as the listener for its drawer items and as the callback for the profile, email-list and
 * device-setup replies from DataManager, so the results of its own requests come back into this
 * same instance.
 */
public class ExportdataHIstoryActivity extends Activity implements View.OnClickListener, DataManager.GetProfilecallback, DataManager.newdevicesetupCallback, DataManager.AllEmailcallback {

    private static final int TIME_INTERVAL = 2000;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.spinnerCategory)
    Spinner spinnerCategory;
    /**
     * Server type string for the chosen category; starts as "BPM" to match spinner position 0, so
     * a send with no spinner change still has a valid type.
     */
    String Type = "BPM";
    /**
     * One listener serves both date fields; Datetype decides which field it writes.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    @BindView(R.id.fail)
    LinearLayout fail;
    @BindView(R.id.sucees)
    LinearLayout sucees;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.email)
    AutoCompleteTextView email;
    @BindView(R.id.a)
    RimouskiRegular_TextView tvTitle;
    @BindView(R.id.aaa)
    rimouskisb_TextView tvLabelFrom;
    @BindView(R.id.to_date)
    rimouskisb_TextView toDate;
    @BindView(R.id.fromedate)
    rimouskisb_TextView fromedate;
    @BindView(R.id.aaaa)
    rimouskisb_TextView tvLabelTo;
    @BindView(R.id.rr)
    RelativeLayout rlFrom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rra)
    RelativeLayout rlTo;
    @BindView(R.id.c)
    rimouskisb_TextView tvLabel;
    @BindView(R.id.phone)
    rimouskisb_TextView phone;
    @BindView(R.id.btn_send)
    rimouskisb_Button btnSend;
    /**
     * Shared by both date pickers, so each picker opens on the last date chosen in either field
     * rather than on that field's own date.
     */
    Calendar myCalendar;
    private DrawerLayout mDrawerLayout;
    private progresBar progress;
    private LinearLayout rlDrawer;
    private LinearLayout llshare, llReview, llExporting, llhome, llhistory, llReminder, llmanualentry, llacoount, llintegration, llmyDevice, llHelp, llDevice;
    private DataManager manager;
    private long mBackPressed;
    /**
     * Emailvalue stays empty until the profile reply arrives. Datetype is "from" or "to" once a
     * date field has been tapped.
     */
    String Emailvalue = "", Datetype = "";
    DataManager.AllEmailcallback allEmailCallback;
    /**
     * The position of each entry here is what the spinner listener turns into a type string.
     */
    private String[] categories = {"Blood Pressure Readings", "ECG Readings", "Weight Readings"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the screen opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exportdatahistory);
        // Must come before any use of the @BindView fields, such as the checkbox listener below;
        // until bind runs, those fields are null.
        ButterKnife.bind(this);
        manager = new DataManager();
        progress = new progresBar(this);
        // Kept so that onSuccess can pass this activity as the email-list callback when it chains
        // the second request.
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
        // The progress indicator stays up until the profile reply or a failure callback dismisses
        // it. The request is built from the user id, uid, client id and token saved in
        // preferences.
        progress.Show();
        getprofileRequest request = new getprofileRequest(SharedPrefrences.get_user_id(ExportdataHIstoryActivity.this), SharedPrefrences.get_uid(ExportdataHIstoryActivity.this), SharedPrefrences.get_clientid(ExportdataHIstoryActivity.this), SharedPrefrences.get_user_token(ExportdataHIstoryActivity.this));
        manager.GetProfile(request, ExportdataHIstoryActivity.this);


        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking locks the field to the account email; unchecking frees it for another
                // address and keeps its text.
                if (isChecked) {
                    // An empty Emailvalue means either the profile has no email or its reply has
                    // not arrived yet. In both cases the box is unticked again and the user is
                    // told to set an email.
                    if (Emailvalue.equalsIgnoreCase("")) {
                        email.setEnabled(true);
                        checkbox.setChecked(false);
                        // Building and showing the dialog is wrapped so that a failure to show it
                        // is only logged and does not crash the listener.
                        try {
                            new AlertDialog.Builder(ExportdataHIstoryActivity.this, R.style.DialogThemee)
                                    .setTitle("Alert!")
                                    .setMessage("Please update your Email-ID in your Account Settings.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Fills the field with the account email and disables it, so the address
                        // sent is the one from the profile.
                        email.setText(Emailvalue);
                        email.setEnabled(false);
                    }
                } else {
                    email.setEnabled(true);
                }

            }
        });
        spinnerCategory = findViewById(R.id.spinnerCategory);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories);

        spinnerCategory.setAdapter(arrayAdapter);

        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                // Maps the spinner position to the type string sent to the server, following the
                // order of categories. Position 1, "ECG Readings", sends "Pulse". If categories is reordered,
                // this mapping must be changed to match.
                if (postion == 0)
                    Type = "BPM";
                else if (postion == 1)
                    Type = "Pulse";
                else if (postion == 2)
                    Type = "Weight";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starts at the current date, so the first picker opens on today.
        myCalendar = Calendar.getInstance();
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The calendar is set one field at a time; monthOfYear is zero-based, the same as
                // Calendar.MONTH, so it needs no offset.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

    }

    /**
     * Formats the shared calendar as a three-letter month, a two-digit day, a slash and a
     * four-digit year. Locale.US keeps the month names in English whatever the device language is.
     * Any Datetype other than "from" writes to the to-date field.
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
        // Set before the dialog opens, because onDateSet reads Datetype only when the user
        // confirms a date.
        Datetype = "from";
        // Hides the keyboard, which may still be open from the email field, before the dialog
        // appears.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fromedate.getWindowToken(), 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Stops the user from picking any day after today in the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();

    }

    @OnClick(R.id.to_date)
    void toDateClick() {
        // Marks the to-date field as the target for the next onDateSet, the same way fromDateClick marks the
        // from-date field.
        Datetype = "to";
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toDate.getWindowToken(), 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();

    }

    /**
     * The checks run in a fixed order and only the first failing one shows its dialog. The order
     * is: empty email, badly formed email, missing from date, missing to date. Only when all of
     * them pass is the progress shown and the request sent.
     */
    @OnClick(R.id.btn_send)
    void ExportClick() {
        // Trimming means an email field holding only spaces counts as empty.
        if (email.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Please enter email")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();


        } else if (!UtilsMethods.validateEmailId(email.getText().toString().trim())) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Incorrect Email Format")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();

        } else if (fromedate.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Please enter from date")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        } else if (toDate.getText().toString().trim().length() == 0) {
            new AlertDialog.Builder(this, R.style.DialogThemee)
                    .setTitle("Email!")
                    .setMessage("Please enter to date")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        } else {
            progress.Show();
            // The dates are sent exactly as displayed ("MMM dd/yyyy"), not as a parsed date value.
            // The email text is sent trimmed, as it was validated.
            exportrequest exportRequest = new exportrequest(Type, fromedate.getText().toString(), toDate.getText().toString(), email.getText().toString().trim());
            // The uid, client id and token from preferences go with the request body. The reply or
            // error arrives later through one of this activity's callbacks.
            manager.exportmanualentries(SharedPrefrences.get_uid(ExportdataHIstoryActivity.this), SharedPrefrences.get_clientid(ExportdataHIstoryActivity.this), SharedPrefrences.get_user_token(ExportdataHIstoryActivity.this), exportRequest, this);

        }
    }


    @OnClick(R.id.phone)
    void onCallClick() {
        // ACTION_DIAL only opens the dialer with the number already filled in; the user still has
        // to place the call.
        Intent intentOptions = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18005550100", null));
        startActivity(intentOptions);
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    /**
     * Opens and closes the drawer panel found in onCreate, inside mDrawerLayout.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }


    @Override
    public void onClick(View v) {
        // Each navigation entry starts its screen, plays the swipe animation and then finishes
        // this activity, so going back does not return here.
        switch (v.getId()) {
            case R.id.llShare:
                CloseDrawer();
                // Opens a chooser for sharing a plain-text recommendation. Any exception while
                // starting it is swallowed and nothing is shown.
                try {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");

                    share.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n");

                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {
                }
                break;
            // Export is the current screen, so this entry only closes the drawer.
            case R.id.llExporting:
                CloseDrawer();

                break;
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llHelp:
                // Globals.Value is set before the help screen starts; its value is left for later
                // code to read.
                Globals.Value = "Help";
                startActivity(new Intent(ExportdataHIstoryActivity.this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
            case R.id.llDevice:
                CloseDrawer();
                startActivity(new Intent(ExportdataHIstoryActivity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(ExportdataHIstoryActivity.this);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onSuccess(int statusCode, getprofileResponse body) throws JsonIOException {
        progress.Dismiss();
        // Both branches store the same text in the end; an empty string leaves the checkbox unable
        // to fill the field.
        if (body.getData().getEmail().equalsIgnoreCase("")) {
            Emailvalue = "";
        } else {
            Emailvalue = body.getData().getEmail();
        }
        manager.GetAllEmail(SharedPrefrences.get_uid(ExportdataHIstoryActivity.this), SharedPrefrences.get_clientid(ExportdataHIstoryActivity.this), SharedPrefrences.get_user_token(ExportdataHIstoryActivity.this), allEmailCallback);

    }


    @Override
    public void onSucess(int statusCode, newdevicesetupResponse body) throws JsonIOException {
        progress.Dismiss();
        new AlertDialog.Builder(this, R.style.DialogThemee)
                .setTitle(body.getStatus())
                .setMessage(body.getMessage())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    @Override
    public void onSucess(int statusCode, AllEmailresponse body) throws JsonIOException {

        // The array is sized from the list so that each record fills exactly one slot.
        String[] emails = new String[body.getData().size()];
        for (int i = 0; i < body.getData().size(); i++) {
            emails[i] = body.getData().get(i).getEmail();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, emails);
        email.setThreshold(1);//will start working from first character
        email.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
    }

    @Override
    public void onError(int statusCode, ResponseBody errorBody) {
        progress.Dismiss();
        if (statusCode == 401) {
            try {
                // The error body is expected to be JSON with an "errors" string. If it is not, the
                // session ends at once, without the dialog.
                JSONObject object = new JSONObject(errorBody.string());
                new AlertDialog.Builder(this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The login flag is cleared before the login screen starts, and
                                // this activity is then finished so it can't be reached with Back.
                                SharedPrefrences.set_loginbool(ExportdataHIstoryActivity.this, false);
                                Intent intent = new Intent(ExportdataHIstoryActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(ExportdataHIstoryActivity.this, false);
                startActivity(new Intent(ExportdataHIstoryActivity.this, LoginActivity.class));
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(ExportdataHIstoryActivity.this, false);
                startActivity(new Intent(ExportdataHIstoryActivity.this, LoginActivity.class));
                finish();
            }
        } else if (statusCode == 422) {
            try {
                JSONObject object = new JSONObject(errorBody.string());
                new AlertDialog.Builder(this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataHIstoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataHIstoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                JSONObject object = new JSONObject(errorBody.string());
                new AlertDialog.Builder(this, R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(object.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataHIstoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ExportdataHIstoryActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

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


}
