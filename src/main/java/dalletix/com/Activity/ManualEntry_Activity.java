/*
 * Records one manual health reading (blood pressure, pulse or weight) with a date, time and notes,
 * and sends it to the server through DataManager.AddManual. The spinner choice sets Type, and Type
 * drives three things: which inputs are visible, which fields checkFields requires, and which
 * slots of the addmanualrequest are filled on submit. Weight is not typed in; it is assembled from
 * five wheels in a bottom sheet into the weight1..weight5 strings, and boolKG switches the unit
 * and converts the last value. The date picker writes a MM/dd/yyyy label plus a reordered
 * allDatebackend string, which the request uses instead of the label. Server results come back
 * through the DataManager callbacks, and drawer items start other screens, most of them finishing
 * this one.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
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
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.R;
import dalletix.com.Retro_Model.addmanualrequest;
import dalletix.com.Retro_Model.addmanualresponse;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * Serves as the single click handler for every view registered with setOnClickListener(this), and
 * as the callback target that DataManager calls when an AddManual request completes.
 */
public class ManualEntry_Activity extends AppCompatActivity implements View.OnClickListener, DataManager.AddManualCallback {
    private TextView btSubmit, ettime, date;
    private LinearLayout viewClick, llPulseSys, llDia;
    private EditText editSys, editDia, editecgPulse , editPulse, editWeight , etnotes;
    /**
     * The order matters: positions 0, 1 and 2 are matched in onItemSelected, and the "flag" extra
     * is mapped to the same positions.
     */
    private String[] categories = {"Blood Pressure", "Pulse", "Weight"};
    private ImageView imgSystolic, imgDiastolic , back;
    /**
     * Holds one of "BPM", "Pulse" or "Weight". It is compared case-insensitively in checkFields
     * and on submit, and it is sent unchanged as the request's type field.
     */
    String Type = "BPM";
    private ImageView imgArrow;
    /**
     * Window in milliseconds within which a second back press exits the whole task instead of
     * returning home.
     */
    private static final int TIME_INTERVAL = 2000;
    private WheelView simpleWheelView;
    BottomSheetDialog mBottomSheetDialog;
    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer;
    private Spinner spinnerCategory;
    private TextView txtLabelHeight , txtWeight , txtPulse, txtecgPulse;
    /**
     * false means pounds and true means kilograms; it decides the first-wheel range, the unit
     * wheel, the label text and which stored weight value is submitted.
     */
    private boolean boolKG = false;
    /**
     * Last weight in each unit, set either by confirming the wheel sheet or by a unit conversion;
     * a value of 0.0 blocks both the conversion and the text update.
     */
    private double valueWeightlbs = 0.0;
    private double valueWeightkg = 0.0;
    /**
     * Pieces of the weight captured from each wheel: a hundreds digit or " " for blank, a tens
     * digit, a units digit, a ".d" decimal, and the unit text. The confirm button concatenates the
     * first four.
     */
    String weight1 = "", weight2 = "", weight3 = "", weight4 = "", weight5 = "";
    private WheelView firstweight, secondweight, thirdweight, fourthweight, fifthweight;
    /**
     * Root view of the weight bottom sheet; WeightDialog inflates it before the weightweel methods
     * look up their wheels inside it.
     */
    View weightSheetView;
    /**
     * allDatebackend is written only by updateLabel and is the date actually sent, so the user
     * must pick a date before submitting.
     */
    String Provider = "", allDatebackend = "";
    Calendar myCalendar;
    TimePickerDialog timepickerdialog;
    private int CalendarHour, CalendarMinute;
    /**
     * Holds "AM" or "PM" for the most recent time picked in Timeset.
     */
    String amPm;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private progresBar progress;
    /**
     * Time of the last back press, starting at 0, so the first press always takes the return-home
     * branch.
     */
    private long mBackPressed;
    private LinearLayout llshare, llExporting, llhome, llacoount, llhistory, llReminder, llintegration, llmanualentry, llDevice, llmyDevice, llHelp;
    Dialog savedDialog;
    private DataManager manager;
    String id;
    String flag= "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is first laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.manual_entery_activity);
        progress = new progresBar(ManualEntry_Activity.this);
        manager = new DataManager();
        spinnerCategory = findViewById(R.id.spinnerCategory);
        imgArrow = findViewById(R.id.imgArrow);
        // Arriving with a "flag" extra fixes the category: the spinner is disabled and its arrow
        // hidden, and the flag value picks the selection further down.
        if (getIntent().hasExtra("flag")) {
            flag= getIntent().getStringExtra("flag");
            spinnerCategory.setEnabled(false);
            spinnerCategory.setClickable(false);
            imgArrow.setVisibility(View.GONE);
        } else {
            spinnerCategory.setEnabled(true);
            spinnerCategory.setClickable(true);
            imgArrow.setVisibility(View.VISIBLE);
        }

        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        imgSystolic = findViewById(R.id.imgSystolic);
        imgSystolic.setOnClickListener(this);
        btSubmit = findViewById(R.id.btSubmit);
        btSubmit.setOnClickListener(this);
        ettime = findViewById(R.id.ettime);
        etnotes = findViewById(R.id.etnotes);
        ettime.setOnClickListener(this);
        imgDiastolic = findViewById(R.id.imgDiastolic);
        imgDiastolic.setOnClickListener(this);
        viewClick = findViewById(R.id.viewClick);
        viewClick.setOnClickListener(this);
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
        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        txtLabelHeight = findViewById(R.id.txtLabelHeight);
        // The screen starts in pounds mode, so the link offers switching to kilograms; the same
        // text is restored when onClick switches back.
        SpannableString content = new SpannableString("I would rather use kg");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtLabelHeight.setText(content);
        boolKG = false;
        txtLabelHeight.setOnClickListener(this);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, categories);
        spinnerCategory.setAdapter(adapter);
        // Each selection first hides every type-specific input through Reset, then shows only the
        // inputs for the chosen category and clears the date and time labels so they must be
        // picked again.
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Reset();
                if (position == 0) {
                    llPulseSys.setVisibility(View.VISIBLE);
                    llDia.setVisibility(View.VISIBLE);
                    editSys.setVisibility(View.VISIBLE);
                    editDia.setVisibility(View.VISIBLE);
                    txtecgPulse.setVisibility(View.VISIBLE);
                    editecgPulse.setVisibility(View.VISIBLE);
                    Type = "BPM";
                    ettime.setText("");
                    date.setText("");
                } else if (position == 1) {
                    txtPulse.setVisibility(View.VISIBLE);
                    editPulse.setVisibility(View.VISIBLE);
                    ettime.setText("");
                    date.setText("");
                    Type = "Pulse";
                } else {
                    if (position == 2) {
                        txtWeight.setVisibility(View.VISIBLE);
                        editWeight.setVisibility(View.VISIBLE);
                        txtLabelHeight.setVisibility(View.VISIBLE);
                        Type = "Weight";
                        ettime.setText("");
                        date.setText("");

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // "BP" maps to position 0, "ECG" to position 1 (Pulse) and "Weight" to position 2. Any
        // other non-empty flag leaves the default selection, which is Blood Pressure.
        if (!flag.equalsIgnoreCase("")) {
            if (flag.equalsIgnoreCase("BP")) {
                spinnerCategory.setSelection(0);
            } else {
                if (flag.equalsIgnoreCase("ECG")) {
                    spinnerCategory.setSelection(1);
                } else {
                    if (flag.equalsIgnoreCase("Weight")) {
                        spinnerCategory.setSelection(2);
                    }
                }
            }
        }
        // The selection listener above reads these fields. Spinner selection callbacks are
        // delivered after onCreate returns, and by then these lookups have assigned them.
        llPulseSys = findViewById(R.id.llPulseSys);
        llDia = findViewById(R.id.llDia);
        editSys = findViewById(R.id.editSys);
        editDia = findViewById(R.id.editDia);
        editecgPulse = findViewById(R.id.editecgPulse);
        editPulse = findViewById(R.id.editPulse);
        editWeight = findViewById(R.id.editWeight);
        date = findViewById(R.id.date);
        txtPulse = findViewById(R.id.txtPulse);
        txtecgPulse = findViewById(R.id.txtecgPulse);
        txtWeight = findViewById(R.id.txtWeight);

        // editWeight gets a click listener so tapping it opens the wheel sheet instead of relying
        // on typed input.
        date.setOnClickListener(this);
        editWeight.setOnClickListener(this);

        // Shared with the date picker, which both opens at this calendar's date and writes the
        // chosen date back into it. Timeset replaces the instance with the current time.
        myCalendar = Calendar.getInstance();

        // The picker's monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored
        // unchanged; updateLabel then turns the calendar into text.
        dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        // Pressing Enter in a value field hides the keyboard and opens the date picker, leading
        // the user straight to the next required input. Returning true consumes the key so no
        // newline is inserted.
        editDia.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editDia.getWindowToken(), 0);
                    date.performClick();
                    return true;
                }
                return false;
            }
        });


        // The same Enter-to-date-picker chaining, applied to the pulse field of the blood pressure
        // form.
        editecgPulse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editecgPulse.getWindowToken(), 0);
                    date.performClick();
                    return true;
                }
                return false;
            }
        });


        // The same chaining, applied to the pulse-only form.
        editPulse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editPulse.getWindowToken(), 0);
                    date.performClick();
                    return true;
                }
                return false;
            }
        });

        // The same chaining for the weight field, which is normally filled from the wheel sheet.
        editWeight.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editWeight.getWindowToken(), 0);
                    date.performClick();
                    return true;
                }
                return false;
            }
        });
        // Dismisses any keyboard opened for an initially focused field as the screen appears.
        hideKeyboard(ManualEntry_Activity.this);
    }

    /**
     * Called only from dateSetListener, so the label and allDatebackend are both refreshed from
     * myCalendar each time a date is chosen.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        date.setText(sdf.format(myCalendar.getTime()));
        String formattedDate=sdf.format(myCalendar.getTime());
        // The backend expects the date as dd/MM/yyyy
        try {
            // With the fixed MM/dd/yyyy pattern, parts[0] is the month, parts[1] the day and
            // parts[2] the year, so swapping the first two gives day/month/year. The catch only
            // prints the stack trace, leaving allDatebackend at its previous value.
            String[] parts = formattedDate.split("/");
            allDatebackend = parts[1] + "/" + parts[0] + "/" + parts[2];
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDevice:
                Intent intent0 = new Intent(ManualEntry_Activity.this, AddDevice_Activity.class);
                startActivity(intent0);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // The back arrow in the header toggles the navigation drawer instead of leaving the
            // screen.
            case R.id.back:
                if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
                    CloseDrawer();
                } else {
                    OpenDrawer();
                }
                break;
            // Switching units flips boolKG, changes the link text to offer the opposite unit, and
            // converts the last value stored for the old unit into the new one.
            case R.id.txtLabelHeight:
                if (boolKG) {
                    boolKG = false;
                    SpannableString content = new SpannableString("I would rather use kg");
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    txtLabelHeight.setText(content);
                    convertKgTOlbs(valueWeightkg);
                } else {
                    boolKG = true;
                    SpannableString content = new SpannableString("Go back to lbs");
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    txtLabelHeight.setText(content);
                    convertLbsTOKg(valueWeightlbs);
                }
                // fifthweight is non-null only after the sheet has been opened once. The unit
                // wheel and the first-digit wheel are refilled because both lists depend on
                // boolKG.
                if (fifthweight != null) {
                    fifthweight.setWheelData(weight5());
                    firstweight.setWheelData(weight1());
                }
                break;
            case R.id.viewClick:
                CommonUtilities.hideSoftKeyboard(ManualEntry_Activity.this);
                break;
            // This is the current screen, so the drawer item only closes the drawer.
            case R.id.llmanualentry:
                CloseDrawer();
                break;
            case R.id.llacoount:
                CloseDrawer();
                Intent intent1 = new Intent(ManualEntry_Activity.this, MyAccountActivity.class);
                startActivity(intent1);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llhome:
                CloseDrawer();
                Intent intent2 = new Intent(ManualEntry_Activity.this, HomePage_Activity.class);
                startActivity(intent2);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                Intent intent3 = new Intent(ManualEntry_Activity.this, NewHistoryActivity.class);
                startActivity(intent3);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Unlike the other drawer targets, this activity is not finished, so returning from
            // integrations comes back to this screen.
            case R.id.llintegration:
                CloseDrawer();
                Intent intent4 = new Intent(ManualEntry_Activity.this, IntregationActivity.class);
                startActivity(intent4);
                Animatoo.animateSwipeLeft(this);
                break;
            case R.id.llExporting:
                CloseDrawer();
                Intent intent5 = new Intent(ManualEntry_Activity.this, ExportdataActivity.class);
                startActivity(intent5);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Opens a share chooser with a plain-text recommendation; any exception from building
            // or starting it is silently ignored.
            case R.id.llShare:
                CloseDrawer();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + shareBody);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;

            case R.id.llReminder:
                CloseDrawer();
                Intent intent7 = new Intent(ManualEntry_Activity.this, Reminder_Activity.class);
                startActivity(intent7);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                Intent intent8 = new Intent(ManualEntry_Activity.this, MydeviceActivity.class);
                startActivity(intent8);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // The global is set before startActivity, so the value is already in place when the
            // next activity starts.
            case R.id.llHelp:
                Globals.Value= "Help";
                Intent intent9 = new Intent(ManualEntry_Activity.this, HelpWebviewActivity.class);
                startActivity(intent9);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.editWeight:
                WeightDialog();
                break;
            // Validates first. The progress indicator shown here is dismissed in every DataManager
            // callback. Blood pressure fills the 2nd and 3rd request slots with systolic and
            // diastolic and the 13th with pulse; Pulse fills the 4th slot; Weight fills the 6th
            // with the value and the 14th with the unit.
            case R.id.btSubmit:
                if (checkFields()) {
                    progress.Show();
                    if (Type.equalsIgnoreCase("BPM")) {
                        addmanualrequest request=new addmanualrequest(SharedPrefrences.get_user_id(ManualEntry_Activity.this),
                                editSys.getText().toString(),editDia.getText().toString(),
                                "",Type, "", allDatebackend, ettime.getText()
                                .toString(), etnotes.getText().toString(),
                                SharedPrefrences.get_uid(ManualEntry_Activity.this),
                                SharedPrefrences.get_clientid(ManualEntry_Activity.this),
                                SharedPrefrences.get_user_token(ManualEntry_Activity.this),
                                editecgPulse.getText().toString(), "", "", "");
                        manager.AddManual(request,this);
                    } else {
                        if (Type.equalsIgnoreCase("Pulse")) {
                            addmanualrequest request=new addmanualrequest(SharedPrefrences.get_user_id(ManualEntry_Activity.this), "", "", editPulse.getText()
                                    .toString(),Type,"", allDatebackend, ettime.getText()
                                    .toString(), etnotes.getText().toString(),
                                    SharedPrefrences.get_uid(ManualEntry_Activity.this),
                                    SharedPrefrences.get_clientid(ManualEntry_Activity.this),
                                    SharedPrefrences.get_user_token(ManualEntry_Activity.this)
                                    , "", "", "", "");
                            manager.AddManual(request,this);
                        } else {
                            if (Type.equalsIgnoreCase("Weight")) {
                                // The stored value for the active unit is sent, formatted to two
                                // decimals, so 70.5 kg goes out as "70.50" with "kg".
                                if (boolKG) {
                                    addmanualrequest request=new addmanualrequest(SharedPrefrences.get_user_id(ManualEntry_Activity.this), "", "", "",Type, String.format(Locale.US, "%.2f", valueWeightkg), allDatebackend, ettime.getText()
                                                    .toString(), etnotes.getText().toString(),
                                            SharedPrefrences.get_uid(ManualEntry_Activity.this),
                                            SharedPrefrences.get_clientid(ManualEntry_Activity.this),
                                            SharedPrefrences.get_user_token(ManualEntry_Activity.this)
                                            , "", "kg", "", "");
                                    manager.AddManual(request,this);
                                } else {
                                    addmanualrequest request=new addmanualrequest(SharedPrefrences.get_user_id(ManualEntry_Activity.this), "", "", "",Type, String.format(Locale.US, "%.2f", valueWeightlbs), allDatebackend, ettime.getText()
                                            .toString(), etnotes.getText().toString(),
                                            SharedPrefrences.get_uid(ManualEntry_Activity.this),
                                            SharedPrefrences.get_clientid(ManualEntry_Activity.this),
                                            SharedPrefrences.get_user_token(ManualEntry_Activity.this)
                                            , "", "lbs", "", "");
                                    manager.AddManual(request,this);
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.ettime:
                Timeset();
                break;

            // Hides the keyboard so the picker is not covered, then opens at myCalendar's date.
            // The max date of now stops future dates from being chosen.
            case R.id.date:
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(date.getWindowToken(), 0);
                DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;

            case R.id.imgAdd:
                CloseDrawer();
                Intent intent = new Intent(ManualEntry_Activity.this, ManualEntry_Activity.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.rl_bloodPressure:
                Intent intent10 = new Intent(ManualEntry_Activity.this, Graph_Activity.class);
                startActivity(intent10);
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            // The info icons open the shared information dialog with a title and explanatory text
            // from resources.
            case R.id.imgSystolic:
                ShowDialog(ManualEntry_Activity.this, "Systolic", getResources().getString(R.string.Systolic));
                break;

            case R.id.imgDiastolic:
                ShowDialog(ManualEntry_Activity.this, "Diastolic", getResources().getString(R.string.Diastolic));
                break;
        }

    }

    /**
     * Opens a 12-hour time picker starting at the current time. Because myCalendar is replaced
     * here, a later date picker starts at today rather than at the previously picked date.
     */
    private void Timeset() {
        myCalendar = Calendar.getInstance();
        CalendarHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = myCalendar.get(Calendar.MINUTE);
        timepickerdialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            // Turns the 24-hour value into 12-hour form: 0 becomes 12 AM, 12 stays 12 PM, 15
            // becomes 3 PM and 9 stays 9 AM.
            if (hourOfDay == 0) {
                hourOfDay += 12;
                amPm = "AM";
            } else if (hourOfDay == 12) {
                amPm = "PM";
            } else if (hourOfDay > 12) {
                hourOfDay -= 12;
                amPm = "PM";
            } else {
                amPm = "AM";
            }
            // Minutes below ten are zero-padded, so 15:05 shows as "3:05 PM". This text is what
            // the request sends as the time.
            if (minute < 10){
                ettime.setText(hourOfDay + ":" + "0" + minute + " "+ amPm);
            }
            else {
                ettime.setText(hourOfDay + ":" + minute +" "+ amPm);
            }
        }, CalendarHour, CalendarMinute, false);
        timepickerdialog.show();
    }

    /**
     * Checks the fields for the current Type in screen order and stops at the first empty one,
     * shaking it and returning false. Whitespace-only input counts as empty. A Type outside the
     * three known values passes with true.
     */
    public boolean checkFields() {
        if (Type.equalsIgnoreCase("BPM")) {
            if (editSys.getText().toString().trim().length() == 0) {
                UtilsMethods.ShakeEditText(editSys);
                return false;
            }
            else if (editDia.getText().toString().trim().length() == 0) {
                UtilsMethods.ShakeEditText(editDia);
                return false;
            }

            else if (editecgPulse.getText().toString().trim().length() == 0) {
                UtilsMethods.ShakeEditText(editecgPulse);
                return false;
            }

            else if (date.getText().toString().trim().length() == 0) {
                UtilsMethods.ShakeEditText(date);
                return false;
            }

            else if (ettime.getText().toString().trim().length() == 0) {
                UtilsMethods.ShakeEditText(ettime);
                return false;
            }

        } else {
            if (Type.equalsIgnoreCase("Pulse")) {
                if (editPulse.getText().toString().trim().length() == 0) {
                    UtilsMethods.ShakeEditText(editPulse);
                    return false;
                }

                else if (date.getText().toString().trim().length() == 0) {
                    UtilsMethods.ShakeEditText(date);
                    return false;
                }

                else if (ettime.getText().toString().trim().length() == 0) {
                    UtilsMethods.ShakeEditText(ettime);
                    return false;
                }

            } else {
                if (Type.equalsIgnoreCase("Weight")) {
                    if (editWeight.getText().toString().trim().length() == 0) {
                        UtilsMethods.ShakeEditText(editWeight);
                        return false;
                    }

                    else if (date.getText().toString().trim().length() == 0) {
                        UtilsMethods.ShakeEditText(date);
                        return false;
                    }

                    else if (ettime.getText().toString().trim().length() == 0) {
                        UtilsMethods.ShakeEditText(ettime);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Shows a title-less dialog with the given title and message, closed by its cross icon. The
     * transparent window background lets the layout's own shape show through.
     */
    public void ShowDialog(Context ctx, String txt_title, String txt_message) {
        final Dialog dialog_View = new Dialog(ManualEntry_Activity.this);
        dialog_View.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_View.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_View.setContentView(R.layout.dialog_manual);

        TextView title;
        title = dialog_View.findViewById(R.id.txtTitle);
        title.setText(txt_title);

        TextView message;
        message = dialog_View.findViewById(R.id.txtMessage);
        message.setText(txt_message);

        ImageView imgCross;
        imgCross = dialog_View.findViewById(R.id.imgCross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_View.dismiss();
            }
        });

        dialog_View.show();
    }

    /**
     * Only hides views and never clears their text, so values typed under one category stay in
     * place if the user switches back to it.
     */
    public void Reset() {
        llPulseSys.setVisibility(View.GONE);
        llDia.setVisibility(View.GONE);
        editSys.setVisibility(View.GONE);
        editDia.setVisibility(View.GONE);
        editecgPulse.setVisibility(View.GONE);
        txtecgPulse.setVisibility(View.GONE);
        editPulse.setVisibility(View.GONE);
        editWeight.setVisibility(View.GONE);
        txtLabelHeight.setVisibility(View.GONE);
        txtPulse.setVisibility(View.GONE);
        txtWeight.setVisibility(View.GONE);
    }

    /**
     * The progress indicator is dismissed first. Any status other than "Failure"
     * (case-insensitive) counts as saved and opens a two-choice dialog. A failure status shows
     * nothing.
     */
    @Override
    public void onSucess(int code, addmanualresponse response) throws JsonIOException {
        progress.Dismiss();
        if (!response.getStatus().equalsIgnoreCase("Failure")) {
            savedDialog = new Dialog(ManualEntry_Activity.this);
            savedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            savedDialog.setContentView(R.layout.dialogaddmanual);
            savedDialog.setCanceledOnTouchOutside(true);
            savedDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
            savedDialog.onBackPressed();
            savedDialog.show();
            TextView click = savedDialog
                    .findViewById(R.id.click);
            TextView cancel = savedDialog
                    .findViewById(R.id.cancel);
            click.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clears the visible inputs for another entry. allDatebackend and the stored
                    // weight values keep their contents, but checkFields still requires the date
                    // and time labels, so both must be picked again.
                    editDia.setText("");
                    editecgPulse.setText("");
                    editPulse.setText("");
                    editSys.setText("");
                    editWeight.setText("");
                    date.setText("");
                    ettime.setText("");
                    etnotes.setText("");
                    savedDialog.cancel();
                }
            });

            // The second choice leaves the form and goes to the home screen, finishing this
            // activity.
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    savedDialog.cancel();
                    Intent i = new Intent(ManualEntry_Activity.this,
                            HomePage_Activity.class);
                    startActivity(i);
                    finish();
                }
            });

        }
    }

    /**
     * Only HTTP 422 is shown to the user. Its body is parsed as JSON and the "errors" value is
     * shown in an alert. Read or parse failures, and every other code, only dismiss the progress
     * indicator.
     */
    @Override
    public void onError(int code, ResponseBody errorBody) {
        progress.Dismiss();
        if (code == 422) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(errorBody.string());
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ManualEntry_Activity.this);
                alertDialogBuilder.setMessage(jsonObject.getString("errors"));
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the progress indicator without showing any message.
     */
    @Override
    public void onFaliure() {
        progress.Dismiss();

    }

    /**
     * Like onFaliure, a network failure only dismisses the progress indicator.
     */
    @Override
    public void onNetworkFailure() {
        progress.Dismiss();

    }

    /**
     * Builds a new bottom sheet on each call. The layout must be inflated into weightSheetView before the
     * weightweel methods run, because they look up their wheels inside it.
     */
    public void WeightDialog() {
        mBottomSheetDialog = new BottomSheetDialog(ManualEntry_Activity.this,
                R.style.Material_App_BottomSheetDialog);
        weightSheetView = LayoutInflater.from(ManualEntry_Activity.this).inflate(R.layout.weightbottomview, null);
        weightweel1();
        weightweel2();
        weightweel3();
        weightweel4();
        weightweel5();
        TextView cancel = weightSheetView.findViewById(R.id.cancel);
        TextView confirm = weightSheetView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the first four wheel pieces into a number, dropping the blank hundreds
                // marker. For example " ", "8", "2", ".5" gives 82.5, and "1", "5", "4", ".3" in
                // pounds gives 154.3 and the text "154.3 lbs". A result of 0.0 leaves the field
                // text unchanged.
                if (boolKG) {
                    valueWeightkg = Double.parseDouble((weight1 == " " ? "" : weight1) + weight2 + weight3 + weight4);
                    if (valueWeightkg != 0.0) {
                        editWeight.setText((weight1 == " " ? "" : weight1) + weight2 + weight3 + weight4 + " " +
                                weight5);
                    }
                } else {
                    valueWeightlbs = Double.parseDouble((weight1 == " " ? "" : weight1) + weight2 + weight3 + weight4);
                    if (valueWeightlbs != 0.0) {
                        editWeight.setText((weight1 == " " ? "" : weight1) + weight2 + weight3 + weight4 + " " +
                                weight5);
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
        mBottomSheetDialog.contentView(weightSheetView).show();
    }

    private void weightweel1() {
        // Hundreds digit. Position 0 is the blank entry and is recorded as " " so the confirm
        // button can drop it; other positions record their own digit. The click and selection
        // listeners both record the value, so either gesture updates weight1.
        firstweight = weightSheetView.findViewById(R.id.firstweight);
        firstweight.setWheelAdapter(new SimpleWheelAdapter(ManualEntry_Activity.this));
        firstweight.setWheelSize(5);
        firstweight.setWheelData(weight1());
        firstweight.setSkin(WheelView.Skin.Holo);
        firstweight.setLoop(false);
        firstweight.setWheelClickable(true);
        firstweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                weight1 = position == 0 ? " " : String.valueOf(position);
            }
        });
        firstweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData wheelData) {
                WheelUtils.log("selected:" + position);
                weight1 = position == 0 ? " " : String.valueOf(position);
            }
        });
    }

    private void weightweel2() {
        // Tens digit: the wheel lists 0 to 9 in order, so the position is the digit itself.
        secondweight = weightSheetView.findViewById(R.id.secondweight);
        secondweight.setWheelAdapter(new SimpleWheelAdapter(ManualEntry_Activity.this));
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
            public void onItemSelected(int position, WheelData wheelData) {
                WheelUtils.log("selected:" + position);

                weight2 = String.valueOf(position);
            }
        });
    }

    private void weightweel3() {
        // Units digit, with the same direct mapping of position to digit as the tens wheel.
        thirdweight = weightSheetView.findViewById(R.id.thirdweight);
        thirdweight.setWheelAdapter(new SimpleWheelAdapter(ManualEntry_Activity.this));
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
            public void onItemSelected(int position, WheelData wheelData) {
                WheelUtils.log("selected:" + position);
                weight3 = String.valueOf(position);
            }
        });
    }

    private void weightweel4() {
        // Decimal wheel: position p is recorded as "." followed by p, matching the ".0" to ".9"
        // labels, so the concatenated string parses as a decimal.
        fourthweight = weightSheetView.findViewById(R.id.fourthweight);
        fourthweight.setWheelAdapter(new SimpleWheelAdapter(ManualEntry_Activity.this));
        fourthweight.setWheelSize(5);
        fourthweight.setWheelData(weight4());
        fourthweight.setSkin(WheelView.Skin.Holo);
        fourthweight.setLoop(false);
        fourthweight.setWheelClickable(true);
        fourthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                weight4 = ".".concat(String.valueOf(position));
            }
        });
        fourthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData wheelData) {
                WheelUtils.log("selected:" + position);
                weight4 = ".".concat(String.valueOf(position));
            }
        });
    }

    private void weightweel5() {
        // The unit wheel has a single entry, and its listeners record the unit from boolKG
        // whatever the position.
        fifthweight = weightSheetView.findViewById(R.id.fifthweight);
        fifthweight.setWheelAdapter(new SimpleWheelAdapter(ManualEntry_Activity.this));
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
                    weight5 = "kg";
                } else {
                    weight5 = "lbs";
                }
            }
        });
        fifthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData wheelData) {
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
     * The kg range is blank, 1 and 2, and the lbs range is blank and 1 to 5. With the other wheels
     * this caps entries at 299.9 kg or 599.9 lbs. The "&& i <= n" test is always true inside the
     * loop, so only i == 0 decides the blank.
     */
    private ArrayList<WheelData> weight1() {
        ArrayList<WheelData> list = new ArrayList<>();
        if (boolKG) {
            for (int i = 0; i <= 2; i++) {
                WheelData data = new WheelData();
                data.setName(i == 0 && i <= 2 ? " " : "" + i);
                list.add(data);
            }
        } else {
            for (int i = 0; i <= 5; i++) {
                WheelData data = new WheelData();
                data.setName(i == 0 && i <= 5 ? " " : "" + i);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Digits 0 to 9; both arms of the conditional give the same text.
     */
    private ArrayList<WheelData> weight2() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? "" + i : "" + i);
            list.add(data);
        }
        return list;
    }

    private ArrayList<WheelData> weight3() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? "" + i : "" + i);
            list.add(data);
        }
        return list;
    }

    /**
     * Labels ".0" to ".9", in the same order as the positions weightweel4 records.
     */
    private ArrayList<WheelData> weight4() {
        ArrayList<WheelData> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName(i < 10 ? "." + i : "." + i);
            list.add(data);
        }
        return list;
    }

    /**
     * Returns one entry naming the current unit, so the wheel changes when boolKG flips and
     * onClick refills it.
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
     * Runs only when the field already shows a weight and the kg value is non-zero. 70 kg times
     * 2.20462262 gives 154.3236, shown as "154.3 lbs", while valueWeightlbs keeps the unrounded
     * product.
     */
    public void convertKgTOlbs(double kgWeight) {
        if (!editWeight.getText().toString().equalsIgnoreCase("") && kgWeight != 0.0) {
            double lbsValue = kgWeight * 2.20462262;
            editWeight.setText(String.format("%.1f", lbsValue) + " lbs");
            valueWeightlbs = lbsValue;
        }
    }

    /**
     * Same guard as the reverse conversion. 154.3 lbs times 0.45359237 gives 69.989, shown as
     * "70.0 kg". Unlike pounds, the stored kg value is rounded to one decimal; it is formatted
     * with Locale.US so parseDouble always sees a dot separator.
     */
    public void convertLbsTOKg(double lbsWeight) {
        if (!editWeight.getText().toString().equalsIgnoreCase("") && lbsWeight != 0.0) {
            double kgValue = lbsWeight * 0.45359237;
            editWeight.setText(String.format("%.1f", kgValue) + " kg");
            valueWeightkg = Double.parseDouble(String.format(Locale.US, "%.1f", kgValue));
        }
    }

    /**
     * Static, so it can close the keyboard for any activity, not just this one.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {

        // A press within TIME_INTERVAL of the recorded one closes every activity in the task.
        // Otherwise the user goes to the home screen, this activity finishes, and a toast explains
        // the double press. Recording the time after the branch means the first press, compared
        // against 0, always goes home.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {

            finishAffinity();
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }

        mBackPressed = System.currentTimeMillis();
    }

    /**
     * rlDrawer is the drawer child inside mDrawerLayout; both helpers depend on the lookups made
     * in onCreate.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }

}
