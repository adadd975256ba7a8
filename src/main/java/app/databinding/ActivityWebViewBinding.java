/*
 * Inflates activity_web_view and resolves the loader, its text and the WebView by id once, keeping
 * them as final fields. Any id missing from the layout leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * View binding of activity_web_view (WebViewActivity): the loader, its text and the web view.
 */
public final class ActivityWebViewBinding {

    /**
     * Typed as a plain View, so the layout's root element may be any view class without a cast.
     */
    public final View root;

    public final SpinKitView loader;

    public final TextView loadingText;

    public final WebView webView;

    private ActivityWebViewBinding(View root) {
        this.root = root;
        this.loader = root.findViewById(R.id.loader);
        this.loadingText = root.findViewById(R.id.loadingText);
        this.webView = root.findViewById(R.id.webView);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place root itself.
        return new ActivityWebViewBinding(inflater.inflate(R.layout.activity_web_view, null, false));
    }
}
