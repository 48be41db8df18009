/*
 * Forgot password: sends the email to auth/password and shows the server's answer, or its
 * "errors", in a dialog.
 */
package dalletix.com.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.R;
import dalletix.com.Retro_Model.forgotResponse;
import dalletix.com.Retro_Model.forgotrequest;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.UtilsMethods;

/**
 * The activity is both the click listener and the DataManager.Forgotcallback, so the forgot
 * request reports back to the four callback methods below.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, DataManager.Forgotcallback {
    ImageView back;
    rimouskisb_Edittext et_email;
    rimouskisb_Button btn_submit;
    private DataManager datamanager;
    private progresBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // One DataManager and one progress bar are created per screen, before any click can use
        // them.
        datamanager = new DataManager();
        progress = new progresBar(MainActivity.this);

        back = findViewById(R.id.back);
        et_email = findViewById(R.id.et_email);
        btn_submit = findViewById(R.id.btn_submit);
        back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // The trimmed email is both validated and sent, so surrounding spaces never reach
                // the server.
                String email = et_email.getText().toString().trim();
                if (email.length() == 0) {
                    ShowDialog("Email!", "Please enter email");
                } else if (!UtilsMethods.validateEmailId(email)) {
                    ShowDialog("Email!", "Incorrect Email Format");
                } else {
                    // The progress bar is shown before the request. Each of the four callbacks
                    // dismisses it, so it closes however the request ends.
                    progress.Show();
                    datamanager.forgot(new forgotrequest(email), this);
                }
                break;
        }
    }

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
    public void onSucess(int response_code, forgotResponse response) throws JsonIOException {
        progress.Dismiss();
        // The server's status becomes the dialog title and its message becomes the body.
        ShowDialog(response.getStatus(), response.getMessage());
    }

    @Override
    public void onError(int error_code, ResponseBody error) {
        progress.Dismiss();
        try {
            // The error body is read once and parsed as JSON, and its "errors" value is shown. If
            // the body cannot be read, is not JSON or lacks "errors", the exception is printed and
            // no dialog appears.
            ShowDialog("Error!", new JSONObject(error.string()).getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkFailure() {
        // A network failure only closes the progress bar; the user sees no message.
        progress.Dismiss();
    }

    @Override
    public void onFaliure() {
        // This also just closes the progress bar without a message.
        progress.Dismiss();
    }

    @Override
    public void onBackPressed() {
        // super runs first so the activity finishes, and then the slide-right animation is applied
        // to the closing transition.
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }
}
