/*
 * Stores the login status as a boolean under the key "bool" in the default shared preferences; the
 * static fields only hold the last preferences and editor used.
 */
package dalletix.com.Utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GeneralValues {

    //login status
    public static void set_loginbool(Activity context, Boolean value ){


        preferences  = PreferenceManager.getDefaultSharedPreferences(context);
        editor =preferences.edit();
        editor.putBoolean("bool", value);
        editor.commit();
    }


    public static Boolean get_loginbool(Activity context){

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Yields false until set_loginbool has run once.
        return preferences.getBoolean("bool", false);
    }

    static SharedPreferences preferences;
    static SharedPreferences.Editor editor;

}
