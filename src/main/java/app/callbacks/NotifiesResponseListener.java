package app.callbacks;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.NotifiesUserList;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the activity's userList from the "posts" array, then calls notifyDataSetChanged.
 */
public final class NotifiesResponseListener implements Response.Listener<JSONObject> {

    public final NotifiesUserList activity;

    public NotifiesResponseListener(NotifiesUserList activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        final ArrayList<HashMap<String, String>> array = activity.userList;
        try {
            final JSONArray jsonArray = response.getJSONArray("posts");
            // The list is cleared only after "posts" is found, so a response without it keeps the
            // old list. The failure is then shown as a failed load.
            array.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // getString throws if any of the five keys is missing. The rows added before that
                // point stay in the list.
                final String image = object.getString("Notifiesimage");
                final String email = object.getString("NotifiesEmail");
                final String id = object.getString("id");
                final String name = object.getString("users_name");
                final String useimgUrl = object.getString("users_img");

                // userMap is replaced for each row and ends up holding the last row.
                activity.userMap = new HashMap<>();
                activity.userMap.put("Notifiesimage", image);
                activity.userMap.put("NotifiesEmail", email);
                activity.userMap.put("id", id);
                activity.userMap.put("users_name", name);
                activity.userMap.put("users_img", useimgUrl);
                array.add(activity.userMap);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged();
            new NotifiesErrorListener(activity).onErrorResponse(new ParseError(e));
        }
    }
}
