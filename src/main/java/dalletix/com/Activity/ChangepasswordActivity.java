/*
 * Collects the current, new and confirmation passwords, checks them on the device and sends them
 * to the server through DataManager. The result comes back through the changepaswdcallback methods
 * this activity implements. The submit handler runs its checks in a fixed order and shows only the
 * first failing one in an alert; when all pass it shows progress and calls ChangePaswrd with the
 * stored user id, client id and token. The success callback shows the server message and then
 * opens the home screen, and the error callback shows the server's "errors" text.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.R;
import dalletix.com.Retro_Model.ChangePassword.changepswdresponse;
import dalletix.com.Retro_Model.ChangePassword.changerequest;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

public class ChangepasswordActivity extends Activity implements DataManager.changepaswdcallback {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.et_email)
    rimouskisb_Edittext etCurrentPassword;
    @BindView(R.id.et_nwpaswd)
    rimouskisb_Edittext etNwpaswd;
    @BindView(R.id.et_cnwpaswd)
    rimouskisb_Edittext etCnwpaswd;
    @BindView(R.id.btn_submit)
    rimouskisb_Button btnSubmit;
    /**
     * manager and progress are created in onCreate, so the submit handler and the callbacks rely
     * on onCreate having run first.
     */
    DataManager manager;
    progresBar progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.changepassword);
        // Binding must follow setContentView, because the annotated fields are filled from the
        // inflated changepassword layout.
        ButterKnife.bind(this);
        manager = new DataManager();
        progress = new progresBar(this);
    }
    @OnClick(R.id.back)
    void onBtnSaveback() {
        // The back control only finishes this screen; nothing typed is kept.
        finish();
        Animatoo.animateSlideRight(this);
    }
    @OnClick(R.id.btn_submit)
    void onbtn_submit() {
        // etCurrentPassword sits in the view with id et_email. Checks run top to bottom,
        // and only the first failure shows its alert.
        if (etCurrentPassword.getText().toString().length()==0) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Please enter current Password")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if (etCurrentPassword.getText().toString().trim().length()<=7) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Current Password must be 8 characters")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        else if (etNwpaswd.getText().toString().length()==0) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Please enter New Password")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if (etNwpaswd.getText().toString().trim().length()<=7) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("New Password must be 8 characters")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        else if (etCnwpaswd.getText().toString().length()==0) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Please enter confirm Password")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if (etCnwpaswd.getText().toString().trim().length()<=7) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Confirm Password must be 8 characters")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        else if (!etNwpaswd.getText().toString().equals(etCnwpaswd.getText().toString())) {
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Alert!")
                    .setMessage("Password does not Match")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // The progress shown here is dismissed in onSucess and onError.
            progress.Show();
            // changerequest receives the current, new and confirm passwords in that order, all
            // trimmed.
            changerequest changeRequest = new changerequest(etCurrentPassword.getText().toString().trim()
                    ,etNwpaswd.getText().toString().trim()
                    ,etCnwpaswd.getText().toString().trim()
            );
            // The user id, client id and token are read from SharedPrefrences when submit is
            // pressed. This activity is passed as the callback that receives the result.
            manager.ChangePaswrd(SharedPrefrences.get_uid(ChangepasswordActivity.this),
                    SharedPrefrences.get_clientid(ChangepasswordActivity.this),
                    SharedPrefrences.get_user_token(ChangepasswordActivity.this),
                    changeRequest,this);
        }
    }
    @Override
    public void onSucess(int statuscode, changepswdresponse res) throws JsonIOException {
        progress.Dismiss();
        // The dialog text comes from the response's message, and navigation waits until the user
        // taps Ok.
        new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                .setTitle("Success!")
                .setMessage(res.getMessage())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Tapping Ok opens HomePage_Activity and finishes this screen, so back
                        // from home does not return to the form.
                        Intent intent = new Intent(ChangepasswordActivity.this, HomePage_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }
    @Override
    public void onError(int statuscode, ResponseBody responseBody) {
        progress.Dismiss();
        try {
            // The error body is read once as a string and parsed as JSON, and the alert shows the
            // value under "errors". If the body is not JSON, lacks that key or cannot be read, a
            // short "Error" toast shows instead.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            new AlertDialog.Builder(ChangepasswordActivity.this, R.style.DialogThemee)
                    .setTitle("Error!")
                    .setMessage(jsonObject.getString("errors"))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(ChangepasswordActivity.this, "Error", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ChangepasswordActivity.this, "Error", Toast.LENGTH_SHORT).show();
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
}
