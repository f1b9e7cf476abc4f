/*
 * Submits an identity-verification request to verify_request.php. It sends the front, back and
 * selfie image values, each encrypted with ApiKeys, along with the shared key. When a user is
 * signed in, it also sends that user's id, name and token as given, plus the profile image,
 * encrypted.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

public final class VerifyRequest extends StringRequest {
    /**
     * The three image values are stored as given and are encrypted only when getParams runs.
     */
    public final String fontImage;
    public final String backImage;
    public final String selfieImage;

    public VerifyRequest(NidSubmitResponseListener nidSubmitResponseListener, NidErrorListener nidErrorListener, String fontImage, String backImage, String selfieImage) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/verify_request.php"), nidSubmitResponseListener, nidErrorListener);
        this.fontImage = fontImage;
        this.backImage = backImage;
        this.selfieImage = selfieImage;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        SignedInUser user = DeshBord.userProfile;
        // Without a signed-in user, only the three images and the key are sent, and the user
        // fields are omitted.
        if (user != null) {
            hashMap.put("id", user.id);
            hashMap.put("name", DeshBord.userProfile.name);
            hashMap.put("token", DeshBord.userProfile.token);
            try {
                hashMap.put("Image", ApiKeys.encrypt(DeshBord.userProfile.imageUrl));
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }
        // As in the block above, an encryption failure is rethrown unchecked out of getParams, so
        // no partial form is returned.
        try {
            hashMap.put("font_img", ApiKeys.encrypt(this.fontImage));
            hashMap.put("back_img", ApiKeys.encrypt(this.backImage));
            hashMap.put("selfie_img", ApiKeys.encrypt(this.selfieImage));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        hashMap.put("Key", ApiKeys.key);
        return hashMap;
    }
}
