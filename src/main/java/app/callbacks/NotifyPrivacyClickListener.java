/*
 * Handles two profile clicks, chosen by actionType. Mode 0 sends a notify request for the shop.
 * Any other mode opens a dialog for choosing the privacy. In mode 0 the constructor's targetId is
 * passed on as the shop name and currentPrivacy as the shop image.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;

public final class NotifyPrivacyClickListener
        implements View.OnClickListener {

    public final int actionType;
    public final ProfileFragment fragment;
    public final String targetId;
    public final String currentPrivacy;

    public NotifyPrivacyClickListener(
            ProfileFragment fragment,
            String targetId,
            String currentPrivacy,
            int actionType
    ) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.targetId = targetId;
        this.currentPrivacy = currentPrivacy;
    }

    @Override
    public final void onClick(View v) {

        switch (actionType) {

            case 0:
                // In this mode currentPrivacy carries the shop image, not a privacy value.
                sendNotify(fragment, targetId, currentPrivacy);
                break;

            default:
                showPrivacyDialog(fragment, targetId, currentPrivacy);
                break;
        }
    }

    /**
     * Shows the loading indicator before the request. The user image stays empty when userProfile is
     * null.
     */
    private static void sendNotify(ProfileFragment fragment,String shopName,String shopImage) {
        fragment.notifiedButtonLoading.setVisibility(View.VISIBLE);

        String userImage="";

        if (DeshBord.userProfile!=null){userImage= DeshBord.userProfile.imageUrl; }

        RequestQueue queue = AppQueue.of(fragment.getContext());

        // The request takes the arguments as userEmail, shopImage, userImage, shopName, in a
        // different order from this method's parameters. NotifyResponseListener handles the reply.
        NotifyOperationRequest request = new NotifyOperationRequest(new NotifyResponseListener(fragment),new ErrorToastListener(fragment),fragment.userEmail,shopImage,userImage,shopName);
        queue.add(request);
    }
    private static void showPrivacyDialog(ProfileFragment fragment,String targetId,String currentPrivacy) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        View dialogView = inflater.inflate(R.layout.privacy_layout, null);
        builder.setView(dialogView);

        RadioButton radioPublic =
                (RadioButton) dialogView.findViewById(R.id.Public);
        RadioButton radioNotify =
                (RadioButton) dialogView.findViewById(R.id.Notifiers);
        RadioButton radioMe =
                (RadioButton) dialogView.findViewById(R.id.OnlyMe);

        // Checked by substring, with "Public" first. Example: "Notifies only" checks the notifiers
        // option, while "OnlyMe" or any text without either word checks Only Me.
        if (currentPrivacy.contains("Public")) {
            radioPublic.setChecked(true);

        } else if (currentPrivacy.contains("Notifies")) {
            radioNotify.setChecked(true);

        } else {
            radioMe.setChecked(true);
        }

        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.genderRadioGroup);

        // Not cancelable, so only Cancel or Save can close the dialog.
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel",
                new DismissDialogListener());

        // Save passes the radio group, the dialog view and targetId to RadioOptionClickListener,
        // which reads the chosen option from them.
        builder.setPositiveButton("Save",
                new RadioOptionClickListener(
                        fragment,radioGroup,dialogView,targetId));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
