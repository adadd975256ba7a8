package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * The app's view binding of activity_web_view (WebViewActivity), under the name WebPageClient
 * reads: d is the loader, f_3 the loading text.
 */
public final class h4_2 {

    public final View root;

    public final SpinKitView d;

    public final TextView f_3;

    public final WebView webView;

    private h4_2(View root) {
        this.root = root;
        this.d = root.findViewById(R.id.loader);
        this.f_3 = root.findViewById(R.id.loadingText);
        this.webView = root.findViewById(R.id.webView);
    }

    public static h4_2 inflate(LayoutInflater inflater) {
        return new h4_2(inflater.inflate(R.layout.activity_web_view, null, false));
    }
}
