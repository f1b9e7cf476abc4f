/*
 * Volley string request whose body parameters are the shared ApiKeys.key and the name "Intersial",
 * spelled exactly so. Method, URL and callbacks all come from the constructor. getParams builds a
 * new map on each call.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class InterstitialAdRequest extends StringRequest {
    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("name", "Intersial");
        return hashMap;
    }

    public InterstitialAdRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
