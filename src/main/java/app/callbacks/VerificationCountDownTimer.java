/*
 * Drives a countdown that ticks once per second in one of two modes. Mode 0 updates an
 * email-verification screen's timer and reveals its resend button at the end. Mode 1 just runs a
 * callback when time is up.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.norritia.offerlagbe.EmailVerification;


public final class VerificationCountDownTimer extends CountDownTimer {
    /**
     * Holds an EmailVerification in mode 0 or a Runnable in mode 1; each callback casts it
     * according to mode.
     */
    public final Object target;
    public final int mode;

    public VerificationCountDownTimer(EmailVerification verification, long timeoutMillis) {
        super(timeoutMillis, 1000L);
        this.mode = 0;
        this.target = verification;
    }

    public VerificationCountDownTimer(long timeoutMillis, Runnable callback) {
        super(timeoutMillis, 1000L);
        this.mode = 1;
        this.target = callback;
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0: {
                EmailVerification verification = (EmailVerification) this.target;
                // The activity's finishing state is checked so its button is not touched once the
                // screen is closing.
                if (!verification.isFinishing()) {
                    verification.resendBtn.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                ((Runnable) this.target).run();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                EmailVerification verification = (EmailVerification) this.target;
                // Storing the remaining time lets the screen know how much of the countdown is
                // left.
                verification.remainingMillis = millisUntilFinished;
                // Example: 125400 ms gives 125 s, which is 2 minutes and 5 seconds, displayed as
                // "02:05".
                int totalSeconds = (int) (millisUntilFinished / 1000L);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                verification.minuteView.setText(String.format("%02d:%02d", minutes, seconds));
                return;
            }
            // Mode 1 ignores ticks and acts only in onFinish.
            default:
        }
    }
}
