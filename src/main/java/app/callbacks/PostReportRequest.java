/*
 * Volley string request that files a report on a post. The server's answer goes to a
 * ResultToastListener and failures go to a ConnectionErrorListener, while Volley calls getParams
 * to build the POST body.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a post by POST; both emails are encrypted before sending.
 */
public final class PostReportRequest extends StringRequest {

    public final String clickReport;

    public final String postCategory;

    public final String postId;

    public final String postOwnerEmail;

    public final String userEmail;

    public PostReportRequest(ResultToastListener listenerToast, ConnectionErrorListener connError, String userEmail, String postOwnerEmail, String postId, String clickReport, String postCategory) {
        super(Method.POST, ServerUrl.of("https://deals-api.example/OfferLagbe/post_report.php"), listenerToast, connError);
        this.userEmail = userEmail;
        this.postOwnerEmail = postOwnerEmail;
        this.postId = postId;
        this.clickReport = clickReport;
        this.postCategory = postCategory;
    }

    @Override
    public final Map getParams() {
        // Any exception from ApiKeys.encrypt is rethrown unchecked, which stops the body from
        // being built. The post ID, report choice and category are sent as given, and the category
        // uses the body name "PostCatagory" exactly as written here.
        Map map = new HashMap();
        try {
            map.put("UserEmail", ApiKeys.encrypt(userEmail));
            map.put("PostOwnerEmail", ApiKeys.encrypt(postOwnerEmail));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        map.put("Key", ApiKeys.key);
        map.put("PostId", postId);
        map.put("ClickReport", clickReport);
        map.put("PostCatagory", postCategory);
        return map;
    }
}
