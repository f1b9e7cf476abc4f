package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.R;

import dialogs.AlertBuilder;
import ui.AlertParams;

/**
 * Handles the verification-code response. The loading view is hidden before either dialog is
 * shown.
 */
public final class EmailCodeListener2
        implements Response.Listener {

    public final EmailVerification activity;

    public EmailCodeListener2(EmailVerification activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String getResponse = (String) response;
        activity.loadingView.setVisibility(View.GONE);
        // Success is detected by substring. Any other text is treated as failure and shown
        // verbatim below the retry message.
        if (getResponse.contains("Verification successful")) {
            AlertBuilder builder = new AlertBuilder(activity);
            AlertParams p = (AlertParams) builder.params;
            p.title="Offer Lagbe";
            p.iconId=R.drawable.radius;
            p.message= activity.getString(R.string.Email_verification_success);
            // Not cancelable, so the user must press the create-account button, which is handled
            // by DialogActionClickListener mode 2.
            p.cancelable=false;
            String s= activity.getString(R.string.Create_ac);
            DialogActionClickListener dialogListener =
                    new DialogActionClickListener(2,this);
            p.positiveButtonText=s;p.positiveButtonListener=dialogListener;
            builder.show();
        }else{
            AlertBuilder builder = new AlertBuilder(activity);
            AlertParams p = (AlertParams) builder.params;
            p.iconId=R.drawable.radius;
            p.title="Offer Lagbe";
            p.message=activity.getString(R.string.Please_try_another_code_request)+".!!"+"\n" + getResponse.toString();
            p.positiveButtonText=""+ activity.getString(R.string.Ok);
            // A null listener means OK only dismisses the dialog.
            p.positiveButtonListener=null;
            builder.show();
        }
    }
}
