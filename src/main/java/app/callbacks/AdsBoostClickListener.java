/*
 * Books a paid placement for a post from a link typed into the dialog. It reads the link, checks
 * that prices are loaded and that the shown coin balance covers the cost, takes the post query
 * parameter out of the link, and queues a CoinExpenseRequest for a "top" or "suggest" placement.
 * AdsView's static price strings and coin view are only read. A server reply goes to
 * AdsInsertListener and a network failure to AdsErrorListener. Any refusal before the request
 * hides the progress bar and shows a toast through refuse().
 */
package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.R;

import links.LinkEncoder;

// Mode 0 books a "top" placement for the linked post, mode 1 a "suggest" placement;
// the two constructors differ only in parameter order and the mode they set.
public final class AdsBoostClickListener implements View.OnClickListener {

    /**
     * 0 selects the top placement, priced by topPostCost. Any other value takes the suggest path,
     * though the constructors only ever set 0 or 1.
     */
    public final int mode;
    public final AdsView adsView;
    public final ProgressBar progressBar;
    public final EditText linkInput;
    public final AlertDialog dialog;

    public AdsBoostClickListener(AdsView adsView, ProgressBar progressBar, EditText linkInput,
                                 AlertDialog dialog) {
        this.mode = 0;
        this.adsView = adsView;
        this.progressBar = progressBar;
        this.linkInput = linkInput;
        this.dialog = dialog;
    }

    /**
     * Java picks a constructor by argument types, so passing the EditText before the ProgressBar
     * is what selects mode 1.
     */
    public AdsBoostClickListener(AdsView adsView, EditText linkInput, ProgressBar progressBar,
                                 AlertDialog dialog) {
        this.mode = 1;
        this.adsView = adsView;
        this.linkInput = linkInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fields are copied to locals and only read, so listener state never changes and one
        // instance can handle repeated clicks.
        AdsView adsView = this.adsView;
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        ProgressBar progressBar = this.progressBar;
        EditText linkInput = this.linkInput;

        switch (mode) {
            case 0: {
                // The progress bar shows before any check; a failed check hides it again.
                progressBar.setVisibility(View.VISIBLE);
                String url = linkInput.getText().toString();
                // An empty link is reported on the input field itself rather than through
                // refuse(), so no toast appears in that case.
                if (!url.isEmpty()) {
                    // The prices are static strings on AdsView, where empty means not loaded. The
                    // balance is read back from the text of the static coinNumView. All three must
                    // hold decimal integer text, or parseInt throws NumberFormatException.
                    if (!AdsView.coinRate.isEmpty() && !AdsView.topPostCost.isEmpty()) {
                        int coins = Integer.parseInt(AdsView.coinNumView.getText().toString());
                        int coinRate = Integer.parseInt(AdsView.coinRate);
                        int topCost = Integer.parseInt(AdsView.topPostCost);
                        // Cost is the coin rate times the top cost. For example, rate 10 and cost 3
                        // need 30, and the booking proceeds only when the balance is at least 30.
                        int totalNeeded = coinRate * topCost;
                        if (coins >= totalNeeded) {
                            Uri uri = Uri.parse(url);
                            // Android's getQueryParameter returns null when the link has no post
                            // parameter. That case becomes an empty id and ends in refuse(), as
                            // does an empty encoder result.
                            String postParam = uri.getQueryParameter("post");
                            String encodedPostId = postParam == null ? "" : LinkEncoder.encode(postParam);
                            if (!encodedPostId.isEmpty()) {
                                RequestQueue queue = AppQueue.of(adsView);
                                Response.Listener<String> listener =
                                        new AdsInsertListener(adsView, progressBar, "top", dialog);
                                Response.ErrorListener errorListener =
                                        new AdsErrorListener(adsView, progressBar);
                                // The request carries both the encoded id and the raw link, plus
                                // the placement name that AdsInsertListener also receives. Both
                                // listeners get the progress bar and handle what happens after the
                                // request.
                                queue.add(new CoinExpenseRequest(listener, errorListener,
                                        encodedPostId, url, "top"));
                            } else {
                                refuse();
                            }
                        } else {
                            refuse();
                        }
                    } else {
                        refuse();
                    }
                } else {
                    linkInput.setError(adsView.getString(R.string.Please_enter_your_post_link));
                    progressBar.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                String url = linkInput.getText().toString();
                // Here the link is read before the bar is shown, the reverse of mode 0. Both steps
                // only touch view state, so the order changes nothing.
                progressBar.setVisibility(View.VISIBLE);
                if (!url.isEmpty()) {
                    // This mode takes its cost from suggestPostCost, while mode 0 takes it from
                    // topPostCost.
                    if (!AdsView.coinRate.isEmpty() && !AdsView.suggestPostCost.isEmpty()) {
                        int coins = Integer.parseInt(AdsView.coinNumView.getText().toString());
                        int coinRate = Integer.parseInt(AdsView.coinRate);
                        int suggestCost = Integer.parseInt(AdsView.suggestPostCost);
                        // Same rule as mode 0: with rate 10 and suggest cost 5, the balance must
                        // be at least 50.
                        int totalNeeded = coinRate * suggestCost;
                        if (coins >= totalNeeded) {
                            Uri uri = Uri.parse(url);
                            String postParam = uri.getQueryParameter("post");
                            String encodedPostId = postParam == null ? "" : LinkEncoder.encode(postParam);
                            if (!encodedPostId.isEmpty()) {
                                RequestQueue queue = AppQueue.of(adsView);
                                Response.Listener<String> listener =
                                        new AdsInsertListener(adsView, progressBar, "suggest", dialog);
                                Response.ErrorListener errorListener =
                                        new AdsErrorListener(adsView, progressBar);
                                queue.add(new CoinExpenseRequest(listener, errorListener,
                                        encodedPostId, url, "suggest"));
                            } else {
                                refuse();
                            }
                        } else {
                            refuse();
                        }
                    } else {
                        refuse();
                    }
                } else {
                    linkInput.setError(adsView.getString(R.string.Please_enter_your_post_link));
                    progressBar.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    // A booking stopped before any request: too few coins, no prices loaded or no post in the link.
    private void refuse() {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(adsView, adsView.getString(R.string.Sorry_request_failed), Toast.LENGTH_LONG).show();
    }
}
