package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;

//   mode 0      — select the "Offers" item on the dashboard's bottom navigation bar.
//   other modes — pop the Activity off the back stack and clear the selected email.
public final class NavClickListener implements View.OnClickListener {

    public final int mode;

    public NavClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 requires DeshBord.bottomMenu to be set.
        switch (mode) {
            case 0: {
                DeshBord.bottomMenu.setSelectedItemId(R.id.Offers_bottom);
                break;
            }
            default: {
                Context context = view.getContext();
                ((Activity) context).onBackPressed();
                // Cleared after leaving, so no stale selection carries over.
                NotifiesUserList.selectedEmail = "";
                break;
            }
        }
    }
}
