/*
 * Shows another user's profile screen, which holds their details, reviews and posts. The screen is
 * driven by the email it is opened with, or by an email looked up from a profile id. Each load
 * sends a POST body holding the encrypted email and the API key to a server script through the
 * shared request queue. The reply goes to a listener object that is built with this activity and
 * fills its public lists and views. renderPosts and renderReviews then build one card per map
 * entry. The static clickedEmail is shared with other screens; onResume writes this screen's user
 * back into it, and the post tabs reload from it.
 */
package com.norritia.offerlagbe;

import util.DateFormatter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.callbacks.DelayedRunnable;
import app.callbacks.GuestProfileErrorListener;
import app.callbacks.EmailRequest;
import app.callbacks.GuestEmailResponseListener;
import app.callbacks.ExpiryFormatter;
import app.callbacks.GuestClickListener;
import app.callbacks.GuestPostsErrorListener;
import app.callbacks.GuestPostsResponseListener;
import app.callbacks.GuestProfileClickListener;
import app.callbacks.GuestReviewsListener;
import app.callbacks.ImageZoomClickListener;
import app.callbacks.MultiClickListener;
import app.callbacks.FeedFragment;
import app.callbacks.MultiActionClickListener;
import app.callbacks.ProfileClickListener;
import app.callbacks.GuestProfileDetailsErrorListener;
import app.callbacks.GuestProfileDetailsListener;
import app.callbacks.GuestReviewsErrorListener;
import app.callbacks.GuestErrorDialogListener;
import app.callbacks.PermanentListListener;


import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.callbacks.BaseActivity;

