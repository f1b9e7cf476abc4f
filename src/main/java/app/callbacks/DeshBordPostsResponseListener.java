/*
 * Turns a dashboard "posts" JSON reply into the feed fragment's offers list. It stores the raw
 * reply, clears offers and reads each post. A post is dropped if it matches one of the user's
 * report rules, has a banned or unapproved status, or passes none of the privacy filters selected
 * in offerType. Each kept post becomes a map with renamed keys. After that the method sets the
 * count text, rebuilds the display list, refreshes the adapter and hides the loading views. The
 * fragment's lists, filters and views are all read and written directly on listHost.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeshBordPostsResponseListener implements Response.Listener {
    public final FeedFragment listHost;
    public DeshBordPostsResponseListener(FeedFragment feed) {
        listHost = feed;
    }
    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        // Assigned before any parsing, so the raw reply is kept even when a missing key aborts the
        // pass below.
        listHost.lastPosts = response;
        try {
            JSONArray array = response.getJSONArray("posts");
            ArrayList<Map<String,String>> offers = listHost.offers;
            ArrayList<Map<String,String>> reportRules = listHost.reportRules;
            // offers is cleared in place rather than replaced, so every holder of listHost.offers
            // sees the new contents. reportRules is only read.
            offers.clear();
            int i = 0;
            // The outer loop runs exactly once, because the break after the UI updates always ends
            // it. `continue loop` targets the labelled inner loop, which moves to the next post.
            while (true) {
                loop:
                while (i < array.length()) {
                    // If any of these getString keys is missing, the call throws and control jumps
                    // to the catch, which ends the whole pass.
                    JSONObject jsonObj = array.getJSONObject(i);
                    String shopType = jsonObj.getString("ShopType");
                    String category = jsonObj.getString("Catagory");
                    String location = jsonObj.getString("location");
                    String whatsApp = jsonObj.getString("WhatsApp");
                    String description = jsonObj.getString("Discription");
                    String imgOne = jsonObj.getString("ImageOne");
                    String imgTwo = jsonObj.getString("ImageTwo");
                    String imgThree = jsonObj.getString("ImageThree");
                    String validationDays = jsonObj.getString("ValidationDays");
                    String discountRate = jsonObj.getString("DiscountPersent");
                    String date = jsonObj.getString("Date");
                    String shopName = jsonObj.getString("ShopName");
                    String image = jsonObj.getString("image");
                    String PostID = jsonObj.getString("Post_Id");
                    String totalLikes = jsonObj.getString("Total_Likes");
                    String email = jsonObj.getString("Email");
                    String privacy = jsonObj.getString("privacy");
                    String ifVerified = jsonObj.getString("IfVerified");
                    String suggest = jsonObj.getString("suggest");
                    String privacyType = jsonObj.getString("privacy_type");
                    String ifbanned = jsonObj.getString("ifbanned");
                    String approve_status = jsonObj.getString("approve_status");
                    String item_type = jsonObj.getString("item_type");
                    String views = jsonObj.getString("views");
                    String profile_description = jsonObj.getString("profile_description");
                    // Skip posts from blocked shops, blocked categories, or posts the user hid
                    if (reportRules.size() > 0) {
                        // Rules are checked in list order, and the first rule that matches skips
                        // the post without looking at the rest.
                        Iterator iterator = reportRules.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Map<String,String> rule = (Map)iterator.next();
                            String post_id = rule.get("post_id");
                            String post_shop = rule.get("post_shop_owner_emil");
                            String block_catagory = rule.get("block_catagory");
                            String catagory_name = rule.get("catagory_name");
                            String hide_post = rule.get("hide_post");
                            String if_interested = rule.get("if_interested");
                            String block_shop = rule.get("block_shop");
                            if (post_shop.equals(email) && block_shop.equals("block")) {
                                // i is advanced before `continue loop` because continuing the
                                // labelled loop bypasses the increments further down in the body.
                                i++;
                                continue loop;
                            }
                            // A rule whose catagory_name equals the post's category skips the post
                            // on that match alone, whatever the rule's other fields hold.
                            if (catagory_name.equals(category)) {
                                i++;
                                continue loop;
                            }
                            // Both the not-interested check and the hide check require the rule's
                            // post_id to equal this post's Post_Id. A shop or category rule needs
                            // no post id.
                            if (PostID.equals(post_id) && if_interested.equals("not_interested")) {
                                i++;
                                continue loop;
                            }
                            if (PostID.equals(post_id) && hide_post.equals("hide")) {
                                i++;
                                continue loop;
                            }
                        }
                    }
                    // The status check runs only after the rules. For example, approve_status
                    // "Pending" drops the post even if no rule matched it.
                    if (ifbanned.equals("BANNED") || approve_status.equals("Pending") || approve_status.equals("Warning") || approve_status.equals("Update_Request")) {
                        i++;
                    } else {
                        // Skipped unless some selected filter in offerType accepts the post.
                        // Public needs privacy and privacy_type both Public. Notifies accepts
                        // privacy_type "Notifiers", or privacy Notifies from an email in
                        // notifiedShops. suggest needs "suggest" in that field. Only me needs
                        // privacy "Only me" and privacy_type "OnlyMe". For example, "Public
                        // suggest" shows a suggested post even if it is not Public.
                        if ((!listHost.offerType.trim().contains("Public") || (!privacy.contains("Public") || !privacyType.equals("Public"))) && (!listHost.offerType.contains("Notifies") || !privacyType.equals("Notifiers")) && (!listHost.offerType.contains("Notifies") || !privacy.contains("Notifies") || !listHost.notifiedShops.contains(email)) && (!listHost.offerType.contains("suggest") || !suggest.contains("suggest")) && (!listHost.offerType.contains("Only me") || !privacy.contains("Only me") || !privacyType.equals("OnlyMe"))) {
                            // This branch is reached when every clause holds. For example,
                            // offerType "Only me" with privacy "Only me" but privacy_type "Public"
                            // makes the last clause true. The other clauses are true too, because
                            // offerType lacks their words.
                            i++;
                        } else {
                            // A new map is made for each kept post, and currentItem is left
                            // pointing at the last one. Entries use the stored key names, such as
                            // Category, Description, DiscountRate and ProfileImg, not the JSON
                            // spellings. privacy_type, ifbanned and approve_status are not stored.
                            listHost.currentItem = new HashMap();
                            listHost.currentItem.put("ShopType", shopType);
                            listHost.currentItem.put("Category", category);
                            listHost.currentItem.put("Location", location);
                            listHost.currentItem.put("WhatsApp", whatsApp);
                            listHost.currentItem.put("Description", description);
                            listHost.currentItem.put("ImageOne", imgOne);
                            listHost.currentItem.put("ImageTwo", imgTwo);
                            listHost.currentItem.put("ImageThree", imgThree);
                            listHost.currentItem.put("ValidationDays", validationDays);
                            listHost.currentItem.put("DiscountRate", discountRate);
                            listHost.currentItem.put("Date", date);
                            listHost.currentItem.put("ShopName", shopName);
                            listHost.currentItem.put("ProfileImg", image);
                            listHost.currentItem.put("Post_Id", PostID);
                            listHost.currentItem.put("Total_Likes", totalLikes);
                            listHost.currentItem.put("Email", email);
                            listHost.currentItem.put("Privacy", privacy);
                            listHost.currentItem.put("IfVerified", ifVerified);
                            listHost.currentItem.put("suggest", suggest);
                            listHost.currentItem.put("item_type", item_type);
                            listHost.currentItem.put("views", views);
                            listHost.currentItem.put("profile_description", profile_description);
                            offers.add(listHost.currentItem);
                            i++;
                        }
                    }
                }
                // The count covers only kept posts. For example, 3 kept posts out of 10 gives "3
                // post found".
                if (offers.size() > 0) {
                    listHost.searchResultText.setText(offers.size() + " post found");
                } else {
                    listHost.searchResultText.setText(listHost.getString(R.string.No_post_found));
                }
                // The display list is rebuilt only after offers is complete and before
                // notifyDataSetChanged, so the adapter refresh sees the new list.
                FeedFragment.buildDisplayList(listHost);
                listHost.adapter.notifyDataSetChanged();
                listHost.shimmerContainer.setVisibility(View.GONE);
                listHost.progressAnimation.setVisibility(View.GONE);
                break;
            }
        } catch (JSONException e) {
            // When a key is missing, offers keeps the posts parsed before it, but the count text
            // is not rebuilt; the display list is, and the failure is shown.
            e.printStackTrace();
            FeedFragment.buildDisplayList(listHost);
            listHost.adapter.notifyDataSetChanged();
            // The JSONException is wrapped in ParseError because onErrorResponse takes a
            // VolleyError.
            new FeedLoadErrorListener(listHost).onErrorResponse(new ParseError(e));
        }

    }
}
