/*
 * Supplies two WebView behaviors for WebViewActivity, chosen by kind. Kind 1 hides the activity's
 * loading text and spinner once a page finishes. Kind 0 keeps http and https links inside the view
 * and hands any other scheme to a matching app. Each kind leaves the other kind's callbacks to the
 * default WebViewClient behavior.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.databinding.ActivityWebViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageClient extends WebViewClient {

    /**
     * 0 selects link routing and 1 the loading indicator; any other value gets the defaults in
     * every callback.
     */
    public final int kind;
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity webViewActivity, int kind) {
        this.kind = kind;
        this.activity = webViewActivity;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        // Both branches end in the default behavior; kind 1 only adds null checks on the view and
        // url.
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageCommitVisible(webView, str);
                return;
            }
            default: {
                super.onPageCommitVisible(webView, str);
                return;
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                WebViewActivity webViewActivity = activity;
                // The binding must be set before the first page finishes, or this throws an
                // uninitialized-property exception.
                ActivityWebViewBinding binding = webViewActivity.binding;
                if (binding != null) {
                    ((TextView) binding.loadingText).setVisibility(8);
                    // Both views are set to GONE (8) after every finished page, including later
                    // navigations. Nothing in this class shows them again.
                    ActivityWebViewBinding currentBinding = webViewActivity.binding;
                    if (currentBinding != null) {
                        ((SpinKitView) currentBinding.loader).setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                super.onPageFinished(webView, str);
                return;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                String uri = webResourceRequest.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "request.url.toString()");
                // Web links stay in the view, other schemes are handed to other apps
                if (kotlin.text.StringsKt.startsWith(uri, "http:", false) || kotlin.text.StringsKt.startsWith(uri, "https:", false)) {
                    // The URL is loaded here, so navigation stays in this WebView regardless of
                    // the default handling.
                    webView.loadUrl(uri);
                } else {
                    WebViewActivity webViewActivity = activity;
                    // For example, a mailto: link goes to whichever app registers for that URI.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    try {
                        webViewActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app takes this scheme: the page stays as it is.
                    }
                }
                // Returning true in both cases tells the WebView not to load the request itself,
                // since http and https were already loaded above.
                return true;
            }
            default: {
                // Other kinds keep the WebView's default decision.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        }
    }
}
