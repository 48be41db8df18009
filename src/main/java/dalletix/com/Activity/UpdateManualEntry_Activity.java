/*
 * Edits one saved health reading (blood pressure, pulse or weight) and sends the change to the
 * server. onCreate reads the launching intent's extras to pick which input group is visible and to
 * prefill the fields, the record id and the backend date. Date and time pickers, a wheel-based
 * weight picker and a kg/lbs toggle all write into shared fields: boolKG, valueWeightkg,
 * valueWeightlbs and allDatebackend. On submit, checkFields gates a DataManager.UpdateHistory
 * call. Its result comes back through the UpdateHistoryCallback methods, which hide the progress
 * bar and then either close the screen or show the server's error text.
 */
package dalletix.com.Activity;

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
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import dalletix.com.Retro_Model.History.Updatehistoryrequest;
import dalletix.com.Retro_Model.Profile.UpdateResponse;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * The activity is its own click listener for every tappable view and its own callback for the
 * update request, so all user actions and server replies end up in methods of this class.
 */
public class UpdateManualEntry_Activity extends AppCompatActivity implements View.OnClickListener, DataManager.UpdateHistoryCallback {

    private LinearLayout llPulseSys, llDia, viewClick;
    private EditText editDia, editSys, editPulse, editbpPulse, editWeight, date, ettime, etnotes;
    private ImageView imgSystolic, imgDiastolic, back;
    private TextView txtPulse, txtWeight, txtLabelHeight, btSubmit, txtbpPulse;
    private String[] arr = {"Blood Pressure", "Pulse", "Weight"};
    BottomSheetDialog mBottomSheetDialog;
    private WheelView simpleWheelView, firstweight, secondweight, thirdweight, fourthweight, fifthweight;
    private TextView spinnerCategory;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    TimePickerDialog timepickerdialog;
    /**
     * allDatebackend is the date string sent in the request; it starts as the "date" extra and is
     * replaced by the date picker's reorder in updateLabel.
     */
    String format, allDatebackend, id;
    private int CalendarHour, CalendarMinute;
    Bundle bundle;
    private progresBar progress;
    private DataManager manager;
    /**
     * Type is overwritten in onCreate by the "type" extra and chooses both the validation rules
     * and the request branch; ID is the record id from the "id" extra that the update targets.
     */
    String Type = "BPM", ID = "";
    /**
     * true means the weight is in kilograms; it decides which value field is sent, what the first
     * and fifth wheels offer and which unit label the toggle shows.
     */
    private boolean boolKG = false;
    /**
     * The two fields are kept separately and only linked through the convert methods, so the one
     * matching boolKG at submit time is what gets sent.
     */
    private double valueWeightlbs = 0.0, valueWeightkg = 0.0;
    /**
     * weight1 to weight5 hold the last chosen text of each picker wheel (hundreds, tens, ones,
     * decimal with its dot, and unit) and are joined in the confirm handler.
     */
    String weight1 = "", weight2 = "", weight3 = "", weight4 = "", weight5 = "", Provider = "";
    /**
     * Inflated bottom-sheet layout; the weightweel methods look their wheels up in it, so it must
     * be assigned before they run, as WeightDialog does.
     */
    View dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is inflated into a window
        // with no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.updatemanual_entery_activity);
        progress = new progresBar(this);
        manager = new DataManager();
        imgSystolic = findViewById(R.id.imgSystolic);
        imgSystolic.setOnClickListener(this);
        btSubmit = findViewById(R.id.btSubmit);
        spinnerCategory = findViewById(R.id.spinnerCategory);
        btSubmit.setOnClickListener(this);
        ettime = findViewById(R.id.ettime);
        etnotes = findViewById(R.id.etnotes);
        ettime.setOnClickListener(this);
        imgDiastolic = findViewById(R.id.imgDiastolic);
        back = findViewById(R.id.back);

        imgDiastolic.setOnClickListener(this);
        back.setOnClickListener(this);
        llPulseSys = findViewById(R.id.llPulseSys);
        llDia = findViewById(R.id.llDia);
        editSys = findViewById(R.id.editSys);
        editDia = findViewById(R.id.editDia);
        editPulse = findViewById(R.id.editPulse);
        editbpPulse = findViewById(R.id.editbpPulse);
        editWeight = findViewById(R.id.editWeight);
        date = findViewById(R.id.date);

