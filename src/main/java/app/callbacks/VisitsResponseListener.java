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
        VisitsView v = activity;
        try {
            JSONArray array = response.getJSONArray("permanent");
            // Cleared first so a repeated response replaces the entries instead of appending.
            v.entries.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String catName = obj.getString("user_name");
                // A fresh map per entry, so list items stay distinct.
                v.currentEntry = new HashMap<String,String>();
                // user_name is stored under the key ShopType, which readers of entries must use.
                v.currentEntry.put("ShopType", catName);
                v.entries.add(v.currentEntry);
            }
            // Reached only when every item parsed; receives the entry count.
            v.loadDailyTotal(v.entries.size());
        } catch (JSONException e) { e.printStackTrace(); new VisitsErrorListener(v).onErrorResponse(new ParseError(e)); }
    }
}
