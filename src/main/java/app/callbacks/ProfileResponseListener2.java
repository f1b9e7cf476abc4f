package app.callbacks;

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

/**
 * Fills the profile screen from a JSON object and starts two follow-up requests. userKey is sent
 * as the target of both.
 */
public final class ProfileResponseListener2 implements Response.Listener {
    public final ProfileFragment host;
    public final String userKey;

    public ProfileResponseListener2(ProfileFragment profileFragment, String userKey) {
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
            // The Facebook, Youtube and Instragram values are stored in these three fields as they
            // stand.
            currentFragment.lastSearchText = response.getString("Facebook");
            ArrayList list = currentFragment.shopList;
            currentFragment.lastCategory = response.getString("Youtube");
            currentFragment.lastLocation = response.getString("Instragram");
            String verifyStatus = response.getString("IsVerified");
            currentFragment.extraDataMap = new HashMap<>();
            currentFragment.extraDataMap.put("name", userName);
            currentFragment.extraDataMap.put("mobile", userMobile);
            currentFragment.extraDataMap.put("image", userImage);
            currentFragment.extraDataMap.put("username", userUsername);
            currentFragment.extraDataMap.put("location", userLocation);
            currentFragment.extraDataMap.put("cover_image", userCoverImage);
            currentFragment.extraDataMap.put("description", userDescription);
            currentFragment.extraDataMap.put("IsVerified", verifyStatus);
            // shopList is replaced by this single profile map.
            list.clear();
            list.add(currentFragment.extraDataMap);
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
                NotifiesUserList.selectedName = shopName;
                // Only the exact value "verified" shows the badge; any other value hides it.
                if (shopVerifyStatus.equals("verified")) {
                    currentFragment.verifyBadge.setVisibility(0);
                } else if (shopVerifyStatus.equals("unverified")) {
                    currentFragment.verifyBadge.setVisibility(8);
                } else {
                    currentFragment.verifyBadge.setVisibility(8);
                }
                // Without a cached user, the viewer email is sent as "".
                String emailForRequest = DeshBord.adManager != null ? (String) DeshBord.adManager.b : "";
                String targetEmail = this.userKey;
                AppQueue.of(currentFragment.getContext()).add(new ConfirmVerifiedRequest(new NotifiedListener(currentFragment), new FeedErrorListener(currentFragment), emailForRequest, targetEmail, shopName));
                AppQueue.of(currentFragment.getContext()).add(new ProfileTotalNotifiesRequest(new ServerCountListener(currentFragment), new ErrorSnackbarListener(currentFragment), targetEmail, shopName));
                // Images load only when both views exist; otherwise both are skipped. The text
                // fields below are set either way.
                if (currentFragment.profileImage != null && currentFragment.coverImage != null) {
                    RequestCreator profileRequest = Picasso.get().load(shopImage);
                    profileRequest.placeholder(R.drawable.offer_logo_whiteback);
                    profileRequest.into(currentFragment.profileImage);
                    RequestCreator coverRequest = Picasso.get().load(shopCoverImage);
                    coverRequest.placeholder(R.drawable.offer_logo_whiteback);
                    coverRequest.into(currentFragment.coverImage);
                }
                currentFragment.profileName.setText(shopName);
                currentFragment.whatsAppButton.setOnClickListener(new ActionClickListener3(currentFragment, shopMobile, 2));
                currentFragment.notifyButton.setOnClickListener(new ActionClickListener4(currentFragment, shopName, shopImage, 0));
                currentFragment.notifiersList.setOnClickListener(new ActionClickListener3(currentFragment, targetEmail, 3));
                // A JSON null comes back from getString as the text "null", which shows the
                // set_description prompt instead.
                if (shopDescription.equals("null")) {
                    currentFragment.profileDescription.setText(currentFragment.getString(R.string.set_description));
                } else {
                    currentFragment.profileDescription.setText(shopDescription);
                }
                currentFragment.mobileView.setText(shopMobile);
                currentFragment.locationView.setText(shopLocation);
            }
            // Reached only when every field parsed.
            currentFragment.clickedDataLoading.setVisibility(8);
        } catch (JSONException exception) {
            exception.printStackTrace();
            currentFragment.clickedDataLoading.setVisibility(8);
        }
    }
}
