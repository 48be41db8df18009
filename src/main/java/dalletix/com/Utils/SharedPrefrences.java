/*
 * Persists user and device settings as string and boolean entries in the app's default
 * SharedPreferences, with one setter and getter pair per key. Every method looks up the default
 * preferences for the given context and stores them in a shared static field. Setters also keep
 * the editor in a static field and commit synchronously, so the value is on disk when the call
 * returns. Getters return a fixed default when a key is absent, the empty string or false in most
 * cases and "0" for two keys. The two Clear methods reuse the setters to write empty strings, so
 * those keys stay present with empty values.
 */
package dalletix.com.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefrences {
    /**
     * Holds the last string read by a getter that assigns it; it is overwritten on each such call
     * and carries no meaning between calls.
     */
    static String value = "";
    /**
     * Last boolean read by a boolean getter, shared across calls in the same way as value.
     */
    static Boolean boolValue = false;
    /**
     * Reassigned at the start of every method from the context passed in, so no method relies on
     * an earlier call having set it.
     */
    static SharedPreferences preferences;
    /**
     * Editor from the most recent setter; each setter takes a fresh one from preferences before
     * writing.
     */
    static SharedPreferences.Editor editor;

    /**
     * commit writes to disk synchronously, so calling this on the main thread waits for the I/O.
     * Passing null as data removes the entry, after which the getter returns its default.
     */
    public static void set_user_id(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("UID", data);
        editor.commit();
    }

    /**
     * Returns "" when UID has never been stored, so an unset id and one stored as "" read the
     * same.
     */
    public static String get_user_id(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("UID", "");
        return value;
    }


    /**
     * The key role is shared with get_uid; both must use the same literal for values to
     * round-trip.
     */
    public static void set_uid(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("role", data);
        editor.commit();
    }

    public static String get_uid(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("role", "");
        return value;
    }


    public static void set_clientid(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("clientid", data);
        editor.commit();
    }

    public static String get_clientid(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("clientid", "");
        return value;
    }

    /**
     * Stores the string exactly as given, with no format check.
     */
    public static void set_user_image(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("user_image", data);
        editor.commit();
    }

    public static String get_user_image(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("user_image", "");
        return value;
    }

    public static void set_email(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("name", data);
        editor.commit();
    }

    public static String get_email(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("name", "");
        return value;
    }

    /**
     * Stored under key projectid, the same key get_pswd reads.
     */
    public static void set_pswd(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("projectid", data);
        editor.commit();
    }

    public static String get_pswd(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("projectid", "");
        return value;
    }

    /**
     * The key is spelled fulname in both this setter and its getter; changing one spelling without
     * the other makes saved names unreadable.
     */
    public static void set_fullname(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("fulname", data);
        editor.commit();
    }

    public static String get_fullname(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("fulname", "");
        return value;
    }

    public static void set_user_pass(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("user_pass", data);
        editor.commit();
    }

    public static String get_user_pass(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("user_pass", "");
        return value;
    }

    public static void set_user_type(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("user_type", data);
        editor.commit();
    }

    public static String get_user_type(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("user_type", "");
        return value;
    }

    /**
     * This pair is linked only by the key literal, which must match get_user_token exactly.
     */
    public static void set_user_token(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("adsdsd", data);
        editor.commit();
    }

    public static String get_user_token(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        value = preferences.getString("adsdsd", "");
        return value;
    }

    /**
     * putBoolean takes a primitive, so a null Boolean is unboxed and throws NullPointerException
     * before anything is written.
     */
    public static void set_loginbool(Context context, Boolean data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("loginbool", data);
        editor.commit();
    }

    /**
     * Returns false when no flag has been saved; the value is kept in the shared boolValue before
     * being returned.
     */
    public static Boolean get_loginbool(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolValue = preferences.getBoolean("loginbool", false);
        return boolValue;
    }

    public static void set_rememberbool(Context context, Boolean data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("rememberbool", data);
        editor.commit();
    }

    public static Boolean get_rememberbool(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolValue = preferences.getBoolean("rememberbool", false);
        return boolValue;
    }

    /**
     * Same pattern as the other boolean setters, including the NullPointerException on a null
     * argument.
     */
    public static void set_fbconnect(Context context, Boolean data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("fbconnect", data);
        editor.commit();
    }

    public static Boolean get_fbconnect(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolValue = preferences.getBoolean("fbconnect", false);
        return boolValue;
    }

    public static void set_gcmid(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("gcmid", data);
        editor.commit();
    }

    /**
     * Defaults to "0" rather than "" when nothing is stored, so a caller testing for absence must
     * compare with "0".
     */
    public static String get_gcmid(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("gcmid", "0");
    }

    public static void set_logindata(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("logind", data);
        editor.commit();
    }

    public static String get_logindata(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("logind", "");
    }

    public static void set_notifydata(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("notifydata", data);
        editor.commit();
    }

    public static String get_notifydata(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("notifydata", "");
    }

    /**
     * Stored under key lat and read back by get_googlefitstatus from the same key.
     */
    public static void set_googlefitstatus(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("lat", data);
        editor.commit();
    }

    public static String get_googlefitstatus(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("lat", "");
    }


    public static void set_current_long(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("long", data);
        editor.commit();
    }

    /**
     * Like get_gcmid, returns "0" when the long key is missing.
     */
    public static String get_current_long(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("long", "0");
    }


    /**
     * The key userType differs from user_type used by set_user_type, so the two pairs keep
     * separate values.
     */
    public static void set_UserType(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("userType", data);
        editor.commit();
    }

    public static String get_UserType(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("userType", "");
    }

    public static void set_NickName(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("nickName", data);
        editor.commit();
    }

    public static String get_NickName(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("nickName", "");
    }


    public static void set_DeviceId(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("DeviceId", data);
        editor.commit();
    }

    public static String get_DeviceId(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("DeviceId", "");
    }


    /**
     * The ECG keys are distinct from nickName and DeviceId, so ClearBPData and ClearECGData never
     * touch each other's entries.
     */
    public static void set_EcgNickName(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("ecgnickName", data);
        editor.commit();
    }

    public static String get_EcgNickName(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("ecgnickName", "");
    }


    public static void set_EcgDeviceId(Context context, String data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("EcgDeviceId", data);
        editor.commit();
    }

    public static String get_EcgDeviceId(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("EcgDeviceId", "");
    }


    /**
     * Each of the three setters commits on its own, giving three synchronous writes; afterwards
     * get_UserType, get_NickName and get_DeviceId all return "".
     */
    public static void ClearBPData(Context context) {
        set_UserType(context, "");
        set_NickName(context, "");
        set_DeviceId(context, "");
    }

    /**
     * Writes "" to both ECG entries through their setters, two separate commits, leaving the
     * entries cleared by ClearBPData unchanged.
     */
    public static void ClearECGData(Context context) {
        set_EcgNickName(context, "");
        set_EcgDeviceId(context, "");
    }


}
