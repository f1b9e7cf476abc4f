/*
 * Handles an image-save reply. Only the exact profile or cover success string counts as success:
 * both upload animations are hidden and a custom non-cancelable dialog shows the reply text. Its
 * OK button gets a MultiActionClickListener built with action 10, this listener and the dialog.
 * Any other reply hides the animations and shows a Failed toast.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import android.widget.Toast;
import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.R;

public final class ImageSaveResponseListener implements Response.Listener<String> {

    public final ProfileFragment fragment;

    public ImageSaveResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Exact equality, so a success string with extra whitespace or text takes the Failed
        // branch.
        if (response.equals("Profile Image Save Sucess!!") || response.equals("Cover Image Save Sucess!!")) {
            fragment.profileUploadingAnimation.setVisibility(View.GONE);
            fragment.coverUploadingAnimation.setVisibility(View.GONE);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getContext());
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
            View dialogView = layoutInflater.inflate(R.layout.sucess_create_post, null);
            MaterialButton closeBtn = dialogView.findViewById(R.id.OkBtn);
            TextView textView = dialogView.findViewById(R.id.SucessTxt);
            textView.setText(String.valueOf(response));
            // Back presses and outside taps do not close the dialog, which leaves the OK button's
            // listener as the way out.
            alertDialog.setCancelable(false);
            alertDialog.setView(dialogView);
            AlertDialog dialog = alertDialog.create();
            // The window exists only after create(); a transparent background lets the inflated
            // layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeBtn.setOnClickListener(new MultiActionClickListener(10, this, dialog));
            dialog.show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Failed), Toast.LENGTH_LONG).show();
            fragment.profileUploadingAnimation.setVisibility(View.GONE);
            fragment.coverUploadingAnimation.setVisibility(View.GONE);
        }
    }
}
