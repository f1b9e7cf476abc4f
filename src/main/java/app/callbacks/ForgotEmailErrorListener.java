/*
 * When the email lookup queued by ForgotEmailClickListener fails, shows an Email_not_sent toast
 * and hides pick's progress bar, which the click had made visible.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.ForgotEmailPick;
import com.norritia.offerlagbe.R;

public final class ForgotEmailErrorListener implements Response.ErrorListener {

    private final ForgotEmailPick pick;

    public ForgotEmailErrorListener(ForgotEmailPick pick) {
        this.pick = pick;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(pick, pick.getString(R.string.Email_not_sent), Toast.LENGTH_LONG).show();
        pick.progressBar.setVisibility(View.GONE);
    }
}
