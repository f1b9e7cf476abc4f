/*
 * On any Volley error for the shop-list screen, shows a generic error toast over the
 * Nofitfied_shopList activity; the error's details are not used.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.R;

public final class ShopListErrorListener implements Response.ErrorListener{


    public final Nofitfied_shopList shopList;

    public ShopListErrorListener(Nofitfied_shopList shopList){
        this.shopList = shopList;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(shopList, shopList.getString(R.string.Error_something_went_wrong),
                Toast.LENGTH_LONG).show();

    }
}
