package dalletix.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import dalletix.com.Activity.Splash;
import dalletix.com.Server.ApiClient;
import dalletix.stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the stub server, then the launcher activity Splash in Robolectric (the
 * app's host), followed to the first screen a user sees; prints that screen's activity and saves a
 * picture of it as target/start.png. Run it with the README's start command (not part of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(URI.create(ApiClient.BASE_URL).getPort());
        try {
            // An installed app is signed; Robolectric's package has no signature until the host gives one.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("dalletix.com").signatures =
                    new Signature[]{new Signature("0123456789abcdef")};
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            Intent next = null;
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
                next = shadowOf(splash).getNextStartedActivity();
            }
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("First screen: " + screen.getClass().getName() + ", picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
