/*
 * Fills ProfileFragment's post list from the user's posts JSON and redraws it. The fragment's
 * defaultPrivacy decides which posts are kept and whether the suggestion button can be used. Each
 * kept post becomes a map of its fields in pf.postList. ProfileFragment.renderPosts then draws
 * them, and the profile progress animation is hidden.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePostsListener implements Response.Listener<JSONObject> {
    public final ProfileFragment pf;
    public ProfilePostsListener(ProfileFragment profileFragment){
        this.pf=profileFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray postsArray = response.getJSONArray("posts");
            // The count covers every post in the reply, before privacy filtering: with 5 posts of
            // which 2 are Public, the title still reads "(5)".
            pf.suggestionCount=postsArray.length()+"";
            ArrayList<HashMap<String, String>> postList = pf.postList;
            if(!(pf.getActivity()==null)) {
                pf.getActivity().runOnUiThread(() -> {
                    // The suggestion button is enabled, black and outlined only while
                    // defaultPrivacy is Public. Any other setting disables it, whitens its text
                    // and removes the outline.
                    if (pf.defaultPrivacy.trim().equals("Public")) {
                        pf.suggestedButton.setEnabled(true);
                        pf.suggestedButton.setTextColor(pf.getContext().getColor(R.color.black));
                        pf.suggestedButton.setStrokeWidth(2);
                    } else {
                        pf.suggestedButton.setEnabled(false);
                        pf.suggestedButton.setTextColor(pf.getContext().getColor(R.color.white));
                        pf.suggestedButton.setStrokeWidth(0);
                    }
                    pf.suggestedTitle.setText(pf.getResources().getString(R.string.Suggestions) + " (" + pf.suggestionCount + ")");
                });
            }
            // The list is cleared only after "posts" was found, so a reply without it leaves the
            // previous posts in place.
            postList.clear();
            // There is no per-post catch here. One element missing a field ends the whole loop,
            // leaving postList partly filled and skipping both renderPosts and hiding the progress
            // animation.
            for (int i = 0; i < postsArray.length(); i++) {
                JSONObject postObject = postsArray.getJSONObject(i);
                String shopType = postObject.getString("ShopType");
                String category = postObject.getString("Catagory");
                String location = postObject.getString("location");
                String WhatsApp = postObject.getString("WhatsApp");
                String Description = postObject.getString("Discription");
                String ImageOne = postObject.getString("ImageOne");
                String ImageTwo = postObject.getString("ImageTwo");
                String ImageThree = postObject.getString("ImageThree");
                String ValidationDays = postObject.getString("ValidationDays");
                String DiscountRate = postObject.getString("DiscountPersent");
                String Date = postObject.getString("Date");
                String ShopName = postObject.getString("ShopName");
                String PostId = postObject.getString("PostID");
                String privacy = postObject.getString("privacy");
                String Likes = postObject.getString("likes");
                String approveStatus = postObject.getString("approve_status");
                String views = postObject.getString("views");
                String suggest = postObject.getString("suggest");
                String topOffers = postObject.getString("top_offers");

                // Because && binds tighter than ||, a post is kept when one of three pairs holds:
                // the fragment setting and the post are both Public, both Notifies, or both Only
                // me. In each pair, the post may instead carry the Bengali label. Only the Public
                // comparison trims defaultPrivacy.
                if(!(pf.defaultPrivacy.trim().equals("Public")&&(privacy.equals("Public")||privacy.equals("সবার জন্য"))||pf.defaultPrivacy.equals("Notifies")&&(privacy.equals("Notifies")||privacy.equals("নোটিফাই"))||pf.defaultPrivacy.equals("Only me")&&(privacy.equals("Only me")||privacy.equals("শুধু আমি")))){
                    continue;
                }
                // A new map for each kept post keeps the list entries independent; the field ends
                // up pointing at the last one added.
                pf.extraInfoMap = new HashMap<>();
                // Put all post details in the HashMap
                pf.extraInfoMap.put("ShopType", shopType);
                // Some keys are renamed on the way in: "Catagory" is stored as "Category",
                // "Discription" as "Description" and "DiscountPersent" as "DiscountRate".
                pf.extraInfoMap.put("Category", category);
                pf.extraInfoMap.put("Location", location);
                pf.extraInfoMap.put("WhatsApp", WhatsApp);
                pf.extraInfoMap.put("Description", Description);
                pf.extraInfoMap.put("ImageOne", ImageOne);
                pf.extraInfoMap.put("ImageTwo", ImageTwo);
                pf.extraInfoMap.put("ImageThree", ImageThree);
                pf.extraInfoMap.put("ValidationDays", ValidationDays);
                pf.extraInfoMap.put("DiscountRate", DiscountRate);
                pf.extraInfoMap.put("Date", Date);
                pf.extraInfoMap.put("ShopName", ShopName);
                pf.extraInfoMap.put("PostID", PostId);
                pf.extraInfoMap.put("privacy", privacy);
                pf.extraInfoMap.put("Likes", Likes);
                pf.extraInfoMap.put("approve_status", approveStatus);
                pf.extraInfoMap.put("views", views);
                pf.extraInfoMap.put("suggest", suggest);
                pf.extraInfoMap.put("top_offers", topOffers);
                postList.add(pf.extraInfoMap);
            }
            ProfileFragment.renderPosts(pf);
            pf.progressProfileAnimation.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
