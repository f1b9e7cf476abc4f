/*
 * The edited profile is sent under the listed form keys. Username, WhatsApp, password and the
 * signed-in email are passed through ApiKeys.encrypt. Shop name, location, description and the
 * three social links are sent as typed.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EditProfile;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * POST of the edited profile. The fields are read from the views when Volley builds the
 * body, not at construction.
 */
public final class ProfileUpdateRequest extends StringRequest {
    /**
     * Edit screen whose input fields supply the values.
     */
    public final EditProfile profile;

    public ProfileUpdateRequest(EditProfile profile, ProfileUpdateResponseListener profileUpdateResponseListener, EditProfileErrorListener editProfileErrorListener) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/update_data_profile.php"), profileUpdateResponseListener, editProfileErrorListener);
        this.profile = profile;
    }
    @Override // com.android.volley.Request
    public final Map getParams(){
        // The email comes from the static signed-in profile, not from an input. If no one is
        // signed in, an empty string is encrypted and sent.
        SignedInUser userData = DeshBord.userProfile;
        String email = "";
        if (userData!=null){
            email = userData.email;
        }

        String username = this.profile.usernameInput.getText().toString();
        String whatsApp = this.profile.whatsAppInput.getText().toString();
        String shopName = this.profile.shopNameInput.getText().toString();
        String location = this.profile.locationInput.getText().toString();
        String password = this.profile.passwordInput.getText().toString();
        String description = this.profile.descriptionInput.getText().toString();

        HashMap hashMap = new HashMap();
        // A checked exception from encryption is rethrown unchecked, so the request fails at
        // body-building time instead of sending partial data.
        try {

            hashMap.put("Username", ApiKeys.encrypt(username));
            hashMap.put("WhatsApp", ApiKeys.encrypt(whatsApp));
            hashMap.put("Password", ApiKeys.encrypt(password));
            hashMap.put("Email", ApiKeys.encrypt(email));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        // Key names are sent exactly as written, including "Instragram", so they must stay in step
        // with the server.
        hashMap.put("Key", ApiKeys.key);
        hashMap.put("ShopName", shopName);
        hashMap.put("Location",location);
        hashMap.put("Description",description);
        hashMap.put("Facebook",this.profile.facebookInput.getText().toString());
        hashMap.put("Instragram",this.profile.instagramInput.getText().toString());
        hashMap.put("Youtube",this.profile.youtubeInput.getText().toString());
        return hashMap;
    }
}
