package com.norritia.offerlagbe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.callbacks.CreatePostClickListener;
import app.callbacks.CreatePostErrorListener;
import app.callbacks.CreatePostRequest;
import app.callbacks.CreatePostResponseListener;
import app.callbacks.InterstitialRequest;
import app.callbacks.PostSuccessListener;
import app.callbacks.ProfileFragment;
import app.callbacks.SilentErrorListener;
import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;

import com.android.volley.Request;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

/**
 * Screen for creating an offer post, or editing one (opened by EditClickListener with the post's
 * values as extras). CreatePostClickListener validates the form and submitPost sends it.
 */
public class CreatePost extends AppCompatActivity {

    /**
     * Statics shared with the request and the edit flow: validity in days for a new post, the
     * expiry time in ms of an edited post (0 for a new one), the post id, and the ad unit id.
     */
    public static int validityDays = 0;
    public static long customExpiryTime = 0;
    public static String postId = "";
    public static String tempData = "";
    public static String interstitialAdId = "";

    public TextView onlineButton, offlineButton;
    public LinearLayout locationLayout, moreOptionsLayout;
    public LinearLayout[] optionLayouts;
    public ProgressBar progressBar;
    public RadioGroup validityGroup;
    public EditText discountInput, shopLocationInput, locationInput, descriptionInput, whatsAppInput;
    public ImageView moreOptionsArrow, firstImage, secondImage, thirdImage;
    public Button moreOptionsButton, postButton;
    public String shopType = "", selectedOption = "";
    public InterstitialAd interstitialAd;

    /**
     * Base64 JPEG of the picked image, or null when none has been picked (the layout's placeholder
     * is not a bitmap).
     */
    public static String encodeImage(ImageView imageView) {
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_post);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        onlineButton = findViewById(R.id.OnlineBtn);
        offlineButton = findViewById(R.id.OfflineBtn);
        locationLayout = findViewById(R.id.LocationLay);
        moreOptionsLayout = findViewById(R.id.MoreOptionLay);
        moreOptionsArrow = findViewById(R.id.MoreOptionArrow);
        moreOptionsButton = findViewById(R.id.MoreOptionBtn);
        progressBar = findViewById(R.id.ProBar);
        validityGroup = findViewById(R.id.ValidityGroup);
        discountInput = findViewById(R.id.DiscountIn);
        // One field, read under two names by the click listener and the request.
        shopLocationInput = locationInput = findViewById(R.id.LocationIn);
        descriptionInput = findViewById(R.id.DescriptionIn);
        whatsAppInput = findViewById(R.id.WhatsAppIn);
        firstImage = findViewById(R.id.FirstImage);
        secondImage = findViewById(R.id.SecondImage);
        thirdImage = findViewById(R.id.ThirdImage);
        postButton = findViewById(R.id.PostBtn);

        MainActivity.setAppLanguage(this);

        // Category choices, with the labels the feed filters by.
        int[] optionIds = {R.id.BooksStationery, R.id.Electronics, R.id.FashionStyle, R.id.Resturent, R.id.HomeElement,
                R.id.Gocery, R.id.BeautyParlor, R.id.Gadget, R.id.Vehicles, R.id.Home_Appliances, R.id.Others};
        String[] options = {"Books & Stationery", "Electronics", "Fashion & Lifestyle", "Resturent & Food", "Home & Living",
                "Grocery", "Beauty Parler", "Gadget", "Vehicles", "Home Appliances", "Others"};
        optionLayouts = new LinearLayout[optionIds.length];
        for (int i = 0; i < optionIds.length; i++) {
            optionLayouts[i] = findViewById(optionIds[i]);
            optionLayouts[i].setOnClickListener(new ActionClickListener(this, optionLayouts[i], options[i], 1));
        }

        bindImagePicker(firstImage);
        bindImagePicker(secondImage);
        bindImagePicker(thirdImage);

        onlineButton.setOnClickListener(new CreatePostClickListener(this, 0));
        offlineButton.setOnClickListener(new CreatePostClickListener(this, 1));
        postButton.setOnClickListener(new CreatePostClickListener(this, 2));
        moreOptionsButton.setOnClickListener(new CreatePostClickListener(this, 3));

        Intent intent = getIntent();
        if (intent.hasExtra("PostID")) {
            // Editing: the form starts with the post's values.
            shopType = intent.getStringExtra("ShopType");
            selectedOption = intent.getStringExtra("Category");
            String location = intent.getStringExtra("Location");
            locationInput.setText(location == null || location.contains("NULL") ? "" : location);
            whatsAppInput.setText(intent.getStringExtra("WhatsApp"));
            descriptionInput.setText(intent.getStringExtra("Description"));
            discountInput.setText(intent.getStringExtra("DiscountRate"));
            Picasso.get().load(intent.getStringExtra("ImageOne")).into(firstImage);
            if (!intent.getStringExtra("ImageTwo").contains("NULL_IMAGE")) Picasso.get().load(intent.getStringExtra("ImageTwo")).into(secondImage);
            if (!intent.getStringExtra("ImageThree").contains("NULL_IMAGE")) Picasso.get().load(intent.getStringExtra("ImageThree")).into(thirdImage);
        } else {
            // A new post gets its own id and an expiry counted from the chosen validity.
            ProfileFragment.postEditMode = "";
            postId = String.valueOf(System.currentTimeMillis());
            customExpiryTime = 0;
        }

        // Asks whether the create-post interstitial is on; CreatePostResponseListener loads it.
        AppQueue.of(this).add(new InterstitialRequest(Request.Method.POST,
                ServerUrl.of("https://backend.example/OfferLagbe/ads_status.php"),
                new CreatePostResponseListener(this), new SilentErrorListener()));
    }

    /**
     * The picked image is shown in the given view; a closed picker leaves it as it was.
     */
    public final void bindImagePicker(ImageView imageView) {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getData() != null && result.getData().getData() != null) {
                        imageView.setImageURI(result.getData().getData());
                    }
                });
        imageView.setOnClickListener(new MultiClickListener(1, this, launcher));
    }

    /**
     * Sends the form to create_post.php.
     */
    public final void submitPost() {
        AppQueue.of(this).add(new CreatePostRequest(this, new PostSuccessListener(this), new CreatePostErrorListener(this)));
    }

    /**
     * The interstitial is switched off: posts are sent without an ad.
     */
    public final void onFeatureDisabled() {
        interstitialAd = null;
    }

    /**
     * The interstitial did not load: posts are sent without an ad.
     */
    public final void proceedWithoutAd() {
        interstitialAd = null;
    }
}
