package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.norritia.offerlagbe.CreatePost;

/**
 * Edit row of an own post's options sheet: opens the post editor in update mode for this post. The
 * editor submits to the same post id and keeps the post's expiry time (ValidationDays, an absolute
 * time in ms); the post's values go along as extras under the keys the post lists use.
 */
public final class EditClickListener implements View.OnClickListener {
    public final ProfileFragment host;
    public final String validationDays;
    public final String postId;
    public final String shopType;
    public final String category;
    public final String location;
    public final String whatsApp;
    public final String description;
    public final String imageOne;
    public final String imageTwo;
    public final String imageThree;
    public final String discountRate;

    public EditClickListener(ProfileFragment host, String validationDays, String postId, String shopType,
                             String category, String location, String whatsApp, String description,
                             String imageOne, String imageTwo, String imageThree, String discountRate) {
        this.host = host;
        this.validationDays = validationDays;
        this.postId = postId;
        this.shopType = shopType;
        this.category = category;
        this.location = location;
        this.whatsApp = whatsApp;
        this.description = description;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.discountRate = discountRate;
    }

    @Override
    public final void onClick(View view) {
        // CreatePostClickListener skips the validity choice while this flag contains "update".
        ProfileFragment.postEditMode = "update";
        CreatePost.postId = postId;
        CreatePost.customExpiryTime = Long.parseLong(validationDays);
        Intent intent = new Intent(host.getContext(), CreatePost.class);
        intent.putExtra("PostID", postId);
        intent.putExtra("ShopType", shopType);
        intent.putExtra("Category", category);
        intent.putExtra("Location", location);
        intent.putExtra("WhatsApp", whatsApp);
        intent.putExtra("Description", description);
        intent.putExtra("ImageOne", imageOne);
        intent.putExtra("ImageTwo", imageTwo);
        intent.putExtra("ImageThree", imageThree);
        intent.putExtra("ValidationDays", validationDays);
        intent.putExtra("DiscountRate", discountRate);
        host.startActivity(intent);
    }
}
