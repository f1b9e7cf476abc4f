package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.UserSignUp;
import com.norritia.offerlagbe.ServerUrl;

/**
 * One listener class serves several sign-up buttons. kind picks the action: 0 opens the privacy page,
 * 1 the terms page, and any other value submits the form.
 */
public final class UserSignUpClickListener implements View.OnClickListener {
    public final UserSignUp userSignUp;
    public final int kind;

    public UserSignUpClickListener(UserSignUp userSignUp, int kind) {
        this.kind=kind;
        this.userSignUp =userSignUp;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                String privacyUrl = ServerUrl.of("https://offers-backend.example/OfferLagbe/Privacy_policy/");
                userSignUp.openWebPage(privacyUrl);
                break;
            case 1:
                String urlTerms = ServerUrl.of("https://offers-backend.example/OfferLagbe/terms/");
                userSignUp.openWebPage(urlTerms);
                break;
            default:
                // The progress animation is shown first. Each failed check below hides it again
                // before returning, so every new check must do the same.
                userSignUp.sendCodeAnimation.setVisibility(View.VISIBLE);
                String emailSend = userSignUp.emailInput.getText().toString().trim();
                String fullnameSend = userSignUp.nameInput.getText().toString().trim();
                // Email and name are trimmed but the password is not. Spaces inside a password are
                // kept, and a password of only spaces passes the empty check.
                String passwordSend = userSignUp.passwordInput.getText().toString();
                // Checks run in the order email, name, password, agreement. Only the first failing
                // one reports an error per click.
                if (emailSend.isEmpty()) {
                    userSignUp.emailInput.setError(userSignUp.getString(R.string.Please_enter_your_email));
                    userSignUp.sendCodeAnimation.setVisibility(View.GONE);
                    return;  // Stop further execution if email is empty
                }
                if (fullnameSend.isEmpty()) {
                    userSignUp.nameInput.setError(userSignUp.getString(R.string.Please_enter_full_name));
                    userSignUp.sendCodeAnimation.setVisibility(View.GONE);
                    return;  // Stop further execution if fullname is empty
                }
                if (passwordSend.isEmpty()) {
                    userSignUp.passwordInput.setError(userSignUp.getString(R.string.Please_enter_your_password));
                    userSignUp.sendCodeAnimation.setVisibility(View.GONE);
                    return;  // Stop further execution if password is empty
                }
                if (!userSignUp.agreeCheckBox.isChecked()) {  // Use isChecked() method to check if checkbox is checked
                    Toast.makeText(userSignUp, userSignUp.getString(R.string.Must_check_I_agree_box), Toast.LENGTH_LONG).show();
                    userSignUp.sendCodeAnimation.setVisibility(View.GONE);
                    return;  // Stop further execution if checkbox is not checked
                }
                // The response listener carries name, email and password on to the verification step.
                AppQueue.of(userSignUp.getApplicationContext()).add(new EmailCodeRequest(new UserSignUpResponseListener(userSignUp, fullnameSend, emailSend, passwordSend), new UserSignUpErrorListener(userSignUp), emailSend, fullnameSend));
                break;
        }
    }
}
