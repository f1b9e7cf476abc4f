/*
 * Seller-style account sign-up screen with profile photo, contact and location fields and policy
 * links. onCreate finds every view, hides the optional container and the field end icons, and
 * attaches InputHelper watchers to the text inputs. It then routes the seller toggle, login link
 * and create button through SignUpClickListener using codes 0, 1 and 2. The photo picker result
 * goes to SignUpPhotoResultCallback through a launcher registered during onCreate. pendingEmail
 * and pendingImage are static, so they are shared with any other code in the app, and
 * onBackPressed closes the policy WebView before it leaves the screen.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.PolicyClickListener;
import app.callbacks.SignUpClickListener;
import app.listeners.MultiClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.InputHelper;

import results.SignUpPhotoResultCallback;

public class SignUpActivity extends AppCompatActivity {

    public TextView loginLink,privacyPolicyLink, termsLink;
    public CircleImageView profileImage;
    public ImageView editImageButton;
    public Button createAccountButton;
    public ProgressBar createProgressBar;
    public LinearLayout container,sellerSelectLayout,mainContent;
    public TextInputLayout emailLayout, usernameLayout, whatsappLayout, fullNameLayout, locationLayout;
    public TextInputEditText usernameInput, emailInput, passwordInput, rePasswordInput, mobileInput, fullNameInput, locationInput;


    public CheckBox agreeCheckBox;
    public WebView webView;
    public ProgressBar privacyProgressBar;

    /**
     * These static values start empty and outlive any single instance of this activity, so a new
     * sign-up screen sees whatever was last stored.
     */
    public static String pendingEmail = "";
    public static String pendingImage = "";


    @Override
    public final void onBackPressed(){
        // While the policy WebView is showing, back restores the form and hides the policy
        // progress bar instead of closing the activity. A second back press then leaves normally.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
            privacyProgressBar.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sign_up);


        // all activity id

        loginLink = findViewById(R.id.LoginBtnPg);
        createAccountButton = findViewById(R.id.CreateAc);
        createProgressBar = findViewById(R.id.CreatePro);
        emailLayout = findViewById(R.id.Emaillay);
        privacyPolicyLink = findViewById(R.id.privacy_policy);
        termsLink = findViewById(R.id.TramsCondition);
        container = findViewById(R.id.Container);

        sellerSelectLayout = findViewById(R.id.SellerSelect);
        usernameLayout = findViewById(R.id.UsernameField);
        whatsappLayout = findViewById(R.id.WhatsupNumberField);
        fullNameLayout = findViewById(R.id.FullNameLay);
        locationLayout = findViewById(R.id.LocatinLay);

        webView = findViewById(R.id.webView);
        mainContent = findViewById(R.id.MainContent);

        privacyProgressBar = findViewById(R.id.ProBarPrivacy);

        usernameInput = findViewById(R.id.UsernameInput);
        emailInput = findViewById(R.id.EmailInput);
        passwordInput = findViewById(R.id.PasswordInput);
        rePasswordInput = findViewById(R.id.RePasswordInput);
        mobileInput = findViewById(R.id.MobileNumInput);
        fullNameInput = findViewById(R.id.FullNameInput);
        locationInput = findViewById(R.id.LocationInput);


        editImageButton = findViewById(R.id.EditImg);
        profileImage = findViewById(R.id.ProfileImg);
        agreeCheckBox = findViewById(R.id.AgreeConditionCheck);

        MainActivity.setAppLanguage(this);

        // All five end icons start hidden; the watchers bound below are attached to the same input
        // and layout pairs.
        usernameLayout.setEndIconVisible(false);
        whatsappLayout.setEndIconVisible(false);
        fullNameLayout.setEndIconVisible(false);
        emailLayout.setEndIconVisible(false);
        locationLayout.setEndIconVisible(false);

        // ------------------------ attach input watchers --------------------------

        try {
            InputHelper.bindEndIcon(usernameInput,usernameLayout);
            InputHelper.bindEndIcon(mobileInput,whatsappLayout);
            InputHelper.bindEndIcon(fullNameInput,fullNameLayout);
            InputHelper.bindEndIcon(emailInput,emailLayout);
            InputHelper.bindEndIcon(locationInput,locationLayout);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //---------------------------------- term and condition -------------------------------
        // Set click listener for the Terms & Conditions TextView
        termsLink.setOnClickListener(new PolicyClickListener(SignUpActivity.this, 0));
        privacyPolicyLink.setOnClickListener(new PolicyClickListener(SignUpActivity.this, 1));

        // ------------------------------- Hide container ----------------------------------------
        container.setVisibility(View.GONE);
        sellerSelectLayout.setOnClickListener(new SignUpClickListener(SignUpActivity.this,0 ));


        // ------------------------------ result launcher for the edit image button -----------------

        ActivityResultLauncher pickVisualMediaActivity =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignUpPhotoResultCallback(SignUpActivity.this));

        editImageButton.setOnClickListener(new MultiClickListener(6, SignUpActivity.this, pickVisualMediaActivity));

        // go back to login page
        loginLink.setOnClickListener(new SignUpClickListener(SignUpActivity.this,1 ));


        // ---------------------------------- send all data to sever after user create his account ---------

        createAccountButton.setOnClickListener(new SignUpClickListener(SignUpActivity.this,2 ));

    }
}
