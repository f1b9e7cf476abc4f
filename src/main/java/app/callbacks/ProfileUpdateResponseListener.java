/*
 * Interprets the EditProfile update reply as plain text, and always hides the progress bar first.
 * A reply containing Wrong Password is shown in the screen's error text. A reply containing Update
 * Sucess!! opens a success dialog whose OK button is wired through ScreenNavigationClickListener
 * with this listener.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.EditProfile;
import com.norritia.offerlagbe.R;
import app.listeners.ScreenNavigationClickListener;

public final class ProfileUpdateResponseListener implements Response.Listener<String> {
    public final EditProfile host;

    public ProfileUpdateResponseListener(EditProfile host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        host.progressBar.setVisibility(View.GONE);
        // The two checks are independent ifs, so a reply that matches neither leaves the screen
        // with only the spinner hidden.
        if (response.contains("Wrong Password")) {
            host.errorText.setText(response);
            host.errorText.setVisibility(View.VISIBLE);
        }
        if (response.contains("Update Sucess!!")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host);
            View dialogView = LayoutInflater.from(host).inflate(R.layout.sucess_create_post, null);
            MaterialButton okBtn = dialogView.findViewById(R.id.OkBtn);
            ((TextView) dialogView.findViewById(R.id.SucessTxt)).setText(host.getString(R.string.Successfully_updated));
            okBtn.setOnClickListener(new ScreenNavigationClickListener(3, this));
            // Because the dialog is not cancelable, back presses and taps outside it do not close
            // it.
            builder.setCancelable(false);
            builder.setView(dialogView);
            AlertDialog successDialog = builder.create();
            successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            successDialog.show();
        }
    }
}
