/*
 * String request whose only form parameter is the API key. The caller chooses the method, URL and
 * listeners, and Volley reads the parameter when it builds a POST or PUT body.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class KeyOnlyRequest extends StringRequest {

    public KeyOnlyRequest(int method, String url,
                          Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("Key", ApiKeys.key);
        return p;
    }
}
