package app.callbacks;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitorList;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the profile-visitor list from the "permanent" array and shows the count, e.g. 12 entries
 * show "12 " followed by the localized text.
 */
public final class VisitorListResponseListener implements Response.Listener {

    public final VisitorList visitorList;

    public VisitorListResponseListener(VisitorList visitorList) {
        this.visitorList = visitorList;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {

            // Extract the "permanent" array from the response
            JSONArray jsonArray = jsonObject.getJSONArray("permanent");
            ArrayList<HashMap<String, String>> dataList = visitorList.visitors;
            // Cleared first so that a reload replaces the rows rather than appending to them.
            dataList.clear(); // Clear existing data before adding new data

            // Loop through each item in the "permanent" array
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                // Extract the visitor's details
                String user_name = obj.getString("user_name");
                // A missing field in any entry jumps to the catch. Earlier entries stay in the
                // list and are shown with the failure; the count is not refreshed.
                String user_email = obj.getString("user_email");
                String user_image = obj.getString("user_image");
                String clicked_email = obj.getString("clicked_email");
                String time = obj.getString("time");


                // A fresh map per visitor, because reusing one would leave every row pointing at
                // the last visitor.
                visitorList.visitorDetails = new HashMap<>();
                visitorList.visitorDetails.put("user_name", user_name);
                visitorList.visitorDetails.put("user_email", user_email);
                visitorList.visitorDetails.put("user_image", user_image);
                visitorList.visitorDetails.put("clicked_email", clicked_email);
                visitorList.visitorDetails.put("time", time);


                // Add the visitor details to the ArrayList
                dataList.add(visitorList.visitorDetails);
            }

            // Notify the Adapter about the data changes
            visitorList.visitorAdapter.notifyDataSetChanged();

            // Set the text of the TextView to indicate the number of people who visited the user's profile
            visitorList.totalPeopleText.setText(dataList.size() + " " + visitorList.getString(R.string.User_watch_visits_profile));
        } catch (JSONException e) {
            e.printStackTrace();
            visitorList.visitorAdapter.notifyDataSetChanged();
            new VisitorErrorListener(visitorList).onErrorResponse(new ParseError(e));
        }


    }
}
