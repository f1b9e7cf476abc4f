/*
 * Rebuilds a guest profile's review list from a JSON reply. The "reviews" array becomes one map
 * per entry in guestProfile.reviews. Each map holds name, image, rating and body under the same
 * keys as the JSON. GuestProfile then renders them.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuestReviewsListener implements Response.Listener {

    public final GuestProfile guestProfile;

    public GuestReviewsListener(GuestProfile guestProfile){
        this.guestProfile=guestProfile;
    }

    @Override
    public final void onResponse(Object response) {

        JSONObject reviewResponse= (JSONObject) response;

        ArrayList<HashMap> reviewList=guestProfile.reviews;


        try {
            JSONArray reviewArray=reviewResponse.getJSONArray("reviews");
            // The list and the views are cleared only after the array is found, so a reply without
            // "reviews" leaves the old reviews on screen.
            reviewList.clear();
            guestProfile.reviewsContainer.removeAllViews();

            // getString throws if any field is missing. The loop then stops with the list partly
            // filled, the container already empty and renderReviews not called.
            for(int i=0;i<reviewArray.length();i++){

                JSONObject obj = reviewArray.getJSONObject(i);

                String userName = obj.getString("users_name");
                String userImg = obj.getString("users_img");
                String rating = obj.getString("users_rating");
                String body = obj.getString("users_body");

                // reviewMap is a GuestProfile field that gets a new map on each pass; after the
                // loop it refers to the last review.
                guestProfile.reviewMap =new HashMap<>();

                guestProfile.reviewMap.put("users_name",userName);
                guestProfile.reviewMap.put("users_img",userImg);
                guestProfile.reviewMap.put("users_rating",rating);
                guestProfile.reviewMap.put("users_body",body);

                reviewList.add(guestProfile.reviewMap);
            }

            guestProfile.renderReviews();

        } catch (JSONException e) {
            // JSON errors are only logged; nothing is shown to the user.
            e.printStackTrace();
        }

    }

}
