// Stand-in for the Animatoo screen-transition library, which is not served by any package
// registry this build can reach. Written from the app's calls: each method sets the pending
// transition of the Activity that just started or finished a screen. Stubs carry no resources,
// so the transitions use the framework's own animations: a slide for "right", a fade for "left"
// (the framework has no right-to-left slide).
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    public static void animateSwipeLeft(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateSwipeRight(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void animateSlideLeft(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void animateSlideRight(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private static void transition(Context context, int enterAnim, int exitAnim) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
