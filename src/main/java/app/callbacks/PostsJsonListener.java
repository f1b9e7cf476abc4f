/*
 * Turns the home feed JSON into HomeFragment's offers list and refreshes its views. Each element
 * of "posts" is read field by field, and posts that are hidden, banned, unapproved, or outside the
 * fragment's category and region filters are dropped. The rest go through host.addTopOffer.
 * Afterwards the two offer lists get their adapters and restart auto scrolling, the loading
 * shimmer and animation are hidden, and host.renderPosts draws the cards.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostsJsonListener implements Response.Listener<JSONObject> {
    public final HomeFragment host;

    public PostsJsonListener(HomeFragment homeFragment) {
        this.host=homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        // A reply that arrives after the fragment has been detached is dropped before anything is
        // touched, since the code below needs the fragment's context and activity.
        if (!host.isAdded() || host.getContext() == null ) return;

        try {
            JSONArray postsArray = response.getJSONArray("posts");
            // offers is cleared only after "posts" is found. Without "posts" the views below are
            // not refreshed.
            host.offers.clear();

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
                // Privacy is matched with contains, so any value holding "Only me" or "Notifies"
                // keeps the post out of this feed.
                if(privacy.contains("Only me")||privacy.contains("Notifies")) continue;
                boolean matchesFilter = true;
                //category
                if (!host.currentFilter.trim().isEmpty()) {
                    matchesFilter = category.equals(host.currentFilter.trim());
                }
                //location
                if (!host.regionFilter.trim().isEmpty()) {
                    matchesFilter = matchesFilter && location.equals(host.regionFilter.trim());
                }
                // Banned posts and those with approve_status Pending, Warning or Update_Request
                // are dropped as well; any other status passes.
                if (!matchesFilter||ifBanned.equals("BANNED")||approveStatus.equals("Pending")||approveStatus.equals("Warning")||approveStatus.equals("Update_Request")) {
                    continue; // Skip posts not matching the filter
                }
                host.addTopOffer(shopType, category, location, WhatsApp, Description, ImageOne, ImageTwo, ImageThree, ValidationDays, DiscountRate, Date, ShopName, topOffers, updatedShopImage, PostId, Likes, privacy, ifVerified, itemType,views);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // View changes are wrapped in runOnUiThread. Each list view is null-checked on its
            // own, so a layout lacking one list still sets up the other. Both lists share the same
            // startAutoScroll runnable.
            host.requireActivity().runOnUiThread(()->{
                if (host.offerView != null) {
                    host.offerView.post(() -> host.offerView.removeCallbacks(host.startAutoScroll));
                }
                if (host.newOfferView != null) {
                    host.newOfferView.post(() -> host.newOfferView.removeCallbacks(host.startAutoScroll));
                }
                if (host.offerView != null) {
                    host.offerView.setAdapter(host.adapter);
                    host.offerView.setVisibility(View.VISIBLE);
                    host.offerView.post(host.startAutoScroll);
                }
                if (host.newOfferView != null) {
                    host.newOfferView.setAdapter(host.adapter2);
                    host.newOfferView.setVisibility(View.VISIBLE);
                    host.newOfferView.post(host.startAutoScroll);
                }
            });
            host.shimmerContainer.setVisibility(View.GONE);
            host.progressAnimation.setVisibility(View.GONE);
            // The cards of the kept offers are drawn into the home post container.
            host.renderPosts();
        } catch (JSONException e) {
            // When "posts" is missing or is not an array, the exception lands here, leaving
            // offers, the shimmer and the views as they were.
            e.printStackTrace();
        }
    }
}
