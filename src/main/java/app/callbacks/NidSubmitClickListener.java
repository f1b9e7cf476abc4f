/*
 * Handles the NidSubmit screen's buttons, chosen by mode. For a submission, the three images are
 * each turned into Base64 text by NidSubmit.encodeImageToBase64. If all three encode, they go out
 * in one VerifyRequest on the shared AppQueue, with response and error listeners bound to the same
 * activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.NidSubmit;
import com.norritia.offerlagbe.R;

/**
 * Mode 0 checks that all three images are present and submits them;
 * any other mode goes back.
 */
public final class NidSubmitClickListener implements View.OnClickListener {

    public final int mode;
    public final NidSubmit activity;

    public NidSubmitClickListener(NidSubmit activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // The progress bar is shown before encoding. Each missing-image branch hides it
                // again, while a submitted request leaves it showing.
                activity.progressBar.setVisibility(View.VISIBLE);
                // All three images are encoded before any check, so even a missing front image
                // costs the encoding of the other two.
                String nidFront = NidSubmit.encodeImageToBase64(activity.nidFrontImage);
                String nidBack  = NidSubmit.encodeImageToBase64(activity.nidBackImage);
                String selfie   = NidSubmit.encodeImageToBase64(activity.selfieImage);

                // The checks run front, then back, then selfie, so when several images are missing
                // only the first one is reported.
                if (nidFront == null) {
                    Toast.makeText(activity, activity.getString(R.string.Please_upload_front_image), Toast.LENGTH_LONG).show();
                    activity.progressBar.setVisibility(View.GONE);
                } else if (nidBack == null) {
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getString(R.string.Please_upload_back_image), Toast.LENGTH_LONG).show();
                } else if (selfie == null) {
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, activity.getString(R.string.Please_upload_selfie_image), Toast.LENGTH_LONG).show();
                } else {
                    AppQueue.of(activity).add(new VerifyRequest(
                            new NidSubmitResponseListener(activity),
                            new NidErrorListener(activity),
                            nidFront,
                            nidBack,
                            selfie
                    ));
                }
                break;
            }
            default: activity.onBackPressed(); break;
        }
    }
}
