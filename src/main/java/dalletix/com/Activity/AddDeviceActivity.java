/*
 * Shows a full-screen welcome screen whose two buttons both open MyAccountActivity with a
 * swipe-left transition. ButterKnife fills the annotated view fields and wires the click methods
 * when onCreate calls bind. Leaving with back plays the matching slide-right transition.
 */
package dalletix.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.R;

public class AddDeviceActivity extends AppCompatActivity {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.btn_setup)
    rimouskisb_Button btnSetup;
    @BindView(R.id.btn_addmanully)
    rimouskisb_Button btnAddmanully;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.add_device);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; touching text before this line would hit a null field.
        ButterKnife.bind(this);
        // Html.fromHtml turns the <b> tags into bold spans, so the sentence shows mixed weights
        // instead of literal tags.
        text.setText(Html.fromHtml("Welcome to <b>Vive Precision App. </b>We recommend connecting a device to <b>get started. </b>"));

    }

    @OnClick(R.id.btn_setup)
    void onBtnSetupClick() {
        startActivity(new Intent(this, MyAccountActivity.class));
        Animatoo.animateSwipeLeft(this);
    }

    /**
     * Does the same as the setup button; neither handler finishes this activity, so back from
     * MyAccountActivity returns here.
     */
    @OnClick(R.id.btn_addmanully)
    void onBtnAddmanullyClick() {
        startActivity(new Intent(this, MyAccountActivity.class));
        Animatoo.animateSwipeLeft(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is applied after super.onBackPressed so it replaces the default transition
        // of the finishing activity.
        Animatoo.animateSlideRight(this);
    }
}
