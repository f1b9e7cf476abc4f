/*
 * Receives the user's report rules as JSON and stores each row as a string map on FeedFragment. It
 * then reapplies the rules to the last posts response, if one was kept. Each map has seven keys
 * copied from the row, spelled exactly as the server sends them. The shimmer placeholder is hidden
 * here only when the array is empty or parsing fails; otherwise this listener leaves its
 * visibility as it was.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds host.reportRules from the "report" array in the reply.
 */
public final class ReportResponseListener implements Response.Listener {
    public final FeedFragment host;

    public ReportResponseListener(FeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        try {
            JSONArray array = response.getJSONArray("report");
            // Clearing happens only after the array is found. A missing "report" key therefore
            // keeps the old rules, while a bad row leaves just the rows read before it.
            host.reportRules.clear();
            int count = array.length();
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                String postId = obj.getString("post_id");
                String ownerEmail = obj.getString("post_shop_owner_emil");
                String blockCategory = obj.getString("block_catagory");
                String categoryName = obj.getString("catagory_name");
                String hidePost = obj.getString("hide_post");
                String ifInterested = obj.getString("if_interested");
                String blockShop = obj.getString("block_shop");
                // A fresh map is made for each row. currentRule ends up pointing at the last row
                // added.
                host.currentRule = new HashMap<>();
                host.currentRule.put("post_id", postId);
                host.currentRule.put("post_shop_owner_emil", ownerEmail);
                host.currentRule.put("block_catagory", blockCategory);
                host.currentRule.put("catagory_name", categoryName);
                host.currentRule.put("hide_post", hidePost);
                host.currentRule.put("if_interested", ifInterested);
                host.currentRule.put("block_shop", blockShop);
                host.reportRules.add(host.currentRule);
            }
            // The posts may have come before these rules, so the last ones are filtered again.
            if (host.lastPosts != null) {
                // A new DeshBordPostsResponseListener is run on the saved posts, so its filtering
                // sees the rules just built.
                new DeshBordPostsResponseListener(host).onResponse(host.lastPosts);
            }
            // count is read before the loop. With at least one row, the shimmer's visibility is
            // not changed here.
            if (count == 0) {
                host.shimmerContainer.setVisibility(View.GONE);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            host.shimmerContainer.setVisibility(View.GONE);
        }
    }
}
