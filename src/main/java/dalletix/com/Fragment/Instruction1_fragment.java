/*
 * Shows the first instruction image for the saved user type and, on Next, moves to the next
 * instruction screen. Types "A" and "B", matched without regard to case, show the selecta or
 * selectb image and go on to Instruction3_fragment. "START 1" and any other type show
 * setstart1_new and go on to Instruction4_fragment. Each screen change sets Globals.fragment and
 * then calls UtilsMethods.SwitchFragements.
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

public class Instruction1_fragment extends Fragment implements View.OnClickListener {
    TextView txtUserA, txtUserB, txtNext;
    CustomViewPager viewPager;
    ImageView image;

    /**
     * Android recreates fragments through their public no-argument constructor, so this one must
     * stay.
     */
    public Instruction1_fragment() {

    }

    public Instruction1_fragment(CustomViewPager viewPager) {
       this.viewPager=viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instruction1_fragment, container, false);
        InitView(view);
        return view;

    }

    private void InitView(View view) {
        txtNext = view.findViewById(R.id.txtNext);
        image = view.findViewById(R.id.image);
        txtNext.setOnClickListener(this);
        // Needs a non-null stored user type, because equalsIgnoreCase is called on it; "START 1"
        // and the fallback branch set the same image.
        if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("A")) {
           image.setImageResource(R.drawable.selecta);
        } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
            image.setImageResource(R.drawable.selectb);
        }else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("START 1")) {
           image.setImageResource(R.drawable.setstart1_new);
        }else {
            image.setImageResource(R.drawable.setstart1_new);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                // The user type is read again on each click rather than cached, so it always
                // follows the current stored value.
                if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("A")) {
                    // Globals.fragment is set first so the shared holder names the screen being
                    // shown, then SwitchFragements displays it.
                    Globals.fragment = new Instruction3_fragment();
                    UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
                    Globals.fragment = new Instruction3_fragment();
                    UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("START 1")) {
                    Globals.fragment = new Instruction4_fragment();
                    UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                }else {
                    Globals.fragment = new Instruction4_fragment();
                    UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                }
                break;
        }
    }
}
