package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import util.ParamEncoder;

/**
 * POST (method 1) reporting a view of postId. The Key is sent on every call, and errors go to a
 * listener that ignores them.
 */
public final class ViewsUpdateRequest extends StringRequest {
    public final String postId;
    public ViewsUpdateRequest(ViewsSuccessListener listener, IgnoreErrorListener2 errorListener, String postId) {
        super(1, "https://api.example/OfferLagbe/views_update.php"
            , listener, errorListener);
        this.postId = postId;
    }

    @Override
    public Map getParams() {
        final Map params = new HashMap();
        params.put("Key", ParamEncoder.key);
        params.put("PostId", postId);
        return params;

    }

}
