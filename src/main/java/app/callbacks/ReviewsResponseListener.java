/*
 * Rebuilds a ProfileFragment's reviews from the reply's reviews array. Each entry becomes a map
 * holding the user's name, image, rating and body as strings, and renderReviews then draws the
 * whole list.
 */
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
        try {
            JSONArray array = response.getJSONArray("reviews");
            host.reviewList.clear();     // clear previous data
            // Old review views are removed here as well, so renderReviews starts from an empty
            // container.
            host.reviewsContainer.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String name = obj.getString("users_name");
                String imageUrl = obj.getString("users_img");
                String rating = obj.getString("users_rating");
                String body = obj.getString("users_body");
                // A fresh map is needed for each review because the list holds each map by
                // reference; pendingMap ends up pointing at the last review.
                host.pendingMap = new HashMap<String, String>();
                host.pendingMap.put("users_name",  name);
                host.pendingMap.put("users_img",   imageUrl);
                host.pendingMap.put("users_rating",rating);
                host.pendingMap.put("users_body",  body);
                host.reviewList.add(host.pendingMap);
            }
            host.renderReviews();
        } catch (JSONException e) { e.printStackTrace(); }
    }
}
