package dalletix.com;

import org.junit.Test;

import dalletix.com.Retro_Model.loginRequest;
import dalletix.com.Retro_Model.loginResponse;
import dalletix.com.Server.DataManager;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The API layer against the stub server: sign up, then log in right and wrong. */
public class ApiLayerTest extends AppTest {

    private final Object[] result = new Object[2];

    private void login(String email, String password) throws Exception {
        result[0] = result[1] = null;
        new DataManager().login(new loginRequest(email, password, "android", "token", 1.0f, "phone-1"), new DataManager.Logincallback() {
            public void onSucess(int code, loginResponse response) { result[0] = code; result[1] = response; }
            public void onError(int code, ResponseBody error) {
                result[0] = code;
                try { result[1] = error.string(); } catch (Exception e) { result[1] = e; }
            }
            public void onNetworkFailure() { result[0] = "network"; }
            public void onFaliure() { result[0] = "failure"; }
        });
        waitFor(() -> result[0] != null);
    }

    @Test
    public void signUpThenLogInWithRightAndWrongPassword() throws Exception {
        String email = signedUpUser();

        login(email, "password1");
        assertEquals(200, result[0]);
        loginResponse ok = (loginResponse) result[1];
        assertEquals(email, ok.getData().getUid());
        assertNotNull(ok.getData().getAccess_token());

        login(email, "wrong-password");
        assertEquals(401, result[0]);
        assertTrue(((String) result[1]).contains("errors"));
    }
}
