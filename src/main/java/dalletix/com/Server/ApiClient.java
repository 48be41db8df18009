package dalletix.com.Server;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. BASE_URL is the one setting for the backend: the stub
 * server on this machine (its port may be given as the system property stub.port).
 */
public class ApiClient {

    public static final String BASE_URL = "http://127.0.0.1:" + System.getProperty("stub.port", "8089") + "/";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the callers on the main thread, as Retrofit does by itself on a
                    // phone; on a desktop JVM (the Robolectric host) it would answer on its own threads.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
