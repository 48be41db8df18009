package dalletix.com.logger;

/**
 * The app's log: hands on to android.util.Log.
 */
public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
