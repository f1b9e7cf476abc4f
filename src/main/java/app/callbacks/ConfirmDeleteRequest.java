package app.callbacks;

import com.norritia.offerlagbe.ServerUrl;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.DeshBord;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the deletion of one of the signed-in user's own posts. Replies ("Delete Sucess",
 * "Delete Failed", "Post not found") go to DeleteResponseListener.
 */
public final class ConfirmDeleteRequest extends StringRequest {
    public final String postId;

    public ConfirmDeleteRequest(Response.Listener listener, Response.ErrorListener errorListener, String postId) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/delete_post.php"), listener, errorListener);
        this.postId = postId;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        if (DeshBord.userProfile != null) {
            hashMap.put("Email", ApiKeys.encrypt(DeshBord.userProfile.email));
        }
        hashMap.put("PostId", this.postId);
        return hashMap;
    }
}
