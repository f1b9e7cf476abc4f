/*
 * Handles the server's reply to removing a shop from the notified list. The exact reply "Remove
 * Sucess" hides that shop's row. "Remove Failed" and any other text each give their own toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.R;

public final class RemoveShopListener implements Response.Listener{


    public final Nofitfied_shopList shopList;
    /**
     * The row for the removed shop; it is hidden on success.
     */
    public final LinearLayout layout;

    public RemoveShopListener(Nofitfied_shopList shopList,LinearLayout layout){
        this.shopList = shopList;
        this.layout=layout;

    }

    @Override
    public void onResponse(Object response) {

        String serverResponse = (String)response;

        // Exact, case-sensitive match with no trimming, so a reply with a trailing newline counts
        // as unknown.
        if (serverResponse.equals("Remove Sucess")) {
            // On success the toast and the hiding of the row happen only when DeshBord.userProfile
            // is non-null; otherwise nothing visible happens.
            if (DeshBord.userProfile != null) {
                Toast.makeText(shopList, shopList.getString(R.string.Remove_success),
                        Toast.LENGTH_LONG).show();
                layout.setVisibility(View.GONE);

            }
        } else if (serverResponse.equals("Remove Failed")) {
            Toast.makeText(shopList, shopList.getString(R.string.Remove_failed),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(shopList, shopList.getString(R.string.Something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
    }
}
