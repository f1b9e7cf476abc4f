/*
 * Basic user sign-up screen with email, name and password inputs and links to the privacy and
 * terms pages. onCreate finds the views and sends the two links and the sign-up button to
 * UserSignUpClickListener with codes 0, 1 and 2. openWebPage swaps the form for an in-app WebView,
 * and onBackPressed swaps it back before allowing the activity to close. pendingEmail, pendingName
 * and pendingPassword are static and so are shared beyond this instance.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.UserSignUpClickListener;

import web.WebPageClient;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class UserSignUp extends AppCompatActivity {

    public TextInputEditText emailInput, nameInput, passwordInput;
    public MaterialButton signUpButton;
    public LottieAnimationView sendCodeAnimation;

    public CheckBox agreeCheckBox;
    public TextView privacyLink, termsLink;

    public WebView webView;
    public LinearLayout mainContent;
    public ProgressBar progressBar;

    /**
     * Static fields start empty and keep their values after this activity finishes, until
     * something assigns them again.
     */
    public static String pendingEmail = "", pendingName = "", pendingPassword = "";

    @Override
    public final void onBackPressed(){
        // Back first undoes what openWebPage showed: the WebView and progress bar are hidden and
        // the form returns. Only when the WebView is already hidden does the activity close.
        if (webView.getVisibility() == View.VISIBLE){
            webView.setVisibility(View.GONE);
            mainContent.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_sign_up);

        emailInput = findViewById(R.id.input_Email);
        nameInput = findViewById(R.id.input_Name);
        passwordInput = findViewById(R.id.input_Password);
        signUpButton = findViewById(R.id.SignUpBtn);
        sendCodeAnimation = findViewById(R.id.SendCodeBtn);
        agreeCheckBox = findViewById(R.id.AgreeConditionCheck);
        privacyLink = findViewById(R.id.privacy_policy);
        termsLink = findViewById(R.id.TramsCondition);
        webView = findViewById(R.id.webView);
        mainContent = findViewById(R.id.MainContent);
        progressBar = findViewById(R.id.ProbarUser);

        MainActivity.setAppLanguage(this);

        privacyLink.setOnClickListener(new UserSignUpClickListener(this, 0));
        termsLink.setOnClickListener(new UserSignUpClickListener(this, 1));

        signUpButton.setOnClickListener(new UserSignUpClickListener(this, 2));
    }

    /**
     * The progress bar and WebView are shown and the form hidden, the reverse of what
     * onBackPressed does. JavaScript is enabled on every call, and WebPageClient receives this
     * activity with code 2.
     */
    public final void openWebPage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        mainContent.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebPageClient(2,this));
    }
}
