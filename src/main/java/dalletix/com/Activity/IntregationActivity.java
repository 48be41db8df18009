/*
 * Runs a screen whose switch turns syncing of today's step and calorie totals with a server on and
 * off, and hosts a navigation drawer. Turning it on gets fitness permissions if they are missing,
 * starts recording steps and calories, and posts an "Active" device status. A successful status
 * response stores the status, rereads both daily totals and, once both have arrived, uploads them
 * with the date and time captured in onCreate. Turning it off posts "Inactive", which the success
 * callback only stores. The shared field requestedStatus tells onSucess which status it is
 * confirming, and most drawer rows open another screen and finish this one.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.R;
import dalletix.com.Retro_Model.forgotResponse;
import dalletix.com.Retro_Model.googlefit.googlefitdata;
import dalletix.com.Retro_Model.googlefit.googlefitrequest;
import dalletix.com.Retro_Model.update_user_device_statusRequest;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;

public class IntregationActivity extends Activity implements View.OnClickListener,DataManager.update_user_device_statusCallback,
        DataManager.AddgoogledataCallback {
    /**
     * Holds this activity as the listener for status responses; it is assigned in onCreate before
     * connect can use it.
     */
    DataManager.update_user_device_statusCallback Callback;
    @BindView(R.id.ab)
    ImageView imageApplehealth;
    @BindView(R.id.sw_googlefit)
    Switch swGooglefit;
    @BindView(R.id.a)
    ImageView imageGooglefit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sw_applehealth)
    Switch swApplehealth;
    @BindView(R.id.aaa)
    TextView textReadFitness;
    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer, llhome, llExporting, llshare, llhistory, llReminder,
            llmanualentry,llacoount,llintegration,llDevice,llmyDevice,llHelp;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.
    /**
     * Time in milliseconds of the previous back press, or 0 before the first one; onBackPressed
     * compares it with TIME_INTERVAL.
     */
    private long mBackPressed;
    private GoogleApiClient mApiClient;
    public static final String TAG = "StepCounter";
    private progresBar progressbar;
    private DataManager datamanager;
    /**
     * Status last sent, "Active" or "Inactive"; onSucess saves it to preferences and uses it to
     * choose between stopping and uploading.
     */
    String requestedStatus = "";
    /**
     * Latest daily totals from readDataCal and readData; each is 0 when the day's data set is
     * empty.
     */
    float totalCal;
    long totalStep;
    /**
     * Filled once per creation by date() and time(), so an upload later in the session carries the
     * moment the screen opened, not the moment of the read.
     */
    String currentDate;
    String currenttime;
    /**
     * Holds this activity as the listener for the upload response.
     */
    DataManager.AddgoogledataCallback googlefitCallback;
    /**
     * The two strings stay empty until a daily-total read succeeds; onSucess empties them before
     * its reads. The status poll in connect waits while both are empty, the upload poll while
     * either is.
     */
    String totalstepstring = "";
    String totalcalstring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intregation);
        ButterKnife.bind(this);
        // Both listener fields must be set before connect runs further down, because its delayed
        // task passes Callback to DataManager.
        Callback = this;
        googlefitCallback = this;
        datamanager = new DataManager();
        progressbar = new progresBar(this);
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
        // An empty or "Inactive" stored status, in any letter case, leaves the switch off; any
        // other stored value turns it on and reconnects at once.
        if (SharedPrefrences.get_googlefitstatus(IntregationActivity.this).equalsIgnoreCase("") || SharedPrefrences.get_googlefitstatus(IntregationActivity.this).equalsIgnoreCase("Inactive")) {
            swGooglefit.setChecked(false);
        } else {
            swGooglefit.setChecked(true);
            connect();
        }
        // These run after connect returns, but connect's upload only happens in a later network
        // callback on the main thread, so the date and time are set by then.
        date();
        time();
    }

    public void date() {
        // The month is abbreviated in the default locale, followed by a two-digit day, a slash and
        // a four-digit year.
        SimpleDateFormat dateformat = new SimpleDateFormat("MMM dd/yyyy");
        currentDate = dateformat.format(new Date());
        Log.e("Current Date is:- ", currentDate);
    }

    public void time() {
        // A 12-hour clock with an unpadded hour and an AM/PM marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        currenttime = simpleDateFormat.format(new Date());
        Log.e("Current Time is:- ", currenttime);
    }

    /**
     * If the last signed-in account lacks the three data types, the system permission flow is
     * started and the rest continues in onActivityResult; otherwise recording starts and a poll
     * waits for a total before posting "Active".
     */
    public void connect() {
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED)
                .build();
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    REQUEST_OAUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);
        } else {
            subscribe();
            subscribeCal();

            // Poll until at least one of the daily totals has been read, then report the status.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This re-posts every 500 ms with no limit. If both reads fail, the strings
                    // stay empty and the loop keeps running until the activity is destroyed.
                    if (totalcalstring.equalsIgnoreCase("") && totalstepstring.equalsIgnoreCase("")) {
                        if (!isDestroyed()) {
                            handler.postDelayed(this, 500);
                        }

                    } else {
                        // This branch does not post the runnable again, which is what ends the
                        // poll.
                        handler.removeMessages(0);
                        requestedStatus = "Active";
                        // Unlike the path through onActivityResult, no progress bar is shown for
                        // this request.
                        update_user_device_statusRequest request = new update_user_device_statusRequest("Android", "Active");
                        datamanager.update_user_device_status(SharedPrefrences.get_uid(IntregationActivity.this), SharedPrefrences.get_clientid(IntregationActivity.this), SharedPrefrences.get_user_token(IntregationActivity.this), request, Callback);

                    }
                }
            }, 500);
        }
    }


    /**
     * The click arrives after the switch has toggled, so isChecked already reports the new
     * position.
     */
    @OnClick(R.id.sw_googlefit)
    void sw_googlefit() {
        if (swGooglefit.isChecked() == false) {
            // The progress bar stays up until one of the response callbacks dismisses it.
            progressbar.Show();
            update_user_device_statusRequest request = new update_user_device_statusRequest("Android", "Inactive");
            datamanager.update_user_device_status(SharedPrefrences.get_uid(IntregationActivity.this), SharedPrefrences.get_clientid(IntregationActivity.this), SharedPrefrences.get_user_token(IntregationActivity.this), request, Callback);
            requestedStatus = "Inactive";
        } else {
            connect();
            // connect sets the same value again if its poll reaches the status request.
            requestedStatus = "Active";
        }
    }


    /**
     * The back image toggles the drawer rather than leaving the screen.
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
     * Refreshes both total strings and the numeric fields, but uploads nothing by itself.
     */
    @OnClick(R.id.aaa)
    void readFitnessData() {
        readData();
        readDataCal();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {


        // A second press within 2000 ms of the previous one closes every activity in the task.
        // Example: a press at 10000 ms stores 10000; a press at 11500 ms passes because 10000 +
        // 2000 > 11500, while one at 12500 ms does not. On the first press mBackPressed is 0, so
        // this test fails.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {
            // Otherwise it returns to the home screen and finishes this one.
            Intent intent = new Intent(IntregationActivity.this, HomePage_Activity.class);
            startActivity(intent);
            Animatoo.animateSwipeRight(IntregationActivity.this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();


        }
        // Stored on both branches so the next press is measured from this one.
        mBackPressed = System.currentTimeMillis();
    }

    @Override
    public void onClick(View view) {
        // Each case that starts another screen finishes this one as well, except the history
        // screen and the share chooser, which leave it on the back stack.
        switch (view.getId()) {
            case R.id.llDevice:
                Intent i1 = new Intent(IntregationActivity.this, AddDevice_Activity.class);
                startActivity(i1);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.llmyDevice:
                CloseDrawer();
                Intent inte = new Intent(IntregationActivity.this, MydeviceActivity.class);
                startActivity(inte);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            // This is already the integration screen, so only the drawer closes.
            case R.id.llintegration:
                CloseDrawer();
                break;
            case R.id.llacoount:
                CloseDrawer();
                Intent acc = new Intent(IntregationActivity.this, MyAccountActivity.class);
                startActivity(acc);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.rl_bloodPressure:
                Intent intent = new Intent(IntregationActivity.this, Graph_Activity.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();

                break;
            case R.id.imgAdd:
                CloseDrawer();
                Intent i = new Intent(IntregationActivity.this, ManualEntry_Activity.class);
                startActivity(i);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.llmanualentry:
                CloseDrawer();
                Intent intentt = new Intent(IntregationActivity.this, ManualEntry_Activity.class);
                startActivity(intentt);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.llhistory:
                CloseDrawer();
                Intent in = new Intent(IntregationActivity.this, NewHistoryActivity.class);
                startActivity(in);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                break;
            case R.id.llReminder:
                CloseDrawer();
                Intent ii = new Intent(IntregationActivity.this, Reminder_Activity.class);
                startActivity(ii);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.llExporting:
                CloseDrawer();
                Intent intents = new Intent(IntregationActivity.this, ExportdataActivity.class);
                startActivity(intents);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;

            case R.id.llShare:
                CloseDrawer();
                // Builds a plain-text send intent with a store link for the app's package and
                // offers it through a chooser; any exception raised while doing so is ignored.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Vive Precision");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.llhome:
                CloseDrawer();
                Intent i2 = new Intent(IntregationActivity.this, HomePage_Activity.class);
                startActivity(i2);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
            case R.id.llHelp:
                Globals.Value = "Help";
                Intent help = new Intent(IntregationActivity.this, HelpWebviewActivity.class);
                startActivity(help);
                Animatoo.animateSwipeLeft(IntregationActivity.this);
                finish();
                break;
        }
    }

    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }


    @Override
    public void onSucess(int code, ResponseBody responseBody) throws JsonIOException {
        progressbar.Dismiss();
        SharedPrefrences.set_googlefitstatus(IntregationActivity.this, requestedStatus);
        // Once the server confirms the switch-off, nothing more is read or uploaded.
        if (requestedStatus.equalsIgnoreCase("Inactive")) {
            return;
        }
        // Clearing both strings makes the poll below wait for fresh reads rather than accept
        // values left over from the connect phase.
        totalstepstring = totalcalstring = "";
        readData();
        readDataCal();

        // Poll until both daily totals have been read, then upload them.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Same 500 ms poll as in connect, but it waits until both totals have arrived.
                if (totalcalstring.equalsIgnoreCase("") || totalstepstring.equalsIgnoreCase("")) {
                    if (!isDestroyed()) {
                        handler.postDelayed(this, 500);
                    }

                } else {
                    handler.removeMessages(0);
                    // The date and time come from onCreate, and the last field is sent as an empty
                    // string.
                    googlefitdata data = new googlefitdata(totalstepstring, totalcalstring, currentDate, currenttime, "");
                    ArrayList<googlefitdata> dataList = new ArrayList<>();
                    dataList.add(data);
                    // The upload's response is handled by the forgotResponse overload of onSucess,
                    // which dismisses this progress bar.
                    progressbar.Show();
                    googlefitrequest request = new googlefitrequest("Android", SharedPrefrences.get_user_id(IntregationActivity.this), dataList);
                    datamanager.addgooglefit(SharedPrefrences.get_uid(IntregationActivity.this), SharedPrefrences.get_clientid(IntregationActivity.this), SharedPrefrences.get_user_token(IntregationActivity.this), request, googlefitCallback);
                }
            }
        }, 500);


    }

    @Override
    public void onSucess(int i, forgotResponse forgotResponse) throws JsonIOException {
        progressbar.Dismiss();
    }

    @Override
    public void onError(int response_code, ResponseBody errorBody) {
        progressbar.Dismiss();
        try {
            JSONObject object = new JSONObject(errorBody.string());
            AlertDialog alertDialog = new AlertDialog.Builder(IntregationActivity.this, R.style.DialogThemee).create();
            alertDialog.setTitle("Error!");
            alertDialog.setMessage(object.getString("errors"));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        progressbar.Dismiss();

    }

    @Override
    public void onNetworkFailur() {
        progressbar.Dismiss();
    }

    /**
     * Lets onActivityResult recognise the result of the fitness permission request started in
     * connect.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 0x1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or refused permission request turns the switch back off without contacting
        // the server.
        if (resultCode == RESULT_OK) {
            // A successful result with any other request code does nothing.
            if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
                subscribe();
                subscribeCal();
                // Waits a fixed 500 ms instead of polling for a total the way connect does, then
                // posts "Active" with the progress bar shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.Show();
                        requestedStatus = "Active";
                        update_user_device_statusRequest request = new update_user_device_statusRequest("Android", "Active");
                        datamanager.update_user_device_status(SharedPrefrences.get_uid(IntregationActivity.this), SharedPrefrences.get_clientid(IntregationActivity.this), SharedPrefrences.get_user_token(IntregationActivity.this), request, Callback);
                    }
                }, 500);
            }

        } else {
            // The request's result code is not checked here, so any unsuccessful result from any
            // request turns the switch off.
            swGooglefit.setChecked(false);
        }
    }

    /**
     * Starts recording the cumulative step count for the last signed-in account. When that
     * succeeds, the step daily total is read at once, which can fill totalstepstring before the
     * poll in connect checks it.
     */
    public void subscribe() {
        Fitness.getRecordingClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.i(TAG, "Successfully subscribed!");
                                    readData();
                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }

    /**
     * Does the same for calories expended, reading the calorie daily total once the subscription
     * succeeds.
     */
    public void subscribeCal() {
        Fitness.getRecordingClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .subscribe(DataType.TYPE_CALORIES_EXPENDED)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.i(TAG, "Successfully Cal subscribed!");
                                    readDataCal();
                                } else {
                                    Log.w(TAG, "There was a problem subscribing.", task.getException());
                                }
                            }
                        });
    }


    /**
     * Reads today's total of step-count deltas and takes the steps field of its first data point,
     * or 0 if the set is empty. For example, 4321 steps become "4321". A failure is only logged,
     * so totalstepstring keeps its old value, and if that is empty the polls keep waiting.
     */
    private void readData() {
        Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                totalStep =
                                        dataSet.isEmpty()
                                                ? 0
                                                : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                                Log.i(TAG, "Total steps: " + totalStep);
                                totalstepstring = Long.toString(totalStep);

                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(TAG, "There was a problem getting the step count.", e);
                            }
                        });
    }

    /**
     * Reads today's calories-expended total the same way. Float.toString turns 1520.5 into
     * "1520.5", and an empty set gives "0.0", which still counts as arrived for both polls. A
     * failure is only logged and leaves totalcalstring as it was.
     */
    private void readDataCal() {
        Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readDailyTotal(DataType.TYPE_CALORIES_EXPENDED)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                totalCal =
                                        dataSet.isEmpty()
                                                ? 0
                                                : dataSet.getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
                                Log.i(TAG, "Total Cal: " + totalCal);
                                totalcalstring = Float.toString(totalCal);

                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.w(TAG, "There was a problem getting the step count.", e);
                            }
                        });

    }
}
