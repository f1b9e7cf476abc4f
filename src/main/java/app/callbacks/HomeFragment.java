/*
 * Builds the home dashboard screen. onCreateView binds the layout's views to fields, applies the
 * saved night-mode setting, wires the header, region and category click listeners, and queues
 * Volley requests for ad status, ad ids, offer posts and slider banners. Each response goes to a
 * separate listener object that is handed this fragment. addTopOffer collects offer rows into the
 * shared offers list as maps, and renderPosts turns up to 31 of them into inflated cards.
 * loadSliders fills the image slider from the first entry of bannerItems, and loadNotifications
 * counts unread rows from the local database into the header badge.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norritia.offerlagbe.AppQueue;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DatabaseHelper;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.FullscreenActivity;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import com.google.android.gms.ads.AdView;
import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ScreenActionClickListener;
import security.ApiKeys;
import com.squareup.picasso.Picasso;
import refresh.RefreshListener;
import com.denzcoskun.imageslider.models.SlideModel;
import androidx.appcompat.app.AppCompatDelegate;

public class HomeFragment extends Fragment {
    /**
     * Static, so these hold the views from the most recent onCreateView of any instance, not only
     * this one.
     */
    public static TextView notificationCount, moreOffersButton;
    public String currentFilter = "";
    public androidx.recyclerview.widget.RecyclerView offerView, newOfferView; public androidx.recyclerview.widget.RecyclerView.Adapter adapter, adapter2; public Runnable startAutoScroll;
    public static String bannerAdUnitId = "";

    public View selectedView = null, selectedRegionView = null;
    public ShimmerFrameLayout shimmerContainer, sliderShimmer; public FrameLayout adLayout; public CardView sliderCard; public ImageView nightModeButton, notificationButton;
    public SwipeRefreshLayout swipeRefresh;
    public ScrollView scrollView;
    public LinearLayout postContainer, rangpurLayout, rajshahiLayout, sylhetLayout,
            dhakaLayout, mymensinghLayout, khulnaLayout, chittagongLayout,
            barisalLayout, booksStationeryLayout, electronicsLayout,
            fashionLayout, restaurantLayout, homeLivingLayout,
            groceryLayout, beautyParlorLayout,
            gadgetLayout, vehiclesLayout,
            homeAppliancesLayout, othersLayout, languageLayout;
    public SharedPreferences preferences; public SharedPreferences.Editor preferencesEditor; public View adsBottomMargin;
    public boolean nightMode;
    public LottieAnimationView progressAnimation; public ImageSlider imageSlider; public AdView bannerAdView;
    /**
     * offerMap and notificationMap are scratch fields: each is reassigned to a fresh map for every
     * row before that map is added to its list.
     */
    public HashMap offerMap, notificationMap, sliderLinks; public long lastUpdated; public String regionFilter="";
    /**
     * offers holds one HashMap per offer, keyed by the names addTopOffer writes and renderPosts
     * reads back, so the two methods must agree on those keys.
     */
    public final ArrayList offers = new ArrayList(), bannerItems = new ArrayList(), notifications = new ArrayList(), seenPostIds = new ArrayList();

    /**
     * Keeps only rows whose topOffer is exactly "top" and drops the rest without notice, so
     * topOffer must be non-null. Each accepted row is appended at the end, and render order
     * follows append order.
     */
    public final void addTopOffer(
            String shopType,
            String category,
            String location,
            String whatsapp,
            String description,
            String imgOne,
            String imgTwo,
            String imgThree,
            String validationDays,
            String discountRate,
            String date,
            String shopName,
            String topOffer,
            String profileImg,
            String post_id,
            String totalLikes,
            String privacy,
            String ifVerified,
            String itemType,
            String views
    ) {

        if (topOffer.equals("top")) {

            // A new map for each call keeps list entries independent, because reusing the old map
            // would make every entry in offers show the last row's values.
            offerMap = new java.util.HashMap();

            offerMap.put("ShopType", shopType);
            offerMap.put("Category", category);
            offerMap.put("Location", location);
            offerMap.put("WhatsApp", whatsapp);
            offerMap.put("Description", description);
            offerMap.put("ImageOne", imgOne);
            offerMap.put("ImageTwo", imgTwo);
            offerMap.put("ImageThree", imgThree);
            offerMap.put("ValidationDays", validationDays);
            offerMap.put("DiscountRate", discountRate);
            offerMap.put("Date", date);
            offerMap.put("ShopName", shopName);
            offerMap.put("top_offers", topOffer);
            offerMap.put("ProfileImg", profileImg);
            offerMap.put("Post_Id", post_id);
            offerMap.put("Total_Likes", totalLikes);
            offerMap.put("Privacy", privacy);
            offerMap.put("IfVerified", ifVerified);
            offerMap.put("item_type", itemType);
            offerMap.put("views", views);

            offers.add(offerMap);
        }
    }

    public final void loadDashboard() {
        // If the key cannot be put into the JSON body, nothing is sent and the dashboard keeps
        // whatever it already shows.
        JSONObject key = new JSONObject(); try { key.put("Key", ApiKeys.key); } catch (Exception e) { e.printStackTrace(); return; }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/desbord_data_send.php"), key,
                new PostsJsonListener(this), new DashboardErrorListener(this));
        // The shared queue is created from getContext(), so this needs the fragment to be
        // attached. The callers check isAdded() first.
        AppQueue.of(getContext()).add(request);
    }
    /**
     * Only the first banner entry is used. The slider shows only when Link1 to Link5 are all
     * non-empty, and Link6 to Link10 are added as read, less the empty ones. Otherwise the card stays
     * hidden behind its shimmer.
     */
    public final void loadSliders() {
        if (bannerItems.size()>0) {
            java.util.HashMap info = (java.util.HashMap) bannerItems.get(0);
            String v1=(String)info.get("Link1"), v2=(String)info.get("Link2"), v3=(String)info.get("Link3"),
                    v4=(String)info.get("Link4"), v5=(String)info.get("Link5"), v6=(String)info.get("Link6"), v7=(String)info.get("Link7"), v8=(String)info.get("Link8"), v9=(String)info.get("Link9"), v10=(String)info.get("Link10");
            if (!v1.isEmpty()&&!v2.isEmpty()&&!v3.isEmpty()&&!v4.isEmpty()&&!v5.isEmpty()) {
                sliderCard.setVisibility(View.VISIBLE); sliderShimmer.setVisibility(View.GONE);
                ArrayList imageList = new ArrayList(); imageList.add(new SlideModel(v1, null, null)); imageList.add(new SlideModel(v2, null, null)); imageList.add(new SlideModel(v3, null, null)); imageList.add(new SlideModel(v4, null, null)); imageList.add(new SlideModel(v5, null, null));
                imageList.add(new SlideModel(v6, null, null)); imageList.add(new SlideModel(v7, null, null)); imageList.add(new SlideModel(v8, null, null)); imageList.add(new SlideModel(v9, null, null)); imageList.add(new SlideModel(v10, null, null));
                // Filtering runs after all ten slides are added, so the order stays Link1 to
                // Link10 with the gaps closed. With only Link7 and Link9 empty, the slider gets
                // eight images.
                imageList.removeIf(slide -> ((SlideModel) slide).getImageUrl().isEmpty());
                imageSlider.setImageList(imageList);
            }
        }
    }

    /**
     * Categories and regions share one listener class. The final argument, 0 here and 1 in
     * bindRegion, is the only thing that tells them apart.
     */
    public final void bindCategory(LinearLayout layout, String category) {
        layout.setOnClickListener(new SelectableItemClickListener(this, category, layout, 0));
    }

    public final void bindRegion(LinearLayout layout, String region) {
        layout.setOnClickListener(new SelectableItemClickListener(this, region, layout, 1));
    }

    public final void renderPosts() {
        // Not attached yet: try again shortly
        if (!this.isAdded() || this.getContext() == null) { new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,0), 300L); return; }
        progressAnimation.setVisibility(View.GONE);
        // Clearing the container first makes each call rebuild the list from scratch, so repeated
        // refreshes do not stack duplicate cards.
        shimmerContainer.setVisibility(View.GONE); postContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this.requireContext());
        // Caps the cards at 31. With 40 offers only the first 31 are drawn, and with none the
        // container is left empty once the shimmer is hidden.
        int postCount=Math.min(31,offers.size());

        for (int i=0; i<postCount; ++i) {
            View v = layoutInflater.inflate(R.layout.deshbord_post_format, postContainer, false);
            TextView postTitle = v.findViewById(R.id.PostCatagory); TextView dateView=v.findViewById(R.id.Date_View); TextView descriptView=v.findViewById(R.id.DescriptView); TextView discountView = v.findViewById(R.id.DiscountView); ImageView imgOne=v.findViewById(R.id.imageViewOne); TextView locationView = v.findViewById(R.id.LocationView); CircleImageView small_profile = v.findViewById(R.id.small_profile);
            LinearLayout message=v.findViewById(R.id.WhatsupMessage); ImageView saved=v.findViewById(R.id.SavedPost); ImageView buisnessProfileBtn = v.findViewById(R.id.ProfileFuntion);
            TextView expireDate = v.findViewById(R.id.ExpireDate); TextView shopNameView = v.findViewById(R.id.ShopName); ImageView verifyView= v.findViewById(R.id.VerifyBatchOffers); LinearLayout sharePost = v.findViewById(R.id.SharePost);
            TextView viewsView = v.findViewById(R.id.OffersViews); TextView statusView = v.findViewById(R.id.Status);

            buisnessProfileBtn.setVisibility(View.GONE);
            descriptView.setOnClickListener(new ReadMoreClickListener(1,descriptView));
            // Keys read below must match the ones addTopOffer puts, and a key that is missing
            // yields null and fails at the first string call on it.
            HashMap offerData = (HashMap) offers.get(i);

            String shopType_ = (String) offerData.get("ShopType");
            String catagory_ = (String) offerData.get("Category");
            String location_ = (String) offerData.get("Location");
            String whatsapp_ = (String) offerData.get("WhatsApp");
            String descript_ = (String) offerData.get("Description");
            String imgOne_ = (String) offerData.get("ImageOne");
            String imgTwo_ = (String) offerData.get("ImageTwo");
            String imgThree_ = (String) offerData.get("ImageThree");
            String exDate_ = (String) offerData.get("ValidationDays");
            String discount_ = (String) offerData.get("DiscountRate");
            String posteDate_ = (String) offerData.get("Date");
            String shopName_ = (String) offerData.get("ShopName");
            String profileImg_ = (String) offerData.get("ProfileImg");
            String post_id_ = (String) offerData.get("Post_Id");
            String total_like_ = (String) offerData.get("Total_Likes");
            String privacy_ = (String) offerData.get("Privacy");
            String verify_ = (String) offerData.get("IfVerified");
            String views_ = (String) offerData.get("views");
            String status_ = (String) offerData.get("top_offers");

            // Rows added through addTopOffer always carry "top", so for them the badge always
            // shows.
            if (status_.equals("top")) {
                statusView.setText("Top");
            } else {
                statusView.setVisibility(View.GONE);
            }

            viewsView.setText(""+views_);

            sharePost.setOnClickListener(new MultiActionClickListener(4,this,post_id_));

            // Only the exact value "verified" shows the badge. "unverified" and any other value,
            // including a different case, hide it.
            if (verify_.equals("verified")){
                verifyView.setVisibility(View.VISIBLE);
            } else if (verify_.equals("unverified")){
                verifyView.setVisibility(View.GONE);
            } else {
                verifyView.setVisibility(View.GONE);
            }

            // Set shop name
            shopNameView.setText(shopName_);

            descriptView.setText(descript_); postTitle.setText(catagory_);
            // Date must be a decimal long string. When it is empty, the date view keeps its layout
            // text.
            if (!posteDate_.isEmpty()) {
                dateView.setText(util.DateFormatter.formatDate(Long.parseLong(posteDate_)));
            }
            discountView.setText(discount_); Picasso.get().load(profileImg_).into(small_profile);
            // set like count
            TextView likeCountView = v.findViewById(R.id.LikeCountView);
            likeCountView.setText(total_like_);

            // The like count shown comes straight from the row's Total_Likes string, and the icon
            // state is loaded separately below.
            saved.setOnClickListener(new MultiClickListener(3, this, post_id_));

            ImageView likeIcon = v.findViewById(R.id.Love);

            SignedInUser signedInUser = DeshBord.userProfile;
            // With DeshBord.userProfile null, an empty string is passed as the user id.
            String currentUserId = (signedInUser != null) ? signedInUser.username : "";

            // 🔥 LOAD LIKE STATE
            FeedFragment.checkLike(post_id_, currentUserId, likeIcon, getContext());

            // 🔥 LIKE CLICK LISTENER
            v.findViewById(R.id.LikeBtn).setOnClickListener(new MethodClickListener(this, post_id_, likeCountView, likeIcon));

            // Any location containing "NULL" anywhere in the string is shown as "Online". Every
            // label gets the " • " separator appended.
            if (!location_.contains("NULL")) {
                locationView.setText(location_.concat(" • "));
            } else {
                locationView.setText("Online" + " • ");
            }

            message.setOnClickListener(new ActionClickListener(this, whatsapp_, shopName_, 2));

            // The expiry line appears only when both ValidationDays and Date are present, but only
            // the day count and the post id are passed to the formatter.
            if (!exDate_.isEmpty() && !posteDate_.isEmpty()) {
                long exDays=Long.parseLong(exDate_);
                String expiryText = ExpiryFormatter.formatExpiry(post_id_, getContext(), exDays);
                expireDate.setText(" End : " + expiryText);
            }

            // Each card has three image layouts (single, two-up and three-up), and exactly one of
            // them is made visible below.
            LinearLayout twoImage=v.findViewById(R.id.ImgViewContent2); LinearLayout threeImag=v.findViewById(R.id.ImgViewContent3);
            ImageView twoImageFirst=v.findViewById(R.id.ImgCon2Image1), twoImageSecond=v.findViewById(R.id.ImgCon2Image2), threeImageFirst=v.findViewById(R.id.ImgCon3Image1), threeImageSecond=v.findViewById(R.id.ImgCon3Image2), threeImageThird=v.findViewById(R.id.ImgCon3Image3);

            // ============================================
            // ✅ IMAGES LOAD WITH FULLSCREEN
            // ============================================
            if (imgTwo_.contains("NULL_IMAGE") && imgThree_.contains("NULL_IMAGE")) {
                List singleUrl = Arrays.asList(imgOne_);
                // Single image - click to open fullscreen
                imgOne.setOnClickListener(new HomeImageClickListener(this, singleUrl, 0));
                Picasso.get().load(imgOne_).into(imgOne);
                twoImage.setVisibility(View.GONE);
                threeImag.setVisibility(View.GONE);
                imgOne.setVisibility(View.VISIBLE);
            } else if (imgTwo_.contains("NULL_IMAGE")) {
                Picasso.get().load(imgOne_).into(twoImageFirst);
                Picasso.get().load(imgThree_).into(twoImageSecond);
                List twoUrls = Arrays.asList(imgOne_, imgThree_);
                // Two images - click to open fullscreen
                twoImageFirst.setOnClickListener(new HomeImageClickListener(this, twoUrls, 1));
                twoImageSecond.setOnClickListener(new HomeImageClickListener(this, twoUrls, 2));
                threeImag.setVisibility(View.GONE);
                imgOne.setVisibility(View.GONE);
                twoImage.setVisibility(View.VISIBLE);
            } else if (imgThree_.contains("NULL_IMAGE")) {
                Picasso.get().load(imgOne_).into(twoImageFirst);
                Picasso.get().load(imgTwo_).into(twoImageSecond);
                List twoUrls = Arrays.asList(imgOne_, imgTwo_);
                // Two images - click to open fullscreen
                twoImageFirst.setOnClickListener(new HomeImageClickListener(this, twoUrls, 3));
                twoImageSecond.setOnClickListener(new HomeImageClickListener(this, twoUrls, 4));
                threeImag.setVisibility(View.GONE);
                imgOne.setVisibility(View.GONE);
                twoImage.setVisibility(View.VISIBLE);
            } else {
                Picasso.get().load(imgOne_).into(threeImageFirst);
                Picasso.get().load(imgTwo_).into(threeImageSecond);
                Picasso.get().load(imgThree_).into(threeImageThird);
                List threeUrls = Arrays.asList(imgOne_, imgTwo_, imgThree_);
                // Three images - click to open fullscreen
                threeImageFirst.setOnClickListener(new HomeImageClickListener(this, threeUrls, 5));
                threeImageSecond.setOnClickListener(new HomeImageClickListener(this, threeUrls, 6));
                threeImageThird.setOnClickListener(new HomeImageClickListener(this, threeUrls, 7));
                imgOne.setVisibility(View.GONE);
                twoImage.setVisibility(View.GONE);
                threeImag.setVisibility(View.VISIBLE);
            }

            // Picks a fresh random hue per card on every render, so category colours change on
            // each refresh. Saturation 0.4 with full value keeps them light, for example hue 120
            // gives a pale green.
            int hue = new Random().nextInt(360); float[] hsv = new float[] {hue, .4f, 1f}; int color = Color.HSVToColor(hsv); postTitle.setBackgroundColor(color);

            postContainer.addView(v);
        }
    }

    /**
     * Reads every stored notification row by column position (0 id, 1 description, 2 title, 3
     * time, 4 status) and keeps those whose status is not "Read".
     */
    public final void loadNotifications(TextView textView) {
        DatabaseHelper helper = new DatabaseHelper(this.getContext());
        // Clearing first means repeated calls recount from the database instead of adding to the
        // earlier list.
        Cursor cursor = helper.getData(); notifications.clear();

        while (cursor.moveToNext()) {
            long time = cursor.getLong(3); String desc = cursor.getString(1); String title = cursor.getString(2); int i = cursor.getInt(0); String status = cursor.getString(4);

            // ✅ Filter: Only add notifications that are NOT "Read"
            if (!status.equals("Read")) {
                notificationMap = new HashMap(); notificationMap.put("Description", desc); notificationMap.put("Title", title); notificationMap.put("i", String.valueOf(i)); notificationMap.put("Time", String.valueOf(time)); notificationMap.put("Status", status);
                notifications.add(notificationMap);
            }
        }
        // Cursor and helper are both closed here, after the loop, so the list is fully built
        // before the database is released.
        cursor.close();
        helper.close();

        int n = notifications.size();
        // The badge caps at "11+": 12 unread rows show "11+", 11 rows show "11", and none shows
        // "0".
        if (n>11) { textView.setText("11+"); } else { textView.setText(""+n); }
    }

    /**
     * position is the index of the tapped image within imageUrls, and the list is copied into an
     * ArrayList so it can travel as a string-array extra.
     */
    public final void openFullscreen(int position, List imageUrls) {
        Intent intent = new Intent(this.getContext(), FullscreenActivity.class);
        intent.putStringArrayListExtra("images", new ArrayList(imageUrls)); intent.putExtra("position", position);
        this.startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        imageSlider = v.findViewById(R.id.image_sliderDesbord); rangpurLayout = v.findViewById(R.id.Rangpur); rajshahiLayout=v.findViewById(R.id.Rajshahi); sylhetLayout=v.findViewById(R.id.Sylhet); dhakaLayout= v.findViewById(R.id.Dhaka); mymensinghLayout=v.findViewById(R.id.Mymensingh); khulnaLayout=v.findViewById(R.id.Khulna); chittagongLayout=v.findViewById(R.id.Chittagong); barisalLayout=v.findViewById(R.id.Barisal); swipeRefresh=v.findViewById(R.id.swiperefresh); adLayout=v.findViewById(R.id.AdLayout); scrollView=v.findViewById(R.id.Scrool_view); nightModeButton=v.findViewById(R.id.nightModBtn);
        adsBottomMargin=v.findViewById(R.id.AdsBttmMrgin); shimmerContainer=v.findViewById(R.id.shimmer_view_container); sliderShimmer=v.findViewById(R.id.slider_shimmer_container); sliderCard=v.findViewById(R.id.SliderMain);
        postContainer=v.findViewById(R.id.DeshBordPostContainer); progressAnimation=v.findViewById(R.id.PrograsDesh); notificationButton=v.findViewById(R.id.NotificationBtn); languageLayout=v.findViewById(R.id.language); moreOffersButton=v.findViewById(R.id.More_OffersBtn); electronicsLayout=v.findViewById(R.id.Electronics); restaurantLayout=v.findViewById(R.id.Resturent); fashionLayout=v.findViewById(R.id.FashionStyle);
        homeLivingLayout=v.findViewById(R.id.HomeElement); groceryLayout=v.findViewById(R.id.Gocery); booksStationeryLayout=v.findViewById(R.id.BooksStationery); beautyParlorLayout=v.findViewById(R.id.BeautyParlor); gadgetLayout=v.findViewById(R.id.Gadget); vehiclesLayout=v.findViewById(R.id.Vehicles);
        homeAppliancesLayout=v.findViewById(R.id.Home_Appliances); othersLayout=v.findViewById(R.id.Others); notificationCount = v.findViewById(R.id.NotificationCount);

        // The slider card starts hidden and is shown only when loadSliders finds the first five
        // links filled.
        sliderCard.setVisibility(View.GONE);

        // Theme choice persists in the "Theme" preferences file under "nightMode", which defaults
        // to false.
        preferences = getContext().getSharedPreferences("Theme", Context.MODE_PRIVATE); preferencesEditor = this.preferences.edit();
        nightMode = preferences.getBoolean("nightMode", false);
        // Only the true case is applied here. When the flag is false the app-wide night mode is
        // left as it already is.
        if (nightMode) { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); nightModeButton.setImageResource(R.drawable.night_icon); }
        nightModeButton.setOnClickListener(new HomeHeaderClickListener(this,0));

        adsBottomMargin.setVisibility(View.GONE);
        MobileAds.initialize(this.getContext(), new AdsInitListener(2));

        AppQueue.of(this.getContext()).add(new BannerRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/ads_status.php"), new AdBannerListener(this), new BannerErrorListener()));

        // The badge is filled from the local database right away, before any network reply.
        loadNotifications(notificationCount);

        // Two ad-id lookups are queued, each tagged with the same name for both the request and
        // its value listener.
        AppQueue.of(this.getContext()).add(new HomeAdsIdRequest(new AdValueListener("Intersial_ads"), new HomeAdsIdErrorListener(), "Intersial_ads"));
        AppQueue.of(this.getContext()).add(new HomeAdsIdRequest(new AdValueListener("Native"), new HomeAdsIdErrorListener(), "Native"));

        MainActivity.setAppLanguage(this.getContext());

        notificationButton.setOnClickListener(new HomeHeaderClickListener(this,1));

        androidx.activity.OnBackPressedDispatcher backDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        if (this.getViewLifecycleOwner() == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Bound to the view's lifecycle owner, so the dispatcher drops the callback when the view
        // is destroyed and a recreated view does not leave stale handlers behind.
        backDispatcher.addCallback(this.getViewLifecycleOwner(), new TabBackPressedCallback(1, this));

        // The strings are passed unchanged to the click listener, so respelling one, for example
        // "Resturent & Food" or "Beauty Parler", changes the value the listener receives.
        bindRegion(rangpurLayout, "Rangpur");
        bindRegion(rajshahiLayout, "Rajshahi");
        bindRegion(dhakaLayout, "Dhaka");
        bindRegion(sylhetLayout, "Sylhet");
        bindRegion(mymensinghLayout, "Mymensingh");
        bindRegion(khulnaLayout, "Khulna");
        bindRegion(chittagongLayout, "Chittagong");
        bindRegion(barisalLayout, "Barisal");
        bindCategory(booksStationeryLayout, "Books & Stationery");
        bindCategory(electronicsLayout, "Electronics");
        bindCategory(fashionLayout, "Fashion & Lifestyle");
        bindCategory(restaurantLayout, "Resturent & Food");
        bindCategory(homeLivingLayout, "Home & Living");
        bindCategory(groceryLayout, "Grocery");
        bindCategory(beautyParlorLayout, "Beauty Parler");
        bindCategory(gadgetLayout, "Gadget");
        bindCategory(vehiclesLayout, "Vehicles");
        bindCategory(homeAppliancesLayout, "Home Appliances");
        bindCategory(othersLayout, "Others");

        swipeRefresh.setOnRefreshListener(new RefreshListener(11,this));

        // Posts are fetched at once when attached. Otherwise a delayed task is scheduled 500 ms
        // later.
        if (!this.isAdded() || this.getContext() == null) { new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,3), 500L); } else { loadDashboard(); }

        moreOffersButton.setOnClickListener(new NavClickListener(0));
        languageLayout.setOnClickListener(new ScreenActionClickListener(6,this));

        // The scroll listener is registered only when attached. Otherwise a delayed task is posted
        // instead.
        if (!this.isAdded() || this.getContext() == null) { new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,4), 500L); } else { scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this)); }

        // A failure to build the key body returns the view without sending the slider request. The
        // dashboard request above has already been queued by then.
        JSONObject key = new JSONObject(); try { key.put("Key", ApiKeys.key); } catch (Exception e) { e.printStackTrace(); return v; }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/slider_send.php"), key,
                new HomeSliderResponseListener(this), new SliderErrorListener(this));
        AppQueue.of(getContext()).add(request);
        return v;
    }
}
