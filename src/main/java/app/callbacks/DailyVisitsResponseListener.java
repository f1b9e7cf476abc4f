package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.VisitsView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads today's visitors ("permanent" array of total_daily_send.php) and draws the visits chart
 * with that count and the visit count carried from the first request.
 */
public final class DailyVisitsResponseListener implements Response.Listener<JSONObject> {

    public final VisitsView activity;
    public final int visitCount;

    public DailyVisitsResponseListener(VisitsView activity, int visitCount) {
        this.activity = activity;
        this.visitCount = visitCount;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            activity.showVisitsChart(response.getJSONArray("permanent").length(), visitCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
