/*
 * On a Volley error, shows the error's message as a long toast over the EmailVerification
 * activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.EmailVerification;

public final class EmailErrorToastListener implements Response.ErrorListener{

    public final EmailVerification owner;

    public EmailErrorToastListener(EmailVerification emailVerification){
        this.owner=emailVerification;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        String displayMessage = error.getMessage();

        // The activity itself serves as the toast's context.
        Toast.makeText(owner,displayMessage
                ,Toast.LENGTH_LONG).show();

    }
}
