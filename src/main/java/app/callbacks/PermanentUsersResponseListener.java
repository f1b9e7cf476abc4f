/*
 * Reads the "permanent" array from a JSON reply, refills fragment.savedPostIds with each entry's
 * user_name and shows the count in the static ProfileFragment.totalWatcherView. A JSONException is
 * only logged, and the count view is then not updated.
 */
package app.callbacks;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermanentUsersResponseListener implements Response.Listener<JSONObject> {

    private final ProfileFragment fragment;

    public PermanentUsersResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray jSONArray = response.getJSONArray("permanent");
            // The list is cleared before the loop, so a parse failure partway through leaves it
            // holding only the entries read so far.
            fragment.savedPostIds.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                String shopType = jSONArray.getJSONObject(i).getString("user_name");
                // A new map is made on every pass, so afterwards extraMap holds only the last
                // entry's name; an empty array leaves extraMap unchanged and shows "0".
                fragment.extraMap = new HashMap<>();
                fragment.extraMap.put("ShopType", shopType);
                fragment.savedPostIds.add(shopType);
            }
            ProfileFragment.totalWatcherView.setText(String.valueOf(fragment.savedPostIds.size()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
