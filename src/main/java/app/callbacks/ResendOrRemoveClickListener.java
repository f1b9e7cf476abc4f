package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.EmailVerification;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.UserSignUp;

/**
 * Click handler whose behaviour is chosen by action; target, extra and value are cast according to
 * that action.
 */
public final class ResendOrRemoveClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final String value;
    public final int action;

    public ResendOrRemoveClickListener(Object target, Object extra, String value, int action) {
        this.target = target;
        this.extra = extra;
        this.value = value;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 2: {
                // Notified shops list: removes the shop with this row id and hides the row.
                Nofitfied_shopList shopList = (Nofitfied_shopList) ((NotifiesAdapter) target).owner;
                LinearLayout row = (LinearLayout) ((RecyclerView.ViewHolder) extra).itemView;
                AppQueue.of(shopList).add(new RemoveNotifiedRequest(new RemoveShopListener(shopList, row), new ShopListErrorListener(shopList), value));
                break;
            }
            case 4: {
                // Notifiers list: removes the user with this email from the signed-in user's notifiers.
                NotifiesUserList userList = (NotifiesUserList) ((NotifiesAdapter) target).owner;
                LinearLayout row = (LinearLayout) ((RecyclerView.ViewHolder) extra).itemView;
                if (DeshBord.userProfile != null) {
                    AppQueue.of(userList).add(new RemoveNotifiesRequest(new RemoveUserResponseListener(userList, row), new NotifiesUserErrorListener(userList), DeshBord.userProfile.email, value));
                }
                break;
            }
            case 0: {
                // EmailVerification resend: sends the code again. Only the seller flow passes the
                // name and email extras; the user and forgot flows keep them in their statics
                // (UserSignUp.pendingEmail and pendingName, ForgotEmailPick.selectedEmail).
                EmailVerification verification = (EmailVerification) target;
                String name = (String) extra, email = value;
                if (email == null) {
                    boolean userFlow = verification.getIntent().hasExtra("User_Type");
                    email = userFlow ? UserSignUp.pendingEmail : ForgotEmailPick.selectedEmail;
                    name = userFlow ? UserSignUp.pendingName : "";
                }
                AppQueue.of(verification).add(new ResendCodeRequest(new ResendSuccessListener(verification, verification.resendBtn), new EmailErrorToastListener(verification), email, name));
                break;
            }
            default:
                break;
        }
    }
}
