/*
 * Shows a profile screen, either for the signed-in account or, when the fragment has arguments,
 * for another user in viewer mode. onCreateView binds every view and picks the mode from the
 * arguments and from stored preferences. It then fills the signed-in profile from the shared
 * DeshBord.userProfile, or requests the other user's details, and queues the post request. Volley
 * responses write into the fragment's public lists and maps: loadPosts fills postList and hands it
 * to renderPosts, which inflates one card per post and also requests review data that
 * renderReviews draws. The social-link buttons read profileMap, and the two image pickers feed
 * uploadImage.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norritia.offerlagbe.AppQueue;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norritia.offerlagbe.SignedInUser;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.SavedPostProfile;
import com.norritia.offerlagbe.FullscreenActivity;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.ServerUrl;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitsView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import security.ApiKeys;
import util.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    /**
     * These view fields are assigned only in onCreateView, so renderPosts, the loaders and the
     * listeners all assume that inflation has already run; before it, every field is null.
     */
    public LinearLayout reviewsViewMain, notifiersList, reviewLayout, emailLayout, usernameLayout, postSetLayout, socialSetLayout, locationSetLayout, mobileSetLayout
            , userMainInfo, nameContainer, createPostLayout, notifyButtonLayout, notifyWhatsAppLayout, profileMainInfo, reviewsContainer
            , notifyingClick, postContainer, proWatchersLayout;
    public CardView profileInfoCard, customProfileCard;
    public RelativeLayout coverContainer;
    public ImageView reviewDropIcon, profileBackIcon, coverImage, profileImageUpdateButton, coverImageEditButton, editProfileIcon, facebookButton, youtubeButton, instagramButton
            , favoritePostButton, verifyBadge;
    public SwipeRefreshLayout swipeRefresh;
    public CircleImageView profileImage, createSmallProfile;
    public MaterialButton notifyButton, whatsAppButton, createOfferButton;
    public TabLayout profileTabBtn;
    public TextView profileName, totalNotifiersView, emailView, mobileView, locationView
            , usernameView, profileDescription, shopProfileView, noPostText, totalPost, savedPostLink;
    public LottieAnimationView progressProfileAnimation, profileUploadingAnimation, coverUploadingAnimation, clickedDataLoading, notifiedButtonLoading;
    public ShimmerFrameLayout coverShimmer, profileShimmer, infoShimmer;
    /**
     * Static, so one value is shared by every instance. fillProfileInfo overwrites it only when
     * the server reports a nonzero notify count, so a later zero leaves the old number in place.
     */
    public static int notifierCount = 0;
    /**
     * Static views reassigned on each onCreateView, so they point at the layout of the most
     * recently created fragment. fillProfileInfo writes the watcher total into totalWatcherView,
     * and notifyingCountView is handed to the notifiers screen.
     */
    public static TextView totalWatcherView, notifyingCountView;
    /**
     * userEmail starts as an empty string. In viewer mode it becomes the Clicked_Email argument,
     * which can be null. Otherwise it becomes the signed-in email, copied after fillProfileInfo
     * runs.
     */
    public String facebookLink = "", youtubeLink = "", instagramLink = "", userEmail = "", suggestionCount = "";
    /**
     * Set in onCreateView before any loader runs, true exactly when the fragment has arguments. It
     * decides which email loadPosts and renderPosts send and whether fillProfileInfo asks for
     * notifier totals.
     */
    public boolean isViewerMode = false;
    // ====================== Variable =====================
    public final ArrayList<HashMap<String, String>> reviewList = new ArrayList<>();
    /**
     * Post IDs added by the save listener in renderPosts. The saved-post link in onCreateView only
     * checks whether this list is empty, and the list lives only as long as this fragment
     * instance.
     */
    public final ArrayList<String> savedPostIds = new ArrayList<>();
    /**
     * postList holds one map per post, in server order, with the keys loadPosts copies from the
     * response; renderPosts reads each card's values back by those exact keys.
     */
    public final ArrayList<HashMap<String, String>> shopList = new ArrayList<>(), postList = new ArrayList<>();
    /**
     * profileMap supplies the facebook, youtube and instagram values read by the social buttons
     * and is replaced wholesale by fillProfileInfo or loadClickedProfile. pendingMap is rebuilt
     * whenever a post's menu icon is tapped. extraMap is reassigned for every parsed post and by
     * loadClickedProfile, so it holds only the latest map. extraInfoMap is replaced by
     * loadClickedProfile and loadPermanentUsers.
     */
    public HashMap<String, String> profileMap, pendingMap, extraMap, extraInfoMap;
    public static String postEditMode = "", defaultPrivacy = "Public";
    // Read by ProfileMenuClickListener and ProfilePostsListener; this layout binds no such views.
    public LinearLayout expandableSection;
    public ImageView expandArrow;
    public MaterialButton suggestedButton;
    public TextView suggestedTitle;


    /**
     * Rebuilds postContainer from fragment.postList: it hides the loading animation, removes old
     * cards, then inflates and binds one profile_post_format card per entry, so an empty list
     * leaves an empty container. The author name, avatar and badge come from DeshBord.userProfile
     * rather than from the post. It touches views, so it runs on the main thread; loadPosts calls
     * it from its Volley response.
     */
    public static void renderPosts(ProfileFragment fragment) {
        ArrayList<HashMap<String, String>> postList = fragment.postList;
        fragment.progressProfileAnimation.setVisibility(View.GONE);
        fragment.postContainer.removeAllViews(); // Clear previous posts if any

        for (int i = 0; i < postList.size(); i++) {

            // Inflated without attaching, so the card gets layout params from postContainer but
            // joins it only at the end of the loop body, after all binding is done.
            View postView = fragment.getLayoutInflater().inflate(R.layout.profile_post_format, fragment.postContainer, false);

            TextView category = postView.findViewById(R.id.PostCatagory), date = postView.findViewById(R.id.DateView)
                    , description = postView.findViewById(R.id.DescriptView), discount = postView.findViewById(R.id.DiscountView)
                    , locationView = postView.findViewById(R.id.LocationView), privacy = postView.findViewById(R.id.Privacy), LikesView = postView.findViewById(R.id.LikesView)
                    , status = postView.findViewById(R.id.Status), position = postView.findViewById(R.id.Position), totalView = postView.findViewById(R.id.totalView)
                    , ExpireDate = postView.findViewById(R.id.ExpireDate), ProPostName = postView.findViewById(R.id.ProfilePostName);
            CircleImageView smallPro = postView.findViewById(R.id.small_profile);
            ImageView imageViewOne = postView.findViewById(R.id.imageViewOne), PostOfferBadge = postView.findViewById(R.id.PostOfferBadge)
                    , SavedPost = postView.findViewById(R.id.SavedPost), ProfuctFunction = postView.findViewById(R.id.ProfileFuntion)
                    ,LoveIcon=postView.findViewById(R.id.Love);

            LinearLayout WhatsApp = postView.findViewById(R.id.WhatsupMessage), SharBtn = postView.findViewById(R.id.ShareBtn)
                    , LikesBtn=postView.findViewById(R.id.LikesBtn);

            LinearLayout ImgViewContent2 = postView.findViewById(R.id.ImgViewContent2), ImgViewContent3 = postView.findViewById(R.id.ImgViewContent3);

            ImageView ImgCon2Image1 = postView.findViewById(R.id.ImgCon2Image1), ImgCon2Image2 = postView.findViewById(R.id.ImgCon2Image2)
                    ,  ImgCon3Image1 = postView.findViewById(R.id.ImgCon3Image1) , ImgCon3Image2 = postView.findViewById(R.id.ImgCon3Image2)
                     , ImgCon3Image3 = postView.findViewById(R.id.ImgCon3Image3);

            // The badge follows DeshBord.userProfile, which is the same for every post, not a field
            // of the post itself. If userProfile is null, the layout's default visibility stays.
            SignedInUser usersData = DeshBord.userProfile;
            if (usersData != null) {
                String verifyStatus = usersData.verifiedStatus;
                // "unverified" is tested first because it also contains "verified"; with the
                // branches swapped, an unverified status would show the badge. Example:
                // "unverified" gives GONE, "verified" gives VISIBLE, and an empty string gives
                // GONE.
                if (verifyStatus.contains("unverified")) {
                    PostOfferBadge.setVisibility(View.GONE);
                } else if (verifyStatus.contains("verified")) {
                    PostOfferBadge.setVisibility(View.VISIBLE);
                } else {
                    PostOfferBadge.setVisibility(View.GONE);
                }
            }

            // Viewer mode uses the viewed profile's email; otherwise the signed-in email is used.
            // When no profile is loaded the result is null, and the review request is skipped
            // entirely.
            String email = fragment.isViewerMode ? fragment.userEmail : DeshBord.userProfile != null ? DeshBord.userProfile.email : null;
            if (email != null) {
                JSONObject reviewData = new JSONObject();
                // If building the payload fails, including the encryption call, the stack trace is
                // printed and dataReady is cleared, so no review request is queued for this card.
                boolean dataReady = true;
                try {
                    reviewData.put("Key", ApiKeys.key);
                    reviewData.put("email", ApiKeys.encrypt(email));
                } catch (Exception e) {
                    e.printStackTrace();
                    dataReady = false;
                }
                if (dataReady) {
                    JsonObjectRequest reviewRequest = new JsonObjectRequest(Request.Method.POST,
                            ServerUrl.of("https://api.example/offers/review_data_send.php"), reviewData, response -> {
                        // The list is cleared before the status check, so a response whose status
                        // lacks "success" still empties reviewList, and the container is redrawn
                        // with no rows.
                        fragment.reviewList.clear();
                        try {
                            String success = response.getString("status");
                            if (success.contains("success")) {
                                JSONArray users = response.getJSONArray("reviewList");
                                // Each entry must carry all six fields. A missing key throws
                                // JSONException, which skips the redraw below and leaves the rows
                                // parsed so far in reviewList.
                                for (int i3 = 0; i3 < users.length(); i3++) {
                                    JSONObject user = users.getJSONObject(i3);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("lunch_date", user.getString("lunch_date"));
                                    map.put("users_img", user.getString("users_img"));
                                    map.put("users_body", user.getString("users_body"));
                                    map.put("users_name", user.getString("users_name"));
                                    map.put("users_email", user.getString("users_email"));
                                    map.put("users_rating", user.getString("users_rating"));
                                    fragment.reviewList.add(map);
                                }
                            }
                            // Old rows are removed first because renderReviews only appends.
                            fragment.reviewsContainer.removeAllViews();
                            fragment.renderReviews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, volleyError -> {
                        // A network or server failure shows a dialog holding the error's text,
                        // built on the fragment's current context.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext());
                        builder.setTitle("Server Error");
                        builder.setMessage(" " + volleyError);
                        builder.setIcon(R.drawable.error);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    });
                    AppQueue.of(fragment.getContext()).add(reviewRequest);
                }
            }

            // These listeners only change the view. Tapping like tints the heart red without any
            // request, tapping the image lets it adjust to its bounds, and tapping the description
            // raises its line limit to 100.
            LikesBtn.setOnClickListener(v -> LoveIcon.setColorFilter(Color.RED));
            SavedPost.setOnClickListener(v -> Toast.makeText(fragment.getContext(), "Saved", Toast.LENGTH_SHORT).show());
            imageViewOne.setOnClickListener(v -> imageViewOne.setAdjustViewBounds(true));
            description.setOnClickListener(v -> description.setMaxLines(100));

            // Values are read by the keys loadPosts stores. ImageTwo, ImageThree, ValidationDays,
            // Date and Location are dereferenced below, so each must be non-null.
            HashMap<String, String> post = postList.get(i);
            String shopType = post.get("ShopType");
            String categoryText = post.get("Category");
            String location = post.get("Location");
            String whatsAppNumber = post.get("WhatsApp");
            String descriptionText = post.get("Description");
            String imageOne = post.get("ImageOne");
            String imageTwo = post.get("ImageTwo");
            String imageThree = post.get("ImageThree");
            String validationDays = post.get("ValidationDays");
            String discountRate = post.get("DiscountRate");
            String dateText = post.get("Date");
            String shopName = post.get("ShopName");
            String postId = post.get("PostID");
            String privacyText = post.get("privacy");
            String likes = post.get("Likes");
            String approveStatus = post.get("approve_status");
            String views = post.get("views");
            String suggest = post.get("suggest");
            String topOffers = post.get("top_offers");

            totalView.setText(views);
            // Combines the two flags. Example: suggest "suggest" with top_offers "top" gives "top
            // & suggest", one flag alone gives its own word, and neither hides the label. The
            // literal is on the left of equals, so null values fall into the hidden case.
            if ("suggest".equals(suggest) && "top".equals(topOffers)) {
                position.setText("top & suggest");
            } else if ("suggest".equals(suggest)) {
                position.setText("suggest");
            } else if ("top".equals(topOffers)) {
                position.setText("top");
            } else {
                position.setVisibility(View.GONE);
            }
            status.setText(approveStatus);

            // Replaces the save listener set above, so a tap now records this card's postId in
            // savedPostIds before the toast.
            SavedPost.setOnClickListener(v -> {
                fragment.savedPostIds.add(postId);
                Toast.makeText(fragment.getContext(), "Saved", Toast.LENGTH_SHORT).show();
            });
            // Shares only the post ID as plain text through the system chooser, with no chooser
            // title.
            SharBtn.setOnClickListener(v -> {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, postId);
                fragment.startActivity(Intent.createChooser(share, null));
            });
            LikesView.setText(likes);
            // Example: privacy "Public" is shown as "| Public |".
            privacy.setText("| " + privacyText + " |");
            // The tapped post's editable fields are copied into pendingMap before the menu
            // listener runs, so pendingMap holds the post tapped last. The same values also go to
            // PostMenuClickListener as arguments.
            ProfuctFunction.setOnClickListener(v -> {
                fragment.pendingMap = new HashMap<>();
                fragment.pendingMap.put("PostID", postId);
                fragment.pendingMap.put("ShopType", shopType);
                fragment.pendingMap.put("Category", categoryText);
                fragment.pendingMap.put("Location", location);
                fragment.pendingMap.put("WhatsApp", whatsAppNumber);
                fragment.pendingMap.put("Description", descriptionText);
                fragment.pendingMap.put("ImageOne", imageOne);
                fragment.pendingMap.put("ImageTwo", imageTwo);
                fragment.pendingMap.put("ImageThree", imageThree);
                fragment.pendingMap.put("ValidationDays", validationDays);
                fragment.pendingMap.put("DiscountRate", discountRate);
                fragment.pendingMap.put("privacy", privacyText);
                new PostMenuClickListener(fragment, postId, shopType, categoryText, location, whatsAppNumber, descriptionText, imageOne, imageTwo, imageThree, validationDays, discountRate, privacyText).onClick(v);
            });

            if (DeshBord.userProfile != null) {
                ProPostName.setText(DeshBord.userProfile.name);
                Picasso.get().load(DeshBord.userProfile.imageUrl).into(smallPro);
            }

            // Every card shows the menu icon and hides the save icon, in viewer mode too.
            SavedPost.setVisibility(View.GONE);
            ProfuctFunction.setVisibility(View.VISIBLE);

            // Picks a layout by which optional images carry the NULL_IMAGE marker; ImageOne is
            // always loaded. Example: ImageTwo marked and ImageThree a URL gives the two-image
            // row, with ImageOne at viewer index 0 and ImageThree at index 1.
            if (imageTwo.contains("NULL_IMAGE") && imageThree.contains("NULL_IMAGE")) {
                List<String> itemList = Arrays.asList(imageOne);
                // Replaces the earlier bounds listener on this image with one that opens the
                // full-screen viewer on the single image.
                imageViewOne.setOnClickListener(v -> fragment.openImageViewer(0, itemList));
                Picasso.get().load(imageOne).into(imageViewOne);
                imageViewOne.setVisibility(View.VISIBLE);
                ImgViewContent3.setVisibility(View.GONE);
                ImgViewContent2.setVisibility(View.GONE);
            } else if (imageTwo.contains("NULL_IMAGE")) {
                Picasso.get().load(imageOne).into(ImgCon2Image1);
                Picasso.get().load(imageThree).into(ImgCon2Image2);
                List<String> itemList = Arrays.asList(imageOne, imageThree);
                ImgCon2Image1.setOnClickListener(v -> fragment.openImageViewer(0, itemList));
                ImgCon2Image2.setOnClickListener(v -> fragment.openImageViewer(1, itemList));
                ImgViewContent3.setVisibility(View.GONE);
                imageViewOne.setVisibility(View.GONE);
                ImgViewContent2.setVisibility(View.VISIBLE);
            } else if (imageThree.contains("NULL_IMAGE")) {
                Picasso.get().load(imageOne).into(ImgCon2Image1);
                Picasso.get().load(imageTwo).into(ImgCon2Image2);
                List<String> itemList = Arrays.asList(imageOne, imageTwo);
                ImgCon2Image1.setOnClickListener(v -> fragment.openImageViewer(0, itemList));
                ImgCon2Image2.setOnClickListener(v -> fragment.openImageViewer(1, itemList));
                ImgViewContent3.setVisibility(View.GONE);
                imageViewOne.setVisibility(View.GONE);
                ImgViewContent2.setVisibility(View.VISIBLE);
            } else {
                Picasso.get().load(imageOne).into(ImgCon3Image1);
                Picasso.get().load(imageTwo).into(ImgCon3Image2);
                Picasso.get().load(imageThree).into(ImgCon3Image3);
                List<String> itemList = Arrays.asList(imageOne, imageTwo, imageThree);
                ImgCon3Image1.setOnClickListener(v -> fragment.openImageViewer(0, itemList));
                ImgCon3Image2.setOnClickListener(v -> fragment.openImageViewer(1, itemList));
                ImgCon3Image3.setOnClickListener(v -> fragment.openImageViewer(2, itemList));
                imageViewOne.setVisibility(View.GONE);
                ImgViewContent2.setVisibility(View.GONE);
                ImgViewContent3.setVisibility(View.VISIBLE);

            }


            // Both strings must be non-empty. ValidationDays is parsed as a long and handed to
            // ExpiryFormatter with the post ID. A non-numeric value throws NumberFormatException,
            // which this method does not catch.
            if (!validationDays.isEmpty() && !dateText.isEmpty()) {
                long expiryTime = Long.parseLong(validationDays);
                ExpireDate.setText(" End : " + ExpiryFormatter.formatExpiry(postId, fragment.getContext(), expiryTime));
            }

            category.setText(categoryText);
            // A non-empty Date is parsed as a numeric timestamp for DateFormatter; an empty one is
            // set as is, which leaves the view blank.
            if (!dateText.isEmpty()) {
                date.setText(DateFormatter.formatDate(Long.parseLong(dateText)));
            } else {
                date.setText(dateText);
            }
            description.setText(descriptionText);
            discount.setText(discountRate);
            // The test is case-sensitive: any location containing "NULL" shows "ONLINE", while
            // lowercase "null" would be displayed as text.
            if (!location.contains("NULL")) {
                locationView.setText(location);
            } else {
                locationView.setText("ONLINE");
            }

            // The number is appended to the wa.me chat URL with no formatting or validation.
            WhatsApp.setOnClickListener(v -> fragment.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + whatsAppNumber))));

            // random hue with 40% saturation at full brightness
            float[] hsv = {new Random().nextInt(360), 0.4f, 1.0f};
            // convert the HSV color to an integer value
            int colorInt = Color.HSVToColor(hsv);
            // set the background color of the text view
            category.setBackgroundColor(colorInt);

            // Add the inflated view to the container
            fragment.postContainer.addView(postView);
        }
    }

    /**
     * Loads another user's profile into profileMap, extraMap and extraInfoMap. Unlike the other
     * loaders, an encryption failure here is rethrown as a RuntimeException.
     */
    public final void loadClickedProfile(String clickedProEmail) {
        // The indicator is hidden at the end of a successful parse or on error. If any expected
        // key is missing, getString throws before the hide, so the indicator stays visible while
        // the toast shows.
        clickedDataLoading.setVisibility(View.VISIBLE);
        JSONObject data = new JSONObject();
        try {
            data.put("email", ApiKeys.encrypt(clickedProEmail));
            data.put("Key", ApiKeys.key);
        } catch (Exception e) {
            // When called from onCreateView, the outer catch there turns this into a toast and
            // skips the rest of the view setup.
            throw new RuntimeException(e);
        }
        JsonObjectRequest requestTwo = new JsonObjectRequest(Request.Method.POST,
                ServerUrl.of("https://api.example/offers/ClickedProfileDetailsSender.php"), data, response -> {

            try {
                // A fresh map replaces profileMap, so the social buttons see this user's links
                // only once the response arrives. Until then they read whatever map was there
                // before, or null.
                profileMap = new HashMap<>();
                profileMap.put("ShopType", response.getString("ShopType"));
                profileMap.put("users_name", response.getString("pro_name"));
                profileMap.put("Username", response.getString("pro_username"));
                // The email is taken from the argument, not from the response.
                profileMap.put("Email", clickedProEmail);
                profileMap.put("WhatsApp", response.getString("pro_number"));
                profileMap.put("pro_image", response.getString("pro_image"));
                profileMap.put("cover_image", response.getString("cover_image"));
                profileMap.put("Location", response.getString("pro_location"));
                profileMap.put("description", response.getString("pro_description"));
                profileMap.put("Authentication_status", response.getString("Authentication_status"));
                profileMap.put("verify_status", response.getString("verify_status"));

                // This extraMap holds the notify date and the viewed email, with an empty image
                // value.
                extraMap = new HashMap<>();
                extraMap.put("notify_date", response.getString("notify_date"));
                extraMap.put("users_image", "");
                extraMap.put("users_email", profileMap.get("Email"));

                profileMap.put("facebook", response.getString("facebook"));
                profileMap.put("youtube", response.getString("youtube"));
                profileMap.put("instagram", response.getString("instagram"));

                extraInfoMap = new HashMap<>();
                extraInfoMap.put("post_count", response.getString("post_count"));

                // Only the loading view is changed here; none of the filled maps are written into
                // the profile views by this method.
                clickedDataLoading.setVisibility(View.GONE);

            } catch (Exception e) {
                // A parse failure shows the exception text in a short toast; maps already assigned
                // keep their partial contents.
                Toast.makeText(getContext(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            clickedDataLoading.setVisibility(View.GONE);
            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
        });

        // Requests go through the shared queue from AppQueue for this context, as in the other
        // loaders.
        RequestQueue queue = AppQueue.of(getContext());
        queue.add(requestTwo);
    }

    /**
     * Fills the own-profile card from DeshBord.userProfile. With userProfile null nothing changes and
     * the shimmers stay visible.
     */
    public final void fillProfileInfo() {
        SignedInUser usersData = DeshBord.userProfile;
        if (usersData != null) {
            String  description = usersData.description, username = usersData.username, verifyStatus = usersData.verifiedStatus, profileImg = usersData.imageUrl
                    , proName = usersData.name, proEmail = usersData.email, proNumber = usersData.mobile;

            // Reveals the real cover, name and info views and hides their shimmer placeholders.
            coverContainer.setVisibility(View.VISIBLE);
            coverShimmer.setVisibility(View.GONE);
            profileShimmer.setVisibility(View.GONE);
            nameContainer.setVisibility(View.VISIBLE);
            infoShimmer.setVisibility(View.GONE);
            profileInfoCard.setVisibility(View.VISIBLE);

            // Only the signed-in profile asks for counters; in viewer mode the counter views and
            // notify button keep their layout defaults.
            if (!isViewerMode) {
                // Get total notifier
                RequestQueue queue = AppQueue.of(getContext());
                // The response arrives as a raw string and is parsed here; it carries watcher,
                // notify and post_count values as strings.
                TotalNotifiersRequest notifiersRequest = new TotalNotifiersRequest(response -> {
                    int Notifies = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String success = jsonObject.getString("status");
                        if (success.contains("success")) {
                            String Watcher = jsonObject.getString("watcher"), Notification = jsonObject.getString("notify"), PostCount = jsonObject.getString("post_count");
                            // notify must parse as an int, and the parse runs before any view is
                            // written, so a non-numeric value leaves every counter and the button
                            // unchanged. Example: "3" shows 3 notifiers, switches the button to
                            // the Notifyed text and stores 3 in notifierCount; "0" sets the Notify
                            // text and background.
                            Notifies = Integer.parseInt(Notification);
                            totalNotifiersView.setText(Notification);
                            totalWatcherView.setText(Watcher);
                            if (totalPost != null) { // Check if the view is not null
                                totalPost.setText(PostCount);
                            }
                        }
                        // Set Notifying Button

                        if (Notifies != 0) {
                            notifyButton.setText(getString(R.string.Notifyed));
                            notifyButton.setBackgroundResource(R.drawable.button_background);
                            notifierCount = Notifies;
                        } else {
                            notifyButton.setText(getString(R.string.Notify));
                            notifyButton.setBackgroundResource(R.drawable.follow_button_background);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
                    // On failure only the button-loading animation is hidden; counters keep their
                    // previous text.
                    notifiedButtonLoading.setVisibility(View.GONE);
                }, proEmail, proName);
                queue.add(notifiersRequest);
            }

            // Replaced with only the three social entries, which drops any keys loadClickedProfile
            // stored earlier.
            profileMap = new HashMap<>();
            profileMap.put("facebook", usersData.facebook);
            profileMap.put("youtube", usersData.youtube);
            profileMap.put("instagram", usersData.instagram);
            // The own profile keeps its reviews panel collapsed until the drop icon is tapped.
            reviewLayout.setVisibility(View.GONE);
            profileName.setText(proName);
            Picasso.get().load(profileImg).into(profileImage);

            String coverImg = usersData.coverImageUrl;
            Picasso.get().load(coverImg).into(coverImage);

            // Exact comparison here, unlike the substring test in renderPosts; any status other
            // than "verified" hides the badge.
            if (verifyStatus.equals("unverified")) {
                verifyBadge.setVisibility(View.GONE);
            } else if (verifyStatus.equals("verified")) {
                verifyBadge.setVisibility(View.VISIBLE);
            } else {
                verifyBadge.setVisibility(View.GONE);
            }

            // The small avatar on the create-post row shows offer_logo while the image loads.
            RequestCreator smallProfileRequest = Picasso.get().load(profileImg);
            smallProfileRequest.placeholder(R.drawable.offer_logo);
            smallProfileRequest.into(createSmallProfile);
            emailView.setText(proEmail);
            // A value containing "null" anywhere counts as unset. Example: "null" shows the
            // Set_username prompt. username, mobile and description are dereferenced directly, so
            // each must be non-null; location alone also accepts a real null.
            if (username.contains("null")) {
                usernameView.setText(getString(R.string.Set_username));
            } else {
                usernameView.setText(username);
            }
            if (proNumber.contains("null")) {
                mobileView.setText(getString(R.string.Set_number_if_comfortable));
            } else {
                mobileView.setText(proNumber);
            }
            String location = usersData.location;
            if (location == null || location.contains("null")) {
                locationView.setText(getString(R.string.Set_location_if_comfortable));
            } else {
                locationView.setText(location);
            }

            if (description.contains("null")) {
                profileDescription.setText(getString(R.string.Set_description_how_do_you_like));
            } else {
                profileDescription.setText(description);
            }

        }

    }

    /**
     * Email is used only in viewer mode; the signed-in request sends DeshBord.userEmail instead.
     * If encryption fails, the method returns before any request, so the loading animation shown
     * by onCreateView stays up.
     */
    public final void loadPosts(String Email) {
        JSONObject dataPost = new JSONObject();
        try {
            if (!isViewerMode) {
                dataPost.put("email", ApiKeys.encrypt(DeshBord.userEmail));
            } else {
                dataPost.put("email", ApiKeys.encrypt(Email));
            }
            dataPost.put("Key", ApiKeys.key);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // POST request
        JsonObjectRequest postRequests = new JsonObjectRequest(Request.Method.POST,
                ServerUrl.of("https://api.example/offers/post_data_sender.php"), dataPost,
                response -> {
                    try {
                        String status = response.getString("status");
                        // Only a status equal to "success" replaces postList. Any other status
                        // leaves the previous posts, which renderPosts below draws again.
                        if (status.equals("success")) {
                            JSONArray postsArray;
                            if (response.has("posts")) {
                                postsArray = response.getJSONArray("posts");
                            } else {
                                // A missing "posts" key is treated as no posts, so the list is
                                // cleared and the container ends up empty.
                                postsArray = new JSONArray(); // Create an empty JSONArray
                            }

                            postList.clear();

                            // A missing field throws JSONException mid-loop. Posts parsed before
                            // it stay in postList and are still rendered.
                            for (int i = 0; i < postsArray.length(); i++) {
                                JSONObject post = postsArray.getJSONObject(i);
                                extraMap = new HashMap<>();
                                extraMap.put("ShopType", post.getString("ShopType"));
                                extraMap.put("Category", post.getString("Category"));
                                extraMap.put("Location", post.getString("Location"));
                                extraMap.put("WhatsApp", post.getString("WhatsApp"));
                                extraMap.put("Description", post.getString("Description"));
                                extraMap.put("ImageOne", post.getString("ImageOne"));
                                extraMap.put("ImageTwo", post.getString("ImageTwo"));
                                extraMap.put("ImageThree", post.getString("ImageThree"));
                                extraMap.put("Date", post.getString("Date"));
                                extraMap.put("ShopName", post.getString("ShopName"));
                                extraMap.put("PostID", post.getString("PostID"));
                                extraMap.put("ValidationDays", post.getString("ValidationDays"));
                                extraMap.put("DiscountRate", post.getString("DiscountRate"));
                                extraMap.put("privacy", post.getString("privacy"));
                                extraMap.put("Likes", post.getString("Likes"));
                                extraMap.put("approve_status", post.getString("approve_status"));
                                extraMap.put("views", post.getString("views"));
                                extraMap.put("suggest", post.getString("suggest"));
                                extraMap.put("top_offers", post.getString("top_offers"));
                                // Every parsed post gets "No" here; renderPosts does not read this
                                // key.
                                extraMap.put("noPost", "No");
                                postList.add(extraMap);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Called after the try, so rendering runs on success, on a non-success status
                    // and after a parse failure alike.
                    renderPosts(this);

                },
                error -> {
                    // On a network failure only the animation is hidden; cards already in the
                    // container stay.
                    progressProfileAnimation.setVisibility(View.GONE);
                });

        // Add the request to the Volley request queue
        AppQueue.of(getContext()).add(postRequests);
    }

    /**
     * Key is always sent; email is sent only when DeshBord.userProfile is set. The response replaces
     * extraInfoMap, so a post_count stored by loadClickedProfile is dropped.
     */
    public final void loadPermanentUsers() {
        JSONObject dt = new JSONObject();
        try {
            dt.put("Key", ApiKeys.key);
            if (DeshBord.userProfile != null) {
                dt.put("email", ApiKeys.encrypt(DeshBord.userProfile.email));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ServerUrl.of("https://api.example/offers/visits_details_send.php"), dt, response -> {
            try {
                extraInfoMap = new HashMap<>();
                // Values are stored as decimal strings, e.g. 12 becomes "12". A missing or
                // non-numeric value shows the Warning dialog and leaves the fresh, empty or
                // partial map in extraInfoMap.
                extraInfoMap.put("todayvisits", Integer.toString(response.getInt("todayvisits")));
                extraInfoMap.put("total_users", Integer.toString(response.getInt("total_users")));
            } catch (Exception e) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                builder.setTitle("Warning..");
                builder.setMessage(" " + e);
                builder.setIcon(R.drawable.error);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }, error -> {
            // A request failure shows a dialog with the error text; extraInfoMap keeps its
            // previous contents.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
            builder.setTitle("Server Warning");
            builder.setMessage(" " + error);
            builder.setIcon(R.drawable.error);
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        AppQueue.of(getContext()).add(request);
    }

    /**
     * Any type containing "cover" shows the cover animation, anything else the profile one, and
     * completion hides both either way. Image is sent as given; registerImagePicker passes the
     * picked image as Base64 JPEG data.
     */
    public final void uploadImage(String Image, String type) {
        if (type.contains("cover")) {
            coverUploadingAnimation.setVisibility(View.VISIBLE);
        } else {
            profileUploadingAnimation.setVisibility(View.VISIBLE);
        }
        RequestQueue requestQueue = AppQueue.of(getContext());
        ProfileCoverUpdateRequest saveRequest = new ProfileCoverUpdateRequest(response -> {
            // ImageSaveResponseListener receives the raw response first. Both animations are then
            // hidden, and the status is parsed again here for the toast.
            new ImageSaveResponseListener(this).onResponse(response);
            coverUploadingAnimation.setVisibility(View.GONE);
            profileUploadingAnimation.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.getString("status");
                // The toast appears only when the status contains "success"; a parse failure is
                // only printed.
                if (success.contains("success")) {
                    Toast.makeText(getContext(), "Updated Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // On failure both animations are hidden with no message, and the image view keeps the
            // picked image.
            coverUploadingAnimation.setVisibility(View.GONE);
            profileUploadingAnimation.setVisibility(View.GONE);
        }, type, Image
        );
        requestQueue.add(saveRequest);
    }

    /**
     * Registers a content picker and launches it when clicked is tapped. The chosen image is shown
     * in imageViewToUpdate at once, then encoded from that view and uploaded with type.
     * Registration happens here during view setup, once per view, before any tap can launch the
     * picker.
     */
    public final void registerImagePicker(ImageView imageViewToUpdate, ImageView clicked, String type) {
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    // A null uri, which the picker returns when dismissed, does nothing. Any
                    // exception while setting or encoding shows "Failed", and the view keeps the
                    // picked image.
                    if (uri != null) {
                        try {
                            if (imageViewToUpdate != null) {
                                imageViewToUpdate.setImageURI(uri);
                                uploadImage(CreatePost.encodeImage(imageViewToUpdate), type);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

        clicked.setOnClickListener(v -> {
            launcher.launch("image/*");
        });
    }

    /**
     * Appends one item_review row per reviewList entry without clearing, so the caller removes old
     * rows first.
     */
    public final void renderReviews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (HashMap<String, String> review : reviewList) {
            // inflate the item layout
            View itemView = inflater.inflate(R.layout.item_review, reviewsContainer, false);

            // get views from the itemView
            CircleImageView profileImage = itemView.findViewById(R.id.ProfileReviews);
            TextView tvReviewerName = itemView.findViewById(R.id.tvReviewerName);
            TextView tvReviewText = itemView.findViewById(R.id.tvReviewText);
            AppCompatRatingBar ratingBar = itemView.findViewById(R.id.ratingBar);

            // set review values
            tvReviewerName.setText(review.get("users_name"));
            tvReviewText.setText(review.get("users_body"));

            float ratingValue;
            try {
                // Example: "4.5" gives four and a half stars. A null or non-numeric value throws
                // inside the try and falls back to 0.
                ratingValue = Float.parseFloat(review.get("users_rating"));
            } catch (Exception e) {
                ratingValue = 0.0f; // default value
            }
            ratingBar.setRating(ratingValue);

            // set profile image
            if (!review.get("users_img").isEmpty()) {
                // An empty users_img keeps the layout's default image; otherwise offer_logo shows
                // while loading and on a load error.
                RequestCreator imageRequest = Picasso.get().load(review.get("users_img"));
                imageRequest.placeholder(R.drawable.offer_logo);
                imageRequest.error(R.drawable.offer_logo);
                imageRequest.into(profileImage);
            }

            // add the itemView to the container
            reviewsContainer.addView(itemView);
        }
    }

    /**
     * Copies into a java.util.ArrayList because putStringArrayListExtra requires that type.
     * position is the starting index into images; e.g. 1 with [profile image, cover image] opens
     * on the cover.
     */
    public final void openImageViewer(int position, List<String> images) {
        Intent intent = new Intent(getContext(), FullscreenActivity.class);
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        startActivity(intent);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup runs in one try. Any exception shows its text in a long toast and returns this
        // layout with setup only partly done.
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        try {
            // ========================= Find View ByID =========== ========
            profileImage = v.findViewById(R.id.ProfileImage);
            profileName = v.findViewById(R.id.ProfileName);
            reviewsContainer = v.findViewById(R.id.reviewsContainer);
            customProfileCard = v.findViewById(R.id.CustomProOwnClick);
            profileTabBtn = v.findViewById(R.id.ProfileTebBtn);
            clickedDataLoading = v.findViewById(R.id.Loading_ClickedData);
            notifiedButtonLoading = v.findViewById(R.id.notifiedBtnLoading);
            notifyButton = v.findViewById(R.id.NotifyBtn);
            totalNotifiersView = v.findViewById(R.id.TotalNotifersView);
            userMainInfo = v.findViewById(R.id.User_main_info);
            notifiersList = v.findViewById(R.id.NotifiersList);
            profileUploadingAnimation = v.findViewById(R.id.ProfileUploadingImg);
            coverUploadingAnimation = v.findViewById(R.id.CoverUploadingImg);
            swipeRefresh = v.findViewById(R.id.swiperefresh);
            savedPostLink = v.findViewById(R.id.SavedPostLink);
            proWatchersLayout = v.findViewById(R.id.ProWatchers);
            totalWatcherView = v.findViewById(R.id.totalWatcherView);
            coverContainer = v.findViewById(R.id.CoverContainer);
            coverShimmer = v.findViewById(R.id.cover_image_shimmer_container);
            profileShimmer = v.findViewById(R.id.profile_shimmer_container);
            nameContainer = v.findViewById(R.id.NameContainer);
            infoShimmer = v.findViewById(R.id.info_shimmer_container);
            reviewsViewMain = v.findViewById(R.id.reviewsViewMain);
            reviewDropIcon = v.findViewById(R.id.ReviewDrop);
            reviewLayout = v.findViewById(R.id.reviewLayout);
            notifyingClick = v.findViewById(R.id.NotifyingClick);
            notifyingCountView = v.findViewById(R.id.NotifyingCountView);
            emailView = v.findViewById(R.id.EmailView);
            mobileView = v.findViewById(R.id.MobileView);
            locationView = v.findViewById(R.id.LocationView);
            facebookButton = v.findViewById(R.id.FacbookBtn);
            youtubeButton = v.findViewById(R.id.YoutubeBtn);
            instagramButton = v.findViewById(R.id.InstragramBtn);
            whatsAppButton = v.findViewById(R.id.ClickedWhatsApp);
            createOfferButton = v.findViewById(R.id.CreateOfferBtn);
            postContainer = v.findViewById(R.id.PostContainer);
            createSmallProfile = v.findViewById(R.id.CreateSmall_profile);
            progressProfileAnimation = v.findViewById(R.id.PrograsProfile);
            profileBackIcon = v.findViewById(R.id.ProfileBackIcon);
            coverImage = v.findViewById(R.id.CoverImage);
            profileImageUpdateButton = v.findViewById(R.id.ProfileImgUpdateBtn);
            coverImageEditButton = v.findViewById(R.id.CoverImgEdit);
            editProfileIcon = v.findViewById(R.id.EditProIcon);
            usernameView = v.findViewById(R.id.UsernameView);
            profileDescription = v.findViewById(R.id.ProfileDescript);
            favoritePostButton = v.findViewById(R.id.favorite_post_Btn);
            profileInfoCard = v.findViewById(R.id.ProfInfoView);
            createPostLayout = v.findViewById(R.id.CreatePostView);
            notifyButtonLayout = v.findViewById(R.id.NotifyBtnSLayO);
            shopProfileView = v.findViewById(R.id.ShopProfileView);
            emailLayout = v.findViewById(R.id.EmailLayView);
            usernameLayout = v.findViewById(R.id.usernameView);
            profileMainInfo = v.findViewById(R.id.profile_main_info);
            notifyWhatsAppLayout = v.findViewById(R.id.Notify_WhatsBtn);
            socialSetLayout = v.findViewById(R.id.Social_Set);
            postSetLayout = v.findViewById(R.id.Post_Set);
            locationSetLayout = v.findViewById(R.id.Location_Set);
            mobileSetLayout = v.findViewById(R.id.Mobile_Set);
            noPostText = v.findViewById(R.id.Havent_post_txt);
            verifyBadge = v.findViewById(R.id.verify_batch);
            totalPost = v.findViewById(R.id.TotalPost);

            // ======================================================================
            reviewDropIcon.setOnClickListener(view -> {
                // Toggles the reviews panel and swaps the arrow icon to match.
                if (reviewLayout.getVisibility() == View.VISIBLE) {
                    reviewLayout.setVisibility(View.GONE);
                    reviewDropIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_circle_24);
                } else {
                    reviewLayout.setVisibility(View.VISIBLE);
                    reviewDropIcon.setImageResource(R.drawable.drop_icon);
                }
            });


            // The app language is applied before the getString calls below resolve text.
            MainActivity.setAppLanguage(getContext());
            SharedPreferences AppInfo = getContext().getSharedPreferences("myApp", Context.MODE_PRIVATE);
            String clickedProEmail = AppInfo.getString("email", "");
            // When both the stored email and the trimmed SHOP_TYPE are non-empty, the block below
            // applies the viewer layout. That choice is independent of the arguments that set
            // isViewerMode later.
            String shopType = AppInfo.getString("SHOP_TYPE", "");

            // Tapping the avatar or cover opens the full-screen viewer at index 0 or 1 of [profile
            // image, cover image]. Without a signed-in profile these views and the watcher row get
            // no listener.
            if (DeshBord.userProfile != null) {
                String profile_photo = DeshBord.userProfile.imageUrl;
                String cover_photo = DeshBord.userProfile.coverImageUrl;
                List<String> itemList = Arrays.asList(profile_photo, cover_photo);
                profileImage.setOnClickListener(view -> openImageViewer(0, itemList));
                coverImage.setOnClickListener(view -> openImageViewer(1, itemList));
                proWatchersLayout.setOnClickListener(c -> {
                    MainActivity.openScreen("1", "Categories", getContext(), null, VisitsView.class, "user");
                });
            }

            // -----------
            if (!shopType.trim().isEmpty() && !clickedProEmail.isEmpty()) {
                profileName.setText("Viewer Profile");
                emailView.setText(clickedProEmail);
                usernameView.setText("VIEWER MODE");
                profileMainInfo.setVisibility(View.GONE);
                notifyWhatsAppLayout.setVisibility(View.GONE);
                editProfileIcon.setVisibility(View.GONE);
                socialSetLayout.setVisibility(View.GONE);
                postSetLayout.setVisibility(View.GONE);
                coverImageEditButton.setVisibility(View.GONE);
                favoritePostButton.setVisibility(View.GONE);
                profileImageUpdateButton.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.GONE);
                coverContainer.setVisibility(View.VISIBLE);
                coverShimmer.setVisibility(View.GONE);
                profileShimmer.setVisibility(View.GONE);
                nameContainer.setVisibility(View.VISIBLE);
                infoShimmer.setVisibility(View.GONE);
                profileInfoCard.setVisibility(View.VISIBLE);
                profileTabBtn.setVisibility(View.GONE);
                locationSetLayout.setVisibility(View.GONE);
                mobileSetLayout.setVisibility(View.GONE);
                noPostText.setText(getString(R.string.Offer_Lagbe));
                userMainInfo.setVisibility(View.GONE);
            }
            // -----------

            if (DeshBord.shopType.equals("USER")) {
                createPostLayout.setVisibility(View.GONE);
                profileMainInfo.setVisibility(View.GONE);
                notifyWhatsAppLayout.setVisibility(View.GONE);
                postSetLayout.setVisibility(View.GONE);
                profileTabBtn.setVisibility(View.GONE);
                noPostText.setText(getString(R.string.Offer_Lagbe));
                savedPostLink.setVisibility(View.VISIBLE);
                profileMainInfo.setVisibility(View.GONE);
                userMainInfo.setVisibility(View.VISIBLE);
                notifyingClick.setOnClickListener(view -> {
                    MainActivity.openScreen("1", "Categories", getContext(), null, Nofitfied_shopList.class, "Notifying");
                });
                // Get The Data
                if (DeshBord.userProfile != null) {
                    Nofitfied_shopList.fetchNotifyingList(getContext(), DeshBord.userProfile.email);
                }
            }

            savedPostLink.setOnClickListener(vv -> {
                // With no saved IDs, a dialog whose buttons only dismiss it is shown instead of
                // the saved-post screen.
                if (savedPostIds.isEmpty()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                    builder.setTitle("You Don't Have Saved Post!");
                    builder.setMessage("Please save some post by double click on post.");
                    builder.setIcon(R.drawable.error);
                    builder.setPositiveButton(getString(R.string.Ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    MainActivity.openScreen("3", "FavoritePost", getContext(), null, SavedPostProfile.class, "");
                }
            });

            // Arguments present: another user's profile is shown
            if (getArguments() != null) {
                isViewerMode = true;
                // Clicked_Email is read without a default, so a bundle lacking it leaves userEmail
                // null, which skips the post load at the end of this method.
                userEmail = getArguments().getString("Clicked_Email");
                loadClickedProfile(userEmail);
            } else {
                usernameLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.VISIBLE);
                profileInfoCard.setVisibility(View.VISIBLE);
                createPostLayout.setVisibility(View.VISIBLE);
                // The own profile hides the notify button row and the shop-profile label.
                notifyButtonLayout.setVisibility(View.GONE);
                shopProfileView.setVisibility(View.GONE);
                customProfileCard.setVisibility(View.VISIBLE);
                isViewerMode = false;
                // Set onClick listeners
                notifiersList.setOnClickListener(v1 -> {
                    MainActivity.openScreen("1", "Notifiers", getContext(), notifyingCountView, NotifiesUserList.class, "user");
                });

                // Refresh reloads the info card and the posts, then stops the spinner at once
                // rather than waiting for either response.
                swipeRefresh.setOnRefreshListener(() -> {
                    fillProfileInfo();
                    loadPosts(userEmail);
                    swipeRefresh.setRefreshing(false);
                });

                // Apply Profile Data Now - Set basic profile data
                fillProfileInfo();
                loadPermanentUsers();
                if (DeshBord.userProfile != null) {
                    userEmail = DeshBord.userProfile.email;
                }
            }

            profileTabBtn.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int pos = tab.getPosition();
                    // Tab 0 shows the posts; any other tab shows the reviews.
                    if (pos == 0) {
                        postContainer.setVisibility(View.VISIBLE);
                        reviewsViewMain.setVisibility(View.GONE);
                    } else {
                        postContainer.setVisibility(View.GONE);
                        reviewsViewMain.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            //===========  Social Media Links =============
            facebookButton.setOnClickListener(v13 -> {
                try {
                    String facebook = profileMap.get("facebook");
                    if (!facebook.contains("null")) {
                        if (!facebook.contains("com")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + facebook)));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)));
                        }
                    } else {
                        Toast.makeText(getContext(), "Not Set Facebook link ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Link does't match", Toast.LENGTH_SHORT).show();
                }
            });
            instagramButton.setOnClickListener(v13 -> {
                try {
                    // Same rules as Facebook, with instagram.com as the base for a bare handle.
                    String instagram = profileMap.get("instagram");
                    if (!instagram.contains("null")) {
                        if (!instagram.contains("com")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + instagram)));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagram)));
                        }
                    } else {
                        Toast.makeText(getContext(), "Not Set Instagram link ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Link does't match", Toast.LENGTH_SHORT).show();
                }
            });
            youtubeButton.setOnClickListener(v13 -> {
                try {
                    // Same rules as Facebook, with youtube.com as the base for a bare handle.
                    String youtube = profileMap.get("youtube");
                    if (!youtube.contains("null")) {
                        if (!youtube.contains("com")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/" + youtube)));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube)));
                        }
                    } else {
                        Toast.makeText(getContext(), "Not Set YouTube link", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Link does't match", Toast.LENGTH_SHORT).show();
                }
            });
            // --------------
            favoritePostButton.setOnClickListener(v14 -> {
                MainActivity.openScreen("3", "FavoritePost", getContext(), null, SavedPostProfile.class, "");
            });
            // --------------
            editProfileIcon.setOnClickListener(v14 -> {
                new SocialLinkClickListener(this, 6).onClick(v14);
            });
            // --------------
            registerImagePicker(coverImage, coverImageEditButton, "cover");
            registerImagePicker(profileImage, profileImageUpdateButton, "profile");
            // --------------
            profileBackIcon.setOnClickListener(v15 -> ((Activity) v15.getContext()).onBackPressed());
            // --------------
            progressProfileAnimation.setVisibility(View.VISIBLE);
            createOfferButton.setOnClickListener(v1 -> {
                // Opening the post screen needs a signed-in profile whose mobile is non-null;
                // otherwise a dialog asks the user to complete the profile.
                String phone_number = DeshBord.userProfile != null ? DeshBord.userProfile.mobile : null;
                if (phone_number != null) {
                    MainActivity.openScreen("1", "Categories", getContext(), null, CreatePost.class, "no");
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                    builder.setTitle(getString(R.string.Please_complete_your_profile));
                    builder.setMessage(getString(R.string.You_should_need_authentication));
                    builder.setIcon(R.drawable.ic_baseline_check_box_24);
                    builder.create().show();
                }
            });


            // Posts load immediately when the fragment is attached and has a context, and the
            // method returns there. Otherwise the load is retried once after 500 ms on the main
            // looper, and the method falls through to return the view below.
            if (userEmail != null) {
                if (isAdded() && getContext() != null) {
                    loadPosts(userEmail);
                    return v;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    loadPosts(userEmail);
                }, 500);
            }
        } catch (Exception e) {
            // Any setup failure, including the RuntimeException from loadClickedProfile, ends up
            // here as a long toast.
            Toast.makeText(getContext(), "" + e, Toast.LENGTH_LONG).show();
        }
        return v;
    }

}
