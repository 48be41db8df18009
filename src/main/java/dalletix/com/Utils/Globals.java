/*
 * Shares app-wide state through public static fields: fragment navigation handles, the current
 * JSON object, selection lists and strings, and a base image URL. Any class can read or overwrite
 * these, and nothing here clears the lists, so their contents last for the life of the process. S
 * reads one key from jsonObj, and isMyServiceRunning scans the running services.
 */
package dalletix.com.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Retro_Model.Reminder.DaysData;
import dalletix.com.Retro_Model.Reminder.DaysDataBp;
import dalletix.com.Retro_Model.Reminder.DaysDataWeight;

public class Globals {
    public static Fragment fragment;
    public static String Value = "";
    public static String Version = "";

    public static FragmentManager fragmentManager;
    public static int frag_id;
    public static FragmentTransaction fragmentTransaction;

    public static JSONObject jsonObj;
    public static JSONArray jsonArr;
    public static String SearchPhone = "";

    public static String strslectname = "";
    public static String strslectjob = "";
    public static String strslectcontact = "";
    public static String strinviteselectid = "";
    public static String strslectsubject = "";

    public static String selectBP = "";
    public static String selectECG = "";
    public static String selectWeight = "";

    public static ArrayList<DaysData> selectedECG = new ArrayList<>();
    public static ArrayList<DaysDataBp> selectedBP = new ArrayList<>();
    public static ArrayList<DaysDataWeight> selectedWeight = new ArrayList<>();

    public static ArrayList<String> selectedStrings = new ArrayList<>();
    public static ArrayList<String> selectedsubject = new ArrayList<>();
    public static ArrayList<String> selectedcontacts = new ArrayList<>();
    public static ArrayList<String> selectedcontactsnames = new ArrayList<>();
    public static ArrayList<String> selectedjob = new ArrayList<>();

    public static String ImageUrl = "http://app-host.example/";

    /**
     * Returns the string at key value in jsonObj, turning a JSON null (read as "null"), an empty
     * string or a missing key (JSONException) into ""; jsonObj must be assigned first. E.g. with
     * {"k":"abc"}, S("k") gives "abc" and S("x") gives "".
     */
    public static String S(String value) {
        try {
            if(Globals.jsonObj.getString(value) != null && !Globals.jsonObj.getString(value).equals("null") && !Globals.jsonObj.getString(value).equals("")){
                return Globals.jsonObj.getString(value);
            }else{
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return  "";
        }
    }

    /**
     * Compares serviceClass's fully qualified name with the class name of each service
     * ActivityManager reports, returning true on the first match and false if none match;
     * Integer.MAX_VALUE asks for every running service.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
