/*
 * Volley success callback that rebuilds the shared notified-shops list kept in static fields of
 * Nofitfied_shopList. Each element of the response's "posts" array becomes a map of four string
 * fields appended to shopItems. After the loop, the adapter is refreshed if one is set, and the
 * profile screen's count view, if set, shows the new size. A JSON error refreshes the adapter over
 * whatever was built and passes a ParseError to NotifiedShopsErrorListener.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.Nofitfied_shopList;


import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotifiedShopsResponseListener implements Response.Listener {
    public final Context context;

    public NotifiedShopsResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            JSONArray postsArray = response.getJSONArray("posts");
            // The list is cleared only after "posts" was found. A response without it leaves the
            // old list in place, and the failure is shown.
            Nofitfied_shopList.shopItems.clear();
            Log.d("jlkjkl", response.toString());
            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObj = postsArray.getJSONObject(i);
                String image = postObj.getString("Notifiesimage");
                String email = postObj.getString("NotifiesEmail");
                String id = postObj.getString("id");
                String shopName = postObj.getString("notified_shop_name");
                // A new map is created for each element and also left in the static peopleMap, so
                // after the loop peopleMap holds the last shop's entry. Reusing one map would make
                // every list entry the same object.
                Nofitfied_shopList.peopleMap = new HashMap();
                Nofitfied_shopList.peopleMap.put("Notifiesimage", image);
                Nofitfied_shopList.peopleMap.put("NotifiesEmail", email);
                Nofitfied_shopList.peopleMap.put("id", id);
                Nofitfied_shopList.peopleMap.put("notified_shop_name", shopName);
                Nofitfied_shopList.shopItems.add(Nofitfied_shopList.peopleMap);
            }
            NotifiesAdapter adapter = Nofitfied_shopList.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            TextView textView = ProfileFragment.notifyingCountView;
            if (textView != null) {
                // Concatenating with "" turns the int size into text; for example, three posts
                // show "3".
                textView.setText("" + Nofitfied_shopList.shopItems.size());
            }
        } catch (JSONException e) {
            // A missing field part-way through leaves the list partly filled, shown with the failure.
            if (Nofitfied_shopList.adapter != null) {
                Nofitfied_shopList.adapter.notifyDataSetChanged();
            }
            new NotifiedShopsErrorListener(context).onErrorResponse(new ParseError(e));
        }
    }
}
