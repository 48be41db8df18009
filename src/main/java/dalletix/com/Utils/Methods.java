/*
 * Checks and requests location permission for an activity. The user's answer comes back to that
 * activity's onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
 */
package dalletix.com.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Location permission, which Bluetooth scanning needs.
 */
public class Methods {

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    public static boolean checkPermissionForLocation(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionForLocation(Activity activity) {
        // Fine and coarse location are asked for in one request, but the check above looks at fine
        // location alone.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
    }
}
