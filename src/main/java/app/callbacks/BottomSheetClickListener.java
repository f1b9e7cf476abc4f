/*
 * Handles clicks for two unrelated dialogs, chosen by mode. Mode 0 builds and shows a bottom sheet
 * with a shop's name, type and picture, and a Visit button. Any other mode checks a
 * change-password form, sends the reset and closes the form's dialog. The four fields are untyped,
 * and each branch casts them, so the constructor arguments must match the mode.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.ForgotPassword;
import com.norritia.offerlagbe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetClickListener implements View.OnClickListener{
    /**
     * Typed only as Object. A value of the wrong type fails with a ClassCastException at click
     * time, not at construction.
     */
    public final Object firstField;
    public final Object secondField;
    public final Object thirdField;
    public final Object fourthField;

    public final Object source;

    public final int mode;

    public BottomSheetClickListener(Object source,Object firstField,Object secondField,Object thirdField,Object fourthField,int mode){
        this.mode = mode;
        this.source = source;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
    }
    @Override
    public final void onClick(View v) {

        // Mode 0: source is a PostFeedAdapter and the fields are shop name, shop type, image URL
        // and email. Any other mode: a SettingsClickListener source, three password inputs
        // and the fourth is the dialog.
        switch (mode){
            case 0:
                final PostFeedAdapter postFeedAdapter = (PostFeedAdapter) source;
                // Each click creates a new sheet and inflates a new view; nothing is reused
                // between clicks.
                BottomSheetDialog sheet =  new BottomSheetDialog(postFeedAdapter.host.getContext());

                View dialogView = LayoutInflater.from(postFeedAdapter.host.getContext())
                        .inflate(R.layout.user_guest_profile, null);

                TextView Shopname = (TextView) dialogView.findViewById(R.id.Shopname);
                TextView descriptionView = (TextView) dialogView.findViewById(R.id.descriptionView);
                MaterialButton VisitBtn = (MaterialButton) dialogView.findViewById(R.id.VisitBtn);
                CircleImageView ProfileImage = (CircleImageView) dialogView.findViewById(R.id.ProfileImage);

                String the_shopName = (String) firstField;
                String the_shopType = (String) secondField;
                final String the_shopProfile = (String) thirdField;
                final String the_email = (String) fourthField;
                Shopname.setText(the_shopName);
                descriptionView.setText(the_shopType);

                // Picasso loads the picture in the background; offer_logo shows while it loads and
                // if loading fails.
                RequestCreator imageRequest = Picasso.get().load(the_shopProfile);
                imageRequest.placeholder(R.drawable.offer_logo);
                imageRequest.error(R.drawable.offer_logo);
                imageRequest.into(ProfileImage);


                // Mode 2 of MultiClickListener receives this listener and the shop's email, name
                // and picture URL.
                VisitBtn.setOnClickListener(new MultiClickListener(this,the_email,the_shopName,the_shopProfile,2));

                sheet.setContentView(dialogView);
                sheet.show();
                break;

            default:
                SettingsClickListener listenerHost = (SettingsClickListener) source;
                // The owner fragment supplies the error strings and the context for the reset.
                SettingsFragment fragment = listenerHost.owner;

                TextInputEditText oldpass = (TextInputEditText) firstField;
                String old_pass = oldpass.getText().toString();
                TextInputEditText newpass = (TextInputEditText) secondField;
                String new_pass = newpass.getText().toString();
                TextInputEditText renewpass = (TextInputEditText) thirdField;
                String re_new_pass = renewpass.getText().toString();


                // The checks run in order and stop at the first problem, so one click marks at
                // most one field. For example, an empty old password and mismatched new ones mark
                // only the old field.
                if(old_pass.trim().isEmpty()){
                    oldpass.setError(fragment.getString(R.string.Please_enter_old_pass));
                }
                else if(new_pass.trim().isEmpty()){
                    newpass.setError(fragment.getString(R.string.Please_enter_pass));
                }
                else if(re_new_pass.trim().isEmpty()){
                    renewpass.setError(fragment.getString(R.string.Please_enter_re_password));
                }
                else if(!new_pass.trim().equals(re_new_pass.trim())){
                    renewpass.setError(fragment.getString(R.string.Password_not_match));
                }
                else{

                    // Without userProfile nothing is sent and the dialog stays open.
                    if (DeshBord.userProfile != null) {

                        // The email is kept in the static SettingsFragment.lastEmail, which other
                        // code can read.
                        SettingsFragment.lastEmail = DeshBord.userProfile.email;

                        //request for password reset

                        ForgotPassword.resetPassword(fragment.getContext(), SettingsFragment.lastEmail,
                                old_pass, re_new_pass);

                        BottomSheetDialog passDialog = (BottomSheetDialog) fourthField;
                        // The dialog closes right after the request is issued; the outcome of the
                        // reset is not awaited here.
                        passDialog.dismiss();
                    }

                }
        }

    }
}
