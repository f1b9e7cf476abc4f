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

    public final int q;
    public final Object r;

    public WebPageClient(int q, Object r) {
        this.q = q;
        this.r = r;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (q) {
            case 2:
                ((UserSignUp) r).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        switch (q) {
            case 2:
                ((UserSignUp) r).progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        switch (q) {
            case 2:
                ((UserSignUp) r).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
