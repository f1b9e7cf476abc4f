/*
 * Runs an email entry screen. verifyBtn and backBtn share ForgotEmailClickListener, told apart by
 * mode 0 and 1, and each listener is given this activity. The field's end icon starts hidden and
 * is then bound to the field by InputHelper.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.ForgotEmailClickListener;

import helpers.InputHelper;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotEmailPick extends AppCompatActivity {
    public TextInputEditText emailInput;
    public Button verifyBtn;
    public TextInputLayout emailLayout;
    public ProgressBar progressBar;
    public LinearLayout backBtn;
    /**
     * Static, so a value stored here outlives this screen instance and is shared with any code
     * that reads it.
     */
    public static String selectedEmail = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_forgot_email_pick);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        backBtn = findViewById(R.id.BackBtn);
        emailLayout = findViewById(R.id.EmailInputlay);
        emailInput = findViewById(R.id.EmailIn);
        verifyBtn = findViewById(R.id.VerifyBtn);
        progressBar = findViewById(R.id.ProBar);

        MainActivity.setAppLanguage(this);
        emailLayout.setEndIconVisible(false);

        // A failure while binding the icon is rethrown unchecked, so the screen does not finish
        // opening.
        try {
            InputHelper.bindEndIcon(emailInput, emailLayout);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Mode 0 marks the verify button and mode 1 the back button within the shared listener.
        verifyBtn.setOnClickListener(new ForgotEmailClickListener(this, 0));
        backBtn.setOnClickListener(new ForgotEmailClickListener(this, 1));

    }

}
