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
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the callbacks on the main thread, as Retrofit does on a phone;
                    // it only picks that itself on the Dalvik VM, which a JVM host is not.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
