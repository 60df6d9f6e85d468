/*
 * A WebChromeClient with no overrides, so every callback keeps its default behaviour.
 */
package app.background;

import android.webkit.WebChromeClient;

public final class WebViewChromeClient extends WebChromeClient {
}
