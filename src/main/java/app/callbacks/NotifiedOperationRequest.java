/*
 * Builds the POST behind the notify and un-notify action for a shop. It carries the shop's e-mail,
 * the shop image and the user image, all encrypted, along with the current user's identity when
 * DeshBord.userProfile is set. Replies go to GuestNotifyResponseListener and errors to
 * NotifyErrorListener.
 */
package app.callbacks;

import com.android.volley.Request;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

public final class NotifiedOperationRequest extends com.android.volley.toolbox.StringRequest {
    public final String shopEmail;
    public final String shopImage;
    public final String userImage;
    public final String shopName;

    public NotifiedOperationRequest(GuestNotifyResponseListener listener, NotifyErrorListener errorListener, String shopEmail, String shopImage, String userImage, String shopName) {
        super(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/notified_operation.php"), listener, errorListener);
        this.shopEmail = shopEmail;
        this.shopImage = shopImage;
        this.userImage = userImage;
        this.shopName = shopName;

    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        try {
            // All encryption happens inside one try block. If any encrypt call throws, getParams
            // fails with a RuntimeException and sends nothing.
            params.put("shop_email", security.ApiKeys.encrypt(shopEmail));
            params.put("shop_image", security.ApiKeys.encrypt(shopImage));
            params.put("user_img", security.ApiKeys.encrypt(userImage));
            // Without userProfile, the user token, email and name are omitted.
            if (DeshBord.userProfile != null) {
                params.put("user_token", security.ApiKeys.encrypt(DeshBord.userProfile.token));
                params.put("user_email", security.ApiKeys.encrypt(DeshBord.userProfile.email));
                // UserName is sent in plain text, unlike the encrypted token and e-mail above it.
                params.put("UserName", DeshBord.userProfile.name);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // shop_name and Key are added after the try block, without encryption.
        params.put("shop_name", shopName);
        params.put("Key", security.ApiKeys.key);

        return params;
    }
}
