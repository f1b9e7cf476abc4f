/*
 * Parses the saved-posts JSON reply into SavedPostProfile.postList, then asks the profile to
 * display it. Each element of the posts array becomes a new map of sixteen string fields. The map
 * is built in the profile's postDetails field and then appended to the list. Any JSON problem is
 * logged and passed to SavedPostsErrorListener inside a ParseError, so parse and network failures
 * end in the same alert.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.SavedPostProfile;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostsLoadListener implements Response.Listener<JSONObject> {

    public final SavedPostProfile profile;

    public PostsLoadListener(SavedPostProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(JSONObject responseData) {

        try {
            // A missing posts key throws before the clear below, so in that case the list keeps
            // its old contents.
            JSONArray jsonArray = responseData.getJSONArray("posts");
            // Clearing first makes the list reflect only this reply.
            profile.postList.clear();

            int length = jsonArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject jsonObj = jsonArray.getJSONObject(index);

                // getString throws if any key is absent. Because posts are added one at a time, a
                // failure mid-array keeps the earlier ones. For example, if the second of three
                // lacks views, the list holds one entry and showPosts is not called.
                String shopType = jsonObj.getString("ShopType");
                String category = jsonObj.getString("Catagory");
                String location = jsonObj.getString("location");
                String whatsApp = jsonObj.getString("WhatsApp");
                String description = jsonObj.getString("Discription");
                String imageOne = jsonObj.getString("ImageOne");
                String imageTwo = jsonObj.getString("ImageTwo");
                String imageThree = jsonObj.getString("ImageThree");
                String validationDays = jsonObj.getString("ValidationDays");
                String discountPercent = jsonObj.getString("DiscountPersent");
                String date = jsonObj.getString("Date");
                String shopName = jsonObj.getString("ShopName");
                String imageUrl = jsonObj.getString("image");
                String postId = jsonObj.getString("Post_Id");
                String totalLikes = jsonObj.getString("Total_Likes");
                String views = jsonObj.getString("views");

                // A fresh map per post is required; reusing one map would make every list entry
                // the same object holding the last post.
                profile.postDetails = new HashMap<>();
                // Several map keys differ from the server keys. Catagory is stored as Category,
                // Discription as Description, DiscountPersent as DiscountRate and image as
                // ProfileImg, so readers of the map must use the stored names.
                profile.postDetails.put("ShopType", shopType);
                profile.postDetails.put("Category", category);
                profile.postDetails.put("Location", location);
                profile.postDetails.put("WhatsApp", whatsApp);
                profile.postDetails.put("Description", description);
                profile.postDetails.put("ImageOne", imageOne);
                profile.postDetails.put("ImageTwo", imageTwo);
                profile.postDetails.put("ImageThree", imageThree);
                profile.postDetails.put("ValidationDays", validationDays);
                profile.postDetails.put("DiscountRate", discountPercent);
                profile.postDetails.put("Date", date);
                profile.postDetails.put("ShopName", shopName);
                profile.postDetails.put("ProfileImg", imageUrl);
                profile.postDetails.put("Post_Id", postId);
                profile.postDetails.put("Total_Likes", totalLikes);
                profile.postDetails.put("views", views);

                profile.postList.add(profile.postDetails);
            }

            // The bar is hidden here only on success; on the error path SavedPostsErrorListener
            // hides it.
            profile.showPosts();
            profile.progressBar.setVisibility(View.GONE);

        } catch (JSONException exception) {
            exception.printStackTrace();
            new SavedPostsErrorListener(profile).onErrorResponse(new ParseError(exception));
        }
    }
}
