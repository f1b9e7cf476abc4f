/*
 * Handles the server's reply to a post deletion on the profile screen. A success reply shows a
 * transparent, cancelable dialog reading "Successfully Deleted". When that dialog is dismissed, a
 * PostDeletedDismissListener runs. The other known replies, and any unknown reply, show a matching
 * toast.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.R;

public final class DeleteResponseListener implements Response.Listener {
    public final ProfileFragment fragment;
    /**
     * Bottom sheet the delete was started from, kept so that dismiss handling can reach it through
     * this listener.
     */
    public final BottomSheetDialog sheet;
    public DeleteResponseListener(ProfileFragment fragment, BottomSheetDialog sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String response = (String) obj;
        ProfileFragment profileFragment = this.fragment;
        // Matching uses contains, so a reply with extra text around the phrase still counts.
        // Success is tested first.
        if (response.contains("Delete Sucess")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.getContext());
            // The success layout is reused from the create-post flow. Only its text is changed and
            // its OK button is hidden.
            View inflate = LayoutInflater.from(profileFragment.getContext()).inflate(R.layout.sucess_create_post, null);
            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.OkBtn);
            TextView textView = (TextView) inflate.findViewById(R.id.SucessTxt);
            textView.setText("Successfully Deleted");
            materialButton.setVisibility(View.GONE);
            // With the OK button hidden, the dialog can only be closed by back or an outside tap,
            // and that close triggers the dismiss listener.
            builder.setCancelable(true);
            builder.setView(inflate);
            Dialog create = builder.create();
            // The window background is made transparent so that only the inflated layout's own
            // background shows.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dismiss-listener mode 2 receives this listener, giving it access to both the
            // fragment and the sheet.
            create.setOnDismissListener(new PostDeletedDismissListener(2, this));
            create.show();
            return;
        }
        if (response.contains("Delete Failed")) {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Delete_failed), Toast.LENGTH_LONG).show();
        } else if (response.contains("Post not found")) {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Post_not_found), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.Server_connection_failed), Toast.LENGTH_LONG).show();
        }
    }
}
