package dalletix.com.Utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Patterns;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class UtilsMethods {

    public static boolean validateEmailId(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shakes a field sideways to point the user at it.
     */
    public static void ShakeEditText(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
    }

    /**
     * Replaces the content of the container Globals.frag_id with the fragment; the context is the
     * hosting FragmentActivity.
     */
    public static void SwitchFragements(Context context, Fragment fragment) {
        Globals.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Globals.fragmentTransaction = Globals.fragmentManager.beginTransaction();
        Globals.fragmentTransaction.replace(Globals.frag_id, fragment);
        Globals.fragmentTransaction.commit();
    }

    /**
     * Adds the fragment to the container Globals.frag_id.
     */
    public static void SwitchFragementsADD(Context context, Fragment fragment) {
        Globals.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Globals.fragmentTransaction = Globals.fragmentManager.beginTransaction();
        Globals.fragmentTransaction.add(Globals.frag_id, fragment);
        Globals.fragmentTransaction.commit();
    }
}
