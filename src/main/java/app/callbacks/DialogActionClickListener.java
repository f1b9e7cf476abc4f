/*
 * Runs one of several dialog-button actions, chosen by the action code fixed at construction. The
 * target field carries whatever object that action needs, and each branch casts it to a different
 * type. The code and the target must therefore be paired as each branch expects, or onClick throws
 * a ClassCastException. Any code without its own branch, including 8, falls to the default branch,
 * which expects a Context.
 */
package app.callbacks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DatabaseHelper;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ForgotPassword;
import com.norritia.offerlagbe.Login_page;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.SignUpActivity;
import com.norritia.offerlagbe.UserSignUp;
import com.norritia.offerlagbe.ViewsHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case (0) ->
            {
                // Action 0 expects a DeshBordErrorListener. finishAndRemoveTask closes the
                // dashboard and also drops its task from the recent-apps list.
                DeshBord deshBord =
                        ((app.callbacks.DeshBordErrorListener) target).deshBord;
                deshBord.finishAndRemoveTask();
            }

            case (1) -> {
                EmailVerifyResponseListener listener = (EmailVerifyResponseListener) target;
                // The reset reads the e-mail whose sign-up code was just verified, as VerifyCodeRequest sends it.
                EmailVerification.pendingEmail = UserSignUp.pendingEmail.trim().isEmpty() ? SignUpActivity.pendingEmail : UserSignUp.pendingEmail;
                listener.verification.startActivity(new Intent(listener.verification, ForgotPassword.class));
                // Finishing after the start means Back from ForgotPassword does not return to the
                // verification screen.
                listener.verification.finish();

            }
            case (2) -> {
                EmailVerification verification =
                        ((app.callbacks.SignUpCodeResponseListener) target).activity;
                // The progress view is shown before queuing, and the sign-up reply then goes to
                // EmailVerifyResponseListener or AccountCreateErrorListener.
                verification.emailProgress.setVisibility(View.VISIBLE);
                AppQueue.of(verification).add(
                        new app.callbacks.SignUpRequest(verification, new app.callbacks.EmailVerifyResponseListener(verification), new app.callbacks.AccountCreateErrorListener(verification)));
            }
            case (3) -> {
                PasswordChangeResponseListener listener = (PasswordChangeResponseListener) target;
                // The stored context must be an Activity, or the cast below throws after the login
                // screen has already been started.
                listener.context.startActivity(new Intent(listener.context, Login_page.class));
                ((Activity) listener.context).finish();
            }
            case (4) -> {
                MainActivity main = (MainActivity)
                        target;
                // The user's choice is delivered to the launcher's own result callback, not back
                // to this listener.
                main.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
            case (5) -> {
                SettingsFragment fragment = (SettingsFragment) target;
                ViewsHelper dbHelper = new ViewsHelper(fragment.requireContext());
                // Action 5 logs out. It empties the records of both local helpers, then removes
                // the two preference keys, since putString with null is treated as remove.
                dbHelper.clearAllViews();


                DatabaseHelper helper = new DatabaseHelper(fragment.getContext());
                helper.clearAllViews();

                // Get the SharedPreferences
                SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("myApp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Set the values of your keys to null
                editor.putString("email", null);
                editor.putString("SHOP_TYPE", null);

                // Apply the changes
                editor.apply();

                // Starting Login_page and then finishing the host activity leaves no logged-in
                // screen on the back stack.
                fragment.startActivity(new Intent(fragment.getContext(), Login_page.class));
                fragment.getActivity().finish();
            }
            case (6) -> {
                AtomicInteger selected = (AtomicInteger) target;
                // For a choice list, which is the tapped item's position, so the AtomicInteger
                // ends up holding the latest selection, for example 2 for the third item.
                selected.set(which);
            }
            // Action 7 does nothing, so only the dialog's own dismissal follows.
            case (7) -> {

            }
            default -> {

                Context context =
                        ((Context) target);
                // Opens a fixed help page in whatever app handles ACTION_VIEW for it.
                String url = "https://support.google.com/dfp_premium/answer/7160685#push";
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    public DialogActionClickListener(Object debugMenu, Context target) {
        // The code is set to 8, which has no case, so onClick takes the default branch with this
        // Context.
        this.action = 8;
        this.target = target;
    }

}
