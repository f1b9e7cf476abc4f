package app.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norritia.offerlagbe.R;

import dialog.AlertBuilder;
import ui.AlertParams;

public final class ErrorDialogListener2 implements Response.ErrorListener {
    public final Context context;

    public ErrorDialogListener2(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Context context = this.context;
        AlertBuilder builder = new AlertBuilder(context);
        AlertParams params = (AlertParams) builder.params;
        params.title = "Offer Lagbe";
        params.iconId = R.drawable.radius;
        params.message = context.getString(R.string.Something_went_wrong);
        params.positiveButtonText = context.getString(R.string.Ok);
        params.positiveButtonListener = null;
        params.cancelable = false;
        builder.create().show();
    }
}
