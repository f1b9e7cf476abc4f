package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/** POSTs the shop and user details to notified_operation.php. */
public final class NotifyOperationRequest extends StringRequest {

    private final String shopEmail;
    private final String shopName;
    private final String shopImage;
    private final String userImage;

    public NotifyOperationRequest(NotifyResponseListener listener, ErrorToastListener errorListener,
                                   String shopEmail, String shopImage, String userImage, String shopName) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/notified_operation.php"), listener, errorListener);
        this.shopEmail = shopEmail;
        this.shopName  = shopName;
        this.shopImage = shopImage;
        this.userImage = userImage;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> values = new HashMap<>();
        try {
            // These fields go through ApiKeys.encrypt; any exception from it is rethrown unchecked
            // and no params are returned.
            values.put("shop_email", ApiKeys.encrypt(shopEmail));
            values.put("shop_image", ApiKeys.encrypt(shopImage));
            values.put("user_img",   ApiKeys.encrypt(userImage));
            // user_email and UserName are added only while DeshBord.userProfile is set; otherwise
            // the request goes without them.
            SignedInUser user = DeshBord.userProfile;
            if (user != null) {
                values.put("user_email", ApiKeys.encrypt(user.email));
                // UserName is sent unencoded, unlike user_email.
                values.put("UserName",   DeshBord.userProfile.name);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // shop_name and Key sit outside the try, so they are present whenever params are returned.
        values.put("shop_name", shopName);
        values.put("Key", ApiKeys.key);
        return values;
    }
}
