package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class YoutubeLinkErrorListener implements Response.ErrorListener {
    public final SettingsFragment host;

    public YoutubeLinkErrorListener(SettingsFragment h) { host = h; }

    @Override
    public void onErrorResponse(VolleyError err) {
        SettingsFragment f = host;
        // The error detail is dropped; the user only sees a generic retry message.
        Toast.makeText(f.getContext(), "Error: " + f.getString(R.string.Retry), Toast.LENGTH_LONG).show();
    }
}
