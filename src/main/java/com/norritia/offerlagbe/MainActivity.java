/*
 * Runs the welcome screen. onCreate asks for the notification permission on API 33 and later,
 * applies the saved language, starts the entry animations and POSTs the API key to the slider
 * endpoint. The JSON response goes to SliderResponseListener. loadSliderImages only reads
 * sliderList, and nothing in this class adds to it. The static setAppLanguage and openScreen are
 * also called from other screens with their own Context.
 */
package com.norritia.offerlagbe;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.BaseActivity;
import app.callbacks.DialogActionClickListener;
import app.callbacks.IgnoreErrorListener;
import app.callbacks.SliderResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenActionClickListener;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.view.ViewCompat;

import security.ApiKeys;

import locale.LocaleHelper;

import app.motion.SwitchCallback;

import com.denzcoskun.imageslider.models.SlideModel;

import org.json.JSONObject;

// Welcome screen: image slider, notification permission prompt and Continue
public class MainActivity extends BaseActivity {

    public static final int INIT_MODE = 0;

    //List All View Element and Animation Element
    public ImageView logoImage;
    public MaterialButton continueButton;
    public Animation logoAnim, rightToLeftAnim, leftToRightAnim, bottomToTopAnim;
    public TextView headerText;
    /**
     * Raw list whose first element is read as a HashMap of "Link1" to "Link10" strings by
     * loadSliderImages.
     */
    public final ArrayList sliderList = new ArrayList<>();
    public ImageSlider imageSlider;
    public HashMap slideData;

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. The callback is empty, so the grant or denial is not
     * acted on here.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
            }
    );


    // AppLanguage Support function
    public static void setAppLanguage(Context context) {
        // Uses the private "Settings" file. When no language was ever saved, the default is the
        // empty string, which is passed to LocaleHelper unchanged.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", MODE_PRIVATE);
        String lang = sharedPreferences.getString("My_Lang", "");

        LocaleHelper.applyLocale(context, lang);
    }

    // Opens the given screen from a profile shortcut; the other arguments only label the call.
    public static void openScreen(String type, String title, Context context, TextView countView, Class<?> screen, String mode) {
        // Only context and screen are used to build the Intent. The Intent carries no extras.
        context.startActivity(new Intent(context, screen));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SwitchCallback(17));

        //All View Element are Gain from Activity
        logoImage = findViewById(R.id.logo_img);
        continueButton = findViewById(R.id.Continue);
        headerText = findViewById(R.id.HeaderTxt);
        imageSlider = findViewById(R.id.image_slider);

        //Notification permission is needed from API 33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The prompt is skipped once the permission is already granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The rationale flag is true after an earlier denial that the system still allows
                // to be asked again. In that case a dialog explains first: OK goes to
                // DialogActionClickListener code 4, and "No thanks" just closes it.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Show explanation or directly ask
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Notification Permission")
                            .setMessage(getString(R.string.Please_allow_permission))
                            .setIcon(R.drawable.attention_icon)
                            .setPositiveButton(getString(R.string.Ok), new DialogActionClickListener(4, MainActivity.this))
                            .setNegativeButton(getString(R.string.No_thanks), null)
                            .create()
                            .show();
                } else {
                    // This path covers the first request. After a permanent denial the system may
                    // show no prompt at all.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        setAppLanguage(MainActivity.this);

        //Animation is Loaded
        bottomToTopAnim = AnimationUtils.loadAnimation(this,R.anim.bottom_to_top);
        logoAnim = AnimationUtils.loadAnimation(this,R.anim.logo_anim);
        rightToLeftAnim = AnimationUtils.loadAnimation(this,R.anim.right_to_left);
        leftToRightAnim = AnimationUtils.loadAnimation(this,R.anim.left_to_eight);


        //Load Animation Starts
        logoImage.startAnimation(logoAnim);
        headerText.startAnimation(leftToRightAnim);
        continueButton.startAnimation(bottomToTopAnim);

        //Slide URL JsonObjectRequest
        JSONObject jsonBody = new JSONObject();
        // Tracks whether the body was built. If putting the key throws, the trace is printed and
        // no slider request is sent, while the rest of the screen still loads.
        boolean bodyReady = true;
        try {
            jsonBody.put("Key", ApiKeys.key);

        } catch (Exception e) {
            e.printStackTrace();
            bodyReady = false;
        }

        if (bodyReady) {
            // The response is handed to SliderResponseListener bound to this activity, and errors
            // go to IgnoreErrorListener.
            @SuppressLint("ObsoleteSdkInt") JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://api.example/slider_send.php"),jsonBody,new SliderResponseListener(this), new IgnoreErrorListener());

            RequestQueue requestQueue =AppQueue.of(this);
            requestQueue.add(jsonObjectRequest);
        }

        //Continue Button Action
        continueButton.setOnClickListener(new ScreenActionClickListener(7,MainActivity.this));
    }



    //Load Slide Image to Slider List
    public final void loadSliderImages() {

        // With an empty list nothing happens, and the slider keeps its current images.
        if (sliderList.size() > 0){
            // Only the first entry is used. All ten keys must map to non-null Strings, because
            // isEmpty and getImageUrl are called on each.
            HashMap url = (HashMap) sliderList.get(0);
            String Url_1 = (String) url.get("Link1");
            String Url_2 = (String) url.get("Link2");
            String Url_3 = (String) url.get("Link3");
            String Url_4 = (String) url.get("Link4");
            String Url_5 = (String) url.get("Link5");
            String Url_6 = (String) url.get("Link6");
            String Url_7 = (String) url.get("Link7");
            String Url_8 = (String) url.get("Link8");
            String Url_9 = (String) url.get("Link9");
            String Url_10 = (String) url.get("Link10");

            // Only Link1 to Link5 must be non-empty. Of Link6 to Link10, the empty ones are left
            // out of the slides.
            if (!Url_1.isEmpty() && !Url_2.isEmpty() && !Url_3.isEmpty() && !Url_4.isEmpty() && !Url_5.isEmpty()){

                // All ten URLs are added in order and the empty ones are removed afterwards. For
                // example, Link6 = "" with the other nine set gives 9 slides, in order Link1–5
                // then Link7–10.
                ArrayList<SlideModel> slideModels = new ArrayList<>();
                slideModels.add(new SlideModel(Url_1));
                slideModels.add(new SlideModel(Url_2));
                slideModels.add(new SlideModel(Url_3));
                slideModels.add(new SlideModel(Url_4));
                slideModels.add(new SlideModel(Url_5));
                slideModels.add(new SlideModel(Url_6));
                slideModels.add(new SlideModel(Url_7));
                slideModels.add(new SlideModel(Url_8));
                slideModels.add(new SlideModel(Url_9));
                slideModels.add(new SlideModel(Url_10));
                slideModels.removeIf(slide -> slide.getImageUrl().isEmpty());

                // Replaces whatever the slider was showing with the filtered list.
                imageSlider.setImageList(slideModels);
            }
        }

    }

}
