/*
 * Fills ProfileFragment with another user's profile from a JSON reply and starts the follow-up
 * requests for that profile. It copies the reply fields into host.profileMap and makes that map
 * the single entry of host.shopList. It then reads the values back from the list to set the
 * verified badge, images, text views and click listeners. With the shop name known, it queues two
 * requests on AppQueue: whether the signed-in user already notifies this profile, and the
 * profile's total notify count. The loading view is hidden both after success and after a JSON
 * error.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickedProfileResponseListener implements Response.Listener {
    public final ProfileFragment host;
    /**
     * Key of the profile being shown. It is sent as the target email of both queued requests and
     * handed to the notifiers-list button.
     */
    public final String userKey;

    public ClickedProfileResponseListener(ProfileFragment profileFragment, String userKey) {
        this.host = profileFragment;
        this.userKey = userKey;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        ProfileFragment currentFragment = this.host;
        try {
            // getString throws on any missing key. An incomplete reply therefore fills no view, and
            // the catch only hides the loading view.
            String userName = response.getString("name");
            String userMobile = response.getString("mobile");
            String userImage = response.getString("image");
            String userUsername = response.getString("username");
            String userLocation = response.getString("location");
            String userCoverImage = response.getString("cover_image");
            String userDescription = response.getString("description");
            // The social links go straight onto fragment fields as they are read, so a failure on
            // a later key leaves the earlier links already set.
            currentFragment.facebookLink = response.getString("Facebook");
            ArrayList list = currentFragment.shopList;
            currentFragment.youtubeLink = response.getString("Youtube");
            currentFragment.instagramLink = response.getString("Instragram");
            String verifyStatus = response.getString("IsVerified");
            currentFragment.profileMap = new HashMap<>();
            currentFragment.profileMap.put("name", userName);
            currentFragment.profileMap.put("mobile", userMobile);
            currentFragment.profileMap.put("image", userImage);
            currentFragment.profileMap.put("username", userUsername);
            currentFragment.profileMap.put("location", userLocation);
            currentFragment.profileMap.put("cover_image", userCoverImage);
            currentFragment.profileMap.put("description", userDescription);
            currentFragment.profileMap.put("IsVerified", verifyStatus);
            // The list is cleared and given exactly one map, so the isEmpty check below always
            // passes and index 0 is this reply's data.
            list.clear();
            list.add(currentFragment.profileMap);
            if (!list.isEmpty()) {
                HashMap shopData = (HashMap) list.get(0);
                String shopName = (String) shopData.get("name");
                String shopMobile = (String) shopData.get("mobile");
                String shopImage = (String) shopData.get("image");
                String shopUsername = (String) shopData.get("username");
                String shopLocation = (String) shopData.get("location");
                String shopCoverImage = (String) shopData.get("cover_image");
                String shopDescription = (String) shopData.get("description");
                String shopVerifyStatus = (String) shopData.get("IsVerified");
                // selectedName is a static field read by NotifiesUserList, so it holds the name of
                // the last profile shown here.
                NotifiesUserList.selectedName = shopName;
                // Only "verified" shows the badge, and every other value hides it. getString
                // already threw if IsVerified was absent, so the value is never null here.
                if (shopVerifyStatus.equals("verified")) {
                    currentFragment.verifyBadge.setVisibility(View.VISIBLE);
                } else if (shopVerifyStatus.equals("unverified")) {
                    currentFragment.verifyBadge.setVisibility(View.GONE);
                } else {
                    currentFragment.verifyBadge.setVisibility(View.GONE);
                }
                // With no signed-in user, the notify-status request goes out with an empty
                // requester email.
                String emailForRequest = DeshBord.userProfile != null ? DeshBord.userProfile.email : "";
                String targetEmail = this.userKey;
                AppQueue.of(currentFragment.getContext()).add(new ProfileNotifyStatusRequest(new NotifiedListener(currentFragment), new ProfileNotifyStatusErrorListener(currentFragment), emailForRequest, targetEmail, shopName));
                AppQueue.of(currentFragment.getContext()).add(new ProfileTotalNotifiesRequest(new ServerCountListener(currentFragment), new ProfileErrorToastListener(currentFragment), targetEmail, shopName));
                // Images load only when both image views exist. Picasso shows the
                // offer_logo_whiteback placeholder until each download finishes.
                if (currentFragment.profileImage != null && currentFragment.coverImage != null) {
                    RequestCreator profileRequest = Picasso.get().load(shopImage);
                    profileRequest.placeholder(R.drawable.offer_logo_whiteback);
                    profileRequest.into(currentFragment.profileImage);
                    RequestCreator coverRequest = Picasso.get().load(shopCoverImage);
                    coverRequest.placeholder(R.drawable.offer_logo_whiteback);
                    coverRequest.into(currentFragment.coverImage);
                }
                currentFragment.profileName.setText(shopName);
                // The int arguments choose the action inside each listener class. Mode 2 gets the
                // mobile number, and mode 3 gets the profile key.
                currentFragment.whatsAppButton.setOnClickListener(new ProfileActionClickListener(currentFragment, shopMobile, 2));
                currentFragment.notifyButton.setOnClickListener(new NotifyPrivacyClickListener(currentFragment, shopName, shopImage, 0));
                currentFragment.notifiersList.setOnClickListener(new ProfileActionClickListener(currentFragment, targetEmail, 3));
                // A JSON null description comes back from getString as the text "null", so that
                // text is replaced by the set_description prompt.
                if (shopDescription.equals("null")) {
                    currentFragment.profileDescription.setText(currentFragment.getString(R.string.set_description));
                } else {
                    currentFragment.profileDescription.setText(shopDescription);
                }
                currentFragment.mobileView.setText(shopMobile);
                currentFragment.locationView.setText(shopLocation);
            }
            currentFragment.clickedDataLoading.setVisibility(View.GONE);
        } catch (JSONException exception) {
            exception.printStackTrace();
            currentFragment.clickedDataLoading.setVisibility(View.GONE);
        }
    }
}
