package app.callbacks;

import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Feeds a JSON array of strings from the server into the fragment's notifiedShops list.
 */
public final class ListResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FeedFragment fragment;

    public ListResponseHandler(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error message is appended straight after the localized text, with no separator.
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.Failed) + error.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Cleared first, so a shop no longer notified leaves the Notifies tab. The posts may
            // have come before this list, so the last ones are filtered again.
            fragment.notifiedShops.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                String subId = jsonArray.getString(i);
                fragment.notifiedShops.add(subId);
            }
            if (fragment.lastPosts != null) {
                new DeshBordPostsResponseListener(fragment).onResponse(fragment.lastPosts);
            }
        } catch (JSONException e) {
            // A malformed body adds no ids, and is shown as a failure.
            e.printStackTrace();
            onErrorResponse(new ParseError(e));
        }
    }
}
