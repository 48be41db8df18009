/*
 * The first sign-up step: first name, last name, email and password. Next checks them and opens
 * Register_Activity2 with the extras Fname, Lname, email and pswd, which asks for the profile.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.R;
import dalletix.com.Server.CommonUtilities;
import dalletix.com.Utils.UtilsMethods;

public class DemoActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView back;
    rimouskisb_Edittext et_fname, et_lname, et_email, et_password;
    rimouskisb_Button btn_next;
    LinearLayout llViewClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_demo);

        back = findViewById(R.id.back);
        et_fname = findViewById(R.id.et_fname);
        et_lname = findViewById(R.id.et_lname);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        btn_next = findViewById(R.id.btn_next);
        llViewClick = findViewById(R.id.llViewClick);

        back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        llViewClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three clickable views all share this listener, and the switch tells them apart by
        // view id.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Tapping llViewClick only hides the soft keyboard and has no other effect.
            case R.id.llViewClick:
                CommonUtilities.hideSoftKeyboard(this);
                break;
            case R.id.btn_next:
                // Nothing is sent unless checkFields passes. On failure it has already shown the
                // dialog for the first bad field.
                if (checkFields()) {
                    Intent intent = new Intent(DemoActivity.this, Register_Activity2.class);
                    intent.putExtra("Fname", et_fname.getText().toString().trim());
                    intent.putExtra("Lname", et_lname.getText().toString().trim());
                    intent.putExtra("email", et_email.getText().toString().trim());
                    // Unlike the other three values, the password is sent untrimmed, so leading or
                    // trailing spaces stay part of it. checkFields only rejects a password made
                    // entirely of spaces.
                    intent.putExtra("pswd", et_password.getText().toString());
                    startActivity(intent);
                    Animatoo.animateSwipeLeft(DemoActivity.this);
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: first name, last name,
     * email present, email format, then password. At most one dialog shows per tap. For example,
     * an empty last name together with a bad email gives only the last-name dialog.
     */
    public boolean checkFields() {
        if (et_fname.getText().toString().trim().length() == 0) {
            ShowDialog("First Name!", "Please enter first name");
            return false;
        } else if (et_lname.getText().toString().trim().length() == 0) {
            ShowDialog("Last Name!", "Please enter last name");
            return false;
        } else if (et_email.getText().toString().trim().length() == 0) {
            ShowDialog("Email!", "Please enter email");
            return false;
        } else if (!UtilsMethods.validateEmailId(et_email.getText().toString().trim())) {
            ShowDialog("Email!", "Incorrect Email Format");
            return false;
        } else if (et_password.getText().toString().trim().length() == 0) {
            ShowDialog("Password!", "Please enter password");
            return false;
        }
        return true;
    }

    /**
     * Shows a one-button dialog in the DialogThemee style. Pressing Ok only dismisses it, and
     * nothing else follows.
     */
    private void ShowDialog(String title, String message) {
        new AlertDialog.Builder(this, R.style.DialogThemee)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // super runs first so the activity finishes, and then the slide-right animation is applied
        // to the closing transition.
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }
}
