/*
 * Builds the POST body for the notify endpoint when Volley sends the request. The shop's email and
 * images, and the user's image, are encrypted with ApiKeys. The user's email and name are read
 * from DeshBord.userProfile at send time, not at construction.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

/**
 * POST to the notify endpoint, carrying shop details and, when known, the user's.
 */
public final class NotifyRequest extends StringRequest {
    public final String shopEmail;
    public final String shopImage;
    public final String userImage;
    public final String shopName;
    public NotifyRequest(NotifyResponseHandler listener, FeedNotifyErrorListener errorListener, String shopEmail, String shopImage, String userImage, String shopName) {
        super(Method.POST, ServerUrl.of("https://api.example/OfferLagbe/notified_operation.php")
            , listener, errorListener);
        this.shopEmail = shopEmail;
        this.shopImage = shopImage;
        this.userImage = userImage;
        this.shopName = shopName;
    }

    @Override
    public Map getParams() {
        final Map params = new HashMap();
        // Any failure from ApiKeys.encrypt is rethrown as a RuntimeException from getParams, so no
        // body is built.
        try {
            params.put("shop_email", ApiKeys.encrypt(shopEmail));
            params.put("shop_image", ApiKeys.encrypt(shopImage));
            params.put("user_img", ApiKeys.encrypt(userImage));
            // User email and name are sent only when userProfile is set. Otherwise the server gets
            // the shop fields alone.
            if (DeshBord.userProfile != null) {
                params.put("user_email", ApiKeys.encrypt(DeshBord.userProfile.email));
                params.put("UserName", DeshBord.userProfile.name);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // shop_name and UserName are sent as given, while the emails and images are encrypted. The
        // Key is added on every call.
        params.put("shop_name", shopName);
        params.put("Key", ApiKeys.key);
        return params;


    }

}
