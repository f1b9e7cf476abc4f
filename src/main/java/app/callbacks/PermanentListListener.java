/*
 * Handles a Volley JSON reply for a guest profile. It rebuilds the profile's visitors list from
 * the "permanent" array, storing each user_name under the key "ShopType", and writes the resulting
 * count to WachersCount.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermanentListListener implements Response.Listener {
    public final GuestProfile profile;
    public PermanentListListener(GuestProfile profile) { this.profile=profile; }

    @Override public final void onResponse(Object response) {
        JSONObject root = (JSONObject) response;
        try {
            // A missing "permanent" array throws before the clear, and the old entries stay.
            JSONArray arr = root.getJSONArray("permanent");
            profile.visitors.clear();
            // An entry without "user_name" throws midway, leaving visitors partly rebuilt and the
            // count text unchanged.
            for (int i=0; i<arr.length(); ++i) { JSONObject obj = arr.getJSONObject(i); String userName=obj.getString("user_name");
                profile.visitorMap = new HashMap(); profile.visitorMap.put("ShopType", userName); profile.visitors.add(profile.visitorMap);
            }
            profile.WachersCount.setText(String.valueOf(profile.visitors.size()));
        } catch (JSONException e) { e.printStackTrace(); }
    }
}
