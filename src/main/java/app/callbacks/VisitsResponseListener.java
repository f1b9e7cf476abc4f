/*
 * Fills a VisitsView's entries from the reply's permanent array, storing each user_name under the
 * ShopType key, then passes the entry count to loadDailyTotal. A parse failure is routed to
 * VisitsErrorListener.
 */
package app.callbacks;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.VisitsView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitsResponseListener implements Response.Listener<JSONObject> {

    public final VisitsView activity;

    public VisitsResponseListener(VisitsView activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // If parsing stops partway, entries keeps whatever was added before the failure and
        // loadDailyTotal is skipped. The error is wrapped in a ParseError for the error listener.
        try {
            JSONArray array = response.getJSONArray("permanent");
            activity.entries.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String catName = obj.getString("user_name");
                activity.currentEntry = new HashMap<String,String>();
                activity.currentEntry.put("ShopType", catName);
                activity.entries.add(activity.currentEntry);
            }
            // The count is of entries added; for example, three objects in permanent give
            // loadDailyTotal(3).
            activity.loadDailyTotal(activity.entries.size());
        } catch (JSONException e) { e.printStackTrace(); new VisitsErrorListener(activity).onErrorResponse(new ParseError(e)); }
    }
}
