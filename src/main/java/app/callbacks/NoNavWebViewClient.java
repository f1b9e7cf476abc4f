/*
 * WebViewClient subclass with no overrides, so all default WebViewClient behaviour applies.
 */
package app.callbacks;

import android.webkit.WebViewClient;

public final class NoNavWebViewClient extends WebViewClient {
}
