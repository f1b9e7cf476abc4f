/*
 * Runs the login screen. On each creation it binds the views into public fields, applies the saved
 * language and shows a guest-account dialog. It then hides the email field's end icon, hands the
 * field to InputHelper, and gives the Forgot password, Login and Sign up buttons a
 * LoginClickListener with codes 0, 1 and 2. Each listener receives the activity itself.
 */
package com.norritia.offerlagbe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.callbacks.BaseActivity;
import app.callbacks.LoginClickListener;
import app.listeners.ScreenNavigationClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewCompat;

import app.motion.SwitchCallback;

import helpers.InputHelper;

//Login Page
public class Login_page extends BaseActivity {

    //List Of all view Item
    public TextView signUpButton, wrongPassText, forgotPassButton, contactUsText;
    public MaterialButton loginButton;
    public TextInputEditText emailInput, passwordInput;
    public static final int DEFAULT_MODE = 0;
    public LottieAnimationView loginProgress;
    public TextInputLayout emailLayout;


    /**
     * Suppresses the WrongThread and SetTextI18n lint checks for the whole method only.
     */
    @SuppressLint({"WrongThread", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login_page);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SwitchCallback(14));

        //All view Item Get from Activity
        signUpButton = findViewById(R.id.SignUpBtn);
        loginButton = findViewById(R.id.LoginBtn);
        emailInput = findViewById(R.id.LogEmailInput);
        passwordInput = findViewById(R.id.LogPassInput);
        wrongPassText = findViewById(R.id.WrongPass);
        loginProgress = findViewById(R.id.LoginPro);
        forgotPassButton = findViewById(R.id.ForgotPassBtn);
        emailLayout = findViewById(R.id.email_lay);
        contactUsText = findViewById(R.id.Contect_Us);

        // Reads the stored "My_Lang" choice through MainActivity.setAppLanguage. It runs after the
        // views are looked up and before the dialog is built.
        MainActivity.setAppLanguage(Login_page.this);

        //Guest account popup
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with no parent. Its root layout params are therefore not resolved
        // here, and the dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.guest_ac_popup, null);

        TextView cancelButton  = dialogView.findViewById(R.id.Cancelbtn);
        TextView continueButton = dialogView.findViewById(R.id.Continuebtn);

        builder.setView(dialogView);
        // With cancelable off, Back and outside touches do not close the dialog. Only the Cancel
        // button's dismiss, or whatever the Continue listener does, leaves it.
        builder.setCancelable(false);

        // The dialog must exist before the Cancel lambda below, because the lambda captures this
        // local to dismiss it.
        Dialog dialog = builder.create();

        // Cancel Button
        cancelButton.setOnClickListener(view -> dialog.dismiss());

        //Continue Button
        continueButton.setOnClickListener(new ScreenNavigationClickListener(7, Login_page.this));

        // The dialog is shown on every onCreate, including when the activity is recreated.
        dialog.show();


        // --- Hide the end icon of the email field ---

        emailLayout.setEndIconVisible(false);

        // The end icon starts hidden. bindEndIcon gets both the input and its layout, so it can
        // control that icon.
        try {
            //Check Entry Email check that email is Okay or Not
            InputHelper.bindEndIcon(emailInput, emailLayout);
        } catch (Exception e) {
            // Any failure in bindEndIcon is rethrown unchecked. onCreate then stops and the button
            // listeners below are never set.
            throw new RuntimeException(e);
        }

        // Forgot Password Button Action
        forgotPassButton.setOnClickListener(new LoginClickListener(Login_page.this,0));

        //Login Button Action
        loginButton.setOnClickListener(new LoginClickListener(Login_page.this,1));

        //SigUp Button Action
        signUpButton.setOnClickListener(new LoginClickListener(Login_page.this,2));

    }

}
