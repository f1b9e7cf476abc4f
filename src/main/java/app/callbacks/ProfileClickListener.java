/*
 * Click handler for the GuestProfile screen, with the action chosen by mode. Mode 0 checks and
 * submits a review for the shop in GuestProfile.clickedEmail. Mode 1 toggles the AddingProcess
 * panel. Any other mode acts as the back button.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import android.widget.Toast;
import com.norritia.offerlagbe.GuestProfile;
import com.norritia.offerlagbe.R;

public final class ProfileClickListener implements View.OnClickListener{

    public final int mode;
    public final GuestProfile profile;
    public ProfileClickListener(GuestProfile guestProfile, int mode){
        this.mode = mode;
        this.profile = guestProfile;
    }


    @Override
    public final void onClick(View v) {

        switch (mode){

            case 0:

                // The spinner shows first. Each rejected path below hides it again, so it never
                // stays up after a failed check.
                profile.ReviewSendPro.setVisibility(View.VISIBLE);

                float rating = profile.ratingBar.getRating();
                String body = profile.reviewInput.getText().toString();

                // A rating bar nobody has touched reports 0, which counts as no rating.
                if(rating<=0){
                    profile.ReviewSendPro.setVisibility(View.GONE);
                    Toast.makeText(profile, profile.getString(R.string.Please_select_rating), Toast.LENGTH_LONG).show();
                    return;
                }

                // The text is not trimmed, so a review of only spaces passes this check.
                if(body.isEmpty()){
                    profile.ReviewSendPro.setVisibility(View.GONE);
                    profile.reviewInput.setError(profile.getString(R.string.Please_write_something));
                    return;
                }

                // The static clickedEmail names the shop being reviewed; when it is empty the
                // click ends silently.
                if(!GuestProfile.clickedEmail.isEmpty()){

                    // The rating goes as text, e.g. 4.5f becomes "4.5".
                    String ratingStr = String.valueOf(rating);
                    String targetEmail = GuestProfile.clickedEmail;

                    RequestQueue requestQueue = AppQueue.of(profile);
                    ReviewRequest reviewRequest =new ReviewRequest(
                            new ReviewResponseListener(profile,body,ratingStr,profile.ratingBar,profile.reviewInput)
                            ,new ReviewErrorListener(profile),body,ratingStr,targetEmail);

                    // On this path ReviewSendPro is left visible after the request is queued.
                    requestQueue.add(reviewRequest);
                }
                else{
                    profile.ReviewSendPro.setVisibility(View.GONE);
                }

                break;


            case 1:
                // Each click flips the panel between shown and gone.
                if(profile.AddingProcess.getVisibility()==View.VISIBLE){
                    profile.AddingProcess.setVisibility(View.GONE);
                }
                else{
                    profile.AddingProcess.setVisibility(View.VISIBLE);
                }

                break;


            default:

                profile.onBackPressed();
        }

    }
}
