/*
 * WebView client that ties the sign-up screen's privacyProgressBar to page loading. The bar is
 * shown when a page starts and hidden when it finishes or an error is reported, and every mood
 * value behaves the same in each callback.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norritia.offerlagbe.SignUpActivity;

/**
 * Shows the sign-up screen's progress bar while a page is loading.
 */
public final class SignUpWebViewClient extends WebViewClient {

    public final int mood;
    public final SignUpActivity activity;
    public SignUpWebViewClient(SignUpActivity activity, int mood) {
        this.mood = mood;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (mood) {
            case 0:
                // In each callback the superclass is called first, then the bar is updated.
                super.onPageFinished(view, url);
                activity.privacyProgressBar.setVisibility(View.GONE);
                break;
            default:
                super.onPageFinished(view, url);
                activity.privacyProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mood) {
            case 0:
                super.onPageStarted(view, url, favicon);
                // A redirect or new navigation starts another page, which shows the bar again
                // until that page finishes.
                activity.privacyProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                activity.privacyProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (mood) {
            case 0:
                // This overload reports errors for subresources as well as the main page, so a
                // single failed resource also hides the bar while the page may still be loading.
                super.onReceivedError(view, request, error);
                activity.privacyProgressBar.setVisibility(View.GONE);
                break;
            default:
                super.onReceivedError(view, request, error);
                activity.privacyProgressBar.setVisibility(View.GONE);
                break;
        }
    }
}
