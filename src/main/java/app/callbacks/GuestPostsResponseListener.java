/*
 * Fills a guest profile's post list from a "posts" JSON reply. The method records the raw post
 * count and dispatches a UI task. It then clears the list and adds one map for each post whose
 * privacy matches the static defaultPrivacy filter. Posts that fail to parse are skipped one by
 * one. When every post has been read, it renders the list and hides the progress animation.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.GuestProfile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuestPostsResponseListener implements Response.Listener {
    public final GuestProfile guestProfile;
    public GuestPostsResponseListener(GuestProfile guestProfile) {
        this.guestProfile = guestProfile;
    }
    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        try {
            JSONArray posts = response.getJSONArray("posts");
            // Holds the number of posts received, as a string, before any filtering. For example,
            // 5 posts give "5" even if only 2 are shown.
            guestProfile.postFilter = "" + posts.length();
            // This is the same list object as guestProfile.postList, so the clear and the adds
            // below change it directly.
            ArrayList displayList  = guestProfile.postList;
            // When this runs on the main thread, as Volley's default delivery does, runOnUiThread
            // runs the task at once. The task therefore sees postFilter set and the list not yet
            // cleared.
            guestProfile.runOnUiThread(new DispatchRunnable(9, this));
            displayList.clear();
            int i = 0;
            while (true) {
                // A missing key makes getString throw. That post is left out and the ones after
                // it are still read.
                if (i < posts.length()) {
                    try {
                    JSONObject json = posts.getJSONObject(i);
                    String shopType = json.getString("ShopType");
                    String category = json.getString("Catagory");
                    String location = json.getString("location");
                    String whatsApp = json.getString("WhatsApp");
                    String description = json.getString("Discription");
                    String image1 = json.getString("ImageOne");
                    String image2 = json.getString("ImageTwo");
                    String image3 = json.getString("ImageThree");
                    String validationDays = json.getString("ValidationDays");
                    String discountRate = json.getString("DiscountPersent");
                    String date = json.getString("Date");
                    String shopName = json.getString("ShopName");
                    String postId = json.getString("PostID");
                    String privacy = json.getString("privacy");
                    String likes = json.getString("likes");
                    String views = json.getString("views");
                    // A post is shown when any selected privacy filter matches it
                    boolean shouldShow = false;
                    // defaultPrivacy is static, so every GuestProfile uses the same filter. For
                    // example, "Public Notifies" shows a post with privacy "Notifies" but not one
                    // with "Only me".
                    if (GuestProfile.defaultPrivacy.trim().contains("Public")) {
                        // Public and Notifies each also accept one fixed alternative label,
                        // compared with equals rather than contains. Only me has no alternative.
                        if (privacy.contains("Public") || privacy.equals("সবার জন্য")) {
                            shouldShow = true;
                        }
                    }
                    if (GuestProfile.defaultPrivacy.contains("Notifies")) {
                        if (privacy.contains("Notifies") || privacy.equals("নোটিফাই")) {
                            shouldShow = true;
                        }
                    }
                    if (GuestProfile.defaultPrivacy.contains("Only me") && privacy.contains("Only me")) {
                        shouldShow = true;
                    }

                    if (shouldShow) {
                        // A fresh map for each post. postMap ends up pointing at the last one
                        // added.
                        HashMap pendingPost = new HashMap();
                        guestProfile.postMap = pendingPost;
                        pendingPost.put("ShopType", shopType);
                        guestProfile.postMap.put("Category", category);
                        guestProfile.postMap.put("Location", location);
                        guestProfile.postMap.put("WhatsApp", whatsApp);
                        guestProfile.postMap.put("Description", description);
                        guestProfile.postMap.put("ImageOne", image1);
                        guestProfile.postMap.put("ImageTwo", image2);
                        guestProfile.postMap.put("ImageThree", image3);
                        guestProfile.postMap.put("ValidationDays", validationDays);
                        guestProfile.postMap.put("DiscountRate", discountRate);
                        guestProfile.postMap.put("Date", date);
                        guestProfile.postMap.put("ShopName", shopName);
                        guestProfile.postMap.put("PostID", postId);
                        guestProfile.postMap.put("privacy", privacy);
                        guestProfile.postMap.put("Likes", likes);
                        guestProfile.postMap.put("views", views);
                        displayList.add(guestProfile.postMap);
                    }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // i is advanced outside the per-post try, so a post that throws still moves
                    // the loop forward.
                    i++;
                } else {
                    // Rendering and hiding the animation happen once every post has been read.
                    GuestProfile.renderPosts(guestProfile);
                    guestProfile.progressAnimation.setVisibility(View.GONE);
                    return;
                }
            }
        } catch (JSONException e) {
            // Only a missing "posts" array lands here. The list, postFilter and animation are then
            // left as they were, and nothing is rendered.
            e.printStackTrace();
        }
    }
}
