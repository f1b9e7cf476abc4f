/*
 * Reacts to the reply to a remove-user request on NotifiesUserList. Each exact reply string maps
 * to its own toast and anything else gets Something_went_wrong. On success the list is refetched
 * for the signed-in email and the clicked row's layout is hidden.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

public final class RemoveUserResponseListener implements Response.Listener<String> {

    private final NotifiesUserList activity;
    private final LinearLayout     layout;

    public RemoveUserResponseListener(NotifiesUserList activity, LinearLayout layout) {
        this.activity = activity;
        this.layout   = layout;
    }

    @Override
    public void onResponse(String response) {
        // On success the list is refetched and the row hidden; when DeshBord.userProfile is null
        // nothing happens, not even a toast.
        if (response.equals("Remove Sucess")) {
            SignedInUser user = DeshBord.userProfile;
            if (user != null) {
                // The refetch is started before the row is hidden; both act on the same activity.
                activity.fetchNotifiedUsers(user.email);
                Toast.makeText(activity, activity.getString(R.string.Remove_success), Toast.LENGTH_LONG).show();
                layout.setVisibility(View.GONE);
            }
        } else if (response.equals("Remove Failed")) {
            // Matches are exact, so a reply with extra whitespace falls through to the generic
            // toast.
            Toast.makeText(activity, activity.getString(R.string.Remove_failed), Toast.LENGTH_LONG).show();
        } else if (response.equals("Shop not found")) {
            Toast.makeText(activity, activity.getString(R.string.Shop_not_found), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
