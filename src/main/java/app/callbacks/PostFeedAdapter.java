/*
 * RecyclerView adapter that renders FeedFragment.displayItems, a list of string maps, as either
 * post cards or native ad rows. Each map's "item_type" sets the view type: "Post" gives 0 and
 * anything else gives the ad type 1. Post rows are filled from about twenty map keys, with Picasso
 * loading the images and click handlers wired for share, menu, save, like, WhatsApp, profile and
 * image viewing. Ad rows queue a Volley POST whose AdLoadListener fills the holder. The adapter
 * keeps no list of its own, so the fragment must notify it after changing displayItems.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.google.android.ads.nativetemplates.TemplateView;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;

import util.DateFormatter;
import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import com.squareup.picasso.Picasso;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class PostFeedAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The owning fragment. Its displayItems list is the data source, and its currentItem field is
     * overwritten on every getItemViewType call.
     */
    public final FeedFragment host;
    /**
     * View type for ad rows. Post rows use the literal 0, and onCreateViewHolder treats every
     * non-zero type as an ad.
     */
    public final int viewTypeAds = 1;

    public PostFeedAdapter(FeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final int getItemCount() {
        return this.host.displayItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Besides picking the type, this stores the looked-up map in the fragment's currentItem,
        // so currentItem ends up as the last position queried, whether by layout or by bind. A map
        // without "item_type" throws NullPointerException here.
        FeedFragment feedFragment = this.host;
        HashMap hashMap = (HashMap) feedFragment.displayItems.get(position);
        feedFragment.currentItem = hashMap;
        if (((String) hashMap.get("item_type")).equals("Post")) {
            return 0;
        }
        return this.viewTypeAds;
    }

    @Override
    public final void onBindViewHolder(ViewHolder itemHolder, int i) {
        // The type is recomputed from the map rather than taken from the holder, so the cast below
        // relies on the holder having been created for the same type.
        int itemViewType = getItemViewType(i);
        FeedFragment feedFragment = this.host;
        if (itemViewType == 0) {
            PostViewHolder viewHolder = (PostViewHolder) itemHolder;
            TextView statusText = viewHolder.StatusView;
            // Every value is read with a String cast, and a missing key yields null. The suggest,
            // IfVerified, Date, ValidationDays, ShopType, location and three image values are
            // dereferenced below, so the map's producer must set all of them.
            HashMap itemMap = (HashMap) feedFragment.displayItems.get(i);
            String postType = (String) itemMap.get("ShopType");
            String category = (String) itemMap.get("Category");
            String location = (String) itemMap.get("Location");
            String whatsappNumber = (String) itemMap.get("WhatsApp");
            String description = (String) itemMap.get("Description");
            String imageOne = (String) itemMap.get("ImageOne");
            String imageTwo = (String) itemMap.get("ImageTwo");
            String imageThree = (String) itemMap.get("ImageThree");
            String validity = (String) itemMap.get("ValidationDays");
            String discount = (String) itemMap.get("DiscountRate");
            String dateTime = (String) itemMap.get("Date");
            String shopName = (String) itemMap.get("ShopName");
            String profileImage = (String) itemMap.get("ProfileImg");
            String totalLikes = (String) itemMap.get("Total_Likes");
            String postId = (String) itemMap.get("Post_Id");
            String shopEmail = (String) itemMap.get("Email");
            String privacy = (String) itemMap.get("Privacy");
            String verifyStatus = (String) itemMap.get("IfVerified");
            String suggestStatus = (String) itemMap.get("suggest");
            String itemType = (String) itemMap.get("item_type");
            String views = (String) itemMap.get("views");
            String shopDesc = (String) itemMap.get("profile_description");
            // Only a suggest value containing the text "suggest" shows the status label; anything
            // else hides it. Both cases are set explicitly because a recycled holder keeps the
            // visibility of its last row.
            if (suggestStatus.contains("suggest")) {
                statusText.setText("suggest");
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }
            TextView viewsCount = viewHolder.viewsView;
            ImageView imageViewThree = viewHolder.imgCon3Image3;
            ImageView imageViewTwo = viewHolder.imgCon3Image2;
            ImageView imageViewOne = viewHolder.imgCon3Image1;
            ImageView profileImageView = viewHolder.smallProfile;
            TextView categoryText = viewHolder.PostCategory;
            TextView profileNameText = viewHolder.ShopName;
            TextView descText = viewHolder.DescriptView;
            ImageView verifiedBadge = viewHolder.VerifyBadge;
            ImageView imageViewTwoCon2 = viewHolder.imgCon2Image2;
            ImageView imageViewOneCon2 = viewHolder.imgCon2Image1;
            LinearLayout linearLayoutThree = viewHolder.imgContent3;
            LinearLayout linearLayoutTwo = viewHolder.imgContent2;
            TextView locationText = viewHolder.LocationView;
            ImageView mainImageView = viewHolder.imageViewOne;
            // Concatenation with "" means a null views value is shown as the text "null".
            viewsCount.setText("" + views);
            SignedInUser userData = DeshBord.userProfile;
            // With no DeshBord.userProfile, an empty string is passed on as the user id.
            String userId = userData != null ? userData.username : "";
            viewHolder.SharePost.setOnClickListener(new ShareClickListener(this, postId, 0));
            viewHolder.ProfileFunction.setOnClickListener(new FeedPostMenuClickListener(this,shopEmail, shopName,profileImage,postId, category));
            // Only the exact value "verified" shows the badge. "unverified" and any other value
            // hide it.
            if (verifyStatus.equals("verified")) {
                verifiedBadge.setVisibility(View.VISIBLE);
            } else if (verifyStatus.equals("unverified")) {
                verifiedBadge.setVisibility(View.GONE);
            } else {
                verifiedBadge.setVisibility(View.GONE);
            }
            viewHolder.LikeCountView.setText(totalLikes);
            descText.setText(description);
            profileNameText.setText(shopName);
            categoryText.setText(category);
            viewHolder.DiscountView.setText(discount);
            // Date holds a number as text. An empty string skips the date label, leaving whatever
            // a recycled holder last showed, and non-numeric text throws NumberFormatException.
            if (!dateTime.isEmpty()) {
                long timestamp = Long.parseLong(dateTime);
                viewHolder.DateView.setText(DateFormatter.formatDate(timestamp));
            }
            // Expiry needs both values. ValidationDays is parsed as a long and handed to
            // ExpiryFormatter with the post ID.
            if (!validity.isEmpty() && !dateTime.isEmpty()) {
                // For example, ValidationDays "7" is passed as 7L, and the label then reads " End
                // : " followed by the formatter's text.
                long durationMillis = Long.parseLong(validity);
                String expiredTime = ExpiryFormatter.formatExpiry(postId,feedFragment.getContext(),durationMillis);
                viewHolder.ExpireDate.setText(" End : " + expiredTime);
            }
            // One BottomSheetClickListener (kind 0) is shared by the shop name and the profile
            // picture, so both taps run the same handler with the shop name, description, image
            // and email.
            BottomSheetClickListener profileClickListener = new BottomSheetClickListener(this, shopName, shopDesc,profileImage,shopEmail , 0);

            profileNameText.setOnClickListener(profileClickListener);
            profileImageView.setOnClickListener(profileClickListener);


            // This is the first write of the location label. It is written again after the image
            // layout below, and that later write wins for offline posts.
            if (postType.contains("Offline")) {
                locationText.setText(location + " \u2022 ");
            } else {
                locationText.setText("Online \u2022 ");
            }
            Picasso.get().load(imageOne).into(mainImageView);
            Picasso.get().load(profileImage).into(profileImageView);
            // The save, like and WhatsApp listeners are new instances on each bind, replacing
            // those left from the row the holder showed before.
            viewHolder.SavedPostIcon.setOnClickListener(new MultiClickListener(5, this, postId));
            // The fragment's static checkLike receives the icon view so it can set this post's
            // like state for the current user id.
            FeedFragment.checkLike(postId, userId, viewHolder.LoveIcon, feedFragment.getContext());
            viewHolder.LikeBtn.setOnClickListener(new ActionClickListener(this,postId, viewHolder, 3));
            // The layout depends on which of ImageTwo and ImageThree contain "NULL_IMAGE". Both
            // present gives the single large image, only ImageThree present gives a two-image row
            // of one and two, neither present gives the three-image row, and only ImageTwo present
            // gives a two-image row of one and three. For example, ImageTwo "a.jpg" with
            // ImageThree "NULL_IMAGE" takes the two-image branch with indices 3 and 4. Each branch
            // shows one container and hides the other two, which recycled holders need.
            if (imageTwo.contains("NULL_IMAGE") && imageThree.contains("NULL_IMAGE")) {
                List singleImageList = Arrays.asList(new String[]{imageOne});
                // Each FeedImageClickListener gets the list of images shown plus an index that
                // differs per slot, 0 to 7 across the layouts.
                mainImageView.setOnClickListener(new FeedImageClickListener(this, singleImageList, 0));
                Picasso.get().load(imageOne).into(mainImageView);
                linearLayoutTwo.setVisibility(View.GONE);
                linearLayoutThree.setVisibility(View.GONE);
                mainImageView.setVisibility(View.VISIBLE);
            } else if (!imageTwo.contains("NULL_IMAGE")) {
                if (imageThree.contains("NULL_IMAGE")) {
                    Picasso.get().load(imageOne).into(imageViewOneCon2);
                    Picasso.get().load(imageTwo).into(imageViewTwoCon2);
                    List twoImageList = Arrays.asList(new String[]{imageOne, imageTwo});
                    imageViewOneCon2.setOnClickListener(new FeedImageClickListener(this, twoImageList, 3));
                    imageViewTwoCon2.setOnClickListener(new FeedImageClickListener(this, twoImageList, 4));
                    linearLayoutThree.setVisibility(View.GONE);
                    mainImageView.setVisibility(View.GONE);
                    linearLayoutTwo.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get().load(imageOne).into(imageViewOne);
                    Picasso.get().load(imageTwo).into(imageViewTwo);
                    Picasso.get().load(imageThree).into(imageViewThree);
                    List threeImageList = Arrays.asList(new String[]{imageOne, imageTwo, imageThree});
                    imageViewOne.setOnClickListener(new FeedImageClickListener(this, threeImageList, 5));
                    imageViewTwo.setOnClickListener(new FeedImageClickListener(this, threeImageList, 6));
                    imageViewThree.setOnClickListener(new FeedImageClickListener(this, threeImageList, 7));
                    mainImageView.setVisibility(View.GONE);
                    linearLayoutTwo.setVisibility(View.GONE);
                    linearLayoutThree.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached only when ImageTwo holds the marker and ImageThree does not, so image
                // three fills the second slot of the two-image row.
                Picasso.get().load(imageOne).into(imageViewOneCon2);
                Picasso.get().load(imageThree).into(imageViewTwoCon2);
                List twoImageList2 = Arrays.asList(new String[]{imageOne, imageThree});
                imageViewOneCon2.setOnClickListener(new FeedImageClickListener(this, twoImageList2, 1));
                imageViewTwoCon2.setOnClickListener(new FeedImageClickListener(this, twoImageList2, 2));
                linearLayoutThree.setVisibility(View.GONE);
                mainImageView.setVisibility(View.GONE);
                linearLayoutTwo.setVisibility(View.VISIBLE);
            }
            // ReadMoreClickListener kind 4 receives the whole holder rather than just the
            // description view.
            descText.setOnClickListener(new ReadMoreClickListener(4, viewHolder));
            // An offline post's location containing "NULL" is shown as "ONLINE"; an online post
            // keeps the "Online" set above, whatever its location field holds.
            if (postType.contains("Offline") && !location.contains("NULL")) {
                locationText.setText(location);
            } else if (postType.contains("Offline")) {
                locationText.setText("ONLINE");
            }
            viewHolder.WhatsAppMsgBtn.setOnClickListener(new ActionClickListener(this, whatsappNumber, shopName,4));
            // A new random hue is drawn on every bind, with saturation 0.4 and full value, so the
            // category background is a pastel that changes whenever the row is rebound. For
            // example, hue 120 gives RGB 153, 255, 153, a light green.
            Random random = new Random();
            int hue = random.nextInt(360);
            float[] hsv = new float[]{hue, 0.4f, 1.0f};
            int color = Color.HSVToColor(hsv);
            categoryText.setBackgroundColor(color);
            return;
        }
        // Each bind of an ad row sends its own POST for ad status.
        // Failures go to EmptyErrorListener.
        if (getItemViewType(i) == this.viewTypeAds) {
            AdViewHolder adHolder = (AdViewHolder) itemHolder;
            // The request goes to the shared queue for the fragment's context. The holder is
            // handed to AdLoadListener so the response can fill that row's template view.
            RequestQueue requestQueue = AppQueue.of(feedFragment.getContext());
            AdLoadListener adLoadListener = new AdLoadListener(feedFragment, adHolder);
            NativeAdRequest adRequest = new NativeAdRequest(Request.Method.POST, ServerUrl.of("https://deals-api.example/OfferLagbe/ads_status.php"), adLoadListener, new EmptyErrorListener());
            requestQueue.add(adRequest);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Type 0 inflates the post layout and binds every view field of PostViewHolder once, so
        // onBindViewHolder can use them directly. Any other type gets the ad layout with only its
        // TemplateView bound.
        if (i == 0) {
            View itemView = inflater.inflate(R.layout.deshbord_post_format, viewGroup, false);
            PostViewHolder holder = new PostViewHolder(itemView);
            holder.DescriptView = (TextView) itemView.findViewById(R.id.DescriptView);
            holder.ShopName = (TextView) itemView.findViewById(R.id.ShopName);
            holder.PostCategory = (TextView) itemView.findViewById(R.id.PostCatagory);
            holder.LocationView = (TextView) itemView.findViewById(R.id.LocationView);
            holder.ExpireDate = (TextView) itemView.findViewById(R.id.ExpireDate);
            holder.DiscountView = (TextView) itemView.findViewById(R.id.DiscountView);
            holder.DateView = (TextView) itemView.findViewById(R.id.Date_View);
            holder.WhatsAppMsgBtn = (LinearLayout) itemView.findViewById(R.id.WhatsupMessage);
            holder.imageViewOne = (ImageView) itemView.findViewById(R.id.imageViewOne);
            holder.smallProfile = (ImageView) itemView.findViewById(R.id.small_profile);
            holder.imgContent2 = (LinearLayout) itemView.findViewById(R.id.ImgViewContent2);
            holder.imgContent3 = (LinearLayout) itemView.findViewById(R.id.ImgViewContent3);
            holder.imgCon2Image1 = (ImageView) itemView.findViewById(R.id.ImgCon2Image1);
            holder.imgCon2Image2 = (ImageView) itemView.findViewById(R.id.ImgCon2Image2);
            holder.imgCon3Image1 = (ImageView) itemView.findViewById(R.id.ImgCon3Image1);
            holder.imgCon3Image2 = (ImageView) itemView.findViewById(R.id.ImgCon3Image2);
            holder.imgCon3Image3 = (ImageView) itemView.findViewById(R.id.ImgCon3Image3);
            holder.LikeBtn = (LinearLayout) itemView.findViewById(R.id.LikeBtn);
            holder.LikeCountView = (TextView) itemView.findViewById(R.id.LikeCountView);
            holder.LoveIcon = (ImageView) itemView.findViewById(R.id.Love);
            holder.SavedPostIcon = (ImageView) itemView.findViewById(R.id.SavedPost);
            holder.VerifyBadge = (ImageView) itemView.findViewById(R.id.VerifyBatchOffers);
            holder.ProfileFunction = (ImageView) itemView.findViewById(R.id.ProfileFuntion);
            holder.SharePost = (LinearLayout) itemView.findViewById(R.id.SharePost);
            holder.viewsView = (TextView) itemView.findViewById(R.id.OffersViews);
            holder.StatusView = (TextView) itemView.findViewById(R.id.Status);
            return holder;
        }
        View adView = inflater.inflate(R.layout.native_ads_imlement, viewGroup, false);
        AdViewHolder adHolder = new AdViewHolder(adView);
        adHolder.templateView = (TemplateView) adView.findViewById(R.id.my_template);
        return adHolder;
    }
}
