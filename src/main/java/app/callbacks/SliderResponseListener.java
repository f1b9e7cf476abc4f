/*
 * Parses the slider JSON reply into MainActivity.sliderList, one map of ten link strings per array
 * element, then asks the activity to load the slider images. Each map is built in the activity's
 * slideData field and then appended. On a JSON exception the stack trace is logged and
 * loadSliderImages is not called. Elements parsed before the failure stay in the list.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.MainActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SliderResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public SliderResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject responseData) {
        JSONArray jsonArray;
        JSONObject jsonObj;
        try {
            jsonArray = responseData.getJSONArray("sliderList");
            int i = 0;
            // Items are added to sliderList without clearing it first, so each response adds to
            // what is already there.
            while (i < jsonArray.length()) {
                jsonObj = jsonArray.getJSONObject(i);
                // Every element needs all of Link1 to Link10; one missing key throws and stops
                // parsing at that element.
                String link1 = jsonObj.getString("Link1");
                String link2 = jsonObj.getString("Link2");
                String link3 = jsonObj.getString("Link3");
                String link4 = jsonObj.getString("Link4");
                String link5 = jsonObj.getString("Link5");
                String link6 = jsonObj.getString("Link6");
                String link7 = jsonObj.getString("Link7");
                String link8 = jsonObj.getString("Link8");
                String link9 = jsonObj.getString("Link9");
                String link10 = jsonObj.getString("Link10");
                // i2 only holds the next index, and i takes it at the end of each pass, so the
                // loop body runs jsonArray.length() times.
                int i2 = i + 1;

                // A new map per element keeps earlier list entries distinct; writing into the
                // previous map would change entries already added.
                activity.slideData = new HashMap<>();
                activity.slideData.put("Link1", link1);
                activity.slideData.put("Link2", link2);
                activity.slideData.put("Link3", link3);
                activity.slideData.put("Link4", link4);
                activity.slideData.put("Link5", link5);
                activity.slideData.put("Link6", link6);
                activity.slideData.put("Link7", link7);
                activity.slideData.put("Link8", link8);
                activity.slideData.put("Link9", link9);
                activity.slideData.put("Link10", link10);
                activity.sliderList.add(activity.slideData);
                i = i2;
            }
            activity.loadSliderImages();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
