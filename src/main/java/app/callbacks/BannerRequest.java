/*
 * Volley StringRequest whose form parameters are always the shared ApiKeys.key and the name
 * "banner", whatever the caller passes; method, URL and both listeners come from the caller.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class BannerRequest extends StringRequest {

    public BannerRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        values.put("Key",   ApiKeys.key);
        values.put("name",  "banner");
        return values;
    }
}
