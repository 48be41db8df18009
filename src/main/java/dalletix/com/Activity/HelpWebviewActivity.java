/*
 * Shows one web page in a JavaScript-enabled WebView, chosen by the static Globals.Value that the
 * calling screen sets, with a progress dialog shown while the page loads. The layout also has a
 * side drawer of navigation rows: most rows close the drawer, start another activity with a
 * swipe-left transition and finish this one, so this screen never stays on the back stack under
 * them. The share row opens a plain-text share chooser instead. The back key either returns to the
 * home page or, on a second press within two seconds, closes every activity in the task.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;

public class HelpWebviewActivity extends Activity implements View.OnClickListener {
    /**
     * Window in milliseconds for the double back press: two presses less than 2000 ms apart count
     * as an exit request.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Filled by ButterKnife.bind in onCreate, so these two fields are null before that call.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text)
    RimouskiRegular_TextView text;
    private DrawerLayout mDrawerLayout;
    /**
     * Drawer menu rows, found by id in onCreate; rlDrawer is the drawer panel that is opened and
     * closed, and it gets no click listener itself.
     */
    private LinearLayout llacoount, llintegration, llshare, llExporting, imgDrawer,
            llDevice, llhome, llhistory, llHelp, llReminder, llReview, rlDrawer, llmyDevice,
            llmanualentry;
    private progresBar progressbar;
    /**
     * Time of the last back press from System.currentTimeMillis; it stays 0 until the first press,
     * so that press never counts as a second one.
     */
    private long mBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.helpwebview);
        // Must come after setContentView, which creates the views, and before webview is first
        // used below.
        ButterKnife.bind(this);
        // Created before the AppWebViewClients instance on the next lines, because that client's
        // constructor calls progressbar.Show().
        progressbar = new progresBar(this);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new AppWebViewClients());
        // "Help" also puts that word into the title view and loads the contact page, while "BPM
        // Purchase" loads the monitor shop page and keeps the layout's title; an empty or any
        // other value loads nothing, so the view stays blank.
        if (Globals.Value.equalsIgnoreCase("Help")) {
            text.setText(Globals.Value);
            webview.loadUrl("https://www.healthstore.example/pages/contact-us");
        } else if (Globals.Value.equalsIgnoreCase("BPM Purchase")) {
            webview.loadUrl("https://www.healthstore.example/collections/blood-pressure-monitors");

        } else if (Globals.Value.equalsIgnoreCase("")) {

        }

        // The drawer rows are wired after the page load starts; all of them route to onClick
        // below.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        imgDrawer = findViewById(R.id.imgDrawer);
        imgDrawer.setOnClickListener(this);
        rlDrawer = findViewById(R.id.rlDrawer);
        llshare = findViewById(R.id.llShare);
        llshare.setOnClickListener(this);
        llExporting = findViewById(R.id.llExporting);
        llExporting.setOnClickListener(this);
        llDevice = findViewById(R.id.llDevice);
        llDevice.setOnClickListener(this);
        llhome = findViewById(R.id.llhome);
        llhome.setOnClickListener(this);
        llhistory = findViewById(R.id.llhistory);
        llhistory.setOnClickListener(this);
        llHelp = findViewById(R.id.llHelp);
        llHelp.setOnClickListener(this);
        llReminder = findViewById(R.id.llReminder);
        llReminder.setOnClickListener(this);
        llmanualentry = findViewById(R.id.llmanualentry);
        llmanualentry.setOnClickListener(this);
        llacoount = findViewById(R.id.llacoount);
        llacoount.setOnClickListener(this);
        llintegration = findViewById(R.id.llintegration);
        llintegration.setOnClickListener(this);
        llReview = findViewById(R.id.llReview);
        llReview.setOnClickListener(this);
        llmyDevice = findViewById(R.id.llmyDevice);
        llmyDevice.setOnClickListener(this);
    }

    public void OpenDrawer() {
        // Opens and closes only the rlDrawer panel inside mDrawerLayout; onClick uses these before
        // each navigation.
        mDrawerLayout.openDrawer(rlDrawer);
    }

    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(rlDrawer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDrawer:
                // The hamburger view toggles the drawer: closes it when open, opens it otherwise.
                if (mDrawerLayout.isDrawerOpen(rlDrawer))
                    CloseDrawer();
                else
                    OpenDrawer();
                break;
            case R.id.llExporting: {
                // Navigation rows close the drawer, start the target screen, request the
                // swipe-left transition and then finish this activity, so pressing back on the new
                // screen does not return here.
                CloseDrawer();
                startActivity(new Intent(this, ExportdataActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;
            case R.id.llDevice: {
                CloseDrawer();
                startActivity(new Intent(this, AddDevice_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;

            case R.id.llhome: {
                CloseDrawer();
                startActivity(new Intent(this, HomePage_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;

            case R.id.llhistory: {
                CloseDrawer();
                startActivity(new Intent(this, NewHistoryActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;

            case R.id.llReminder: {
                CloseDrawer();
                startActivity(new Intent(this, Reminder_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;

            case R.id.llHelp:
                // This screen is the help screen already, so the Help row only closes the drawer.
                CloseDrawer();
                break;

            case R.id.llmyDevice: {
                CloseDrawer();

                startActivity(new Intent(this, MydeviceActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;

            case R.id.llShare:
                CloseDrawer();
                // Builds an ACTION_SEND text/plain intent with a subject and a recommendation
                // message, shown through a chooser titled "choose one".
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Health Tracker");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "dalletix.com" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                break;

            case R.id.llintegration: {
                CloseDrawer();

                startActivity(new Intent(this, IntregationActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;
            case R.id.llacoount: {
                CloseDrawer();

                startActivity(new Intent(this, MyAccountActivity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;
            case R.id.llmanualentry: {
                CloseDrawer();

                startActivity(new Intent(this, ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(this);
                finish();
            }
            break;
        }
    }

    /**
     * Inner class, so it reaches the activity's progressbar; it keeps every link inside this
     * WebView and hides the progress dialog when a page finishes.
     */
    public class AppWebViewClients extends WebViewClient {
        public AppWebViewClients() {

            // The dialog is shown once, when the client is created, before the first loadUrl;
            // later link loads do not show it again.
            progressbar.Show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs after each finished page, including ones loaded through links; the dialog is
            // dismissed whether or not it is still showing.
            progressbar.Dismiss();

        }

    }

    // A second back press within TIME_INTERVAL exits the app; otherwise go back to the home page.
    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms followed by one at 11,500 ms gives 10,000 + 2000 = 12,000
        // > 11,500, so finishAffinity closes every activity in the task; with the initial value 0,
        // the first press always takes the else branch.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            finishAffinity();
            super.onBackPressed();
        } else {
            // The home page is started before this activity finishes, and the toast is shown last,
            // using this activity as its context.
            startActivity(new Intent(this, HomePage_Activity.class));
            Animatoo.animateSwipeRight(this);
            finish();
            Toast.makeText(this, "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        }
        // Recorded after both branches, so the next press is measured from this one.
        mBackPressed = System.currentTimeMillis();
    }

}
