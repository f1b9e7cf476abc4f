/*
 * Turns the text reply of a FeedFragment request into a long toast. "Sucess" gives the success
 * message, "sucess failed" gives a sorry-unsuccessful message, and anything else gives a
 * server-failure message.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.R;

public final class ResultToastListener implements Response.Listener {

    public final FeedFragment owner;

    public ResultToastListener(FeedFragment owner){
        this.owner=owner;
    }


    @Override
    public final void onResponse(Object response) {
        String serverResponse = (String) response;



        // Matches exactly, without trimming or ignoring case.
        if (serverResponse.equals("Sucess")) {

            Toast.makeText(owner.getContext(), owner.getString(R.string.Success), Toast.LENGTH_LONG).show();

        } else if (serverResponse.equals("sucess failed")) {
            Toast.makeText(owner.getContext(), owner.getString(R.string.Sorry) + " " + owner.getString(R.string.Unsuccess),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.getContext(), owner.getString(R.string.Server_failed),
                    Toast.LENGTH_LONG).show();
        }

    }
}
