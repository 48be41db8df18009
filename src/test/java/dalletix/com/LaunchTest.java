/*
 * Checks where the launch screen sends a user. The start helper builds Splash and keeps advancing
 * until Splash starts another activity. It also checks that the push token was saved by then and
 * hands back the intent that was started. The tests compare that intent's target for a new user
 * and for a signed-up one. A third test checks that a Splash torn down early starts nothing.
 */
package dalletix.com;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dalletix.com.Activity.ChooseLogin;
import dalletix.com.Activity.HomePage_Activity;
import dalletix.com.Activity.Splash;
import dalletix.com.Utils.SharedPrefrences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher saves the push token, sends it, then opens ChooseLogin or Home. */
public class LaunchTest extends AppTest {

    /**
     * Each polling round calls advance(1000) and then reads the next started activity. The loop
     * stops on the first non-null intent, which the helper then returns.
     */
    private Intent start() throws Exception {
        final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            advance(1000);
            next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        });
        // By the time Splash has moved on, the push token must already be in preferences.
        assertNotNull(SharedPrefrences.get_gcmid(splash));
        return next[0];
    }

    @Test
    public void newUserGoesToChooseLogin() throws Exception {
        assertEquals(ChooseLogin.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void leftSplashOpensNothing() throws Exception {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // The activity is paused, stopped and destroyed before any time is advanced, so its
        // pending move never gets to start an activity.
        splash.pause().stop().destroy();
        settle();
        // Even 5000 of advance, well past the 1000 steps that start() waits in, must find no
        // started activity.
        advance(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesHome() throws Exception {
        // Unlike the first test, signedUpUser() runs first, and Splash must then go to the home
        // page.
        signedUpUser();
        assertEquals(HomePage_Activity.class.getName(), start().getComponent().getClassName());
    }
}