import security.ApiKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class GuestProfile extends BaseActivity {

    /**
     * Static name and photo for post cards when isLoggedInUser is false; an empty string leaves
     * the card's own name or image as it is.
     */
    public static String fallbackImageUrl = "";
    public static String fallbackName = "";

    public static String defaultPrivacy = "Public";

    /**
     * instagramIcon and InstragramBtn are both bound to R.id.InstragramBtn in onCreate, so they
     * refer to the same view.
     */
    public ImageView instagramIcon, FacbookBtn, InstragramBtn ,manuList, backIcon, coverImage, verifyBatch;
    public ImageView YoutubeBtn;
    public CircleImageView profileImage;
    /**
     * Static, so every instance shares it. The tab listener reads whatever value it holds at the
     * moment a tab is selected.
     */
    public static String clickedEmail = "";
    /** The user this screen shows; it goes back into clickedEmail each time the screen resumes. */
    public String shownEmail;
    public LinearLayout PostContainer, NotifiersList, ProfileContainer, reviewsContainer, AddingProcess;
    public TextInputEditText reviewInput;
    public LottieAnimationView Loading_ClickedData , progressAnimation , notifiedBtnLoading;
    public ShimmerFrameLayout profileShimmer , coverImageShimmer , infoShimmer;
    public CardView ProfInfoView, CustomProUserClick;
    public RelativeLayout CoverImageCont;
    public TextView shopName, mobileNumD, locationD, descriptD, NotifersCount, WachersCount, totalPost;
    public String facebookLink = "", youtubeLink = "", instagramLink = "";
    /**
     * Lists of maps keyed by server field names. renderPosts reads postList and the first
     * profileList entry, and renderReviews reads reviews.
     */
    public final ArrayList<HashMap> profileList = new ArrayList<>();
    public String filter = "";
    public TabLayout userTabs;
    public final ArrayList<HashMap> postList = new ArrayList<>();
    public final ArrayList<HashMap> reviews = new ArrayList<>();
    public final ArrayList<HashMap> reviewList = new ArrayList<>();
    public final ArrayList<HashMap> visitors = new ArrayList<>();
    public HashMap visitorMap;
    public AppCompatRatingBar ratingBar;
    public MaterialButton WhatsupBtn, NotifyBtn, sendBtn;
    public SwipeRefreshLayout swipeRefreshLayout;
    public HashMap reviewMap , profileMap;
    public String verified = "";
    public String postFilter = "";
    public HashMap postMap;
    public ProgressBar ReviewSendPro;
    public LinearLayout AddingReviewBtn;

    public HashMap<String,String> showReminder , shareMap;

    /**
     * Static and shared by all instances. onCreate reports a visit only while it is false, and
     * renderPosts uses it to choose where a card's name and photo come from.
     */
    public static boolean isLoggedInUser = true;

    /**
     * setContentView must run before any findViewById below, or every lookup returns null. The
     * listeners are set up after the views are bound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_guest_profile);

        swipeRefreshLayout = findViewById(R.id.swiperefresh);

        Loading_ClickedData = findViewById(R.id.Loading_ClickedData);
        verifyBatch = findViewById(R.id.verify_batch);
        shopName = findViewById(R.id.ProfileName);
        instagramIcon = findViewById(R.id.InstragramBtn);
        FacbookBtn = findViewById(R.id.FacbookBtn);
        InstragramBtn = findViewById(R.id.InstragramBtn);
        YoutubeBtn = findViewById(R.id.YoutubeBtn);
        manuList = findViewById(R.id.manuList);
        CoverImageCont = findViewById(R.id.CoverImageCont);
        coverImageShimmer = findViewById(R.id.cover_image_shimmer_container);
        profileShimmer = findViewById(R.id.profile_shimmer_container);
        ProfileContainer = findViewById(R.id.ProfileContainer);
        infoShimmer = findViewById(R.id.info_shimmer_container);
        ProfInfoView = findViewById(R.id.ProfInfoView);
        profileImage = findViewById(R.id.ProfileImage);
        coverImage = findViewById(R.id.CoverImage);
        WhatsupBtn = findViewById(R.id.ClickedWhatsApp);
        NotifyBtn = findViewById(R.id.NotifyBtn);
        notifiedBtnLoading = findViewById(R.id.notifiedBtnLoading);
        NotifiersList = findViewById(R.id.NotifiersList);
        mobileNumD = findViewById(R.id.MobileView);
        locationD = findViewById(R.id.LocationView);
        descriptD = findViewById(R.id.ProfileDescript);
        NotifersCount = findViewById(R.id.TotalNotifersView);
        CustomProUserClick = findViewById(R.id.CustomProUserClick);
        progressAnimation = findViewById(R.id.PrograsProfile);
        PostContainer = findViewById(R.id.PostContainer);
        userTabs = findViewById(R.id.UserClickedTab);
        backIcon = findViewById(R.id.ProfileBackIcon);
        WachersCount = findViewById(R.id.WatchersView);
        totalPost = findViewById(R.id.TotalPost);
        reviewsContainer = findViewById(R.id.reviewsContainer);
        AddingReviewBtn = findViewById(R.id.AddingReviewBtn);
        AddingProcess = findViewById(R.id.AddingProcess);
        ratingBar = findViewById(R.id.ratingBar);
        reviewInput = findViewById(R.id.reviewInput);
        sendBtn = findViewById(R.id.SendBtn);
        ReviewSendPro = findViewById(R.id.ReviewSendPro);


        // Set app language
        MainActivity.setAppLanguage(this);

        sendBtn.setOnClickListener(new ProfileClickListener(this, 0));

        // Show Adding Process for Reviews
        AddingReviewBtn.setOnClickListener(v -> {

            // Tapping the add-review button flips the review form between hidden and shown.
            if (AddingProcess.getVisibility() == View.GONE){
                AddingProcess.setVisibility(View.VISIBLE);
            }else {
                AddingProcess.setVisibility(View.GONE);
            }

        });

        backIcon.setOnClickListener(v -> {
            finish();
        });

        // Getting clicked email address
        clickedEmail = getIntent().getStringExtra("Clicked_Email");

        // A non-null, non-empty extra loads the profile and reviews at once and sets the refresh
        // listener. A null extra falls back to resolving the email from "ProfileId"
        // (GuestEmailResponseListener then does both). An empty but non-null extra matches
        // neither branch, so nothing is requested.
        if (clickedEmail != null && !clickedEmail.isEmpty()) {
            // If clicked email is not null or has a valid value, perform actions here
                loadReviews(clickedEmail);
                // A pull to refresh waits 2000 ms on a Handler tied to the main looper, then runs
                // DelayedRunnable with code 20. This refresh listener is set only when the screen
                // is opened with an email.
                swipeRefreshLayout.setOnRefreshListener(() -> new android.os.Handler().postDelayed(new DelayedRunnable(20, this), 2000L));
                loadClickedProfile(clickedEmail);
        }else {
            if (clickedEmail == null) {

                // Resolve the email from the profile id first
                // Post cards take the name and photo from this profile, not from an earlier feed visit.
                isLoggedInUser = true;
                // The extra may be missing, in which case EmailRequest receives a null id.
                String profileId = getIntent().getStringExtra("ProfileId");
                EmailRequest request = new EmailRequest(new GuestEmailResponseListener(this), new GuestProfileErrorListener(this), profileId);
                RequestQueue requestQueue = AppQueue.of(GuestProfile.this);
                requestQueue.add(request);

            }

        }

        // clickedEmail is still null here when it had to be looked up from a profile id, but that
        // branch has just set isLoggedInUser to true, so no visit is sent for it.
        if (!isLoggedInUser){
            sendVisitDetails(clickedEmail);
        }

        // Tab positions 0 to 3 map to the filters "", "Offer", "Lagbe" and "Offer & Lagbe". Any
        // other position does nothing, and reselecting the current tab does not reload.
        userTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()){
                    case 0:
                        // The old posts are dropped before the new request, so the next render
                        // shows only the reply for this tab. loadPosts itself sends only the email
                        // and key; filter is just a public field that is set before the request is
                        // queued.
                        postList.clear();
                        filter = "";
                        loadPosts(clickedEmail);

                        break;

                    case 1:
                        postList.clear();
                        filter = "Offer";
                        loadPosts(clickedEmail);

                        break;

                    case 2:
                        postList.clear();
                        filter = "Lagbe";
                        loadPosts(clickedEmail);

                        break;

                    case 3:
                        postList.clear();
                        filter = "Offer & Lagbe";
                        loadPosts(clickedEmail);

                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

        });
    }

    /**
     * Runs again each time the user comes back from another profile screen. Without it, tab
     * reloads would use the other screen's user.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A profile opened from this one has put its own user in the shared clickedEmail.
        if (shownEmail != null) {
            clickedEmail = shownEmail;
        }
    }

    /**
     * Records the shown user first, so onResume can restore it even before the reply arrives. It
     * then shows the loading animation and queues the details request. The reply goes to
     * GuestProfileDetailsListener together with the plain email.
     */
    public final void loadClickedProfile(final String email) {

        shownEmail = email;
        Loading_ClickedData.setVisibility(View.VISIBLE);

        JSONObject jsonBody = new JSONObject();
        // Unlike the other loaders, a failure to build the body here is rethrown as a
        // RuntimeException, which ends the activity with a crash instead of a silent return.
        try {
            jsonBody.put("email", ApiKeys.encrypt(email));
            jsonBody.put("Key",ApiKeys.key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // ServerUrl.of turns the script address into the URL that is actually requested.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/ClickedProfileDetailsSender.php"), jsonBody,
                new GuestProfileDetailsListener(this, email),
                new GuestProfileDetailsErrorListener(this));

        RequestQueue requestQueue = AppQueue.of(this);
        requestQueue.add(request);

    }

    /**
     * Posts a visit record for the shown email. If encrypting the email fails, it logs the stack
     * trace and sends nothing.
     */
    public final void sendVisitDetails(final String email) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("Key", ApiKeys.key);
            jsonBody.put("email", ApiKeys.encrypt(email));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/visits_details_send.php"), jsonBody,
                new PermanentListListener(this),
                new GuestErrorDialogListener(this));

        RequestQueue requestQueue = AppQueue.of(this);
        requestQueue.add(request);

    }

    /**
     * Queues the review request. Its reply goes to GuestReviewsListener, and a failure to build
     * the body only logs and returns.
     */
    public final void loadReviews(String email) {

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("Key", ApiKeys.key);

            jsonBody.put("email", ApiKeys.encrypt(email));

        } catch (Exception e) {

            e.printStackTrace();
            return;

        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/review_data_send.php"), jsonBody,
                new GuestReviewsListener(this),
                new GuestReviewsErrorListener(this));

        RequestQueue requestQueue = AppQueue.of(this);
        requestQueue.add(request);

    }

    /**
     * This never clears reviewsContainer. Each call adds one view per entry in reviews on top
     * of the views already there.
     */
    public final void renderReviews() {

        LayoutInflater inflater = LayoutInflater.from(this);

        // Each map needs users_name, users_body, users_rating and users_img. A null users_img
        // throws at the isEmpty check below.
        for (HashMap user : reviews) {

            View reviewView = inflater.inflate(R.layout.item_review, reviewsContainer, false);

            CircleImageView ReviewsImg = reviewView.findViewById(R.id.ProfileReviews);
            TextView nameText = reviewView.findViewById(R.id.tvReviewerName);
            RatingBar ratingBar = reviewView.findViewById(R.id.ratingBar);
            TextView reviewText = reviewView.findViewById(R.id.tvReviewText);

            nameText.setText((String) user.get("users_name"));
            reviewText.setText((String) user.get("users_body"));

            // Rating is stored as a string in the map
            float rating = 0.0f;
            try {

                // Parses a text rating such as "4.5" to 4.5f. A missing or non-numeric value
                // throws, the catch swallows it, and the bar shows 0.
                rating = Float.parseFloat((String) user.get("users_rating"));

            } catch (Exception ignored) {}

            ratingBar.setRating(rating);

            // An empty image URL skips loading, so the item keeps the image set in its layout.
            // Otherwise the app logo is the placeholder while loading and the fallback on error.
            if (!((String) user.get("users_img")).isEmpty()) {

                RequestCreator request = Picasso.get().load((String) user.get("users_img"));
                request.placeholder(R.drawable.offer_logo);
                request.error(R.drawable.offer_logo);
                request.into(ReviewsImg);

            }

            // Each view is added in list order, so reviews appear in the order the list holds
            // them.
            reviewsContainer.addView(reviewView);

        }
    }

    /**
     * Requests this user's posts. The reply goes to GuestPostsResponseListener, and if the body
     * cannot be built, it logs and returns with no request.
     */
    public final void loadPosts(final String email) {

        JSONObject jsonBody = new JSONObject();
        try {

            jsonBody.put("email", ApiKeys.encrypt(email));
            jsonBody.put("Key",ApiKeys.key);

        } catch (Exception e) {

            e.printStackTrace();
            return;

        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/post_data_sender.php"), jsonBody,
                new GuestPostsResponseListener(this),
                new GuestPostsErrorListener(this));

        RequestQueue requestQueue = AppQueue.of(this);
        requestQueue.add(request);

    }

    /**
     * Static, so it takes the activity as a parameter and reads and writes only that instance's
     * fields. It hides the progress animation, clears the container and inflates one card per
     * postList entry.
     */
    public static void renderPosts(GuestProfile profile) {

        profile.progressAnimation.setVisibility(View.GONE);

        // Removing every existing card first makes each call a full redraw, unlike renderReviews,
        // which only appends.
        profile.PostContainer.removeAllViews();

        for (int i = 0; i < profile.postList.size(); i++) {

            View view = profile.getLayoutInflater().inflate(R.layout.profile_post_format, profile.PostContainer, false);

            TextView PostCatagory = view.findViewById(R.id.PostCatagory);
            TextView DateView = view.findViewById(R.id.DateView);
            TextView descView = view.findViewById(R.id.DescriptView);
            TextView DiscountView = view.findViewById(R.id.DiscountView);
            ImageView imageView = view.findViewById(R.id.imageViewOne);
            TextView LocationView = view.findViewById(R.id.LocationView);
            TextView Privacy = view.findViewById(R.id.Privacy);
            TextView LikesView = view.findViewById(R.id.LikesView);
            ImageView PostOfferBadge = view.findViewById(R.id.PostOfferBadge);
            LinearLayout ShareBtn = view.findViewById(R.id.ShareBtn);
            TextView TotalView = view.findViewById(R.id.totalView);
            TextView Status = view.findViewById(R.id.Status);
            CircleImageView ShopPhoto = view.findViewById(R.id.small_profile);
            LinearLayout WhatsupMessage = view.findViewById(R.id.WhatsupMessage);
            ImageView SavedPost = view.findViewById(R.id.SavedPost);
            ImageView ProfileFuntion = view.findViewById(R.id.ProfileFuntion);
            TextView ExpireDate = view.findViewById(R.id.ExpireDate);
            TextView ProfilePostName = view.findViewById(R.id.ProfilePostName);
            LinearLayout LikesBtn = view.findViewById(R.id.LikesBtn);
            ImageView Love = view.findViewById(R.id.Love);

            LinearLayout ImgCont2 = view.findViewById(R.id.ImgViewContent2);
            LinearLayout ImgCont3 = view.findViewById(R.id.ImgViewContent3);
            ImageView imgCon2Img1 = view.findViewById(R.id.ImgCon2Image1);
            ImageView imgCon2Img2 = view.findViewById(R.id.ImgCon2Image2);
            ImageView imgCon3Img1 = view.findViewById(R.id.ImgCon3Image1);
            ImageView imgCon3Img2 = view.findViewById(R.id.ImgCon3Image2);
            ImageView imgCon3Img3 = view.findViewById(R.id.ImgCon3Image3);

            Status.setVisibility(View.GONE);

            LikesBtn.setOnClickListener(new MultiActionClickListener(3, profile, Love));

            SavedPost.setOnClickListener(new GuestClickListener(profile, null, 3));

            imageView.setOnClickListener(new ImageZoomClickListener(imageView, 0));

            // Every key read below must be present. ImageTwo, ImageThree, ValidationDays, Date and
            // Location are dereferenced with no null check.
            HashMap<String, String> data = profile.postList.get(i);
            String shopType = data.get("ShopType");
            String catagory = data.get("Category");
            String location = data.get("Location");
            String whatsAppNumber = data.get("WhatsApp");
            String description = data.get("Description");
            String imageURL1 = data.get("ImageOne");
            String imageURL2 = data.get("ImageTwo");
            String imageURL3 = data.get("ImageThree");
            String days = data.get("ValidationDays");
            String Discount = data.get("DiscountRate");
            String date = data.get("Date");
            String name = data.get("ShopName");
            String postId = data.get("PostID");
            String privacy = data.get("privacy");
            String likes = data.get("Likes");
            String totalView = data.get("views");

            // The static flag decides where the name and photo come from: the freshly loaded
            // profile or the static fallbacks.
            if (isLoggedInUser) {

                // profileList must hold at least one entry by the time posts are rendered, or
                // get(0) throws.
                HashMap data1 = profile.profileList.get(0);
                String profileName = (String) data1.get("name");
                String imageUrl = (String) data1.get("image");
                ProfilePostName.setText(profileName);

                RequestCreator request = Picasso.get().load(imageUrl);
                request.placeholder(R.drawable.offer_logo);
                request.error(R.drawable.offer_logo_whiteback);
                request.into(ShopPhoto);

            } else {

                // Each fallback is applied on its own, so a name can be shown without a photo or
                // the reverse.
                if (!fallbackName.isEmpty()) {

                    ProfilePostName.setText(fallbackName);

                }

                if (!fallbackImageUrl.isEmpty()) {

                    RequestCreator request = Picasso.get().load(fallbackImageUrl);
                    request.placeholder(R.drawable.offer_logo);
                    request.error(R.drawable.offer_logo_whiteback);
                    request.into(ShopPhoto);

                }

            }

            // Prefixing an empty string makes a missing views value print as "null" rather than
            // throwing.
            TotalView.setText("" + totalView);

            // Only the exact value "verified" shows the badge, while any other non-empty value
            // hides it. A null or empty value leaves the badge as the layout has it.
            if (profile.verified != null && !profile.verified.isEmpty()) {

                if (profile.verified.equals("unverified")) {

                    PostOfferBadge.setVisibility(View.GONE);

                } else if (profile.verified.equals("verified")) {

                    PostOfferBadge.setVisibility(View.VISIBLE);

                } else {

                    PostOfferBadge.setVisibility(View.GONE);

                }

            }

            SavedPost.setOnClickListener(new GuestProfileClickListener(profile, postId, 5));

            ShareBtn.setOnClickListener(new GuestProfileClickListener(profile, postId, 0));

            LikesView.setText(likes);
            // For example, a privacy value of Public is shown as "| Public |".
            Privacy.setText("| "+privacy+" |");
            ProfileFuntion.setVisibility(View.GONE);
            SavedPost.setVisibility(View.VISIBLE);

            String userId;

            // With no userProfile, the like state is looked up with an empty user id.
            if (DeshBord.userProfile != null){

                userId = DeshBord.userProfile.username;

            }else {

                userId = "";

            }

            FeedFragment.checkLike(postId, userId, Love, profile);

            LikesBtn.setOnClickListener(new MultiClickListener(profile, postId, LikesView, Love, 1));

            // The "NULL_IMAGE" marker picks the layout. If both extra images are marked, one
            // full-width image is shown. If only one extra image is marked, the two-image row is
            // used. If neither is marked, the three-image row is used.
            if (imageURL2.contains("NULL_IMAGE") && imageURL3.contains("NULL_IMAGE")) {

                List<String> imageList = Arrays.asList(imageURL1);
                imageView.setOnClickListener(v -> profile.openFullscreen(0, imageList));

                RequestCreator request1 = Picasso.get().load(imageURL1);
                request1.into(imageView);
                ImgCont2.setVisibility(View.GONE);
                ImgCont3.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

            } else if (imageURL2.contains("NULL_IMAGE")) {

                // ImageTwo is marked but ImageThree is not, so images one and three fill the two
                // slots, and tapping the second slot opens index 1, which is ImageThree.
                RequestCreator request1 = Picasso.get().load(imageURL1);
                request1.into(imgCon2Img1);

                RequestCreator request2 = Picasso.get().load(imageURL3);
                request2.into(imgCon2Img2);

                List<String> imageList = Arrays.asList(imageURL1, imageURL3);

                imgCon2Img1.setOnClickListener(v -> profile.openFullscreen(0, imageList));
                imgCon2Img2.setOnClickListener(v -> profile.openFullscreen(1, imageList));

                ImgCont3.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                ImgCont2.setVisibility(View.VISIBLE);

            } else if (imageURL3.contains("NULL_IMAGE")) {

                // ImageThree is marked, so images one and two fill the two-image row in order.
                RequestCreator request1 = Picasso.get().load(imageURL1);
                request1.into(imgCon2Img1);

                RequestCreator request2 = Picasso.get().load(imageURL2);
                request2.into(imgCon2Img2);

                List<String> imageList = Arrays.asList(imageURL1, imageURL2);

                imgCon2Img1.setOnClickListener(v -> profile.openFullscreen(0, imageList));
                imgCon2Img2.setOnClickListener(v -> profile.openFullscreen(1, imageList));

                ImgCont3.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                ImgCont2.setVisibility(View.VISIBLE);

            } else {

                // All three URLs are real, so each goes to its own slot, and tapping slot n opens
                // index n of the same three-item list.
                RequestCreator request1 = Picasso.get().load(imageURL1);
                request1.into(imgCon3Img1);

                RequestCreator request2 = Picasso.get().load(imageURL2);
                request2.into(imgCon3Img2);

                RequestCreator request3 = Picasso.get().load(imageURL3);
                request3.into(imgCon3Img3);

                List<String> imageList = Arrays.asList(imageURL1, imageURL2, imageURL3);

                imgCon3Img1.setOnClickListener(v -> profile.openFullscreen(0, imageList));
                imgCon3Img2.setOnClickListener(v -> profile.openFullscreen(1, imageList));
                imgCon3Img3.setOnClickListener(v -> profile.openFullscreen(2, imageList));

                imageView.setVisibility(View.GONE);
                ImgCont2.setVisibility(View.GONE);
                ImgCont3.setVisibility(View.VISIBLE);

            }

            // The end date is shown only when both the validity days and the post date are
            // present. A non-numeric days value makes parseLong throw.
            if (!days.isEmpty() && !date.isEmpty()){
                ExpireDate.setText(" End : "+ ExpiryFormatter.formatExpiry(postId, profile, Long.parseLong(days)));
            }

            PostCatagory.setText(catagory);

            if (!date.isEmpty()){
                // Date holds epoch milliseconds as text. It is parsed to a long and then formatted
                // for display.
                long milliseconds = Long.parseLong(date);
                String formattedDate = DateFormatter.formatDate(milliseconds);
                DateView.setText(formattedDate);
            }

            // Tapping the description flips it between 3 lines and unlimited lines. Any other
            // starting max-line value goes to 3 on the first tap.
            descView.setOnClickListener(v -> {
                if (descView.getMaxLines() == 3) {
                    descView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    descView.setMaxLines(3);
                }
            });

            descView.setText(description);
            DiscountView.setText(Discount);

            // Any location containing "NULL" is shown as "ONLINE". For example, both "NULL" and
            // "NULL_CITY" read as ONLINE.
            if (!location.contains("NULL")) {
                LocationView.setText(location);
            }else {
                LocationView.setText("ONLINE");
            }

            // This uses app.listeners.MultiClickListener, a different class from the app.callbacks
            // MultiClickListener on the like button, with action 2 and the post's WhatsApp number.
            WhatsupMessage.setOnClickListener(new app.listeners.MultiClickListener(2, profile, whatsAppNumber));

            // Generate a random hue for the color (hue ranges from 0 to 360)
            float hue = new Random().nextInt(360);

            // Create an HSV color with random hue and fixed saturation and brightness
            float[] hsv = new float[3];
            // Worked example: a hue of 120 with saturation 0.4 and value 1.0 converts to RGB (153,
            // 255, 153), a pale green. The colour is picked again on every render, so a category
            // label can change colour between refreshes.
            hsv[0] = hue;
            hsv[1] = 0.4f;
            hsv[2] = 1.0f;

            // Convert HSV color to RGB color
            int randomColor = Color.HSVToColor(hsv);

            // Set the background color of the TextView
            PostCatagory.setBackgroundColor(randomColor);

            // Cards are appended in postList order, so the list order is the on-screen order.
            profile.PostContainer.addView(view);

        }

    }

    /**
     * Opens the full-screen viewer at the tapped index. For example, tapping the third image of a
     * three-image post passes position 2 and all three URLs.
     */
    public final void openFullscreen(int index, List<String> imageList) {
        Intent intent = new Intent(GuestProfile.this, FullscreenActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one. The lists
        // built with Arrays.asList are not of that type.
        intent.putStringArrayListExtra("images", new ArrayList<>(imageList));
        intent.putExtra("position", index);
        startActivity(intent);
    }

}
