/*
 * Posts a review to review_server.php with its body and rating. It tags the review with the
 * reviewed owner's email, encrypted through ApiKeys, and, when someone is signed in, with the
 * reviewer's name and profile image.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class ReviewRequest extends StringRequest {
    public final String ownerEmail;
    public final String body;
    public final String rating;

    /**
     * The argument order is body, rating, ownerEmail, which differs from the order the fields are
     * declared in.
     */
    public ReviewRequest(ReviewResponseListener reviewResponseListener, ReviewErrorListener reviewErrorListener, String body, String rating, String ownerEmail) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/review_server.php"), reviewResponseListener, reviewErrorListener);
        this.body = body;
        this.rating = rating;
        this.ownerEmail = ownerEmail;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("body", this.body);
        hashMap.put("totalRating", this.rating);
        try {
            // An encryption failure is rethrown unchecked and propagates out of getParams, so no
            // form is returned.
            hashMap.put("Owener_email", ApiKeys.encrypt(this.ownerEmail));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        SignedInUser user = DeshBord.userProfile;
        // With no signed-in user, name and profileImg are left out of the form rather than sent
        // empty.
        if (user != null) {
            hashMap.put("name", user.name);
            hashMap.put("profileImg", DeshBord.userProfile.imageUrl);
        }
        return hashMap;
    }
}
