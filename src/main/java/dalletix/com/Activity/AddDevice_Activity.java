/*
 * Hosts a fragment screen inside a navigation drawer. onCreate installs an AddDevice_Fragment in
 * the frame container and registers this activity as the click listener for the menu button and
 * every drawer row. onClick maps the clicked id to a destination activity; it usually closes the
 * drawer, starts the target with a swipe-left transition and finishes itself, so only one such
 * screen stays on the back stack. Back opens HomePage_Activity, or closes the task when two
 * presses fall within two seconds.
 */
package dalletix.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.log.ILogSession;

import dalletix.com.Fragment.AddDevice_Fragment;
import dalletix.com.Fragment.ConnectedDevice_Fragment;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.UtilsMethods;
import dalletix.com.battery.LoggableBleManager;

public class AddDevice_Activity extends AppCompatActivity implements View.OnClickListener {

    private LoggableBleManager<? extends BleManagerCallbacks> mBleManager;
    private ILogSession mLogSession;
    private String mDeviceName;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.
    /**
     * Time in milliseconds of the last back press. It is 0 until the first press, so the first
     * press can never pass the two-second test.
     */
    private long mBackPressed;

    private DrawerLayout mDrawerLayout;
    private LinearLayout rlDrawer,llhome,llhistory,llReminder,llDevice,llmanualentry,llmyDevice,llacoount,llintegration,
            llExporting,llshare,llHelp;
    private ImageView back;
    private ConnectedDevice_Fragment.OnDeviceSelectedListener callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adddevice_activity);
        // The container id goes into the static Globals, replacing whatever value was there,
        // before the fragment helper runs; the new fragment is also kept in Globals.fragment.
        Globals.frag_id = R.id.framelayout;
        // The fragment is added only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            Globals.fragment = new AddDevice_Fragment();
            UtilsMethods.SwitchFragementsADD(this, Globals.fragment);
        }

        // Each lookup below expects the id in adddevice_activity; a missing view gives null, and
        // the setOnClickListener call that follows would throw.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlDrawer = findViewById(R.id.rlDrawer);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);


        llhome = findViewById(R.id.llhome);
        llhome.setOnClickListener(this);

        llExporting= findViewById(R.id.llExporting);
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

        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);

    }
    @Override
    public void onBackPressed() {
        // Worked example: with a press recorded at 10,000 ms, a press at 11,500 ms gives 12,000 >
        // 11,500 and exits, while a press at 12,500 ms does not.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            // finishAffinity finishes this activity and the ones below it in the task with the
            // same affinity; the super call then runs the default back handling on the finishing
            // activity.
            finishAffinity();
            super.onBackPressed();
        } else {
            // Otherwise back does not just pop the stack: it opens the home screen, finishes this
            // screen and shows a toast saying a second quick press exits.
            startActivity(new Intent(AddDevice_Activity.this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(this);
            finish();
            Toast.makeText(AddDevice_Activity.this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on both paths, so the next press is measured from this one.
        mBackPressed = System.currentTimeMillis();
    }
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.imgAdd:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            case R.id.back:
                // The menu button toggles the drawer: it closes rlDrawer if it is showing and
                // opens it otherwise.
                if (mDrawerLayout.isDrawerOpen(rlDrawer)) {
                    CloseDrawer();
                } else {
                    OpenDrawer();
                }
                break;

            case R.id.rl_bloodPressure:
                startActivity(new Intent(this, Graph_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            // Each drawer row follows the same order: close the drawer, start the target, apply
            // the transition, then finish this activity.
            case R.id.llhome:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llhistory:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llReminder:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llmanualentry:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llacoount:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llExporting:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;



            // Unlike the other rows, this one does not finish, so back from IntregationActivity
            // returns to this screen.
            case R.id.llintegration:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(this);
                break;



            case R.id.llmyDevice:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;
            // Starts a fresh copy of this same activity and finishes the current one, so onCreate
            // runs again and installs a new AddDevice_Fragment.
            case R.id.llDevice:
                CloseDrawer();
                startActivity(new Intent(AddDevice_Activity.this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llHelp:
                // Stores "Help" in the static Globals.Value before HelpWebviewActivity starts;
                // this row does not close the drawer first.
                Globals.Value="Help";
                startActivity(new Intent(AddDevice_Activity.this, HelpWebviewActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
                break;

            case R.id.llShare:
                CloseDrawer();
                try {
                    // Builds a plain-text ACTION_SEND intent with a subject and a recommendation
                    // message that ends in a store link for the app's package, then lets the user
                    // pick an app from a chooser. Any exception here is caught with nothing shown.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Vive Precision");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "dalletix.com";
                    shareMessage = shareMessage + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;



        }

    }
    /**
     * Both helpers act on rlDrawer, the drawer panel inside mDrawerLayout, and rely on onCreate
     * having already looked both up.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }
}
