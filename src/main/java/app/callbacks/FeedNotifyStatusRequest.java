/*
 * Builds a POST string request whose form fields are produced in getParams, which Volley calls
 * when it builds the request body. Replies go to NotifiedResponseListener and failures go to
 * FeedNotifyStatusErrorListener. The three constructor values are kept in fields until then.
 */
package app.callbacks;

import security.ApiKeys;
import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends both emails encoded, plus the key and the name.
 */
public final class FeedNotifyStatusRequest extends StringRequest {
    public final String userEmail;
    public final String clickedEmail;
    public final String userName;

    public FeedNotifyStatusRequest(NotifiedResponseListener notifiedResponseListener, FeedNotifyStatusErrorListener errorListener, String userEmail, String clickedEmail, String userName) {
        // The target address goes through ServerUrl.of before it is handed to StringRequest.
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/confrim_verified.php"), notifiedResponseListener, errorListener);
        this.userEmail = userEmail;
        this.clickedEmail = clickedEmail;
        this.userName = userName;
    }

    @Override
    public final Map getParams() {
        HashMap data = new HashMap();
        // A failure of ApiKeys.encrypt is rethrown unchecked.
        try {
            // Encryption runs each time the body is built, not at construction. A failure
            // therefore shows up only when the request is sent.
            data.put("UserEmail", ApiKeys.encrypt(this.userEmail));
            data.put("ClickedEmail", ApiKeys.encrypt(this.clickedEmail));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        data.put("Key", ApiKeys.key);
        // The name is sent as given; only the two emails pass through ApiKeys.encrypt.
        data.put("Name", this.userName);
        return data;
    }
}
