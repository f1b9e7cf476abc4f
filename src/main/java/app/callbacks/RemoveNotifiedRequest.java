/*
 * Volley string POST that sends the given post id as form field "Id" with the API key as "Key",
 * and reports to the supplied listener and error listener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class RemoveNotifiedRequest extends StringRequest {
    public final String postId;

    public RemoveNotifiedRequest(RemoveShopListener listener, ShopListErrorListener errorListener, String postId) { super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/remove_notified.php"), listener, errorListener); this.postId = postId; }

    @Override public final Map getParams() { HashMap map = new HashMap(); map.put("Id", postId); map.put("Key", ApiKeys.key); return map; }
}
