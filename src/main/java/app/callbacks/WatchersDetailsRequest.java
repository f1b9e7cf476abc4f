/*
 * A Volley POST that records a signed-in user opening a shop's profile and asks for its watcher
 * details. The body holds the encrypted clicked email, the viewer's encrypted email, name and
 * image when someone is signed in, the API key, and the current time.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class WatchersDetailsRequest extends StringRequest {
    public final String email;
    /**
     * The email is the shop's email, sent as clicked_email. The response listener receives the
     * shop details separately.
     */
    public WatchersDetailsRequest(ProfileVisitListener responseListener, GenericErrorToastListener errorListener, String email) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/watchers_details.php"), responseListener, errorListener);
        this.email = email;
    }
    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();

        try {
            // Encryption errors are rethrown unchecked, so the request fails before any partial
            // body is used.
            hashMap.put("clicked_email", ApiKeys.encrypt(this.email));
            SignedInUser data = DeshBord.userProfile;

            // Without a signed-in profile, the user_* fields are left out and only the clicked
            // email, key and time are sent.
            if (data != null){
                hashMap.put("user_email",ApiKeys.encrypt(data.email));
                hashMap.put("user_name", DeshBord.userProfile.name);
                hashMap.put("user_image", DeshBord.userProfile.imageUrl);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        hashMap.put("Key", ApiKeys.key);
        // The time is read when Volley builds the body, not when the request is created.
        hashMap.put("time",String.valueOf(System.currentTimeMillis()));
        return hashMap;
    }
}
