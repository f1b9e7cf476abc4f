/*
 * WebViewClient that ties the SettingsFragment's progressBar to page loading. The bar shows when a
 * page starts and hides when it finishes or an error is reported. Each callback's mode 0 and
 * default branches are identical, so mode does not change the behavior. Each callback runs the
 * WebViewClient base method before changing the bar.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

    public final class ModeWebViewClient extends WebViewClient {

        public final int mode;

        /**
         * The fragment must have progressBar set before any page loads, since every callback uses
         * it.
         */
        public final SettingsFragment host;

        public ModeWebViewClient(SettingsFragment fragment,int mode){
            this.mode = mode;
            this.host = fragment;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {

            switch (mode){
                case 0:
                    super.onPageStarted(view, url, favicon);
                    // The bar shows again at every page start, redirects included.
                    host.progressBar.setVisibility(View.VISIBLE);
                    break;

                default:
                    super.onPageStarted(view, url, favicon);
                    host.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {

            switch (mode){
                case 0:
                    super.onPageFinished(view, url);

                    host.progressBar.setVisibility(View.GONE);
                    break;

                default:
                    super.onPageFinished(view, url);

                    host.progressBar.setVisibility(View.GONE);

            }

        }

        @Override
        public final void onReceivedError(
                WebView view,
                WebResourceRequest request,
                WebResourceError error) {
            switch (mode){
                case 0:
                    // This overload is also called for failed sub-resources, so one broken image
                    // can hide the bar before the page finishes.
                    super.onReceivedError(view, request, error);
                    host.progressBar.setVisibility(View.GONE);
                    break;

                default:
                    super.onReceivedError(view, request, error);
                    host.progressBar.setVisibility(View.GONE);
            }

        }
    }
