/*
 * Updates FeedFragment's notify counter label from a plain-text server reply. A reply containing
 * "Notified Shop" replaces the label with the localized "Notified" string, and any other reply
 * leaves the label as it was.
 */
package app.callbacks;

import android.widget.TextView;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class NotifiedResponseListener implements Response.Listener<String> {
    public final TextView notifyCountValue;
    public final FeedFragment fragment;
    public NotifiedResponseListener(FeedFragment fragment, TextView notifyCountValue){
        this.fragment = fragment;
        this.notifyCountValue=notifyCountValue;
    }
    @Override
    public void onResponse(String response) {
        if(response.contains("Notified Shop")){
            String notified = fragment.getString(R.string.Notified);
            notifyCountValue.setText(notified);
        }else if (response.contains("Un-Notified")) {
            // nothing is shown for an un-notified shop
        }
    }
}
