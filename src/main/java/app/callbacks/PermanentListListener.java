package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermanentListListener implements Response.Listener {
    public final GuestProfile profile;
    public PermanentListListener(GuestProfile profile) { this.profile=profile; }

    @Override public final void onResponse(Object response) {
        JSONObject root = (JSONObject) response;
        GuestProfile profile = this.profile;
        try {
            // Both locals point at profile.visitors, so the clear below empties the list
            // the loop refills. A missing "permanent" array throws before the clear, and the old
            // entries stay.
            JSONArray arr = root.getJSONArray("permanent"); ArrayList list = profile.visitors; ArrayList sameList = profile.visitors;
            list.clear();
            for (int i=0; i<arr.length(); ++i) { JSONObject obj = arr.getJSONObject(i); String user_id=obj.getString("user_name");
                profile.visitorMap = new HashMap(); profile.visitorMap.put("ShopType", user_id); sameList.add(profile.visitorMap);
            }
            // A bad entry partway through jumps to the catch, which leaves a partial list and the
            // previous count on screen.
            profile.WachersCount.setText(String.valueOf(sameList.size()));
        } catch (JSONException e) { e.printStackTrace(); }
    }
}
