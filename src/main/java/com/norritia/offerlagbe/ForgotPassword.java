/*
 * Runs the password reset screen. Its reset button is handled by ScreenActionClickListener in mode
 * 5, and the static resetPassword queues the reset request from any Context. resetPassword takes
 * oldPassword before password but hands them to ForgotPasswordRequest as email, password,
 * oldPassword, so callers must follow the method's own parameter order.
 */
package com.norritia.offerlagbe;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.ForgotPasswordRequest;
import app.callbacks.PasswordChangeResponseListener;
import app.callbacks.ToastErrorListener;
import app.listeners.ScreenActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotPassword extends AppCompatActivity {

    public static final int unusedCode = 0;
    /**
     * The new password and its repeat entry.
     */
    public TextInputEditText newPasswordInput, rePasswordInput;
    public Button resetBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_forgot_password);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        newPasswordInput = findViewById(R.id.newPassword);
        rePasswordInput = findViewById(R.id.rePassword);
        resetBtn = findViewById(R.id.ResetBtn);
        MainActivity.setAppLanguage(this);
        resetBtn.setOnClickListener(new ScreenActionClickListener(5, this));

    }

    // ---------------------Functions ----------------------------

    public static void resetPassword(Context context, String email, String oldPassword, String password) {
        // Replies and errors are reported through the given context.
        AppQueue.of(context).add(new ForgotPasswordRequest(new PasswordChangeResponseListener(context), new ToastErrorListener(context), email, password, oldPassword));
    }
}
