package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.SignUpActivity;
import com.norritia.offerlagbe.UserSignUp;
import com.norritia.offerlagbe.ServerUrl;

import security.ApiKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds sign-up params either from Intent extras or from static pending fields. Which source is
 * used is decided by UserSignUp.pendingEmail.
 */
public final class SignUpRequest extends StringRequest {
    public final EmailVerification activity;

    public SignUpRequest(EmailVerification activity, EmailVerifyResponseListener emailVerifyResponseListener, AccountCreateErrorListener emailVerificationErrorListener) {
        super(Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/sava_data.php"), emailVerifyResponseListener, emailVerificationErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        String username = this.activity.getIntent().getStringExtra("USERNAME");
        String email = this.activity.getIntent().getStringExtra("email");
        String mobile = this.activity.getIntent().getStringExtra("MOBILE");
        String name = this.activity.getIntent().getStringExtra("NAME");
        String location = this.activity.getIntent().getStringExtra("LOCATION");
        String password = this.activity.getIntent().getStringExtra("PASSWORD");
        HashMap hashMap = new HashMap();
        try {
            // An empty pendingEmail selects the Intent form. pendingEmail must not be null, or this
            // throws.
            if (UserSignUp.pendingEmail.isEmpty()) {
                hashMap.put("username", ApiKeys.encrypt(username));
                hashMap.put("email", ApiKeys.encrypt(email));
                hashMap.put("password", ApiKeys.encrypt(password));
                // "image" is filled from SignUpActivity.pendingImage, encrypted.
                hashMap.put("image", ApiKeys.encrypt(SignUpActivity.pendingImage));
            } else if (!UserSignUp.pendingEmail.isEmpty()) {
                // User_Email takes pendingEmail and User_Name takes pendingName, which is sent
                // unencrypted. Values are trimmed before encryption.
                hashMap.put("User_Email", ApiKeys.encrypt(UserSignUp.pendingEmail.trim()));
                hashMap.put("User_Name", UserSignUp.pendingName);
                hashMap.put("User_Password", ApiKeys.encrypt(UserSignUp.pendingPassword.trim()));
            }
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        // mobile, name and location are sent unencrypted and only in the Intent form. This
        // endpoint expects "KEY" in upper case.
        if (UserSignUp.pendingEmail.isEmpty()) {
            hashMap.put("mobile", mobile);
            hashMap.put("name", name);
            hashMap.put("location", location);
            hashMap.put("KEY", ApiKeys.key);
            return hashMap;
        }
        hashMap.put("KEY", ApiKeys.key);
        return hashMap;
    }
}
