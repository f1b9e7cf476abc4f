/*
 * Runs the email verification code screen. It starts a three-minute countdown through
 * VerificationCountDownTimer, lets ResendOrRemoveClickListener in mode 0 resend using the name and
 * email from the intent, and passes verification to ScreenActionClickListener in mode 4. The timer
 * is created here and cancelled in onDestroy.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.ResendOrRemoveClickListener;
import app.callbacks.VerificationCountDownTimer;
import app.listeners.ScreenActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class EmailVerification extends AppCompatActivity {
    public TextInputEditText codeInput;
    public TextView resendBtn, minuteView;
    public Button verifyBtn;
    public CountDownTimer countDownTimer;
    public ProgressBar verifyProgress, emailProgress;
    /**
     * 180000 ms = 3 × 60 × 1000.
     */
    public long timeoutMillis = 180000; // 3 মিনিট
    public long remainingMillis;
    public static String pendingEmail = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_email_verification);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        codeInput = findViewById(R.id.InputCode);
        verifyBtn = findViewById(R.id.VerifyBtn);
        verifyProgress = findViewById(R.id.VerifyPro);
        TextView emailView = findViewById(R.id.EmailNamTX);
        emailProgress = findViewById(R.id.EmailVerifyPro);
        minuteView = findViewById(R.id.miniteView);
        resendBtn = findViewById(R.id.ResendBtn);
        // Either extra is null if the sender left it out; both go to the resend listener as they
        // are.
        String email = getIntent().getStringExtra("email");
        String name = getIntent().getStringExtra("NAME");

        // On a fresh instance the field is still null, so a cancel happens only if a timer was
        // already set.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Reset to the full three minutes before each start, whatever value the field held before.
        timeoutMillis = 180000;
        countDownTimer = new VerificationCountDownTimer(this, timeoutMillis).start();
        MainActivity.setAppLanguage(this);
        resendBtn.setOnClickListener(new ResendOrRemoveClickListener(this, name, email, 0));

        verifyBtn.setOnClickListener(new ScreenActionClickListener(4, this));


    }

    @Override
    public final void onDestroy() {
        // The countdown holds this screen; a left or rotated screen stops its own.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
