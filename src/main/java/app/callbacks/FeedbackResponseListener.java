/*
 * Handles the server's reply to a feedback submission made from a SettingsFragment bottom sheet.
 * An exact success reply sends a confirmation push through MyFirebaseMessagingService and shows a
 * success dialog. Dismissing that dialog also closes the sheet. Any other reply shows only a
 * Failed toast and leaves the sheet open.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.MyFirebaseMessagingService;
import com.norritia.offerlagbe.R;

public final class FeedbackResponseListener implements Response.Listener {
    public final SettingsFragment fragment;

    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public FeedbackResponseListener(SettingsFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.bottomSheet = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        // The match is exact and case-sensitive, so any other body, even with a trailing newline
        // or space, takes the failure branch.
        if (result.equals("Sucessfully Added")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

            // Inflate DialogLayout
            View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.sucess_create_post, null);
            MaterialButton okBtn = dialogView.findViewById(R.id.OkBtn);
            TextView sucessTxt = dialogView.findViewById(R.id.SucessTxt);

            // get fcm token
            SharedPreferences prefs = fragment.getContext().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
            // With no token saved, the notification is posted with an empty token.
            String fcmToken = prefs.getString("fcm_token", "");

            // Without userProfile the confirmation notification is skipped, but the dialog still
            // shows.
            if (DeshBord.userProfile != null) {
                // send confirmation notification
                MyFirebaseMessagingService.postRequest(fragment.getContext(), fcmToken, "Your Feadback", "Hellow " + DeshBord.userProfile.name + "\uD83D\uDC9A\n" + "We have received your feedback. Please wait, we will review it and " + "inform you as soon as possible\uD83D\uDC95");
            }

            // close the sheet when the dialog is dismissed
            builder.setOnDismissListener(dialog -> bottomSheet.dismiss());

            sucessTxt.setText(fragment.getString(R.string.Successfully_added));
            // Set the dialog layout
            builder.setView(dialogView);
            // Create AlertDialog
            Dialog alertDialogSucess;
            alertDialogSucess = builder.create();
            // getWindow is only available once create has built the dialog. The transparent
            // background lets the inflated layout's own shape show.
            alertDialogSucess.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The OK button receives both the sheet and this dialog, so its handler can act on
            // either one.
            okBtn.setOnClickListener(new MultiActionClickListener(8, bottomSheet, alertDialogSucess));
            alertDialogSucess.show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Failed), Toast.LENGTH_LONG).show();
        }

    }
}
