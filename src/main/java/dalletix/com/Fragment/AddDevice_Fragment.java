/*
 * Builds the add-device screen and routes its two buttons. Set-up opens a two-item chooser; the
 * pick is stored in Globals.fragment and then shown through UtilsMethods.SwitchFragements. The
 * manual button starts ManualEntry_Activity with a swipe-left transition.
 */
package dalletix.com.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.Activity.ManualEntry_Activity;
import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.UtilsMethods;

/**
 * First step of AddDevice_Activity: set up a device, choosing the blood-pressure monitor path
 * (choosedevice_image) or the ECG recorder path (ScanECG_Fragment), or add a reading by hand.
 */
public class AddDevice_Fragment extends Fragment implements View.OnClickListener {
    TextView text;
    rimouskisb_Button btn_setup, btn_addmanully;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_device, container, false);
        text = view.findViewById(R.id.text);
        btn_setup = view.findViewById(R.id.btn_setup);
        btn_addmanully = view.findViewById(R.id.btn_addmanully);
        // Html.fromHtml turns the b tags into bold spans, so the two kinds of device stand out in
        // the prompt.
        text.setText(Html.fromHtml("Connect a <b>blood pressure monitor</b> or an <b>ECG recorder</b>, or add your readings by hand."));
        btn_setup.setOnClickListener(this);
        btn_addmanully.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_setup:
                // The chooser is built anew on each tap. The order of its items matters, because
                // the listener maps index 0 to the blood-pressure path and any other index to the
                // ECG path.
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee)
                        .setTitle("Which device?")
                        .setItems(new String[]{"Blood pressure monitor", "ECG recorder"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position in the items array: 0 is "Blood pressure
                                // monitor", and 1, "ECG recorder", falls to the else branch and
                                // ScanECG_Fragment.
                                if (which == 0) {
                                    // Globals.fragment is set before the switch, so it and the
                                    // switch name the same new instance.
                                    Globals.fragment = new choosedevice_image();
                                } else {
                                    Globals.fragment = new ScanECG_Fragment();
                                }
                                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                            }
                        })
                        .show();
                break;
            case R.id.btn_addmanully:
                // Animatoo is called right after startActivity so its transition applies to the
                // activity just started.
                startActivity(new Intent(getActivity(), ManualEntry_Activity.class));
                Animatoo.animateSwipeLeft(getActivity());
                break;
        }
    }
}
