/*
 * Handles the sign-up screen's buttons through one listener chosen by mode, acting on the
 * SignUpActivity's public views. The submit path shows the progress bar and blanks the button
 * label. It stores the profile image as Base64 in the static SignUpActivity.pendingImage. It then
 * checks fields in a fixed order and stops at the first problem. Only when every check passes does
 * it queue a SendCodeRequest, whose reply goes to SignUpResponseListener and failure to
 * SignUpErrorListener.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SignUpActivity;

import java.io.ByteArrayOutputStream;

//   mode 0 (SWITCH_TO_SELLER) — switch the form layout into seller mode.
//   mode 1 (GO_TO_LOGIN)      — navigate back to the login screen.
//   any other mode            — validate the form fields one by one, Base64-encode
//                              the profile image and fire off the send-code request.
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Any mode other than these two constants selects submission, not just one particular value.
     */
    private static final int SWITCH_TO_SELLER = 0;
    private static final int GO_TO_LOGIN = 1;

    public final int mode;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case SWITCH_TO_SELLER: {
                // This only reveals extra fields and relabels the hint and button; no flag is set,
                // so the submit path checks usernameInput whether or not this mode ran.
                activity.sellerSelectLayout.setBackgroundResource(R.drawable.selected_background);
                activity.container.setVisibility(View.VISIBLE);
                activity.usernameLayout.setVisibility(View.VISIBLE);
                activity.whatsappLayout.setVisibility(View.VISIBLE);
                activity.fullNameLayout.setHint(activity.getString(R.string.Your_shop_name));
                activity.createAccountButton.setText(activity.getString(R.string.Create_as_seller));
                break;
            }
            case GO_TO_LOGIN: {
                // The login screen starts and this activity finishes, so Back does not return to
                // the sign-up form.
                Context applicationContext = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext, Login_page.class));
                activity.finish();
                break;
            }
            default: {
                activity.createProgressBar.setVisibility(View.VISIBLE);
                // A single space blanks the label while the bar shows. The check after validation
                // restores it if a field is refused.
                activity.createAccountButton.setText(" ");

                String password = activity.passwordInput.getText().toString();
                String rePassword = activity.rePasswordInput.getText().toString();

                // The cast expects the image view to hold a BitmapDrawable; any other drawable
                // type throws ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) activity.profileImage.getDrawable()).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 50 keeps the Base64 payload small. The encoding runs before
                // validation, so pendingImage is set even when a field is rejected.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                byte[] imageBytes = stream.toByteArray();
                SignUpActivity.pendingImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                // Checks run in the order username, email, password, re-password, mobile, name,
                // location, agreement box, then password match, and only the first failure is
                // flagged. For example, an empty email and an empty mobile mark only the email.
                if (activity.usernameInput.length() <= 0) {
                    activity.usernameInput.setError(activity.getString(R.string.Please_enter_username));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.emailInput.length() <= 0) {
                    activity.emailInput.setError(activity.getString(R.string.Please_enter_your_email));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.passwordInput.length() <= 0) {
                    activity.passwordInput.setError(activity.getString(R.string.Please_enter_your_password));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.rePasswordInput.length() <= 0) {
                    activity.rePasswordInput.setError(activity.getString(R.string.Please_enter_re_password));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.mobileInput.length() <= 0) {
                    activity.mobileInput.setError(activity.getString(R.string.Please_enter_mobile_number));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.fullNameInput.length() <= 0) {
                    activity.fullNameInput.setError(activity.getString(R.string.Enter_Your_Name));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (activity.locationInput.length() <= 0) {
                    activity.locationInput.setError(activity.getString(R.string.Please_enter_location));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (!activity.agreeCheckBox.isChecked()) {
                    Toast.makeText(activity,
                            activity.getString(R.string.Must_check_I_agree_box),
                            Toast.LENGTH_LONG).show();
                    activity.createProgressBar.setVisibility(View.GONE);
                } else if (!password.equals(rePassword)) {
                    activity.rePasswordInput.setError(activity.getString(R.string.Password_not_match));
                    activity.createProgressBar.setVisibility(View.GONE);
                } else {
                    // When the request is queued, the bar stays visible and the label stays blank,
                    // so the check below leaves them for the listeners.
                    RequestQueue queue = AppQueue.of(activity.getApplicationContext());
                    SignUpResponseListener responseListener =
                            new SignUpResponseListener(activity);
                    SignUpErrorListener errorListener = new SignUpErrorListener(activity);
                    queue.add(new SendCodeRequest(activity, responseListener, errorListener));
                }
                // A refused field hid the progress bar; the blanked label comes back with it.
                if (activity.createProgressBar.getVisibility() == View.GONE) {
                    activity.createAccountButton.setText(activity.getString(R.string.Sign_up));
                }
                break;
            }
        }
    }
}
