/*
 * Handles clicks on the settings entries, with one instance per entry and the constructor's kind
 * choosing the branch of onClick. Each branch uses the owning SettingsFragment's context, views
 * and DeshBord.userProfile to open a dialog, bottom sheet, new screen or in-fragment web page.
 * Follow-up actions go to other listeners built here with their own kind numbers, which receive
 * the views they need and this listener or the owner. Branches that show a form inflate a fresh
 * layout on every click.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.listeners.ActionClickListener;
import com.norritia.offerlagbe.ContactUsView;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EditProfile;
import com.norritia.offerlagbe.ProfileQRCode;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this shared listener handles
    public final int kind;

    public final SettingsFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Account deletion shows a dialog holding an embedded rights page, a password form and
            // two buttons.
            case 0:
                Context context = owner.getContext();
                AlertDialog.Builder alertDBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = LayoutInflater.from(owner.getContext());
                // Inflated with a null parent, so the layout root's own layout_ attributes are not
                // applied, and the dialog hosts the view through setView.
                View root2Layout = inflater.inflate(R.layout.data_deletion, null);
                WebView mWebView = (WebView) root2Layout.findViewById(R.id.mWebView);
                TextInputEditText inputPassword = (TextInputEditText) root2Layout.findViewById(R.id.InputPassword);
                MaterialButton continueBtn = (MaterialButton) root2Layout.findViewById(R.id.ContinueBtn);
                final ProgressBar accountDelPro = (ProgressBar) root2Layout.findViewById(R.id.AccountDePro);
                MaterialButton deleteBtn = (MaterialButton) root2Layout.findViewById(R.id.DeleteAccountBtn);
                final LinearLayout inputPasswordArea = (LinearLayout) root2Layout.findViewById(R.id.InputPasswordArea);
                final LinearLayout webContent = (LinearLayout) root2Layout.findViewById(R.id.WebContent);
                final TextView reportTxt = (TextView) root2Layout.findViewById(R.id.ReportView);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.setWebViewClient(new NoNavWebViewClient());
                mWebView.loadUrl(ServerUrl.of("https://backend.example/OfferLagbe/account_deletion_right.html"));
                // The continue button gets the password area and the web content block. The delete
                // button gets the fragment, progress bar, password field and report text, as
                // MultiClickListener kind 3.
                continueBtn.setOnClickListener(new MultiActionClickListener(7, inputPasswordArea, webContent));
                deleteBtn.setOnClickListener(new MultiClickListener(owner, accountDelPro, inputPassword, reportTxt, 3));
                alertDBuilder.setView(root2Layout);
                AlertDialog alertDialog = alertDBuilder.create();
                alertDialog.show();
                break;
            case 1:
                Context context2 = owner.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                // A null negative listener still closes the dialog. Only the positive button runs
                // DialogActionClickListener kind 5 with the fragment.
                builder.setTitle("Offer Lagbe").setMessage(owner.getString(R.string.Are_you_sure_logout)).setIcon(R.drawable.radius).setPositiveButton(owner.getString(R.string.Yes_logout), new DialogActionClickListener(5, owner)).setNegativeButton(owner.getString(R.string.No_Cancel), null).create().show();
                break;
            case 2:
                Context context3 = owner.getContext();
                // The QR code screen is started with no extras.
                owner.startActivity(new Intent(context3, ProfileQRCode.class));
                break;
            case 3:
                Context context4 = owner.getContext();
                Intent editIntent = new Intent(context4, EditProfile.class);
                // The editor fills its fields from these extras, under the keys it reads.
                if (DeshBord.userProfile != null) {
                    editIntent.putExtra("Description", DeshBord.userProfile.description);
                    editIntent.putExtra("Username", DeshBord.userProfile.username);
                    editIntent.putExtra("WhatsApp", DeshBord.userProfile.mobile);
                    editIntent.putExtra("ShopName", DeshBord.userProfile.name);
                    editIntent.putExtra("Location", DeshBord.userProfile.location);
                    editIntent.putExtra("Facebook", DeshBord.userProfile.facebook);
                    editIntent.putExtra("Youtube", DeshBord.userProfile.youtube);
                    editIntent.putExtra("Instragram", DeshBord.userProfile.instagram);
                }
                // When userProfile is null the editor still opens, but with no extras.
                owner.startActivity(editIntent);
                break;
            case 4:
                Context context5 = owner.getContext();
                BottomSheetDialog sheetDialog = new BottomSheetDialog(context5);
                LayoutInflater inflater2 = LayoutInflater.from(owner.getContext());
                View root2Layout2 = inflater2.inflate(R.layout.change_password, null);
                Button passChangeBtn = (Button) root2Layout2.findViewById(R.id.PassChangeBtn);
                final TextInputEditText inputOldPass = (TextInputEditText) root2Layout2.findViewById(R.id.OldPassword);
                final TextInputEditText inputNewPass = (TextInputEditText) root2Layout2.findViewById(R.id.NewPassword);
                final TextInputEditText inputReEnterPass = (TextInputEditText) root2Layout2.findViewById(R.id.Re_EnteredPassword);
                // Validation and submit of the password change are left to BottomSheetClickListener kind
                // 1, which receives all three fields and the sheet.
                BottomSheetClickListener formClickListener = new BottomSheetClickListener(this, inputOldPass, inputNewPass, inputReEnterPass, sheetDialog, 1);
                // The listener is given this object, not the fragment, together with the three
                // fields and the sheet.
                passChangeBtn.setOnClickListener(formClickListener);
                sheetDialog.setContentView(root2Layout2);
                sheetDialog.show();
                break;
            case 5:
                // The switch's checked state at click time picks the prompt. Unchecked asks to go
                // private and passes PrivacyOptionListener kind 1; checked asks to go public and
                // passes kind 0.
                if (!owner.privateSwitch.isChecked()) {
                    Context context6 = owner.getContext();
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context6);
                    builder2.setTitle("Offer Lagbe").setIcon(R.drawable.attention_icon).setMessage(owner.getString(R.string.Switch_account_private_mode_warning)).setPositiveButton(owner.getString(R.string.Private), new PrivacyOptionListener(this, 1)).setNegativeButton(owner.getString(R.string.No_Cancel), null).create().show();
                } else {
                    Context context7 = owner.getContext();
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(context7);
                    builder3.setTitle("Offer Lagbe").setIcon(R.drawable.attention_icon).setMessage(owner.getString(R.string.Are_you_sure_turn_off_private_mode)).setPositiveButton(owner.getString(R.string.Public), new PrivacyOptionListener(this, 0)).setNegativeButton(owner.getString(R.string.No_Cancel), null).create().show();
                }
                break;
            case 6:
                Context context8 = owner.getContext();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context8);
                LayoutInflater layoutFactory = LayoutInflater.from(owner.getContext());
                View postAudAlertView = layoutFactory.inflate(R.layout.post_audience, null);
                SwitchMaterial onlyMeSwitch = (SwitchMaterial) postAudAlertView.findViewById(R.id.OnlyMe_switch);
                SwitchMaterial publicSwitch = (SwitchMaterial) postAudAlertView.findViewById(R.id.public_switch);
                SwitchMaterial notifiedSwitch = (SwitchMaterial) postAudAlertView.findViewById(R.id.Notifiers_Swich);
                // Pre-checks the stored audience after trimming. Any value other than Notifiers or
                // OnlyMe checks Public. When userProfile is null, no switch starts checked.
                if (DeshBord.userProfile != null) {
                    String postVisibility = DeshBord.userProfile.privacyType;
                    if (postVisibility.trim().equals("Notifiers")) {
                        notifiedSwitch.setChecked(true);
                    } else if (postVisibility.trim().equals("OnlyMe")) {
                        onlyMeSwitch.setChecked(true);
                    } else if (postVisibility.trim().equals("Public")) {
                        publicSwitch.setChecked(true);
                    } else {
                        publicSwitch.setChecked(true);
                    }
                }
                // The reference starts empty and is shared by the three toggle listeners and the
                // dismiss listener, so whatever the toggles write is read when the dialog closes.
                // The listeners are attached after the pre-check above, so that setChecked call
                // fires none of them and the value stays empty until the user flips a switch.
                final AtomicReference<String> selectedVisibility = new AtomicReference<>("");
                // Each toggle listener gets the other two switches, with kinds 0, 1 and 2 going to
                // OnlyMe, Public and Notifiers.
                onlyMeSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(selectedVisibility, publicSwitch, notifiedSwitch, 0));
                publicSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(selectedVisibility, onlyMeSwitch, notifiedSwitch, 1));
                notifiedSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(selectedVisibility, onlyMeSwitch, publicSwitch, 2));
                dialogBuilder.setView(postAudAlertView);
                final Dialog dialog = dialogBuilder.create();
                // A dismiss listener runs on any way the dialog closes, including back or an
                // outside tap. Kind 1 receives this listener and the shared selection.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(this, selectedVisibility, 1);
                dialog.setOnDismissListener(dialogDismissListener);
                dialog.show();
                break;
            // Opens the contact screen with no extras.
            case 7:
                Context context9 = owner.getContext();
                Intent intent = new Intent(context9, ContactUsView.class);
                owner.startActivity(intent);
                break;
            case 8:
                Context context10 = owner.getContext();
                BottomSheetDialog sheetDialog2 = new BottomSheetDialog(context10);
                // Inflated from the application context, so these views take the application theme
                // rather than the activity's.
                LayoutInflater inflater3 = LayoutInflater.from(owner.getActivity().getApplicationContext());
                View root2Layout3 = inflater3.inflate(R.layout.feedback, null);
                Button sendBtn = (Button) root2Layout3.findViewById(R.id.SendFeedbackButton);
                final EditText inputReview = (EditText) root2Layout3.findViewById(R.id.reviewTxt);
                // ActionClickListener kind 6 gets this listener, the review field and the sheet,
                // and sending is left to it.
                ActionClickListener clickListener = new ActionClickListener(this, inputReview, sheetDialog2, 6);
                sendBtn.setOnClickListener(clickListener);
                sheetDialog2.setContentView(root2Layout3);
                sheetDialog2.show();
                break;
            case 9:
                // The FAQ page opens through an ACTION_VIEW intent, so an app outside this one
                // displays it.
                Uri uri = Uri.parse(ServerUrl.of("https://backend.example/OfferLagbe/#faq"));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                this.owner.startActivity(intent2);
                break;
            case 10:
                // The privacy policy is shown inside the fragment. The progress bar and web view
                // appear, the main settings content is hidden and the back area is shown.
                // ModeWebViewClient kind 1 is installed before loadUrl so it handles this load.
                ProgressBar webLoadingPro = owner.progressBar;
                webLoadingPro.setVisibility(View.VISIBLE);
                WebView privacyPolicyWeb = owner.webView;
                privacyPolicyWeb.setVisibility(View.VISIBLE);
                LinearLayout currentLayout = owner.mainContent;
                currentLayout.setVisibility(View.GONE);
                LinearLayout menuLayout = owner.backBtn;
                menuLayout.setVisibility(View.VISIBLE);
                owner.webView.getSettings().setJavaScriptEnabled(true);
                owner.webView.setWebViewClient(new ModeWebViewClient(owner, 1));
                owner.webView.loadUrl(ServerUrl.of("https://backend.example/OfferLagbe/Privacy_policy/"));
                break;
            // Any kind outside 0 to 10, including 11 or a negative value, shows the terms page in
            // the same in-fragment web view with ModeWebViewClient kind 0.
            default:
                ProgressBar webLoadingPro2 = owner.progressBar;
                webLoadingPro2.setVisibility(View.VISIBLE);
                WebView termsWeb = owner.webView;
                termsWeb.setVisibility(View.VISIBLE);
                LinearLayout currentLayout2 = owner.mainContent;
                currentLayout2.setVisibility(View.GONE);
                LinearLayout menuLayout2 = owner.backBtn;
                menuLayout2.setVisibility(View.VISIBLE);
                owner.webView.getSettings().setJavaScriptEnabled(true);
                owner.webView.setWebViewClient(new ModeWebViewClient(owner, 0));
                owner.webView.loadUrl(ServerUrl.of("https://backend.example/OfferLagbe/terms/"));
                break;
        }
    }

    /**
     * For example, kind 3 opens the profile editor, and kind 42 falls through to the terms page.
     */
    public SettingsClickListener(SettingsFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
