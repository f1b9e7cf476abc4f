/*
 * Drives the UserSignUp progress bar from WebView callbacks: shown when a page starts, hidden when
 * it finishes or reports an error. Any kind other than 2 only runs the WebViewClient defaults.
 */
package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norritia.offerlagbe.UserSignUp;

/**
 * Shows the host's progress bar while a policy page loads. Case 2: the plain-user sign-up screen.
 */
public final class WebPageClient extends WebViewClient {

    public final int kind;
    public final Object target;

    /**
     * With kind 2, target must be a UserSignUp, or the first callback's cast throws.
     */
    public WebPageClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (kind) {
            case 2:
                ((UserSignUp) target).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (kind) {
            case 2:
                ((UserSignUp) target).progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * This callback also fires for subresource errors, so a failed image can hide the bar before
     * the page finishes.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        switch (kind) {
            case 2:
                ((UserSignUp) target).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
