/*
 * Reads a text reply about a profile's notify state. Only a reply containing "Notified Shop"
 * changes the button, to the Notified text on a black background. Any other reply leaves the
 * button as it is.
 */
package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

import androidx.core.content.ContextCompat;

public final class NotifiedListener
        implements Response.Listener {

    public final ProfileFragment fragment;

    public NotifiedListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response)
    {

        // The response must be a String, or the cast throws.
        String responseText = (String) response;

        if (responseText.contains("Notified Shop"))
        {
            fragment.notifyButton.setText(fragment.getString(R.string.Notified));
            fragment.notifyButton.setBackgroundColor(
                    ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.black
                    )
            );
            return;
        }
    }
}
