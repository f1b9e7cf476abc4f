/*
 * Volley POST that creates a post from the CreatePost form. getParams builds the body when Volley
 * sends the request, so the inputs, the static CreatePost values and DeshBord.userProfile are read
 * at send time, not at construction. Email, images, WhatsApp and description are encrypted with
 * ApiKeys.encrypt. The other fields go as plain text. The expiry is either computed from
 * validityDays or taken from customExpiryTime.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ServerUrl;

import java.util.HashMap;
import java.util.Map;

import security.ApiKeys;

public final class CreatePostRequest extends StringRequest{

    public final CreatePost post;


    public CreatePostRequest(CreatePost post,
                             PostSuccessListener successListener, CreatePostErrorListener errorListener) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/create_post.php"),
                successListener, errorListener);
        this.post = post;
    }

    @Override
    public final Map getParams(){

        SignedInUser userData = DeshBord.userProfile;

        String discription = post.descriptionInput.getText().toString();
        String discountPercent = post.discountInput.getText().toString();

        String the_location;

        // An empty location is sent as the literal text "NULL".
        if(post.locationInput.getText().toString().isEmpty()){
            the_location = "NULL";
        }
        else{
            the_location = post.locationInput.getText().toString();
        }

        String the_WhatsApp;

        if(!post.whatsAppInput.getText().toString().isEmpty()){
            the_WhatsApp = post.whatsAppInput.getText().toString();
        }
        else{
            // An empty WhatsApp field falls back to userProfile.mobile, or to empty text without
            // userProfile.
            the_WhatsApp = userData != null ? userData.mobile : "";
        }

        // "NULL_IMAGE" marks a missing picture; all three initial values are replaced by the
        // encodeImage results below.
        String ImageOne = "NULL_IMAGE", ImageTwo = "NULL_IMAGE", ImageThree = "NULL_IMAGE";

        HashMap<String,String> dataMap;

        // Without a user profile, the author email and shop name are sent as empty strings.
        String UserCreateId = "", ShopName = "";
        if (userData != null) {
            UserCreateId = userData.email;
            ShopName = userData.name;
        }

        ImageOne = CreatePost.encodeImage(post.firstImage);
        ImageTwo = CreatePost.encodeImage(post.secondImage);
        ImageThree = CreatePost.encodeImage(post.thirdImage);

        // Only the second and third images fall back to the marker when encodeImage returns null;
        // ImageOne is passed on as returned.
        if (ImageTwo == null) {
            ImageTwo = "NULL_IMAGE";
        }
        if (ImageThree == null) {
            ImageThree = "NULL_IMAGE";
        }



        dataMap = new HashMap<>();
        // Any encryption failure is rethrown unchecked, so getParams produces no body.
        try {

            dataMap.put("Email", ApiKeys.encrypt(UserCreateId));
            dataMap.put("ImageOne", ApiKeys.encrypt(ImageOne));
            dataMap.put("ImageTwo", ApiKeys.encrypt(ImageTwo));
            dataMap.put("ImageThree", ApiKeys.encrypt(ImageThree));
            dataMap.put("WhatsApp", ApiKeys.encrypt(the_WhatsApp));
            dataMap.put("Discription", ApiKeys.encrypt(discription));
            // The shop name is the one user field sent unencrypted.
            dataMap.put("ShopName", ShopName);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        String sendTime;
        //get current milliseconds in timestamp format
        long mSeconds_current = System.currentTimeMillis();
        // The same timestamp feeds both the expiry and the Time field, so the two stay consistent.
        sendTime = String.valueOf(mSeconds_current);

        dataMap.put("PostID", CreatePost.postId);

        dataMap.put("ShopType", post.shopType);

        dataMap.put("Catagory", post.selectedOption);

        dataMap.put("Location", the_location);

        // Values below 31 select an expiry computed from validityDays; otherwise customExpiryTime
        // is sent as it is.
        if (CreatePost.customExpiryTime < 31L) {

            // The 24L makes the product a long. 30 days is 2,592,000,000 ms, more than an int can
            // hold; 7 days adds 604,800,000 ms to the send time.
            long expiryTime = Long.parseLong(sendTime) + (CreatePost.validityDays * 24L * 60 * 60 * 1000);
            dataMap.put("ValidationDays", String.valueOf(expiryTime));
        } else {
            dataMap.put("ValidationDays", String.valueOf(CreatePost.customExpiryTime));
        }

        dataMap.put("DiscountPersent", discountPercent);

        // The key goes under "KEY" without encryption.
        dataMap.put("KEY", ApiKeys.key);


        dataMap.put("Time", sendTime);

        return dataMap;
    }

}
