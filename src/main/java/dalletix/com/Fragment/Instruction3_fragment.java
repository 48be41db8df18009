/*
 * Picks the slot picture from the stored user type and, on Next, switches to the monitor scan
 * through Globals.fragment and UtilsMethods.SwitchFragements.
 */
package dalletix.com.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.com.Utils.UtilsMethods;

/**
 * For monitors with user slots A and B: shows the chosen slot's button, then moves on to
 * ConnectedDevice_Fragment.
 */
public class Instruction3_fragment extends Fragment implements View.OnClickListener {
    TextView txtNext;
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instruction3_fragment, container, false);
        txtNext = view.findViewById(R.id.txtNext);
        image = view.findViewById(R.id.image);
        txtNext.setOnClickListener(this);
        // Only "B", in any case, shows the B picture; "A", an empty value or any other text shows
        // the A picture.
        if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
            image.setImageResource(R.drawable.userb_black);
        } else {
            image.setImageResource(R.drawable.usera_black);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                // The next step is built fresh on each tap, so a new scan starts when its view is
                // created.
                Globals.fragment = new ConnectedDevice_Fragment();
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                break;
        }
    }
}
