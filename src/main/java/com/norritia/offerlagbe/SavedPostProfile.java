/*
 * Shows the signed-in user's saved posts and lets each one be opened, shared, un-saved or viewed
 * full screen. onCreate finds the views and posts the API key and the encrypted email to the
 * saved-posts endpoint on the app-wide request queue. The response and error listeners are handed
 * this activity. showPosts draws whatever postList holds at the moment it is called, so the list
 * must be filled first. showFullImage opens one image link in a fullscreen dialog and is separate
 * from the list.
 */
package com.norritia.offerlagbe;

import util.DateFormatter;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BackButtonClickListener;
import app.callbacks.ExpiryFormatter;
import app.callbacks.PostsLoadListener;
import app.callbacks.ReadMoreClickListener;
import app.callbacks.SavedPostClickListener;
import app.callbacks.SavedPostsErrorListener;
import app.listeners.ActionClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.listeners.ScreenActionClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import security.ApiKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class SavedPostProfile extends AppCompatActivity {

    public ProgressBar progressBar;
    public LinearLayout postContainer;
    public HashMap postDetails;
    public ImageView backButton;

    /**
     * Each entry is a raw HashMap that showPosts reads by keys such as "ShopType" and "Post_Id",
     * casting every value to String. Location, Date, ValidationDays, ImageTwo and ImageThree must
     * be present, because methods are called on them directly.
     */
    public final ArrayList postList = new ArrayList<>();
    public static final int defaultCode = 0;

    /**
     * This is read once, when the activity object is built. Later changes to
     * DeshBord.bottomMenu are not seen here.
     */
    BottomNavigationView bottomNavigationView =  DeshBord.bottomMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Edge-to-edge is switched on before setContentView, so the layout is inflated under the
        // new window settings.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_saved_post_profile);

        // ---------------------------- find by id from xml file  ------------------------------------

        backButton = findViewById(R.id.BackBtn);
        progressBar = findViewById(R.id.PrograsBar);
        postContainer = findViewById(R.id.PostBox);

        MainActivity.setAppLanguage(this);

        // ----------------------------- back button click -----------------

        backButton.setOnClickListener(new BackButtonClickListener(0));

        //--------------------------------- send post request to the server--------------

        JSONObject savedData = new JSONObject();

        // If DeshBord.userProfile is null, userEmail stays empty and the request still goes out,
        // with an Email field built from that empty value.
        String userEmail = "";
        if (DeshBord.userProfile != null) {
            userEmail = DeshBord.userProfile.email;
        }

        // If building the body fails (JSONException from put, or any exception from encrypt),
        // onCreate returns without queueing a request. The screen then keeps its layout state and
        // no posts are drawn.
        try {
            savedData.put("Key",ApiKeys.key);
            savedData.put("Email",ApiKeys.encrypt(userEmail));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Both listeners receive this activity instance, so the reply reaches this screen through
        // them and not through a return value.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://offers-api.example/OfferLagbe/favorite_post_details_send.php"), savedData,
                new PostsLoadListener(SavedPostProfile.this), new SavedPostsErrorListener(SavedPostProfile.this));


        RequestQueue requestQueue = AppQueue.of(this);
        requestQueue.add(jsonObjectRequest);

    }

    //------------------------------------ show up to ten saved posts -----------------------------


    public final void showPosts () {
        // The progress bar is hidden and the container is cleared first. A second call therefore
        // replaces the rows instead of adding a duplicate set.
        progressBar.setVisibility(View.GONE);
        postContainer.removeAllViews();

        // At most ten rows are drawn. With 14 saved posts the loop runs 10 times, with 3 it runs 3
        // times, and with an empty list it draws nothing but still hides the progress bar.
        int postsToShow = Math.min(10,postList.size());
        for (int i=0; i<postsToShow; i++) {
            // The row is inflated with attachToRoot false and only added to the container at the
            // end of the loop body, after all its views are filled.
            View inflatedView = getLayoutInflater().inflate(R.layout.deshbord_post_format,postContainer,false);

            TextView postCategory = inflatedView.findViewById(R.id.PostCatagory);
            TextView dateView = inflatedView.findViewById(R.id.Date_View);
            TextView decriptionView = inflatedView.findViewById(R.id.DescriptView);
            TextView discountView = inflatedView.findViewById(R.id.DiscountView);
            ImageView imageViewOne = inflatedView.findViewById(R.id.imageViewOne);
            TextView locationView = inflatedView.findViewById(R.id.LocationView);
            CircleImageView smallProfile = inflatedView.findViewById(R.id.small_profile);

            LinearLayout whatsupBtn = inflatedView.findViewById(R.id.WhatsupMessage);

            ImageView savedIcon = inflatedView.findViewById(R.id.SavedPost);
            ImageView profileIcon = inflatedView.findViewById(R.id.ProfileFuntion);
            TextView expireDate = inflatedView.findViewById(R.id.ExpireDate);
            TextView shopNameView = inflatedView.findViewById(R.id.ShopName);
            TextView viewsView = inflatedView.findViewById(R.id.OffersViews);
            LinearLayout shareLay = inflatedView.findViewById(R.id.SharePost);
            ImageView unSavedPost = inflatedView.findViewById(R.id.UnSaved);

            // ----------------- hide this -------------------

            profileIcon.setVisibility(View.GONE);
            unSavedPost.setVisibility(View.VISIBLE);
            savedIcon.setVisibility(View.GONE);

            // ------------ multiple imageView -------
            LinearLayout imageContentBoxTwo = inflatedView.findViewById(R.id.ImgViewContent2);
            LinearLayout imageContentBoxThree = inflatedView.findViewById(R.id.ImgViewContent3);

            // imagecontent box containner 2
            ImageView imageConOne = inflatedView.findViewById(R.id.ImgCon2Image1);
            ImageView imageConTwo = inflatedView.findViewById(R.id.ImgCon2Image2);

            // image content box containner 3
            ImageView imageBoxOne = inflatedView.findViewById(R.id.ImgCon3Image1);
            ImageView imageBoxTwo = inflatedView.findViewById(R.id.ImgCon3Image2);
            ImageView imageBoxThree = inflatedView.findViewById(R.id.ImgCon3Image3);

            //-----------------------------------
            LinearLayout likeShowBtn = inflatedView.findViewById(R.id.LikeBtn);
            TextView likeCount = inflatedView.findViewById(R.id.LikeCountView);
            ImageView LoveIcon = inflatedView.findViewById(R.id.Love);

            decriptionView.setOnClickListener(new ReadMoreClickListener(2, decriptionView));
            likeShowBtn.setOnClickListener(new ScreenActionClickListener(9, this));



            // The raw cast assumes every list element is a HashMap; any other type throws
            // ClassCastException here.
            HashMap getDetails = (HashMap) postList.get(i);

            String ShopType =  (String) getDetails.get("ShopType");
            String Category =  (String) getDetails.get("Category");
            String Location =  (String) getDetails.get("Location");
            String WhatsappNumber =  (String) getDetails.get("WhatsApp");
            String Decription =  (String) getDetails.get("Description");
            String ImageOne =  (String) getDetails.get("ImageOne");
            String ImageTwo = (String) getDetails.get("ImageTwo");
            String ImageThree =  (String) getDetails.get("ImageThree");
            String ValidityDayes =  (String) getDetails.get("ValidationDays");
            String Discount =   (String) getDetails.get("DiscountRate");
            String Date =  (String) getDetails.get("Date");
            String Username =  (String) getDetails.get("ShopName");
            String Userimg =  (String) getDetails.get("ProfileImg");
            String postId =  (String) getDetails.get("Post_Id");
            String totalLIkes = (String) getDetails.get("Total_Likes");
            String totalViews = (String) getDetails.get("views");

            // Both the un-save and share taps carry the post id and differ only by the code, 0 or
            // 1. The image taps further down pass the image link with codes 2 to 9 instead.
            unSavedPost.setOnClickListener(new SavedPostClickListener(this,postId,0));
            shareLay.setOnClickListener(new SavedPostClickListener(this,postId,1));

            // show

            viewsView.setText(totalViews);
            shopNameView.setText(Username);
            decriptionView.setText(Decription);
            postCategory.setText(Category);
            // Date is parsed as a long and passed to DateFormatter. An empty string leaves the
            // layout's own text, and a non-numeric value throws NumberFormatException.
            if (!Date.isEmpty()) {
                dateView.setText(DateFormatter.formatDate(Long.parseLong(Date)));
            }
            discountView.setText(Discount);

            // load profile image
            Picasso.get().load(Userimg).into(smallProfile);


            likeCount.setText(totalLIkes);
            // Any Location containing "NULL" anywhere becomes "Online • ". Otherwise the separator
            // is appended, so "Market Road" shows as "Market Road • ".
            if (!Location.contains("NULL")) {
                locationView.setText(Location.concat(" • "));
            } else {
                locationView.setText("Online • ");
            }


            // data Onclick set

            whatsupBtn.setOnClickListener(new ActionClickListener(this,WhatsappNumber,Username,5));

            // Expiry is shown only when both ValidationDays and Date are non-empty. The days are
            // parsed to a long and formatted with the post id and this activity, then prefixed
            // with " End : ".
            if (!ValidityDayes.isEmpty() && !Date.isEmpty()) {
                String show = ExpiryFormatter.formatExpiry(postId,this,Long.parseLong(ValidityDayes));
                expireDate.setText(" End : " + show);

            }


            // The image layout follows from which extra slots hold "NULL_IMAGE". Both missing
            // gives the single large view. Only ImageTwo missing puts ImageOne and ImageThree in
            // the two-image box. Only ImageThree missing puts ImageOne and ImageTwo there. Neither
            // missing fills the three-image box.
            if (ImageTwo.contains("NULL_IMAGE") && ImageThree.contains("NULL_IMAGE")) {
                Picasso.get().load(ImageOne).into(imageViewOne);
                imageViewOne.setOnClickListener(new SavedPostClickListener(this,ImageOne,2));
                imageContentBoxTwo.setVisibility(View.GONE);
                imageContentBoxThree.setVisibility(View.GONE);
                imageViewOne.setVisibility(View.VISIBLE);

            } else if (ImageTwo.contains("NULL_IMAGE")) {

                Picasso.get().load(ImageOne).into(imageConOne);
                Picasso.get().load(ImageThree).into(imageConTwo);

                imageConOne.setOnClickListener(new SavedPostClickListener(this,ImageOne,3));
                imageConTwo.setOnClickListener(new SavedPostClickListener(this,ImageThree,4));

                imageContentBoxThree.setVisibility(View.GONE);
                imageViewOne.setVisibility(View.GONE);
                imageContentBoxTwo.setVisibility(View.VISIBLE);


            } else if (ImageThree.contains("NULL_IMAGE")) {

                Picasso.get().load(ImageOne).into(imageConOne);
                Picasso.get().load(ImageTwo   ).into(imageConTwo);

                imageConOne.setOnClickListener(new SavedPostClickListener(this,ImageOne,5));
                imageConTwo.setOnClickListener(new SavedPostClickListener(this,ImageTwo,6));

                imageContentBoxThree.setVisibility(View.GONE);
                imageViewOne.setVisibility(View.GONE);
                imageContentBoxTwo.setVisibility(View.VISIBLE);

            } else {
                Picasso.get().load(ImageOne).into(imageBoxOne);
                Picasso.get().load   (ImageTwo).into(imageBoxTwo);
                Picasso.get().load(ImageThree).into(imageBoxThree);

                imageBoxOne.setOnClickListener(new SavedPostClickListener(this,ImageOne,7));
                imageBoxTwo.setOnClickListener(new SavedPostClickListener(this,ImageTwo,8));
                imageBoxThree.setOnClickListener(new SavedPostClickListener(this,ImageThree,9));


                imageViewOne.setVisibility(View.GONE);
                imageContentBoxTwo.setVisibility(View.GONE);

                imageContentBoxThree.setVisibility(View.VISIBLE);
            }

            // set background color

            float[] colorHsv = new float[3];
            Random random = new Random();
            colorHsv[0] = random.nextInt(360); // Random hue
            colorHsv[1] = 0.4f; // Constant saturation
            colorHsv[2] = 1.0f; // Constant value

            postCategory.setBackgroundColor(Color.HSVToColor(colorHsv));

            postContainer.addView(inflatedView);
        }
    }

    /**
     * Opens the image in a fullscreen dialog. The logo drawable is both the placeholder and the
     * error image of the PhotoView.
     */
    public final void showFullImage(String imageLink) {
        Dialog fullImgDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullImgDialog.setContentView(R.layout.full_screen_imgview);
        PhotoView full_img_view = fullImgDialog.findViewById(R.id.fullImage);

        // Placeholder and error image are set on the same RequestCreator before into(), which
        // starts the load; settings added after into() would not apply to this request.
        RequestCreator request = Picasso.get().load(imageLink);
        request.placeholder(R.drawable.offer_logo_whiteback);
        request.error(R.drawable.offer_logo_whiteback);
        request.into(full_img_view);

        // Tapping the photo closes the dialog; the dialog keeps no reference outside this method.
        full_img_view.setOnClickListener(view -> fullImgDialog.dismiss());
        fullImgDialog.show();
    }

}
