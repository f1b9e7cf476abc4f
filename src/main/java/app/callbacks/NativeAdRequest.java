/*
 * Volley string request whose body parameters are ApiKeys.key and the name "Native", the same
 * string AdValueListener checks to route a reply to FeedFragment.nativeAdUnitId. Method, URL and
 * callbacks come from the constructor.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class NativeAdRequest extends StringRequest {
    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("name", "Native");
        return hashMap;
    }

    public NativeAdRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
