package app.callbacks;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewsResponseListener implements Response.Listener<JSONObject> {
    public final ProfileFragment host;

    public ReviewsResponseListener(ProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(JSONObject response) {
        ProfileFragment f = host;
        try {
            // A missing "reviews" array or missing review field throws, so renderReviews is
            // skipped and only the reviews parsed so far stay in the list.
            JSONArray array = response.getJSONArray("reviews");
            // Both list and container are emptied first so a repeated response replaces the
            // reviews instead of appending.
            f.reviewList.clear();     // clear previous data
            f.reviewsContainer.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String name = obj.getString("users_name");
                String imageUrl = obj.getString("users_img");
                String rating = obj.getString("users_rating");
                String body = obj.getString("users_body");
                // A fresh map per review; reusing one would make every entry the same object.
                f.pendingMap = new HashMap<String, String>();
                f.pendingMap.put("users_name",  name);
                f.pendingMap.put("users_img",   imageUrl);
                f.pendingMap.put("users_rating",rating);
                f.pendingMap.put("users_body",  body);
                f.reviewList.add(f.pendingMap);
            }
            f.renderReviews();
        } catch (JSONException e) { e.printStackTrace(); }
    }
}
