/*
 * Shows the result of a password change as an alert on the given context. Which alert appears
 * depends on which text the server reply contains.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class PasswordChangeResponseListener implements Response.Listener {
    public final Context context;
    public PasswordChangeResponseListener(Context context) {
        this.context = context;
    }
    @Override
    public void onResponse(Object obj) {
        String reply = (String)obj;
        // Checked first. This reply also asks for login, and the alert can only be left through
        // Login (DialogActionClickListener mode 3).
        if (reply.contains("Password Changed Sucessfully.")) {
            new AlertDialog.Builder(context).setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(reply + "\n" + context.getString(R.string.Please_login))
                .setPositiveButton(context.getString(R.string.Login), new DialogActionClickListener(3, this)).setCancelable(false).create().show();
        } else if (reply.contains("Password Changed Sucess!!")) {
            // This branch shows the reply unchanged with an Ok button. A null listener only
            // dismisses the dialog, and the dialog stays cancelable.
            new AlertDialog.Builder(context).setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage(reply)
                .setPositiveButton(context.getString(R.string.Ok), null).create().show();
        } else {
            // Any other reply is treated as a failure and shown with an "Error: " prefix.
            new AlertDialog.Builder(context).setIcon(R.drawable.radius)
                .setTitle("Offer Lagbe")
                .setMessage("Error: " + reply)
                .setPositiveButton(context.getString(R.string.Ok), null).create().show();
        }
    }

}
