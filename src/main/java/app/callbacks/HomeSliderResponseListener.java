/*
 * Reads the "sliderList" JSON reply into the home fragment's banner data. Each entry's ten LinkN
 * strings go into a new map that is appended to bannerItems. After all entries are in, loadSliders
 * is called.
 */
package app.callbacks;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeSliderResponseListener implements Response.Listener {
    public final HomeFragment sliderHost;
    public HomeSliderResponseListener(HomeFragment host) {
        sliderHost = host;
    }
    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        try
        {
            JSONArray array = response.getJSONArray("sliderList");
            int i;
            // A missing LinkN key throws and ends the loop. Entries already added stay in
            // bannerItems, and loadSliders is not called.
            for (i = 0; i < array.length(); i++)
            {
                JSONObject jsonObj = array.getJSONObject(i);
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
                // A new map per entry. Reusing one map would make every list slot the same object.
                // sliderLinks ends up as the last entry.
                sliderHost.sliderLinks = new HashMap();
                sliderHost.sliderLinks.put("Link1", link1);
                sliderHost.sliderLinks.put("Link2", link2);
                sliderHost.sliderLinks.put("Link3", link3);
                sliderHost.sliderLinks.put("Link4", link4);
                sliderHost.sliderLinks.put("Link5", link5);
                sliderHost.sliderLinks.put("Link6", link6);
                sliderHost.sliderLinks.put("Link7", link7);
                sliderHost.sliderLinks.put("Link8", link8);
                sliderHost.sliderLinks.put("Link9", link9);
                sliderHost.sliderLinks.put("Link10", link10);
                // bannerItems is only appended to here and never cleared. For example, a reply
                // with 2 entries adds two maps after any that are already present.
                sliderHost.bannerItems.add(sliderHost.sliderLinks);
            }
            // Called once, after the loop, so it sees every entry of this reply.
            sliderHost.loadSliders();
        }
        catch (JSONException exc)
        {
            exc.printStackTrace();
        }

    }


}
