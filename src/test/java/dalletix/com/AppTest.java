package dalletix.com;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;
import dalletix.com.Retro_Model.signupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Server.ApiClient;
import dalletix.com.Server.DataManager;
import dalletix.com.Utils.SharedPrefrences;
import dalletix.stubserver.StubServer;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in-process on the port of ApiClient's base URL,
 * and the helpers wait for its answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final AtomicInteger users = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // An installed app is signed (Splash logs its key hash); Robolectric's package has no signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("dalletix.com").signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        // ButterKnife's click debounce is a static flag that a main-looper post turns back on; a
        // test that ended before that post must not silence the next test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server == null) {
            try {
                server = StubServer.start(URI.create(ApiClient.BASE_URL).getPort());
            } catch (BindException e) {
                fail("port of " + ApiClient.BASE_URL + " is taken: run with -Dstub.port=<free port>");
            }
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Runs the main looper's clock forward (delayed posts, such as Splash's wait). */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static String newEmail() {
        return "user" + users.incrementAndGet() + "." + System.nanoTime() + "@example.com";
    }

    /** Signs a new email account up through DataManager and stores its session as sign-up does. */
    protected static String signedUpUser() throws Exception {
        final String email = newEmail();
        final signup_response[] answer = new signup_response[1];
        new DataManager().signup(new signupRequest(email, "password1", "Ann", "Lee", "Female", "01/02/1980", "",
                "170", "65.0", "android", "token", 1.0f, email, "email", "cm", "kg"), new DataManager.Signupcallback() {
            public void onSucess(int code, signup_response response) { answer[0] = response; }
            public void onError(int code, ResponseBody error) { fail("signup " + code); }
            public void onNetworkFailur() { fail("network"); }
            public void onFailure() { fail("failure"); }
        });
        waitFor(() -> answer[0] != null);
        Context c = context();
        SharedPrefrences.set_user_id(c, answer[0].getData().getId());
        SharedPrefrences.set_user_token(c, answer[0].getData().getToken());
        SharedPrefrences.set_uid(c, answer[0].getData().getUid());
        SharedPrefrences.set_clientid(c, answer[0].getData().getClient());
        SharedPrefrences.set_loginbool(c, true);
        assertTrue(SharedPrefrences.get_loginbool(c));
        return email;
    }
}
