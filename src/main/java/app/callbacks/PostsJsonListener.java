package app.callbacks;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home offers from the "posts" array. It keeps only posts that are not private, not
 * banned, approved, and matching the current category and location filters.
 */
public final class PostsJsonListener implements Response.Listener<JSONObject> {
    public final HomeFragment h;

    public PostsJsonListener(HomeFragment homeFragment) {
        this.h=homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        // The reply can arrive after the fragment is detached. Touching its views or
        // requireActivity at that point would fail.
        if (!h.isAdded() || h.getContext() == null ) return;

        try {
            JSONArray postsArray = response.getJSONArray("posts");
            // offers is cleared only after "posts" is found. Without "posts" the views below are
            // not refreshed.
            h.offers.clear();

            // Every field is read before filtering, so a post lacking any field is left out, even
            // one that would have been skipped; the posts after it are still read.
            for (int i = 0; i < postsArray.length(); i++) {
                try {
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
                String topOffers = postObject.getString("top_offers");
                String ifBanned = postObject.getString("ifbanned");
                String approveStatus = postObject.getString("approve_status");
                String updatedShopImage = postObject.getString("image");
                String PostId = postObject.getString("Post_Id");
                String Likes = postObject.getString("Total_Likes");
                String privacy = postObject.getString("privacy");
                String ifVerified = postObject.getString("IfVerified");
                String itemType = postObject.getString("item_type");
                String views = postObject.getString("views");
                // Privacy is matched by substring.
                if(privacy.contains("Only me")||privacy.contains("Notifies")) continue;
                boolean matchesFilter = true;
                //category
                if (!h.currentFilter.trim().isEmpty()) {
                    matchesFilter = category.equals(h.currentFilter.trim());
                }
                //location
                if (!h.regionFilter.trim().isEmpty()) {
                    matchesFilter = matchesFilter && location.equals(h.regionFilter.trim());
                }
                // Pending, Warning and Update_Request posts are hidden. Any other approve_status,
                // including unknown ones, is shown.
                if (!matchesFilter||ifBanned.equals("BANNED")||approveStatus.equals("Pending")||approveStatus.equals("Warning")||approveStatus.equals("Update_Request")) {
                    continue; // Skip posts not matching the filter
                }
                h.addTopOffer(shopType, category, location, WhatsApp, Description, ImageOne, ImageTwo, ImageThree, ValidationDays, DiscountRate, Date, ShopName, topOffers, updatedShopImage, PostId, Likes, privacy, ifVerified, itemType,views);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Both views share the same startAutoScroll runnable.
            h.requireActivity().runOnUiThread(()->{
                if (h.offerView != null) {
                    h.offerView.post(() -> h.offerView.removeCallbacks(h.startAutoScroll));
                }
                if (h.newOfferView != null) {
                    h.newOfferView.post(() -> h.newOfferView.removeCallbacks(h.startAutoScroll));
                }
                if (h.offerView != null) {
                    h.offerView.setAdapter(h.adapter);
                    h.offerView.setVisibility(View.VISIBLE);
                    h.offerView.post(h.startAutoScroll);
                }
                if (h.newOfferView != null) {
                    h.newOfferView.setAdapter(h.adapter2);
                    h.newOfferView.setVisibility(View.VISIBLE);
                    h.newOfferView.post(h.startAutoScroll);
                }
            });
            // Volley delivers listener callbacks on the main thread, so these are set directly. On
            // a JSONException they stay visible.
            h.shimmerContainer.setVisibility(View.GONE);
            h.progressAnimation.setVisibility(View.GONE);
            // The cards of the kept offers are drawn into the home post container.
            h.renderPosts();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
