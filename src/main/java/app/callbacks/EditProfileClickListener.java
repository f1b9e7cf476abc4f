/*
 * Click handler for the EditProfile screen. Mode 0 checks the profile form and moves from the
 * first part to the second. Any other mode checks the password and queues a ProfileUpdateRequest.
 * The success and error listeners of that request are given the same EditProfile.
 */
package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.EditProfile;

/** Handles two EditProfile actions: mode 0 checks the form, any other mode sends the update. */
public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfile profile;
    public EditProfileClickListener(EditProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                EditProfile profile = this.profile;
                String name = profile.usernameInput.getText().toString();
                String whatsApp = profile.whatsAppInput.getText().toString();
                String shopName = profile.shopNameInput.getText().toString();
                String shopLocation = profile.locationInput.getText().toString();
                String facebook = profile.facebookInput.getText().toString();
                String instagram = profile.instagramInput.getText().toString();
                String youtube = profile.youtubeInput.getText().toString();
                String description = profile.descriptionInput.getText().toString();
                // The form counts as empty only when all eight fields are empty. For example,
                // filling just the Facebook field is enough to move on.
                boolean isFormEmpty = name.isEmpty() && whatsApp.isEmpty()
                    && shopName.isEmpty() && shopLocation.isEmpty()
                    && description.isEmpty() && facebook.isEmpty()
                    && instagram.isEmpty() && youtube.isEmpty();
                if (isFormEmpty) {
                    profile.errorText.setVisibility(View.VISIBLE);
                    profile.errorText.setText("Please, Enter the Fill");
                }
                else {
                    // The first part is hidden and the second part shown together, and any earlier
                    // error text is cleared.
                    profile.firstPart.setVisibility(View.GONE);
                    profile.secondPart.setVisibility(View.VISIBLE);
                    profile.errorText.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                EditProfile profile = this.profile;
                // The progress bar is shown before the password check. If the password is empty,
                // it is hidden again at once. Otherwise it stays visible while the request runs.
                profile.progressBar.setVisibility(View.VISIBLE);
                String password = profile.passwordInput.getText().toString();
                boolean isPasswordEmpty = password.isEmpty();
                if (isPasswordEmpty) {
                    profile.errorText.setVisibility(View.VISIBLE);
                    profile.errorText.setText("Please Enter Your Password");
                    profile.progressBar.setVisibility(View.GONE);
                } else {
                    // Fresh listeners are made for each send, and the activity itself serves as
                    // the queue's context.
                    ProfileUpdateResponseListener profileUpdateSuccessListener = new ProfileUpdateResponseListener(profile);
                    EditProfileErrorListener profileUpdateErrorListener = new EditProfileErrorListener(profile);
                    // Nothing blocks a second tap, so repeated taps send repeated updates.
                    AppQueue.of(profile).add(new ProfileUpdateRequest(profile,
                    profileUpdateSuccessListener, profileUpdateErrorListener));
                }
                break;
            }
        }
    }
}
