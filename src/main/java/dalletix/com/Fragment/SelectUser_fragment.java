/*
 * Lets the user pick a user slot for a blood pressure monitor model and store that choice before
 * moving on to the instructions. The model string passed to the constructor decides which pair of
 * buttons is shown: LS805 shows A/B and LS808 shows START 1/START 2. It also decides which button
 * is selected first. Each tap saves a user type string through SharedPrefrences and highlights one
 * button in black while greying the other three. Next switches to Instruction1_fragment.
 */
package dalletix.com.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalletix.com.CustomViewPager;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;
import dalletix.com.logger.Log;

public class SelectUser_fragment extends Fragment implements View.OnClickListener {

    ImageView txtUserA, txtUserB;
    TextView txtNext;
    /**
     * Compared ignoring case to "LS805" and "LS808"; the empty default matches neither, so no
     * container visibility is changed and nothing is stored.
     */
    String device = "";

    ImageView txtUser1, txtUser2;
    LinearLayout rl_device805, rl_device808;

    CustomViewPager viewPager;

    public SelectUser_fragment() {

    }

    public SelectUser_fragment(String device) {
        this.device = device;
    }

    public SelectUser_fragment(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.selectuser_fragment, container, false);
        InitView(rootview);
        return rootview;
    }

    private void InitView(View view) {

        rl_device805 = view.findViewById(R.id.rl_device805);
        rl_device808 = view.findViewById(R.id.rl_device808);

        txtUserA = view.findViewById(R.id.txtUserA);
        txtUserA.setOnClickListener(this);
        txtUserB = view.findViewById(R.id.txtUserB);
        txtUserB.setOnClickListener(this);
        txtNext = view.findViewById(R.id.txtNext);
        txtNext.setOnClickListener(this);

        txtUser1 = view.findViewById(R.id.txtUser1);
        txtUser1.setOnClickListener(this);
        txtUser2 = view.findViewById(R.id.txtUser2);
        txtUser2.setOnClickListener(this);


        // performClick runs onClick synchronously, so the preselected button is highlighted and
        // its type stored again in the same call.
        if (device.equalsIgnoreCase("LS805")) {
            rl_device805.setVisibility(View.VISIBLE);
            rl_device808.setVisibility(View.GONE);
            SharedPrefrences.set_UserType(getActivity(), "A");
            txtUserA.performClick();
        } else if (device.equalsIgnoreCase("LS808")) {
            rl_device805.setVisibility(View.GONE);
            rl_device808.setVisibility(View.VISIBLE);
            SharedPrefrences.set_UserType(getActivity(), "START 1");
            txtUser1.performClick();
        }
    }

    /**
     * Every user button stores its own type and sets all four backgrounds, so exactly one icon
     * across both layouts is black. Example: tapping txtUser2 stores "START 2" and shows
     * start2_black.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Moves on with whatever type was last stored; the log line only echoes it.
            case R.id.txtNext:

                Log.e("USER TYPE DATA", ">>>>>>>>>>>>  " + SharedPrefrences.get_UserType(getActivity()));
                // The new fragment is kept in Globals.fragment, then handed to SwitchFragements
                // for display.
                Globals.fragment = new Instruction1_fragment();
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);

                break;
            case R.id.txtUser1:
                txtUserA.setBackgroundResource(R.drawable.usera_grey);
                txtUserB.setBackgroundResource(R.drawable.userb_grey);
                txtUser1.setBackgroundResource(R.drawable.start1_black);
                txtUser2.setBackgroundResource(R.drawable.start2_grey);
                SharedPrefrences.set_UserType(getActivity(), "START 1");
                break;
            case R.id.txtUser2:
                txtUserA.setBackgroundResource(R.drawable.usera_grey);
                txtUserB.setBackgroundResource(R.drawable.userb_grey);
                txtUser1.setBackgroundResource(R.drawable.start1_grey);
                txtUser2.setBackgroundResource(R.drawable.start2_black);
                SharedPrefrences.set_UserType(getActivity(), "START 2");
                break;
            case R.id.txtUserA:
                SharedPrefrences.set_UserType(getActivity(), "A");
                txtUserA.setBackgroundResource(R.drawable.usera_black);
                txtUserB.setBackgroundResource(R.drawable.userb_grey);
                txtUser1.setBackgroundResource(R.drawable.start1_grey);
                txtUser2.setBackgroundResource(R.drawable.start2_grey);
                break;
            case R.id.txtUserB:
                SharedPrefrences.set_UserType(getActivity(), "B");
                txtUserA.setBackgroundResource(R.drawable.usera_grey);
                txtUserB.setBackgroundResource(R.drawable.userb_black);
                txtUser1.setBackgroundResource(R.drawable.start1_grey);
                txtUser2.setBackgroundResource(R.drawable.start2_grey);
                break;
        }
    }


}
