/*
 * Asks the user to name either an ECG or a device and saves the name before moving to the next
 * setup screen. The ecg flag passed to the constructor picks the title, the preference key the
 * name is stored under, and the next screen. A name that is empty or only whitespace is refused
 * with a toast, and the user stays on this screen.
 */
package dalletix.com.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dalletix.com.CustomViewPager;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

public class NickName_fragment extends Fragment implements View.OnClickListener {
    TextView txtUserA, txtUserB, txtNext;
    CustomViewPager viewPager;
    /**
     * False unless the one-argument constructor sets it, so a fragment made with the no-argument
     * constructor always takes the device path.
     */
    boolean ecg = false;
    EditText et_lName;
    private TextView txtTitle;

    /**
     * Android recreates fragments through this public no-argument constructor; a fragment made
     * this way has ecg set to false.
     */
    public NickName_fragment() {

    }

    public NickName_fragment(boolean ecg) {
        this.ecg = ecg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nickname_fragment, container, false);
        InitView(view);
        return view;

    }

    private void InitView(View view) {
        txtNext = view.findViewById(R.id.txtNext);
        txtNext.setOnClickListener(this);
        txtTitle = view.findViewById(R.id.txtTitle);
        if (ecg) {
            txtTitle.setText("What should I call this ECG?");
        } else {
            txtTitle.setText("What should I call this device?");
        }
        et_lName = view.findViewById(R.id.et_lName);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                // The blank check uses the trimmed text, but the saved name is the untrimmed text,
                // so a name with spaces around it is stored with those spaces.
                if (et_lName.getText().toString().trim().length() != 0) {
                    // An ECG name goes to the ECG nickname preference and always leads to
                    // AllDoneEcg_fragment.
                    if (ecg) {
                        SharedPrefrences.set_EcgNickName(getActivity(), et_lName.getText().toString());
                        Globals.fragment = new AllDoneEcg_fragment();
                        UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                    } else {
                        SharedPrefrences.set_NickName(getActivity(), et_lName.getText().toString());
                        // For a device, types "A" and "B", matched without regard to case, go to
                        // Instruction2_fragment; "START 1" and any other type go straight to
                        // AllDone_fragment. The stored type must not be null.
                        if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("A")) {
                            Globals.fragment = new Instruction2_fragment();
                        } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
                            Globals.fragment = new Instruction2_fragment();
                        } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("START 1")) {
                            Globals.fragment = new AllDone_fragment();
                        } else {
                            Globals.fragment = new AllDone_fragment();
                        }
                        // One switch call serves all device branches, because each branch only
                        // sets Globals.fragment.
                        UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please fill Device Name", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
