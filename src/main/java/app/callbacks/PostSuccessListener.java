/*
 * After a create-post request succeeds, hides the activity's progress bar and shows a dialog built
 * from the sucess_create_post layout with a localized success message. The dialog is not
 * cancelable, so back presses and outside touches leave it open. Its OK button is wired to a
 * ScreenNavigationClickListener in mode 2.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import app.listeners.ScreenNavigationClickListener;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.R;

public final class PostSuccessListener implements Response.Listener<String> {

    public final CreatePost activity;

    public PostSuccessListener(CreatePost activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressBar.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout is inflated with no parent because the dialog, not a view group, hosts it.
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.sucess_create_post, null);

        MaterialButton okButton = layoutView.findViewById(R.id.OkBtn);
        TextView successText = layoutView.findViewById(R.id.SucessTxt);
        successText.setText(activity.getString(R.string.Successfully_Published));
        // The navigation listener receives this object rather than the activity. It can still
        // reach the activity through the public activity field.
        okButton.setOnClickListener(new ScreenNavigationClickListener(2, this));

        builder.setCancelable(false);
        builder.setView(layoutView);
        // getWindow is used after create(), when the dialog already has a window, and before
        // show().
        Dialog dialog = builder.create();

        // A transparent window lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
