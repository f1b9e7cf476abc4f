package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads coin-rate rows from the JSON response into coinRates and shows post costs from the first
 * row.
 */
public final class AdsCoinResponseListener implements Response.Listener {
    public final AdsView adsView;

    public AdsCoinResponseListener(AdsView adsView) {
        this.adsView = adsView;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        AdsView adsViewInstance = adsView;
        try {
            // Extract the "coin" array from the response
            JSONArray jsonArray = jsonObject.getJSONArray("coin");
            ArrayList<HashMap<String, String>> dataList = adsViewInstance.coinRates;
            // Cleared first so that a refresh replaces rows instead of appending to them.
            dataList.clear(); // Clear existing data before adding new data

            // Loop through each item in the "coin" array
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                // Extract the coin rate and post costs
                String coin_rate = obj.getString("coin_rate");
                String suggest_cost = obj.getString("suggest_cost");
                String top_cost = obj.getString("top_cost");
                String id = obj.getString("id");

                // A new map per row, because reusing one would make every list entry the same
                // object holding the last row.
                adsViewInstance.coinRateMap = new HashMap<>();
                adsViewInstance.coinRateMap.put("coin_rate", coin_rate);
                adsViewInstance.coinRateMap.put("suggest_cost", suggest_cost);
                adsViewInstance.coinRateMap.put("top_cost", top_cost);
                adsViewInstance.coinRateMap.put("id", id);


                // Add the params to the ArrayList
                dataList.add(adsViewInstance.coinRateMap);
            }

            // Show the costs of the first item
            // An empty "coin" array (no coin rates set up yet) shows no costs.
            if (dataList.isEmpty()) {
                return;
            }
            HashMap<String, String> firstItem = dataList.get(0); // Get the first item in the list
            AdsView.coinRate = firstItem.get("coin_rate");
            AdsView.suggestPostCost = firstItem.get("suggest_cost");
            AdsView.topPostCost = firstItem.get("top_cost");
            // All three values must parse as int. Each cost is the rate times the per-post value,
            // e.g. coin_rate 5 and suggest_cost 20 give 100 coins.
            if (!AdsView.suggestPostCost.isEmpty() && !AdsView.topPostCost.isEmpty() && !AdsView.coinRate.isEmpty()) {
                adsViewInstance.coinsTextView.setText("*  " + adsViewInstance.getString(R.string.Suggested_post_costs) + " "
                        + Integer.parseInt(AdsView.coinRate) * Integer.parseInt(AdsView.suggestPostCost) + " coins. ✅\n" +
                        "* " + adsViewInstance.getString(R.string.Top_post_costs) + " " + Integer.parseInt(AdsView.coinRate) * Integer.parseInt(AdsView.topPostCost) + " coins.");
                // The balance may have answered before the costs: the boost buttons are decided on
                // the balance shown, as its own reply decides them.
                if (AdsView.coinNumView.getText().toString().matches("\\d+")) {
                    new CountResponseListener("", AdsView.coinNumView, AdsView.suggestPostButton, AdsView.topPostButton, adsViewInstance)
                            .onResponse(AdsView.coinNumView.getText().toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
