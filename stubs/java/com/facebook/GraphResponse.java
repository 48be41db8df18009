// Stand-in for the Facebook SDK (com.facebook): a sign-in service that cannot be had here, so a
// plain stand-in written from the app's calls. It does no sign-in of its own: the sign-in screen
// is the host's (see CallbackManager). The answer to a GraphRequest.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + object + "}";
    }
}
