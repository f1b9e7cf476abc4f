/*
 * Volley string request whose form parameters ask the server to create an interstitial, sent with
 * whatever method and URL the caller gives.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class InterstitialRequest extends StringRequest {
    public InterstitialRequest(int method, String url, Response.Listener<String> l, Response.ErrorListener listener) {
        super(method, url, l, listener);
    }

    @Override
    public final Map<String, String> getParams() {
        // Only two fields go out: the shared Key from ApiKeys and the fixed action name
        // "CreateIntersial".
        Map<String, String> paramsV = new HashMap<>();
        paramsV.put("Key", ApiKeys.key);
        paramsV.put("name", "CreateIntersial");
        return paramsV;
    }
}
