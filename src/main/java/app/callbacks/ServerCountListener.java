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

        // Matched as a substring, so extra text around the failure message still counts.
        if(notifierCountString.contains("Server Connection Failed!") || !notifierCountString.matches("\\d+")){
            Toast.makeText(owner.getContext(),
                    owner.getString(R.string.Something_went_wrong),Toast.LENGTH_LONG).show();
        }
        else{
            owner.totalNotifiersView.setText(notifierCountString);
            // The text is shown before it is parsed; any other body than digits took the failure
            // branch above.
            ProfileFragment.notifierCount = Integer.parseInt(notifierCountString);
        }

    }
}
