/*
 * Tells the user to start a reading on the monitor, with an image and prompt matched to the saved
 * user type, and moves on to ConnectedDevice_Fragment on Next. Types "A" and "B", matched without
 * regard to case, both see img2 and a prompt to press User A or B. "START 1" and any other type
 * see startimg_new, but the prompt text differs between them.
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

public class Instruction4_fragment extends Fragment implements View.OnClickListener {
    TextView txtUserA, txtUserB, txtNext;
    CustomViewPager viewPager;
    ImageView img1;
    TextView text;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public Instruction4_fragment() {

    }

    public Instruction4_fragment(CustomViewPager viewPager) {
       this.viewPager=viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instruction4_fragment, container, false);
        InitView(view);
        return view;

    }

    private void InitView(View view) {
        txtNext = view.findViewById(R.id.txtNext);
        text = view.findViewById(R.id.text);
        img1 = view.findViewById(R.id.img1);
        txtNext.setOnClickListener(this);
        // The stored user type must not be null, because equalsIgnoreCase is called on it.
        if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("A")) {
           img1.setImageResource(R.drawable.img2);
            text.setText("Relax, and take a deep breath.  Press User A or B on your monitor once ready.");
        } else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("B")) {
            img1.setImageResource(R.drawable.img2);
            text.setText("Relax, and take a deep breath.  Press User A or B on your monitor once ready.");
        }else if (SharedPrefrences.get_UserType(getActivity()).equalsIgnoreCase("START 1")) {
           img1.setImageResource(R.drawable.startimg_new);
            text.setText("Relax, and take a deep breath.  Press START 1 on your monitor once ready.");
        }else {
            img1.setImageResource(R.drawable.startimg_new);
            text.setText("Relax, and take a deep breath.  Press START 2 on your monitor once ready.");
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtNext:
                // Sets the shared Globals.fragment before SwitchFragements shows it; the user type
                // plays no part in this step.
                Globals.fragment=new ConnectedDevice_Fragment();
                UtilsMethods.SwitchFragements(getActivity(), Globals.fragment);
                break;
        }
    }
}
