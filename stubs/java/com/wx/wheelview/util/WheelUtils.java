// Stand-in for the WheelView library's log helper (com.wx.wheelview), which is not served by any
// package registry this build can reach. Written from the app's calls.
package com.wx.wheelview.util;

import android.util.Log;

public class WheelUtils {

    public static void log(String msg) {
        Log.d("WheelView", msg);
    }
}
