/*
 * Handles a counter reply, with the type given at construction choosing one of two paths. An empty
 * type shows the count, parses it as an int and enables each button whose cost threshold, taken
 * from the static AdsView strings, the count reaches. A non-empty type shows and toasts the reply
 * unless it is "Update Failed". Buttons are only ever enabled here, never disabled, so a lower
 * later count leaves them as they were.
 */
package app.callbacks;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.button.MaterialButton;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

public final class CountResponseListener implements Response.Listener<String> {

    private final TextView       counter;
    private final MaterialButton button1;
    private final MaterialButton button2;
    private final Context        context;
    private final String         type;

    public CountResponseListener(String type, TextView counter, MaterialButton button1,
                                  MaterialButton button2, Context context) {
        this.type     = type;
        this.counter  = counter;
        this.button1  = button1;
        this.button2  = button2;
        this.context  = context;
    }

    @Override
    public void onResponse(String response) {
        // Only the empty string selects the count-and-unlock path; any other type, even
        // whitespace, takes the update path.
        if (type.isEmpty()) {
            if (response.equals("insert sucess")) {
                counter.setText("0");
            } else {
                counter.setText(String.valueOf(response));
            }
            // A non-numeric reply, a count outside int range, or a non-numeric AdsView value
            // throws NumberFormatException, and the catch below handles it.
            try {
                int i = Integer.parseInt(response);
                // Thresholds are checked only when all three AdsView strings are non-empty;
                // otherwise the count is shown but no button changes.
                if (!AdsView.coinRate.isEmpty() && !AdsView.suggestPostCost.isEmpty() && !AdsView.topPostCost.isEmpty()) {
                    // For example coinRate "5", suggestPostCost "2" and topPostCost "4" give
                    // thresholds 10 and 20; a count of 12 enables only button1.
                    int suggestCost   = Integer.parseInt(AdsView.coinRate) * Integer.parseInt(AdsView.suggestPostCost);
                    int topCost       = Integer.parseInt(AdsView.coinRate) * Integer.parseInt(AdsView.topPostCost);
                    if (i >= suggestCost) button1.setEnabled(true);
                    if (i >= topCost)     button2.setEnabled(true);
                }
            } catch (NumberFormatException e) {
                // Both spellings match in any case, so "INSERT SUCCESS" also resets the count to 0
                // and shows the Insert toast.
                if (response.equalsIgnoreCase("insert sucess") || response.equalsIgnoreCase("insert success")) {
                    counter.setText("0");
                    Toast.makeText(context, context.getString(R.string.Insert), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.Sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // An "Update Failed" reply ends in the Sorry_something_went_wrong toast.
            if (response.equals("Update Failed")) {
                if (response.equals("insert sucess")) {
                    counter.setText("10");
                    Toast.makeText(context, context.getString(R.string.Insert), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.Sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } else {
                // Any other reply is shown as the counter text and also toasted unchanged.
                counter.setText(String.valueOf(response));
                Toast.makeText(context, String.valueOf(response), Toast.LENGTH_LONG).show();
            }
        }
    }
}
