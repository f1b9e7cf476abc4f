package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import security.CryptoUtil;

public final class TotalNotifiesRequest2 extends StringRequest {
    public final String email;
    public final String name;

    public TotalNotifiesRequest2(ServerCountListener listener, ErrorSnackbarListener errorListener, String email, String name) {
        super(1, "https://backend.example/OfferLagbe/total_notifies.php", listener, errorListener);
        this.email = email;
        this.name = name;
    }

    @Override
    public Map getParams() {
        HashMap hashMap = new HashMap();
        try {
            hashMap.put("ClickedEmail", CryptoUtil.encrypt(this.email));
            hashMap.put("Key", CryptoUtil.key);
            hashMap.put("Name", this.name);
            return hashMap;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
