/*
 * Shows a second instruction image chosen by the saved user type and then always leads to
 * AllDone_fragment. Types "A" and "B", matched without regard to case, both show monitorgreatab.
 * Every other type, "START 1" included, shows instruction2.
 */
package dalletix.com.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalletix.com.CustomViewPager;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

public class Instruction2_fragment extends Fragment implements View.OnClickListener {
    TextView txtUserA, txtUserB, txtNext;
    CustomViewPager viewPager;
    ImageView image;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public Instruction2_fragment() {

    }

    public Instruction2_fragment(CustomViewPager viewPager) {
       this.viewPager=viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instruction2_fragment, container, false);
        InitView(view);
        return view;

    }

    private void InitView(View view) {
        txtNext = view.findViewById(R.id.txtNext);
        image = view.findViewById(R.id.image);
        txtNext.setOnClickListener(this);
        // Calls equalsIgnoreCase on the stored user type, so that value must not be null; the four
        // branches give only two distinct images.
        if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("A")) {
           image.setImageResource(R.drawable.monitorgreatab);
        } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
            image.setImageResource(R.drawable.monitorgreatab);
        }else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("START 1")) {
           image.setImageResource(R.drawable.instruction2);
        }else {
            image.setImageResource(R.drawable.instruction2);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Unlike the image choice above, the next screen does not depend on the user type.
            case R.id.txtNext:
                Globals.fragment = new AllDone_fragment();
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                break;
        }
    }
}
