/*
 * Click listener that builds and shows a dialog from the suggest_post_request layout, which asks
 * for a post link and hands it to an AdsBoostClickListener on the apply button. Mood 0 sets a
 * fixed English "Apply for Top post" title, and any other value uses the localized
 * Apply_For_Suggest_Post string.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

/**
 * Opens the dialog for applying for a top post (0) or a suggested post.
 */
public final class SuggestPostClickListener implements View.OnClickListener {

    public final int mood;
    public final AdsView adsView;

    public SuggestPostClickListener(AdsView adsView, int mood) {
        this.mood = mood;
        this.adsView = adsView;
    }

    @Override
    public final void onClick(final View v) {
        switch (mood) {
            case 0:
                AlertDialog.Builder topPostDialog = new AlertDialog.Builder(adsView);
                LayoutInflater inflater1 = LayoutInflater.from(adsView);
                // With a null root, the layout root's own layout params are not applied, and the
                // dialog decides the sizing.
                View topPostDialogView = inflater1.inflate(R.layout.suggest_post_request, null);
                TextView dialogTitle = topPostDialogView.findViewById(R.id.Title_Activity);
                EditText postUrlEditText = topPostDialogView.findViewById(R.id.PostLinkIn);
                MaterialButton okButton = topPostDialogView.findViewById(R.id.ApplyBtn);
                ProgressBar topPostProgressBar = topPostDialogView.findViewById(R.id.ProBarView);

                dialogTitle.setText("Apply for Top post");
                topPostDialog.setView(topPostDialogView);
                // The dialog is created before the button listener is set, so the listener can be
                // given this exact AlertDialog instance.
                AlertDialog alertDialog = topPostDialog.create();
                // Here the progress bar is passed before the link field. The default branch passes
                // the link field first, then the progress bar.
                okButton.setOnClickListener(new AdsBoostClickListener(adsView, topPostProgressBar, postUrlEditText, alertDialog));
                alertDialog.show();
                break;
            default:
                AlertDialog.Builder dialog = new AlertDialog.Builder(adsView);
                LayoutInflater inflater = LayoutInflater.from(adsView);
                // The default branch builds the same layout as case 0, and only the title source
                // and argument order differ.
                View dialogView = inflater.inflate(R.layout.suggest_post_request, null);
                TextView title = dialogView.findViewById(R.id.Title_Activity);
                EditText postUrlIn = dialogView.findViewById(R.id.PostLinkIn);
                MaterialButton apply = dialogView.findViewById(R.id.ApplyBtn);
                ProgressBar appProgressBar = dialogView.findViewById(R.id.ProBarView);

                title.setText(adsView.getString(R.string.Apply_For_Suggest_Post));
                dialog.setView(dialogView);
                AlertDialog mAlertDialog = dialog.create();
                apply.setOnClickListener(new AdsBoostClickListener(adsView, postUrlIn, appProgressBar, mAlertDialog));
                mAlertDialog.show();
                break;
        }
    }
}
