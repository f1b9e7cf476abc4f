package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norritia.offerlagbe.SignUpActivity;

/**
 * Result of the seller sign-up photo picker: the picked image is shown in the profile photo. A
 * closed picker returns no data and leaves the photo as it was.
 */
public final class SignUpPhotoResultCallback implements ActivityResultCallback<ActivityResult> {

    public final SignUpActivity activity;

    public SignUpPhotoResultCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getData() != null && result.getData().getData() != null) {
            activity.profileImage.setImageURI(result.getData().getData());
        }
    }
}
