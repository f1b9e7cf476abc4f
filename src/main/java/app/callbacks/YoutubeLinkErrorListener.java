/*
 * Reports a failed SettingsFragment request as a long toast made of "Error: " followed by the
 * localized retry text, ignoring the VolleyError itself.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

public final class YoutubeLinkErrorListener implements Response.ErrorListener {
    public final SettingsFragment host;

    public YoutubeLinkErrorListener(SettingsFragment fragment) { host = fragment; }

    @Override
    public void onErrorResponse(VolleyError err) {
        Toast.makeText(host.getContext(), "Error: " + host.getString(R.string.Retry), Toast.LENGTH_LONG).show();
    }
}
