package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norritia.offerlagbe.DeshBord;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds host.cachedItems from the "report" array in the reply.
 */
public final class ReportResponseListener implements Response.Listener {
    public final FeedFragment host;

    public ReportResponseListener(FeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        FeedFragment currentHost = this.host;
        try {
            JSONArray array = response.getJSONArray("report");
            // Cleared before parsing, so a malformed reply leaves the list empty or only partly
            // filled.
            currentHost.cachedItems.clear();
            int count = array.length();
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                String postId = obj.getString("post_id");
                // getString throws on a missing key, which skips that row and every later one.
                // Keys are kept exactly as the server spells them.
                String ownerEmail = obj.getString("post_shop_owner_emil");
                String blockCategory = obj.getString("block_catagory");
                String categoryName = obj.getString("catagory_name");
                String hidePost = obj.getString("hide_post");
                String ifInterested = obj.getString("if_interested");
                String blockShop = obj.getString("block_shop");
                BottomNavigationView bottomNavigationView = DeshBord.bottomMenu;
                // A fresh map is made for each row. selectedItem ends up pointing at the last row
                // added.
                currentHost.selectedItem = new HashMap<>();
                currentHost.selectedItem.put("post_id", postId);
                currentHost.selectedItem.put("post_shop_owner_emil", ownerEmail);
                currentHost.selectedItem.put("block_catagory", blockCategory);
                currentHost.selectedItem.put("catagory_name", categoryName);
                currentHost.selectedItem.put("hide_post", hidePost);
                currentHost.selectedItem.put("if_interested", ifInterested);
                currentHost.selectedItem.put("block_shop", blockShop);
                currentHost.cachedItems.add(currentHost.selectedItem);
            }
            // The posts may have come before these rules, so the last ones are filtered again.
            if (currentHost.lastPosts != null) {
                new DeshBordPostsResponseListener(currentHost).onResponse(currentHost.lastPosts);
            }
            // The shimmer is hidden here only when the array is empty or parsing fails.
            if (count == 0) {
                currentHost.shimmerContainer.setVisibility(View.GONE);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            currentHost.shimmerContainer.setVisibility(View.GONE);
        }
    }
}
