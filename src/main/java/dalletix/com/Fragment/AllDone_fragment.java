/*
 * Shows the finished set-up message and, on Done, sends the device registration through
 * DataManager, with this fragment as the callback. Four package-private getters supply the
 * nickname, device address, user slot and device type used in the title and the request;
 * AllDoneEcg_fragment overrides all four to send its own values. A Success status opens
 * HomePage_Activity and ends the current activity. Another status, or an error reply, shows the
 * server's errors text. A network failure or any other failure only hides the progress bar.
 */
package dalletix.com.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.R;
import dalletix.com.Retro_Model.newdevicesetupRequest;
import dalletix.com.Retro_Model.newdevicesetupResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Last step of the blood-pressure monitor set-up: Done registers the monitor (newdevicesetup
 * "BPM") with the nickname, address and user slot the earlier steps saved, then opens the home
 * screen.
 */
public class AllDone_fragment extends Fragment implements View.OnClickListener, DataManager.newdevicesetupCallback {
    private TextView txtTitle, txtNext;
    /**
     * Created in onCreateView, so onClick always finds it set.
     */
    private DataManager datamanager;
    /**
     * Shown before the request is sent and dismissed in each of the four callbacks, whichever of
     * them answers.
     */
    private progresBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alldone_fragment, container, false);
        datamanager = new DataManager();
        progress = new progresBar(getActivity());
        txtTitle = view.findViewById(R.id.txtTitle);
        txtNext = view.findViewById(R.id.txtNext);
        // getNickName is read when the view is built, so a subclass's value must already be saved
        // by then.
        txtTitle.setText("All done! " + getNickName() + " is ready to use.");
        txtNext.setOnClickListener(this);
        return view;
    }

    /**
     * These four are the hooks a subclass overrides; onCreateView and onClick reach the device
     * values only through them.
     */
    String getNickName() {
        return SharedPrefrences.get_NickName(getActivity());
    }

    String getDeviceId() {
        return SharedPrefrences.get_DeviceId(getActivity());
    }

    String getUserType() {
        return SharedPrefrences.get_UserType(getActivity());
    }

    String getDeviceType() {
        return "BPM";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                progress.Show();
                // The request carries the device fields from the hooks plus the logged-in user's
                // id; uid, client id and token go to newdevicesetup as separate arguments.
                newdevicesetupRequest request = new newdevicesetupRequest(getNickName(), getDeviceId(), getUserType(),
                        SharedPrefrences.get_user_id(getActivity()), getDeviceType());
                datamanager.newdevicesetup(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()),
                        SharedPrefrences.get_user_token(getActivity()), request, this);
                break;
        }
    }

    @Override
    public void onSucess(int code, newdevicesetupResponse response) throws JsonIOException {
        progress.Dismiss();
        // The status check ignores case, so "success" or "SUCCESS" also leads to the home screen.
        if (response.getStatus().equalsIgnoreCase("Success")) {
            startActivity(new Intent(getActivity(), HomePage_Activity.class));
            Animatoo.animateSwipeLeft(getActivity());
            // finish ends the set-up activity, so it is not left under the home screen.
            getActivity().finish();
        } else {
            try {
                // On a reply that is not Success, message is parsed as JSON text and its errors
                // field is shown. If message is not JSON or has no errors key, the JSONException
                // is only printed and no dialog appears.
                ShowError(new JSONObject(response.getMessage()).getString("errors"), false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int code, ResponseBody error) {
        progress.Dismiss();
        try {
            // error.string() reads the whole error body, which OkHttp lets be read only once. A
            // 401 code makes the dialog's Ok log the user out.
            ShowError(new JSONObject(error.string()).getString("errors"), code == 401);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's error; after a 401 its Ok logs out to LoginActivity.
     */
    private void ShowError(String message, final boolean logout) {
        // When logout is set, the dialog cannot be cancelled by Back or an outside tap, so Ok and
        // its logout are the only way out.
        new AlertDialog.Builder(getActivity(), R.style.DialogThemee)
                .setTitle("Error!")
                .setMessage(message)
                .setCancelable(!logout)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (logout) {
                            // The login flag is cleared before LoginActivity opens, so the stored
                            // state no longer says logged in.
                            SharedPrefrences.set_loginbool(getActivity(), false);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onNetworkFailur() {
        // Only hides the progress bar; no message is shown for a network failure or a failure
        // without a reply.
        progress.Dismiss();
    }

    @Override
    public void onFailure() {
        progress.Dismiss();
    }
}
