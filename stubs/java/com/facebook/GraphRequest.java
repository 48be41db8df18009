// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). The "me" request answers, posted on the main looper, with the signed-in account's
// fields as a JSON object: id, first_name, last_name, email (when given) and name (first and last
// name joined); with a "fields" parameter, only the fields it lists.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = me();
                callback.onCompleted(object, new GraphResponse(object));
            }
        });
    }

    private JSONObject me() {
        Bundle account = accessToken.getAccount();
        String first = account.getString(CallbackManager.EXTRA_FIRST_NAME);
        String last = account.getString(CallbackManager.EXTRA_LAST_NAME);
        String name = ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
        String fields = parameters != null ? parameters.getString("fields") : null;
        List<String> wanted = fields != null ? Arrays.asList(fields.replace(" ", "").split(",")) : null;
        JSONObject object = new JSONObject();
        try {
            put(object, wanted, "id", account.getString(CallbackManager.EXTRA_ID));
            put(object, wanted, "first_name", first);
            put(object, wanted, "last_name", last);
            put(object, wanted, "email", account.getString(CallbackManager.EXTRA_EMAIL));
            put(object, wanted, "name", name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static void put(JSONObject object, List<String> wanted, String key, String value) throws JSONException {
        if (value != null && (wanted == null || wanted.contains(key))) {
            object.put(key, value);
        }
    }
}
