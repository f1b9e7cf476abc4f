/*
 * Handles the server's reply to an ad insert request for AdsView. On the exact text "Insert
 * Sucess" it shows a success toast and subtracts the ad's price from the coin count shown in
 * AdsView.coinNumView. It then hands the new total to AdsView.updateCoins and closes the ad
 * dialog. Any other reply only shows a "failed" toast.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;


public final class AdsInsertListener implements Response.Listener<String> {
    public final String type;
    public final ProgressBar progressBar;
    public final AdsView adsView;
    public final AlertDialog adsDialog;
    public AdsInsertListener(AdsView adsView, ProgressBar progressBar, String type, AlertDialog dialog) {
        this.adsView = adsView;
        this.progressBar = progressBar;
        this.type = type;
        this.adsDialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The progress bar is hidden before the reply is checked, so it goes away on success and
        // on failure alike.
        progressBar.setVisibility(View.GONE);

        if (response.equals("Insert Sucess")) {
            Toast.makeText(adsView, adsView.getString(R.string.Request_success), Toast.LENGTH_LONG).show();
            if (type.equals("top")) {
                // coinNumView must hold a whole number, because Integer.parseInt throws otherwise.
                int getMyCoin = Integer.parseInt(AdsView.coinNumView.getText().toString());
                if (!AdsView.topPostCost.isEmpty()&&!AdsView.coinRate.isEmpty()) {
                    // The price is cost times rate: with 500 coins shown, topPostCost "10" and
                    // coinRate "5", costAd is 50 and "450" is passed to updateCoins.
                    int costAd = Integer.parseInt(AdsView.topPostCost) * Integer.parseInt(AdsView.coinRate);
                    String remainingCoins = String.valueOf(getMyCoin - costAd);
                    AdsView.updateCoins(remainingCoins, AdsView.coinNumView,adsView, AdsView.suggestPostButton, AdsView.topPostButton,"abnormal");
                }
            } else {
                // Every type other than "top" uses suggestPostCost instead of topPostCost as the first
                // factor.
                int getMyCoin = Integer.parseInt(AdsView.coinNumView.getText().toString());
                if (!AdsView.suggestPostCost.isEmpty()&&!AdsView.coinRate.isEmpty()) {
                    int costAd = Integer.parseInt(AdsView.suggestPostCost) * Integer.parseInt(AdsView.coinRate);
                    String remainingCoins = String.valueOf(getMyCoin - costAd);
                    AdsView.updateCoins(remainingCoins, AdsView.coinNumView,adsView, AdsView.suggestPostButton, AdsView.topPostButton,"abnormal");
                }
            }
            // The dialog closes on success even when an empty cost or rate string skipped the coin
            // update.
            adsDialog.dismiss();
        } else {
            Toast.makeText(adsView, "failed", Toast.LENGTH_LONG).show();
        }
    }
}
