/*
 * Turns the JSON profile reply for one guest profile into screen state. Parsing sets the link
 * fields on GuestProfile and builds one map, which replaces the contents of profileList and
 * becomes profileMap. loadPosts then starts, and the map is read back to fill text, images and the
 * verified badge, wire the click listeners, and queue follow-up requests for notify state and
 * notifier count. A reply missing any key that is read stops after hiding the loading view.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GuestProfileDetailsListener implements Response.Listener {
    public final GuestProfile guestProfile;
    /**
     * The email passed in by the caller; posts, the notifier count and the notify button use it
     * rather than any field of the reply.
     */
    public final String email;

    public GuestProfileDetailsListener(GuestProfile guestProfile, String email) {
        this.guestProfile = guestProfile;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        ArrayList arrayList;
        try {
            // getString throws JSONException when a key is absent, so every key read here must be
            // present for anything after the catch to run.
            String name = json.getString("name");
            String mobile = json.getString("mobile");
            String image = json.getString("image");
            String username = json.getString("username");
            String location = json.getString("location");
            String coverImage = json.getString("cover_image");
            String description = json.getString("description");
            // Each link field is written as soon as it is read, so a reply that lacks a later key
            // leaves these updated while profileList and profileMap keep their earlier contents.
            guestProfile.facebookLink = json.getString("Facebook");
            arrayList = guestProfile.profileList;
            guestProfile.youtubeLink = json.getString("Youtube");
            guestProfile.instagramLink = json.getString("Instragram");
            String isVerified = json.getString("IsVerified");
            String notificationToken = json.getString("notification_token");
            String id = json.getString("id");
            HashMap connectionData = new HashMap<>();
            connectionData.put("name", name);
            connectionData.put("mobile", mobile);
            connectionData.put("image", image);
            connectionData.put("username", username);
            connectionData.put("location", location);
            connectionData.put("cover_image", coverImage);
            connectionData.put("description", description);
            connectionData.put("IsVerified", isVerified);
            connectionData.put("notification_token", notificationToken);
            connectionData.put("id", id);
            guestProfile.profileMap = connectionData;
            // Cleared before adding, so the list holds only this reply's map, which is also the
            // object stored in profileMap.
            arrayList.clear();
            arrayList.add(connectionData);
        }
        catch (JSONException e) {
            // An incomplete reply fills no view; only the loading animation is hidden.
            e.printStackTrace();
            guestProfile.Loading_ClickedData.setVisibility(View.GONE);
            return;
        }
        // Posts are requested before the views are filled, using the constructor's email.
        guestProfile.loadPosts(this.email);
        if (!arrayList.isEmpty()) {
            HashMap map = (HashMap) arrayList.get(0);
            String name = (String) map.get("name");
            String mobile = (String) map.get("mobile");
            String image = (String) map.get("image");
            String username = (String) map.get("username");
            String location = (String) map.get("location");
            String coverImage = (String) map.get("cover_image");
            String description = (String) map.get("description");
            String isVerified = (String) map.get("IsVerified");
            String notificationToken = (String) map.get("notification_token");
            String id = (String) map.get("id");
            String signedInEmail = DeshBord.userProfile != null ? DeshBord.userProfile.email : null;
            if (signedInEmail != null || name != null) {
                guestProfile.ProfileContainer.setVisibility(View.VISIBLE);
                guestProfile.profileShimmer.setVisibility(View.GONE);
                guestProfile.ProfInfoView.setVisibility(View.VISIBLE);
                guestProfile.infoShimmer.setVisibility(View.GONE);
            }
            // GuestProfileClickListener codes 1, 2 and 3 are given the id, the mobile number and
            // the email, for the menu, WhatsApp and notifiers views.
            guestProfile.manuList.setOnClickListener(new GuestProfileClickListener(guestProfile, id, 1));
            // These listeners get only the activity and a code from 0 to 2; the Facebook,
            // Instagram and YouTube fields they can reach were set during parsing.
            guestProfile.FacbookBtn.setOnClickListener(new GuestProfileLinkClickListener(guestProfile, 0));
            guestProfile.instagramIcon.setOnClickListener(new GuestProfileLinkClickListener(guestProfile, 1));
            guestProfile.YoutubeBtn.setOnClickListener(new GuestProfileLinkClickListener(guestProfile, 2));
            guestProfile.verified = isVerified;
            // Static, so this name is shared with every other reader of
            // NotifiesUserList.selectedName until the next load overwrites it.
            NotifiesUserList.selectedName = name;
            // Only the exact text verified shows the badge; unverified and any other value,
            // including a different case, hide it.
            if (isVerified.equals("verified")) {
                guestProfile.verifyBatch.setVisibility(View.VISIBLE);
            } else {
                if (isVerified.equals("unverified")) {
                    guestProfile.verifyBatch.setVisibility(View.GONE);
                } else {
                    guestProfile.verifyBatch.setVisibility(View.GONE);
                }
            }
            SignedInUser userData = DeshBord.userProfile;
            // With no signed-in profile, the viewer's email goes as an empty string and the
            // request is still sent.
            String currentUserEmail = userData != null ? userData.email : "";
            // Both requests are queued and answered later on their own listeners, so their results
            // can arrive after this method has filled the screen.
            AppQueue.of(guestProfile).add(new VerifyEmailRequest(new GuestProfileResponseListener(guestProfile), new GuestProfileErrorListener(guestProfile), currentUserEmail, this.email, name));
            AppQueue.of(guestProfile).add(new TotalNotifiesRequest(new GuestNotifierCountListener(guestProfile), new GuestNotifierCountErrorListener(guestProfile), email, name));
            // One fixed-size list backs both image listeners, with the profile image at index 0
            // and the cover at index 1. Modes 5 and 6 are the only difference between the two
            // listeners.
            List imageUrls = Arrays.asList(new String[]{image, coverImage});
            guestProfile.profileImage.setOnClickListener(new GuestClickListener(guestProfile, imageUrls, 5));
            guestProfile.coverImage.setOnClickListener(new GuestClickListener(guestProfile, imageUrls, 6));
            if (guestProfile.profileImage != null && guestProfile.coverImage != null) {
                guestProfile.CoverImageCont.setVisibility(View.VISIBLE);
                guestProfile.coverImageShimmer.setVisibility(View.GONE);

                RequestCreator avatarRequest = Picasso.get().load(image);
                avatarRequest.placeholder(R.drawable.offer_logo_whiteback);
                avatarRequest.into(guestProfile.profileImage);

                RequestCreator coverRequest = Picasso.get().load(coverImage);
                coverRequest.placeholder(R.drawable.offer_logo_whiteback);
                coverRequest.into(guestProfile.coverImage);
            }
            guestProfile.shopName.setText(name);
            guestProfile.WhatsupBtn.setOnClickListener(new GuestProfileClickListener(guestProfile, mobile, 2));
            // The notify button gets the notification token from the reply but the email from the
            // constructor.
            guestProfile.NotifyBtn.setOnClickListener(new ActionClickListener(guestProfile, this.email, name, image, notificationToken, 1));
            guestProfile.NotifiersList.setOnClickListener(new GuestProfileClickListener(guestProfile, this.email, 3));
            // A description containing null anywhere is hidden, so a text like Annulled deals is
            // hidden too. Otherwise the text is set and the view's visibility is left as it was.
            if (description.contains("null")) {
                guestProfile.descriptD.setVisibility(View.GONE);
            } else {
                guestProfile.descriptD.setText(description);
            }
            guestProfile.mobileNumD.setText(mobile);
            guestProfile.locationD.setText(location);
        }
        // Runs whether or not the list was empty, so the loading view is hidden on every path that
        // gets past parsing.
        guestProfile.Loading_ClickedData.setVisibility(View.GONE);
    }
}
