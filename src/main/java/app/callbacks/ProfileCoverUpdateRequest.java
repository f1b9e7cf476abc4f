/*
 * Builds a Volley POST to the update_profile_cover endpoint that sends one image path, labelled as
 * a profile or cover image according to target, plus the user's email and the API key. The path
 * and the email both pass through ApiKeys.encrypt.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class ProfileCoverUpdateRequest extends StringRequest {
    public final String target, imagePath;
    public ProfileCoverUpdateRequest(com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String target, String imagePath) {
        super(Method.POST, ServerUrl.of("https://offers-backend.example/OfferLagbe/update_profile_cover.php"),listener,errorListener);
        this.target =target;
        this.imagePath = imagePath;
    }
    @Override
    public final Map<String, String> getParams() {
        SignedInUser userData = DeshBord.userProfile;
        // When DeshBord.userProfile is null, the email is sent as an encrypted empty string.
        String email = userData != null ? userData.email : "";
        String profileImage="";
        String coverImage = "";
        // Both checks use contains and both run, so a target holding both words fills both
        // strings.
        if (target.contains("profile")) {
            profileImage=imagePath;
        }
        if (target.contains("cover")) {
            coverImage=imagePath;
        }
        Map<String, String>parameters = new HashMap<>();
        try {
            // At most one image key is sent: if both strings are filled, only ProfileImg goes out,
            // and an empty imagePath sends neither key.
            if(!profileImage.isEmpty()) {
                parameters.put("ProfileImg", ApiKeys.encrypt(profileImage));
            }
            else if(!coverImage.isEmpty()) {
                parameters.put("CoverImg", ApiKeys.encrypt(coverImage));
            }
            parameters.put("Email", ApiKeys.encrypt(email));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        parameters.put("Key", ApiKeys.key);
       return parameters;
    }
}
