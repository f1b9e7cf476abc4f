package app.callbacks;

import android.os.CountDownTimer;

import com.norritia.offerlagbe.EmailVerification;

import countdown.TimeoutCallback;

public final class VerificationCountDownTimer extends CountDownTimer {
    public final Object target;
    public final int mode;

    public VerificationCountDownTimer(EmailVerification verification, long timeoutMillis) {
        super(timeoutMillis, 1000L);
        this.mode = 0;
        this.target = verification;
    }

    public VerificationCountDownTimer(long timeoutMillis, TimeoutCallback callback) {
        super(timeoutMillis, 1000L);
        this.mode = 1;
        this.target = callback;
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0: {
                EmailVerification verification = (EmailVerification) this.target;
                if (!verification.isFinishing()) {
                    verification.resendButton.setVisibility(0);
                }
                return;
            }
            default:
                ((TimeoutCallback) this.target).onTimeout();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                EmailVerification verification = (EmailVerification) this.target;
                verification.remainingMillis = millisUntilFinished;
                int totalSeconds = (int) (millisUntilFinished / 1000L);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                verification.timerText.setText(String.format("%02d:%02d", minutes, seconds));
                return;
            }
            default:
        }
    }
}
