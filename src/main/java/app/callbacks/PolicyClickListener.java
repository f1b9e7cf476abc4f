/*
 * Opens one of two signup policy pages in the activity's embedded WebView. Both branches show the
 * progress bar and the WebView, hide the main content, enable JavaScript, load a page URL built
 * through ServerUrl.of and attach a SignUpWebViewClient.
 */
package app.callbacks;

import android.view.View;

import com.norritia.offerlagbe.ServerUrl;
import com.norritia.offerlagbe.SignUpActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final int page;
    public final SignUpActivity activity;

    public PolicyClickListener(SignUpActivity activity, int page) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Page 0 opens the terms page. Every other value opens the privacy policy, so only 0
        // selects the terms page.
        switch (this.page) {
            case 0:
                activity.privacyProgressBar.setVisibility(View.VISIBLE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.mainContent.setVisibility(View.GONE);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.loadUrl(ServerUrl.of("https://app-host.example/OfferLagbe/terms/"));
                // The WebView client gets the same index, 0, as the page selected here.
                activity.webView.setWebViewClient(new SignUpWebViewClient(activity, 0));
                return;
            default:
                activity.privacyProgressBar.setVisibility(View.VISIBLE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.mainContent.setVisibility(View.GONE);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.loadUrl(ServerUrl.of("https://app-host.example/OfferLagbe/Privacy_policy/"));
                // The client gets index 1 here, even when page holds some other nonzero value such
                // as 5.
                activity.webView.setWebViewClient(new SignUpWebViewClient(activity, 1));
                return;
        }
    }
}
