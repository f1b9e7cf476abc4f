/*
 * After a post-update request, sends a "Post expired" push to the stored token. This happens only
 * when the reply is exactly "Update Success" or "Post Delete Success"; any other reply sends
 * nothing.
 */
package app.callbacks;

import android.content.Context;

import com.norritia.offerlagbe.MyFirebaseMessagingService;

public final class PostExpiredListener implements com.android.volley.Response.Listener {
    public final Context context;
    public final String token;

    public PostExpiredListener(Context context, String token) {
        this.token = token;
        this.context = context;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        if (str.equals("Update Success") || str.equals("Post Delete Success")) {
            MyFirebaseMessagingService.postRequest(this.context, this.token, "Post expired", "Your post has expired and has been deleted from Offer Lagbe.");
        }
    }
}
