package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class ServerCountListener implements Response.Listener {

    public final ProfileFragment owner;

    public ServerCountListener(ProfileFragment helper){
        this.owner=helper;
    }

    @Override
    public final void onResponse(Object responseString) {



        String notifierCountString = (String)responseString;
        // The count may come with whitespace around it, such as "12\n".
        notifierCountString = notifierCountString.trim();

        // Any body other than digits, the "Server Connection Failed!" message among them, is a failure.
        if(!notifierCountString.matches("\\d+")){
            Toast.makeText(owner.getContext(),
                    owner.getString(R.string.Something_went_wrong),Toast.LENGTH_LONG).show();
        }
        else{
            owner.totalNotifiersView.setText(notifierCountString);
            // The text is shown before it is parsed; only digits get here.
            ProfileFragment.notifierCount = Integer.parseInt(notifierCountString);
        }

    }
}