        txtPulse = findViewById(R.id.txtPulse);
        txtbpPulse = findViewById(R.id.txtbpPulse);

        txtWeight = findViewById(R.id.txtWeight);


        date.setOnClickListener(this);

        editWeight.setOnClickListener(this);
        viewClick = findViewById(R.id.viewClick);

        viewClick.setOnClickListener(this);
        txtLabelHeight = findViewById(R.id.txtLabelHeight);
        // The screen starts in pounds mode, so the toggle offers switching to kg; a kg record
        // below turns boolKG and this label to kg mode.
        SpannableString content = new SpannableString("I would rather use kg");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtLabelHeight.setText(content);
        boolKG = false;
        txtLabelHeight.setOnClickListener(this);


        // Enter on the weight field hides the keyboard and moves on to the date picker
        editWeight.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editWeight.getWindowToken(), 0);
                    // Jumps straight to the date picker by sending a click into onClick's date
                    // case.
                    date.performClick();

                    return true;
                }
                return false;
            }
        });

        // getIntent().getExtras() must return a bundle holding an "intent" string; if either is
        // absent, the equalsIgnoreCase call below throws and the screen fails to open.
        bundle = new Bundle();
        if (bundle != null) {
            bundle = getIntent().getExtras();
            Type = bundle.getString("type");
            // The "intent" extra selects the visible group: "bpm" keeps systolic, diastolic and BP
            // pulse; "pulse" keeps the single pulse field; any other value shows the weight field
            // and kg toggle.
            if (bundle.getString("intent").equalsIgnoreCase("bpm")) {
                txtPulse.setVisibility(View.GONE);
                editPulse.setVisibility(View.GONE);
                txtWeight.setVisibility(View.GONE);
                editWeight.setVisibility(View.GONE);
                txtLabelHeight.setVisibility(View.GONE);

                ID = bundle.getString("id");
                allDatebackend = bundle.getString("date");
                spinnerCategory.setText(bundle.getString("type"));
                editSys.setText(bundle.getString("Sys"));
                editDia.setText(bundle.getString("dia"));
                editbpPulse.setText(bundle.getString("bpplus"));
                date.setText(bundle.getString("date"));
                ettime.setText(bundle.getString("time"));
                etnotes.setText(bundle.getString("note"));

            } else if (bundle.getString("intent").equalsIgnoreCase("pulse")) {
                allDatebackend = bundle.getString("date");
                txtPulse.setVisibility(View.VISIBLE);
                editPulse.setVisibility(View.VISIBLE);
                llPulseSys.setVisibility(View.GONE);
                editSys.setVisibility(View.GONE);
                llDia.setVisibility(View.GONE);

                editDia.setVisibility(View.GONE);
                txtbpPulse.setVisibility(View.GONE);
                editbpPulse.setVisibility(View.GONE);

                txtWeight.setVisibility(View.GONE);
                editWeight.setVisibility(View.GONE);
                txtLabelHeight.setVisibility(View.GONE);

                ID = bundle.getString("id");
                spinnerCategory.setText(bundle.getString("type"));
                editPulse.setText(bundle.getString("pulse"));
                date.setText(bundle.getString("date"));
                ettime.setText(bundle.getString("time"));
                etnotes.setText(bundle.getString("note"));


            } else {
                allDatebackend = bundle.getString("date");
                txtWeight.setVisibility(View.VISIBLE);
                editWeight.setVisibility(View.VISIBLE);

                txtPulse.setVisibility(View.GONE);
                editPulse.setVisibility(View.GONE);
                llPulseSys.setVisibility(View.GONE);
                editSys.setVisibility(View.GONE);
                llDia.setVisibility(View.GONE);

                editDia.setVisibility(View.GONE);
                txtbpPulse.setVisibility(View.GONE);
                editbpPulse.setVisibility(View.GONE);
                txtLabelHeight.setVisibility(View.VISIBLE);

                ID = bundle.getString("id");
                spinnerCategory.setText(bundle.getString("type"));
                // The field shows number and unit together, for example "72.5 kg"; submit does not
                // parse this text but sends valueWeightkg or valueWeightlbs instead.
                editWeight.setText(bundle.getString("weight") + " " + bundle.getString("weight_type"));
                date.setText(bundle.getString("date"));
                ettime.setText(bundle.getString("time"));
                etnotes.setText(bundle.getString("note"));

                // Any weight_type other than "lbs" is treated as kilograms; the stored number
                // seeds only the value for its own unit and the other one stays 0.0.
                if (bundle.getString("weight_type").equalsIgnoreCase("lbs")) {
                    valueWeightlbs = Float.parseFloat(bundle.getString("weight"));
                    boolKG = false;
                } else {
                    valueWeightkg = Float.parseFloat(bundle.getString("weight"));
                    boolKG = true;
                    content = new SpannableString("Go back to lbs");
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    txtLabelHeight.setText(content);
                }

            }
        }
        // The date picker opens on today's date rather than on the record's stored date.
        myCalendar = Calendar.getInstance();
        // When a date is picked, the calendar is updated and updateLabel then rewrites both the
        // shown date and the backend date.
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


    }

    /**
     * Formats myCalendar for display and then rebuilds allDatebackend from the parts of that text.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        String formatedString = sdf.format(myCalendar.getTime());
        date.setText(formatedString);
        try {

            // Backend expects "dd/MM/yyyy", the format the screen was given: swapping the month
            // and the day of MM/dd/yyyy gives it, as ManualEntry_Activity does.
            String[] splitArray = formatedString.split("/");
            allDatebackend = splitArray[1] + "/" + splitArray[0] + "/" + splitArray[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case is picked by view id; views that were never given this listener never reach
        // the switch.
        switch (view.getId()) {
            case R.id.viewClick:
                CommonUtilities.hideSoftKeyboard(UpdateManualEntry_Activity.this);
                break;
            case R.id.imgSystolic:
                // Both info icons share one dialog layout and differ only in title and string
                // resource text.
                ShowDialog(UpdateManualEntry_Activity.this, "Systolic", getResources().getString(R.string.Systolic));
                break;
            case R.id.imgDiastolic:
                ShowDialog(UpdateManualEntry_Activity.this, "Diastolic", getResources().getString(R.string.Diastolic));
                break;
            case R.id.ettime:
                Timeset();
                break;
            case R.id.back:
                Intent i = new Intent(UpdateManualEntry_Activity.this, HistorydetailActivity.class).putExtra("key", "back");
                // Closes this screen without sending anything; the prior activity on the back
                // stack is shown again with a swipe animation.
                finish();
                Animatoo.animateSwipeLeft(UpdateManualEntry_Activity.this);
                break;

            case R.id.btSubmit:
                // Validation shakes the first empty required field and stops there; the progress
                // bar is shown only when every field passed.
                if (checkFields()) {
                    progress.Show();
                    if (Type.equalsIgnoreCase("BPM")) {
                        // BPM and Pulse send the same request: user id, record ID, all three
                        // reading fields, Type, the raw weight text, allDatebackend, time, notes,
                        // stored uid, client id and token, BP pulse, an empty unit, and the
                        // "ecg_data" and "sort" extras passed through from the launching intent.
                        Updatehistoryrequest updatehistoryrequest = new Updatehistoryrequest(SharedPrefrences.get_user_id(UpdateManualEntry_Activity.this), ID, editSys.getText().toString()
                                , editDia.getText().toString(), editPulse.getText().toString(), Type, editWeight.getText().toString(), allDatebackend, ettime.getText().toString()
                                , etnotes.getText().toString(), SharedPrefrences.get_uid(UpdateManualEntry_Activity.this), SharedPrefrences.get_clientid(UpdateManualEntry_Activity.this), SharedPrefrences.get_user_token(UpdateManualEntry_Activity.this),
                                editbpPulse.getText().toString(),"",getIntent().getStringExtra("ecg_data"),getIntent().getStringExtra("sort"));
                        // The reply arrives through onSucess, onError, onFaliure or
                        // onNetworkFailure on this activity, and each of them dismisses the
                        // progress bar.
                        manager.UpdateHistory(updatehistoryrequest, UpdateManualEntry_Activity.this);
                    } else if (Type.equalsIgnoreCase("Pulse")) {
                        Updatehistoryrequest updatehistoryrequest = new Updatehistoryrequest(SharedPrefrences.get_user_id(UpdateManualEntry_Activity.this), ID, editSys.getText().toString()
                                , editDia.getText().toString(), editPulse.getText().toString(), Type, editWeight.getText().toString(), allDatebackend, ettime.getText().toString()
                                , etnotes.getText().toString(), SharedPrefrences.get_uid(UpdateManualEntry_Activity.this), SharedPrefrences.get_clientid(UpdateManualEntry_Activity.this), SharedPrefrences.get_user_token(UpdateManualEntry_Activity.this),
                                editbpPulse.getText().toString(),"",getIntent().getStringExtra("ecg_data"),getIntent().getStringExtra("sort"));
                        manager.UpdateHistory(updatehistoryrequest, UpdateManualEntry_Activity.this);
                    } else if (Type.equalsIgnoreCase("Weight")) {

                        // For weight, the sent value is the numeric field for the current unit,
                        // formatted to two decimals, with its unit as a separate argument; for
                        // example 68.0 kg is sent as "68.00" and "kg".
                        if (boolKG) {
                            Updatehistoryrequest updatehistoryrequest = new Updatehistoryrequest(SharedPrefrences.get_user_id(UpdateManualEntry_Activity.this), ID, editSys.getText().toString()
                                    , editDia.getText().toString(), editPulse.getText().toString(), Type, String.format(Locale.US, "%.2f", valueWeightkg), allDatebackend, ettime.getText().toString()
                                    , etnotes.getText().toString(), SharedPrefrences.get_uid(UpdateManualEntry_Activity.this), SharedPrefrences.get_clientid(UpdateManualEntry_Activity.this), SharedPrefrences.get_user_token(UpdateManualEntry_Activity.this),
                                    editbpPulse.getText().toString(),"kg",getIntent().getStringExtra("ecg_data"),getIntent().getStringExtra("sort"));
                            manager.UpdateHistory(updatehistoryrequest, UpdateManualEntry_Activity.this);
                        } else {
                            Updatehistoryrequest updatehistoryrequest = new Updatehistoryrequest(SharedPrefrences.get_user_id(UpdateManualEntry_Activity.this), ID, editSys.getText().toString()
                                    , editDia.getText().toString(), editPulse.getText().toString(), Type, String.format(Locale.US, "%.2f", valueWeightlbs), allDatebackend, ettime.getText().toString()
                                    , etnotes.getText().toString(), SharedPrefrences.get_uid(UpdateManualEntry_Activity.this), SharedPrefrences.get_clientid(UpdateManualEntry_Activity.this), SharedPrefrences.get_user_token(UpdateManualEntry_Activity.this),
                                    editbpPulse.getText().toString(),"lbs",getIntent().getStringExtra("ecg_data"),getIntent().getStringExtra("sort"));
                            manager.UpdateHistory(updatehistoryrequest, UpdateManualEntry_Activity.this);
                        }
                    }
                }

                break;

            case R.id.date:

                // The picker opens on myCalendar, which holds the last picked date or, after
                // Timeset has run, the current moment.
                DatePickerDialog dialog = new DatePickerDialog(UpdateManualEntry_Activity.this, dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Dates after now cannot be chosen, so an edited reading cannot be moved into the
                // future.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();


                break;
            case R.id.editWeight:
                WeightDialog();
                break;

            // Toggling flips boolKG, swaps the label and converts the shown weight; the conversion
            // uses the value stored for the old unit, which is 0.0 if that unit was never set, and
            // a zero value leaves the field unchanged.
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

                // The wheels exist only after WeightDialog has run once; when they do, the first
                // wheel's range and the unit wheel are reloaded to match the new unit.
                if (fifthweight != null) {
                    fifthweight.setWheelData(weight5());
                    firstweight.setWheelData(weight1());
                }


                break;


        }
    }


    /**
     * Shows a 12-hour time picker starting at the current time and writes the chosen time as text
     * such as "1:05 PM".
     */
    private void Timeset() {
        // This replaces myCalendar, so a date picked earlier is no longer the date picker's
        // starting point.
        myCalendar = Calendar.getInstance();
        CalendarHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = myCalendar.get(Calendar.MINUTE);
        timepickerdialog = new TimePickerDialog(UpdateManualEntry_Activity.this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {

                        // Hour trace: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM, 9 stays 9
                        // AM.
                        int hr = hourOfDay;

                        // Check AM or PM.
                        if (hr == 0) {
                            hr = hr + 12;
                            format = "AM";
                        } else if (hr == 12) {
                            format = "PM";
                        } else if (hr > 12) {
                            hr = hr - 12;
                            format = "PM";
                        } else {
                            format = "AM";
                        }
                        // Minutes under 10 get a leading zero, so minute 5 shows as ":05" while
                        // the hour is never padded.
                        if (minute < 10)
                            ettime.setText(hr + ":" + "0" + minute + " " + format);
                        else
                            ettime.setText(hr + ":" + minute + " " + format);

                    }
                }, CalendarHour, CalendarMinute, false);
        timepickerdialog.show();
    }


    /**
     * Checks only the fields for the current Type, in screen order, and shakes just the first
     * empty one; a Type matching none of the three returns true.
     */
    public boolean checkFields() {
        boolean check = true;

        if (Type.equalsIgnoreCase("BPM")) {
            if (editSys.getText().toString().trim().length() == 0) {
                check = false;
                UtilsMethods.ShakeEditText(editSys);
            } else if (editDia.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(editDia);
            } else if (editbpPulse.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(editbpPulse);
            } else if (date.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(date);
            } else if (ettime.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(ettime);
            }
        } else if (Type.equalsIgnoreCase("Pulse")) {
            if (editPulse.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(editPulse);
            } else if (date.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(date);
            } else if (ettime.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(ettime);
            }
        } else if (Type.equalsIgnoreCase("Weight")) {
            if (editWeight.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(editWeight);
            } else if (date.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(date);
            } else if (ettime.getText().toString().trim().length() == 0) {
                check = false;

                UtilsMethods.ShakeEditText(ettime);
            }
        }
        return check;
    }

    /**
     * The context argument is not used; the dialog is always built on this activity.
     */
    public void ShowDialog(Context context, String title, String Message) {

        final Dialog dialog = new Dialog(UpdateManualEntry_Activity.this);
        // With no title bar and a transparent window background, only the custom layout's own
        // shape is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_manual);


        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(Message);
        ImageView imgCross = dialog.findViewById(R.id.imgCross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hides every reading input and label except the BP pulse label, leaving the caller to show
     * the group it needs.
     */
    public void Reset() {
        llPulseSys.setVisibility(View.GONE);
        llDia.setVisibility(View.GONE);

        editSys.setVisibility(View.GONE);
        editDia.setVisibility(View.GONE);
        txtbpPulse.setVisibility(View.GONE);
        editbpPulse.setVisibility(View.GONE);

        editPulse.setVisibility(View.GONE);
        editWeight.setVisibility(View.GONE);
        txtPulse.setVisibility(View.GONE);
        txtWeight.setVisibility(View.GONE);
    }

    @Override
    public void onSucess(int requestCode, UpdateResponse response) throws JsonIOException {
        progress.Dismiss();
        if (!(response.getStatus()).equalsIgnoreCase("Failure")) {
            Intent intent = new Intent(UpdateManualEntry_Activity.this, HistorydetailActivity.class).putExtra("key", "back");
            finish();
            Animatoo.animateSwipeLeft(UpdateManualEntry_Activity.this);
        }
    }

    @Override
    public void onError(int requestCode, ResponseBody errorBody) {
        progress.Dismiss();
        try {
            JSONObject jObjError = new JSONObject(errorBody.string());
            new AlertDialog.Builder(UpdateManualEntry_Activity.this, R.style.DialogThemee)
                    .setTitle("Error!")
                    .setMessage(jObjError.getString("errors"))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();

                        }
                    }).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(UpdateManualEntry_Activity.this, "Error", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(UpdateManualEntry_Activity.this, "Error", Toast.LENGTH_SHORT).show();
        }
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
     * Builds a fresh bottom sheet with five wheels each time it opens; the wheels write their
     * choices into weight1 to weight5 and confirm joins them into a number.
     */
    public void WeightDialog() {
        mBottomSheetDialog = new BottomSheetDialog(UpdateManualEntry_Activity.this, R.style.Material_App_BottomSheetDialog);
        dialog = LayoutInflater.from(UpdateManualEntry_Activity.this).inflate(R.layout.weightbottomview, null);

        // The wheels are looked up inside the just-inflated dialog view, so this call order after
        // the inflate is required.
        weightweel1();
        weightweel2();
        weightweel3();
        weightweel4();
        weightweel5();

        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boolKG) {

                    // The blank first-wheel choice " " is dropped before joining, because a space
                    // is not allowed inside the number text; weight1 only ever gets that exact
                    // literal, so the comparison matches it. Example: " ", "6", "5", ".4" gives
                    // "65.4", which parses to 65.4.
                    valueWeightkg = Double.parseDouble(((weight1 == " " ? "" : weight1) + (weight2) + (weight3) + (weight4)));

                    // A zero value is stored but leaves the text field unchanged; a nonzero one is
                    // shown with the unit wheel's text, for example "65.4 lbs".
                    if (valueWeightkg != 0) {
                        editWeight.setText(((weight1 == " " ? "" : weight1) + (weight2) + (weight3) + (weight4)) + " " + (weight5));
                    }

                } else {
                    valueWeightlbs = Double.parseDouble(((weight1 == " " ? "" : weight1) + (weight2) + (weight3) + (weight4)));

                    if (valueWeightlbs != 0) {
                        editWeight.setText(((weight1 == " " ? "" : weight1) + (weight2) + (weight3) + (weight4)) + " " + (weight5));
                    }
                }
                // Cancel and confirm both close the sheet; only confirm changes the stored weight.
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
     * Hundreds wheel: it shows five rows at a time, does not loop, and reacts to both taps and
     * scroll selection.
     */
    private void weightweel1() {

        firstweight = dialog.findViewById(R.id.firstweight);
        firstweight.setWheelAdapter(new SimpleWheelAdapter(this));
        firstweight.setWheelSize(5);
        firstweight.setWheelData(weight1());
        firstweight.setSkin(WheelView.Skin.Holo);
        firstweight.setLoop(false);

        firstweight.setWheelClickable(true);
        firstweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);

                // Position 0 is the blank row, stored as " " so the confirm handler can drop it;
                // any other position is the digit itself.
                weight1 = position == 0 ? " " : String.valueOf(position);
            }

        });
        firstweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {

            @Override
            public void onItemSelected(int position, WheelData o) {
                WheelUtils.log("selected:" + position);
                weight1 = position == 0 ? " " : String.valueOf(position);

            }

        });

    }

    private void weightweel2() {
        secondweight = dialog.findViewById(R.id.secondweight);
        secondweight.setWheelAdapter(new SimpleWheelAdapter(this));
        secondweight.setWheelSize(5);
        secondweight.setWheelData(weight2());
        secondweight.setSkin(WheelView.Skin.Holo);
        secondweight.setLoop(false);

        secondweight.setWheelClickable(true);
        secondweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);

                // The tens and ones wheels list 0 to 9 in order, so the position is the digit.
                weight2 = String.valueOf(position);

            }

        });
        secondweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {

            @Override
            public void onItemSelected(int position, WheelData o) {
                WheelUtils.log("selected:" + position);
                weight2 = String.valueOf(position);

            }

        });

    }

    private void weightweel3() {
        thirdweight = dialog.findViewById(R.id.thirdweight);
        thirdweight.setWheelAdapter(new SimpleWheelAdapter(this));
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
            public void onItemSelected(int position, WheelData o) {
                WheelUtils.log("selected:" + position);
                weight3 = String.valueOf(position);

            }

        });

    }

    private void weightweel4() {
        fourthweight = dialog.findViewById(R.id.fourthweight);
        fourthweight.setWheelAdapter(new SimpleWheelAdapter(this));
        fourthweight.setWheelSize(5);
        fourthweight.setWheelData(weight4());
        fourthweight.setSkin(WheelView.Skin.Holo);
        fourthweight.setLoop(false);

        fourthweight.setWheelClickable(true);
        fourthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);
                // The decimal wheel stores the position with its dot, for example position 4 gives
                // ".4", so the joined text is already a decimal number.
                weight4 = "." + String.valueOf(position);

            }

        });
        fourthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {

            @Override
            public void onItemSelected(int position, WheelData o) {
                WheelUtils.log("selected:" + position);
                weight4 = "." + String.valueOf(position);

            }

        });

    }

    private void weightweel5() {
        fifthweight = dialog.findViewById(R.id.fifthweight);
        fifthweight.setWheelAdapter(new SimpleWheelAdapter(this));
        fifthweight.setWheelSize(5);
        fifthweight.setWheelData(weight5());
        fifthweight.setSkin(WheelView.Skin.Holo);
        fifthweight.setLoop(false);

        fifthweight.setWheelClickable(true);
        fifthweight.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {

            @Override
            public void onItemClick(int position, Object o) {
                WheelUtils.log("click:" + position);

                // The unit comes from boolKG rather than the position, since the wheel holds only
                // one entry.
                if (boolKG) {
                    weight5 = "kg";

                } else {
                    weight5 = "lbs";

                }

            }

        });

        fifthweight.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {

            @Override
            public void onItemSelected(int position, WheelData o) {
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
     * Rows for the hundreds digit: kg mode gives blank, 1, 2 (weights up to 299.9), and lbs mode
     * gives blank, 1 to 5 (up to 599.9); row 0 is always the blank.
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
     * Row names match their positions, "0" to "9", which is why the listeners can use the position
     * as the digit.
     */
    private ArrayList<WheelData> weight2() {
        ArrayList<WheelData> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName((i < 10 ? "" : "") + "" + i);
            list.add(data);
        }
        return list;
    }

    private ArrayList<WheelData> weight3() {
        ArrayList<WheelData> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName((i < 10 ? "" : "") + "" + i);
            list.add(data);
        }
        return list;
    }

    /**
     * Rows ".0" to ".9" match what weightweel4 stores for each position.
     */
    private ArrayList<WheelData> weight4() {
        ArrayList<WheelData> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            WheelData data = new WheelData();
            data.setName((i < 10 ? "." : ".") + "" + i);
            list.add(data);
        }
        return list;
    }

    /**
     * A single row whose text is "kg" or "lbs" according to the current boolKG.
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
     * Runs only when the weight field has text and kg is nonzero; for example 70 kg times
     * 2.20462262 gives about 154.32, shown as "154.3 lbs" while valueWeightlbs keeps the unrounded
     * value.
     */
    public void convertKgTOlbs(double kg) {
        if (!editWeight.getText().toString().equalsIgnoreCase("")) {
            if (kg == 0) {

            } else {
                double lbs = kg * (2.20462262);

                editWeight.setText(String.format("%.1f", lbs) + " lbs");
                valueWeightlbs = lbs;
            }
        }
    }

    /**
     * Same guards as the kg direction; for example 150 lbs times 0.45359237 gives about 68.04,
     * shown as "68.0 kg".
     */
    public void convertLbsTOKg(double lbs) {
        if (!editWeight.getText().toString().equalsIgnoreCase("")) {
            if (lbs == 0) {

            } else {
                double kg = lbs * (0.45359237);
                editWeight.setText(String.format("%.1f", kg) + " kg");
                // Unlike the pounds direction, the kilogram value is stored already rounded to one
                // decimal, so 68.04 is kept as 68.0 and later sent as "68.00".
                valueWeightkg = Double.parseDouble(String.format(Locale.US, "%.1f", kg));
            }
        }
    }

}
