/*
 * Volley POST to the account-deletion endpoint. getParams always sends the "Delete" action and the
 * key. It adds the encrypted email and password only when a user profile exists.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class DeleteAccountRequest extends StringRequest{

    /**
     * Held from construction and encrypted only when Volley asks for the body.
     */
    public final String password;

    public DeleteAccountRequest(AccountDeleteListener listener,
                                DeleteErrorListener deleteErrorListener,
                                String password) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/ac_deleted.php"),
                listener, deleteErrorListener);
        this.password = password;
    }

    @Override
    public final Map getParams(){

        HashMap<String,String> params = new HashMap<String, String>() ;
        params.put("Delete", "Delete_AC");
        params.put("Key", ApiKeys.key);

        // Without userProfile the request still goes out with only the action and key, and no Email
        // or Password.
        if (DeshBord.userProfile != null) {

            try {
                // A failure in either encryption is rethrown unchecked, so no body is produced.
                params.put("Email", ApiKeys.encrypt(DeshBord.userProfile.email));
                params.put("Password", ApiKeys.encrypt(password));
                return params;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return params;

    }

}
